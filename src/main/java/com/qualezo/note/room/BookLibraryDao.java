/*
 * Room access to the book library, plus lookups that scan every stored book in memory to find the
 * one whose printed ranges cover a dot page.
 */
package com.qualezo.note.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class BookLibraryDao {

    @Query("SELECT * FROM book_library")
    public abstract List<BookLibrary> getAll();

    @Query("SELECT * FROM book_library WHERE sBookId = :sBookId LIMIT 1")
    public abstract BookLibrary getById(String sBookId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(BookLibrary library);

    /**
     * Changes only the image address; nothing happens when the book is not stored.
     */
    @Query("UPDATE book_library SET ip = :ip WHERE sBookId = :sBookId")
    public abstract void updateWrap(String sBookId, String ip);

    @Query("DELETE FROM book_library")
    public abstract void deleteAll();

    /** Stores the book, keeping the image address a cloud book has already set. */
    @Transaction
    public void insertWrap(BookLibrary library) {
        BookLibrary old = getById(library.sBookId);
        if (old != null && library.ip == null) {
            library.ip = old.ip;
        }
        insert(library);
    }

    /** The book whose printed page ranges hold this dot page, or null. */
    public BookLibrary getTargetBookLibrary(int bookId, int pageId) {
        // Loads all rows and reparses each printingId on every call. When ranges overlap, the
        // first match in query order wins, and the query sets no order.
        for (BookLibrary library : getAll()) {
            if (library.contains(bookId, pageId)) {
                return library;
            }
        }
        return null;
    }

    /** True when no known book covers this dot page. */
    public boolean notSupportedBook(int bookId, int pageId) {
        return getTargetBookLibrary(bookId, pageId) == null;
    }
}
