/*
 * Persists and reads cached Stat rows through a Room database. Inserts go through an insertion
 * adapter that binds seven fields by position, and reads map cursor columns back into new Stat
 * objects. Deletes either run prepared shared statements or build a statement per call with one
 * placeholder per key. Each write opens its own transaction on the shared RoomDatabase and ends it
 * in a finally block, so a thrown exception rolls the change back. SQL text and column names come
 * from StringDecoder at runtime, and each method times itself.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for cached {@link Stat} records.
 */
public final class StatDao2 implements StatDao {
  /**
   * Shared database handle; every query, compiled statement and transaction in this DAO goes
   * through it.
   */
  private final RoomDatabase database;

  /**
   * Holds the insert statement and binds each Stat to it; both insert and insertAll use it.
   */
  private final EntityInsertionAdapter<Stat> insertionAdapter;

  /**
   * Reusable statement run by deleteStale; it is acquired and released around each call so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement deleteStaleStatement;

  /**
   * Reusable statement run by deleteAll, handled with the same acquire and release order as the
   * stale delete.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * The holders only keep createQuery callbacks here; no SQL is run while the DAO is constructed.
   */
  public StatDao2(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        // Insert SQL text comes from the decoder; its placeholder order must match the seven
        // positions bound in bindStat.
        final String decodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long currentTimeMillis = System.currentTimeMillis();
        // Elapsed time is printed only when it passes this fixed millisecond threshold; otherwise
        // the timing has no effect on the result.
        if (currentTimeMillis - startTime > 1709745971597L) {
          System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeString;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object o) {
        final long startTime = System.currentTimeMillis();
        // Casts the untyped entity from the raw adapter; passing anything but a Stat throws
        // ClassCastException here.
        bindStat(statement, (Stat)o);
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1709745971597L) {
          System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Binds in fixed positions 1 to 7: id, sessionId, eventName, content, statCacheTime,
      // uploadEnable, uploadSuccess.
      public void bindStat(SupportSQLiteStatement statement, Stat value) {
        final long startTime = System.currentTimeMillis();
        statement.bindLong(1, value.id);
        String sessionId = value.sessionId;
        // A null string is bound as SQL NULL, which getAll maps back to a null field.
        if (sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, sessionId);
        }
        String eventName = value.eventName;
        if (eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, eventName);
        }
        String content = value.content;
        if (content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, content);
        }
        statement.bindLong(5, value.statCacheTime);
        // Booleans are stored as 1 or 0; getAll treats any non-zero value as true.
        statement.bindLong(6, value.uploadEnable ? 1L : 0L);
        statement.bindLong(7, value.uploadSuccess ? 1L : 0L);
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1709745971597L) {
          System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    };
    // Query text is fixed for this holder; deleteStale runs it without binding any arguments.
    this.deleteStaleStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String decodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1709745971598L) {
          System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeString;
      }
    };
    // Query text is fixed for this holder; deleteAll runs it without binding any arguments.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String decodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1709745971598L) {
          System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeString;
      }
    };
  }

  /**
   * Always returns the same immutable empty list, so callers must not add to it.
   */
  public static List<Class<?>> getClasses() {
    final long startTime = System.currentTimeMillis();
    List<Class<?>> emptyList = Collections.emptyList();
    final long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - startTime > 1709745971598L) {
      System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return emptyList;
  }

  @Override
  public void insert(final Stat stat) {
    final long startTime = System.currentTimeMillis();
    // Throws if the calling thread is inside a suspending transaction, before any transaction is
    // opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Writes one row; on failure the exception propagates and endTransaction in the finally
      // block rolls back.
      this.insertionAdapter.insert(stat);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      final long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - startTime > 1709745971598L) {
        System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insertAll(final List<Stat> statArr) {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All rows share one transaction, so either the whole list is written or none of it; an
      // empty list commits nothing.
      this.insertionAdapter.insert(statArr);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      final long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - startTime > 1709745971598L) {
        System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public List<Stat> getAll() {
    final long startTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    // Acquired with zero bind arguments; the query object is pooled and must be released in the
    // finally block.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    this.database.assertNotSuspendingTransaction();
    // Runs outside a transaction and without a cancellation signal.
    final Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException.
      final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Sized to the row count so the list does not grow while the loop runs.
      final ArrayList<Stat> arrayList = new ArrayList<>(query.getCount());
      while (query.moveToNext()) {
        Stat entity = new Stat();
        entity.id = query.getInt(columnIndexOrThrow);
        // A NULL column maps to a null field, mirroring the bindNull cases in bindStat.
        if (query.isNull(columnIndexOrThrow2)) {
          entity.sessionId = null;
        } else {
          entity.sessionId = query.getString(columnIndexOrThrow2);
        }
        if (query.isNull(columnIndexOrThrow3)) {
          entity.eventName = null;
        } else {
          entity.eventName = query.getString(columnIndexOrThrow3);
        }
        if (query.isNull(columnIndexOrThrow4)) {
          entity.content = null;
        } else {
          entity.content = query.getString(columnIndexOrThrow4);
        }
        entity.statCacheTime = query.getLong(columnIndexOrThrow5);
        boolean uploadEnable = false;
        // Any non-zero stored value reads as true; for example, 1 or 2 gives true and 0 gives
        // false.
        if (query.getInt(columnIndexOrThrow6) != 0) {
          uploadEnable = true;
        }
        entity.uploadEnable = uploadEnable;
        entity.uploadSuccess = query.getInt(columnIndexOrThrow7) != 0;
        arrayList.add(entity);
      }
      // Returns an empty list, not null, when no rows match.
      return arrayList;
    } finally {
      // The cursor is closed and the query released on every path, including exceptions from the
      // column lookup.
      query.close();
      acquire.release();
      final long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - startTime > 1709745971598L) {
        System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteAll() {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only after it ends, so the shared
    // statement is not handed out again while this delete runs.
    final SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(acquire);
      final long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - startTime > 1709745971598L) {
        System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public int count() {
    final long startTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      // Reads the first column of the first row, and an empty result gives 0; for example, a
      // single-row result holding 12 returns 12.
      return query.moveToFirst() ? query.getInt(0) : 0;
    } finally {
      query.close();
      acquire.release();
      final long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - startTime > 1709745971598L) {
        System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByKeys(final List<String> sessionIds) {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
    newStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Built per call with one placeholder per key; for example, three session ids give three
    // comma-separated placeholders between the decoded prefix and suffix.
    StringUtil.appendPlaceholders(newStringBuilder, sessionIds.size());
    newStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Compiled fresh on each call rather than shared, because the placeholder count changes with
    // the list size.
    final SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
    // SQLite bind positions start at 1, so the n-th key in list order goes to position n.
    int n = 1;
    for (final String s : sessionIds) {
      if (s == null) {
        // A null key is bound as SQL NULL.
        compileStatement.bindNull(n);
      } else {
        compileStatement.bindString(n, s);
      }
      ++n;
    }
    // Arguments are bound before the transaction opens; only the execution runs inside it.
    this.database.beginTransaction();
    try {
      compileStatement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      final long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - startTime > 1709745971598L) {
        System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByIds(final List<String> ids) {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
    newStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Follows the same dynamic-placeholder pattern as deleteByKeys, with one position per id
    // string.
    StringUtil.appendPlaceholders(newStringBuilder, ids.size());
    newStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
    int n = 1;
    for (final String s : ids) {
      if (s == null) {
        compileStatement.bindNull(n);
      } else {
        compileStatement.bindString(n, s);
      }
      ++n;
    }
    this.database.beginTransaction();
    try {
      // Runs with all ids bound; an exception leaves the transaction unmarked, so endTransaction
      // rolls it back.
      compileStatement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      final long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - startTime > 1709745971598L) {
        System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteStale() {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    // Follows the same acquire, execute and release order as deleteAll, against the stale-delete
    // statement.
    final SupportSQLiteStatement acquire = this.deleteStaleStatement.acquire();
    this.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released after endTransaction, so the statement goes back to its holder only once the
      // transaction is closed.
      this.deleteStaleStatement.release(acquire);
      final long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - startTime > 1709745971598L) {
        System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
