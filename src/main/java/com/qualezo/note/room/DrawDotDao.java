/*
 * Room access to notebook dots: insertWrap turns a pen Dot into a new DrawDot row, and the queries
 * read, delete or prune dots per book page.
 */
package com.qualezo.note.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.qualezo.note.book.BookPointDBRebuildUtil;
import com.tqltech.tqlpencomm.bean.Dot;

import java.util.List;

@Dao
public abstract class DrawDotDao {

    @Insert
    public abstract void insert(DrawDot dot);

    /**
     * Ordered by id, which is insertion order, so dots come back in the order they were written.
     */
    @Query("SELECT * FROM draw_dot WHERE bookId = :bookId AND pageId = :pageId ORDER BY id")
    public abstract List<DrawDot> getAllWithBookAndPageID(int bookId, int pageId);

    @Query("DELETE FROM draw_dot WHERE bookId = :bookId AND pageId = :pageId")
    public abstract void deleteAllWithBookAndPageID(int bookId, int pageId);

    /**
     * Keeps only the dots the server does not have yet.
     */
    @Query("DELETE FROM draw_dot WHERE isUpload = 1")
    public abstract void deleteAllUploaded();

    @Delete
    public abstract void delete(DrawDot... dots);

    @Query("DELETE FROM draw_dot")
    public abstract void deleteAll();

    /** Stores a dot received from the pen, in the pen's current color. */
    public void insertWrap(Dot dot) {
        // The stroke type is stored as its enum ordinal, so its number follows the order of the
        // pen's enum. Every new dot is visible with alpha 1 and marked not uploaded.
        insert(new DrawDot(dot.Counter, dot.SectionID, dot.OwnerID, dot.BookID, dot.PageID, dot.timelong,
                dot.x, dot.y, dot.fx, dot.fy, dot.force, dot.type.ordinal(), 1,
                BookPointDBRebuildUtil.getColorString(dot.color), dot.angle, false));
    }
}
