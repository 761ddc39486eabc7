/*
 * Room row for one page of a user's book, keyed by book and page, with pageId held as text.
 */
package com.qualezo.note.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** A page of one of the user's books, with its bookmark flag (1 marked). */
@Entity(tableName = "my_book_info", primaryKeys = {"sBookId", "pageId"})
public class MyBookInfo {

    @NonNull
    public String sBookId = "";
    @NonNull
    public String pageId = "";
    public int isBookmark;
}
