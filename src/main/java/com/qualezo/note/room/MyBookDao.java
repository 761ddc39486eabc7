/*
 * Room access to the user's notebooks. An overload of insertWrap maps a cloud list entry to a
 * MyBook and stores it through the REPLACE insert.
 */
package com.qualezo.note.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.util.NumberUtil;

import java.util.List;

@Dao
public abstract class MyBookDao {

    /** The user's own books: shared (type 5) and team (type 4) books are left out. */
    @Query("SELECT * FROM my_book WHERE type NOT IN (4, 5)")
    public abstract List<MyBook> getBooks();

    @Query("SELECT * FROM my_book WHERE sBookId = :sBookId LIMIT 1")
    public abstract MyBook getTargetBookWithSBookId(String sBookId);

    /**
     * Several books may share one exerciseId; LIMIT 1 returns just one of them, and the query sets
     * no order.
     */
    @Query("SELECT * FROM my_book WHERE exerciseId = :exerciseId LIMIT 1")
    public abstract MyBook getTargetBookWithExerciseId(String exerciseId);

    /**
     * Only sets the flag; nothing happens when the book is not stored.
     */
    @Query("UPDATE my_book SET isSealed = 1 WHERE sBookId = :sBookId")
    public abstract void updateSealed(String sBookId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertWrap(MyBook book);

    @Query("DELETE FROM my_book")
    public abstract void deleteAll();

    /** Stores one entry of the cloud book list, replacing the local copy. */
    public void insertWrap(CloudBookBean.BookCollectionBean data) {
        // The numeric book id becomes the text key, and isSealed arrives as text and is parsed.
        MyBook book = new MyBook(String.valueOf(data.getBookId()), data.getBookName(), data.getExerciseId(),
                data.getHeight(), data.getWidth(), NumberUtil.parseInt(data.getIsSealed()), data.getPrintingId(),
                data.getType(), data.getIp());
        book.cover = data.getCover();
        // REPLACE rewrites the whole row, so every local field takes the cloud value.
        insertWrap(book);
    }
}
