/*
 * Builds the single-table Stat database by hand, in the shape Room's generated code takes. When
 * the database is first created, createOpenHelper creates the table and Room's identity record. On
 * each open it stores the connection and starts invalidation tracking for the Stat table. statDao
 * lazily creates one StatDao2 that all callers share.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.StatDao;
import unnamed.StatDao2;

/**
 * {@link StatDatabase} 的实现，即 Room 的编译器为它生成的那部分：建表、打开、失效跟踪；
 * Room.databaseBuilder 按名字找到它。DAO 为 {@link StatDao2}。
 */
public final class StatDatabase_Impl extends StatDatabase {

    private static final String TABLE = "Stat";
    /**
     * RoomOpenHelper compares this with the value stored in room_master_table when it opens the
     * database, and a mismatch stops the database from opening.
     */
    private static final String IDENTITY_HASH = "stat-v1";

    private volatile StatDao statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Boolean and long fields are stored as NOT NULL INTEGER columns, and the
                // AUTOINCREMENT id matches Stat's autoGenerate primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, "
                        + "`uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Stat`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // The open connection is kept in mDatabase so the RoomDatabase base class can run
                // queries through it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLE);
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws on the main thread unless the configuration allows queries
        // there.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `Stat`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the delete, a full WAL checkpoint and then VACUUM shrink the file. VACUUM
            // cannot run inside a transaction, hence the check.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public StatDao statDao() {
        // Double-checked locking on a volatile field makes concurrent first calls share one
        // StatDao2.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDao2(this);
                }
            }
        }
        return statDao;
    }
}
