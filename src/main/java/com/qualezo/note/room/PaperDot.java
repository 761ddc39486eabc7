/*
 * Room row for one pen dot written on paper, kept in table paper_dot with an index on pageId so
 * that the rows of one page can be read or deleted together. PaperDotDao.insertWrap fills a row
 * from a pen Dot, and the DAO reads rows back sorted by id. Gson serialisation that honours
 * @Expose sends only the coordinate, pressure and type fields.
 */
package com.qualezo.note.room;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

/**
 * One dot written on paper (not in a notebook). pageId is "SectionID.OwnerID.BookID.PageID"; ids
 * follow the writing order, so a gap shows where dots are missing. Only @Expose fields are
 * uploaded.
 */
@Entity(tableName = "paper_dot", indices = {@Index("pageId")})
public class PaperDot {

    // Room assigns the id on insert while it is still 0, so ids rise in insertion order; the DAO
    // sorts by this value.
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String pageId;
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
    // Copied from the pen dot by insertWrap; it is stored locally but has no @Expose, so it is
    // never uploaded.
    public long timelong;
    public boolean isUpload;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getFx() {
        return fx;
    }

    public void setFx(int fx) {
        this.fx = fx;
    }

    public int getFy() {
        return fy;
    }

    public void setFy(int fy) {
        this.fy = fy;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
