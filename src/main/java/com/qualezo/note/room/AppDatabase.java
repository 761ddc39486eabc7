/*
 * A single Room database for the whole app, built lazily on the first getInstance call with the
 * application context and shared by every caller. Each DAO is reached through an abstract getter
 * that Room implements. clear wipes all seven tables together.
 */
package com.qualezo.note.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.qualezo.note.application.MyApplication;

/**
 * Local store of the pen data: dots written in notebooks and on paper, the user's books, the book
 * library (page ranges of printed books) and their archive areas. Callers query on the main
 * thread, so main-thread queries are allowed.
 */
@Database(entities = {MyBook.class, MyBookInfo.class, MyBookPageInfo.class, BookLibrary.class,
        BookArchiveArea.class, DrawDot.class, PaperDot.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "note.db";
    // volatile, together with the second null check inside the lock, ensures only one instance is
    // built and that other threads see it fully built.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // fallbackToDestructiveMigration drops and recreates the tables when the
                    // schema version changes without a migration. Stored dots not yet uploaded
                    // would be lost on such an upgrade.
                    instance = Room.databaseBuilder(MyApplication.getInstance(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract MyBookDao myBookDao();

    public abstract MyBookInfoDao myBookInfoDao();

    public abstract MyBookPageInfoDao myBookPageInfoDao();

    public abstract BookLibraryDao bookLibraryDao();

    public abstract BookArchiveAreaDao bookArchiveAreaDao();

    public abstract DrawDotDao drawDotDao();

    public abstract PaperDotDao paperDotDao();

    /**
     * Empties every table, e.g. on logout. Done with plain deletes in one transaction, because
     * clearAllTables may not run on the main thread where the callers are.
     */
    public void clear() {
        // runInTransaction makes the seven deletes all-or-nothing: if one throws, none of the
        // tables is emptied.
        runInTransaction(() -> {
            myBookDao().deleteAll();
            myBookInfoDao().deleteAll();
            myBookPageInfoDao().deleteAll();
            bookLibraryDao().deleteAll();
            bookArchiveAreaDao().deleteAll();
            drawDotDao().deleteAll();
            paperDotDao().deleteAll();
        });
    }
}
