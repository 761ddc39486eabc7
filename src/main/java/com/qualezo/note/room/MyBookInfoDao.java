/*
 * Room access to per-page bookmark rows; insertWrapper stores one entry of a book's cloud page
 * list.
 */
package com.qualezo.note.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualezo.note.bean.NoteCloudBookBean;

import java.util.List;

@Dao
public abstract class MyBookInfoDao {

    /**
     * REPLACE overwrites the row with the same book and page, so syncing again updates the
     * bookmark flag instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(MyBookInfo info);

    @Query("SELECT * FROM my_book_info WHERE sBookId = :sBookId")
    public abstract List<MyBookInfo> getAllBookInfoWithSBookId(String sBookId);

    /**
     * pageId is compared as text, so "3" and "03" are different pages. Returns null when no row
     * matches.
     */
    @Query("SELECT * FROM my_book_info WHERE sBookId = :sBookId AND pageId = :pageId LIMIT 1")
    public abstract MyBookInfo getBookInfoWithSBookIdAndPageId(String sBookId, String pageId);

    @Query("DELETE FROM my_book_info WHERE sBookId = :sBookId AND pageId = :pageId")
    public abstract void deleteWithSBookIdAndPageId(String sBookId, String pageId);

    @Query("DELETE FROM my_book_info")
    public abstract void deleteAll();

    /** Stores a page of the book's cloud page list. */
    public void insertWrapper(String sBookId, NoteCloudBookBean.DataBean data) {
        MyBookInfo info = new MyBookInfo();
        info.sBookId = sBookId;
        info.pageId = data.getPageId();
        info.isBookmark = data.getIsBookmark();
        insert(info);
    }
}
