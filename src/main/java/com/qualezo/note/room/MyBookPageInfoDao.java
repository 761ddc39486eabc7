/*
 * Room access to pending eraser rows: insertWrapper serializes the erased dot groups to JSON and
 * stores them, and the delete queries drop one page or all pages.
 */
package com.qualezo.note.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualezo.note.bean.BookPointDrawDotBean;
import com.qualezo.note.util.GsonUtil;

import java.util.List;

@Dao
public abstract class MyBookPageInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(MyBookPageInfo info);

    @Query("DELETE FROM my_book_page_info WHERE sBookId = :sBookId AND pageId = :pageId")
    public abstract void deleteWithSBookIdAndPageId(String sBookId, String pageId);

    @Query("DELETE FROM my_book_page_info")
    public abstract void deleteAll();

    /** Stores the erased dot groups of a page. */
    public void insertWrapper(String sBookId, String pageId, List<BookPointDrawDotBean.DataBean> eraser, int countSize) {
        MyBookPageInfo info = new MyBookPageInfo();
        info.sBookId = sBookId;
        info.pageId = pageId;
        // The whole list is stored as one JSON text. With REPLACE, a new call overwrites the
        // page's earlier list rather than adding to it.
        info.eraser = GsonUtil.toJson(eraser);
        info.countSize = countSize;
        insert(info);
    }
}
