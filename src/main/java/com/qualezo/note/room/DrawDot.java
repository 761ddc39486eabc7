/*
 * Room row and Serializable value for one pen dot. It carries the pen's address fields (counter,
 * section, owner, book, page), the time, and the position, force, stroke type, color and angle.
 */
package com.qualezo.note.room;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One dot written in a notebook. x/fx and y/fy are the whole and hundredth parts of the dot
 * position; type is 0 down, 1 move, 2 up; color is "#AARRGGBB" and alpha 0 marks an erased dot.
 * Only the @Expose fields are uploaded. isUpload marks a dot the server already holds.
 */
@Entity(tableName = "draw_dot")
public class DrawDot implements Serializable {

    /**
     * Generated on insert and increasing, so ordering by id gives the order in which the dots were
     * stored.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int counter;
    public int sectionID;
    public int ownerID;
    public int bookId;
    public int pageId;
    public long timelong;
    @Expose
    public int x;
    @Expose
    public int y;
    @Expose
    public int fx;
    @Expose
    public int fy;
    @Expose
    public int force;
    @Expose
    public int type;
    /**
     * Starts at 1, so a dot built with the no-arg constructor is visible until it is marked
     * erased.
     */
    @Expose
    public int alpha = 1;
    @Expose
    public String color;
    public int angle;
    /**
     * Not exposed, so it stays local; DrawDotDao.deleteAllUploaded removes the rows where it is
     * true.
     */
    public boolean isUpload;

    public DrawDot() {
    }

    /**
     * Ignored by Room, which builds rows through the no-arg constructor. This one sets every field
     * except id, which stays 0 so the insert generates it.
     */
    @Ignore
    public DrawDot(int counter, int sectionID, int ownerID, int bookId, int pageId, long timelong,
                   int x, int y, int fx, int fy, int force, int type, int alpha, String color,
                   int angle, boolean isUpload) {
        this.counter = counter;
        this.sectionID = sectionID;
        this.ownerID = ownerID;
        this.bookId = bookId;
        this.pageId = pageId;
        this.timelong = timelong;
        this.x = x;
        this.y = y;
        this.fx = fx;
        this.fy = fy;
        this.force = force;
        this.type = type;
        this.alpha = alpha;
        this.color = color;
        this.angle = angle;
        this.isUpload = isUpload;
    }

    public long getId() {
        return id;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
