/*
 * Room row for one of the user's notebooks, filled from the cloud list by MyBookDao.insertWrap.
 */
package com.qualezo.note.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A notebook of the user, as synced from the cloud list. exerciseId is the sBookId of the
 * BookLibrary entry the book was printed from; isSealed is 1 for an archived book.
 */
@Entity(tableName = "my_book")
public class MyBook {

    @PrimaryKey
    @NonNull
    public String sBookId = "";
    public String bookName;
    public String exerciseId;
    public String cover;
    public int height;
    public int width;
    public int isSealed;
    public String printingId;
    public int type;
    public String ip;

    public MyBook() {
    }

    /**
     * cover is not a parameter and must be set afterwards, as MyBookDao.insertWrap does.
     */
    @Ignore
    public MyBook(@NonNull String sBookId, String bookName, String exerciseId, int height, int width,
                  int isSealed, String printingId, int type, String ip) {
        this.sBookId = sBookId;
        this.bookName = bookName;
        this.exerciseId = exerciseId;
        this.height = height;
        this.width = width;
        this.isSealed = isSealed;
        this.printingId = printingId;
        this.type = type;
        this.ip = ip;
    }
}
