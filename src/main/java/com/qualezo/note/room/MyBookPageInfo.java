/*
 * Room row for one page's pending erasures, keyed by book and page so a page holds at most one
 * eraser list; MyBookPageInfoDao.insertWrapper writes it.
 */
package com.qualezo.note.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * The erased strokes of a page, kept until the server has them: eraser is the JSON list of the
 * erased dot groups, countSize the book's dot grid (12 or other).
 */
@Entity(tableName = "my_book_page_info", primaryKeys = {"sBookId", "pageId"})
public class MyBookPageInfo {

    @NonNull
    public String sBookId = "";
    @NonNull
    public String pageId = "";
    public String eraser;
    public int countSize;
}
