/*
 * Room data access for paper_dot rows. insertWrap turns a pen Dot into a PaperDot and passes it to
 * insert, getAll lists the pages, and getAllWithPage reads one page's dots in the order they were
 * stored. The delete queries drop one page, the uploaded rows or every row. Room generates the
 * abstract methods, while insertWrap is ordinary code that calls the generated insert.
 */
package com.qualezo.note.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.tqltech.tqlpencomm.bean.Dot;

import java.util.List;

@Dao
public abstract class PaperDotDao {

    @Insert
    public abstract void insert(PaperDot dot);

    /** The pages that have stored dots, oldest first. */
    @Query("SELECT pageId FROM paper_dot GROUP BY pageId ORDER BY MIN(id)")
    public abstract List<String> getAll();

    @Query("SELECT COUNT(*) FROM paper_dot")
    public abstract int getCount();

    /**
     * ORDER BY id returns the dots in the order they were stored, which is the order a stroke is
     * redrawn in.
     */
    @Query("SELECT * FROM paper_dot WHERE pageId = :pageId ORDER BY id")
    public abstract List<PaperDot> getAllWithPage(String pageId);

    @Query("DELETE FROM paper_dot WHERE pageId = :pageId")
    public abstract void deleteAllWithPageID(String pageId);

    @Query("DELETE FROM paper_dot WHERE isUpload = 1")
    public abstract void deleteAllUploaded();

    @Delete
    public abstract void delete(PaperDot... dots);

    @Query("DELETE FROM paper_dot")
    public abstract void deleteAll();

    /** Stores a dot received from the pen on paper. */
    public void insertWrap(Dot dot) {
        PaperDot paperDot = new PaperDot();
        paperDot.pageId = dot.SectionID + "." + dot.OwnerID + "." + dot.BookID + "." + dot.PageID;
        paperDot.x = dot.x;
        paperDot.y = dot.y;
        paperDot.fx = dot.fx;
        paperDot.fy = dot.fy;
        paperDot.force = dot.force;
        // Only the enum constant's position is stored, so reading a value back needs the same
        // constant order.
        paperDot.type = dot.type.ordinal();
        paperDot.timelong = dot.timelong;
        insert(paperDot);
    }
}
