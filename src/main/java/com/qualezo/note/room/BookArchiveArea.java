/*
 * Room row holding one page's archive frames. The composite key allows at most one frame list per
 * book page; BookArchiveAreaDao.insertWrap fills it.
 */
package com.qualezo.note.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * The archive frames of one page of a printed book: frame is the JSON list of
 * NoteFormMetaPageFrameBean; a dot written inside one seals the page.
 */
@Entity(tableName = "book_archive_area", primaryKeys = {"sBookId", "pageId"})
public class BookArchiveArea {

    @NonNull
    public String sBookId = "";
    public int pageId;
    public String frame;
}
