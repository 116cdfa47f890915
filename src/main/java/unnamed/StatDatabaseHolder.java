/*
 * Lazily creates one Room StatDatabase per process and hands it, or its StatDao, to callers. The
 * database name is a fixed prefix plus the current process name after two regex replacements, so
 * each process of the app opens its own database.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    /**
     * The field is volatile so that the double-checked locking in getDatabase publishes a fully
     * constructed holder to other threads.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        // The application context comes from the ApplicationHolder module, so that module must be
        // obtainable before the first getDatabase call.
        Context context = ServiceLocator.getModule(ApplicationHolder.class).getApplicationContext();
        String processName = AppUtils3.getProcessName(context);
        // The package name is the fallback when no process name can be determined.
        if (processName == null) {
            processName = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, so both patterns must be
        // valid regex.
        processName = processName.replaceAll(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).replaceAll(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        String dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        database = Room.databaseBuilder(context, StatDatabase.class, dbName)
                .build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            }
            return instance.database;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971599L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        final StatDao statDao = getDatabase().statDao();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }
}
