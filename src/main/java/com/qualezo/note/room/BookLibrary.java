/*
 * Room row for a printed book, built from form data by the text constructor. contains parses
 * printingId on each call to decide whether a pen dot falls on one of the book's pages.
 */
package com.qualezo.note.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.qualezo.note.util.NumberUtil;

/**
 * A printed book the pen can write in. printingId holds the dot pages it covers as
 * "bookId.startPage.endPage", several ranges separated by commas; qrCode is the book's QR data
 * (JSON of BookQrCodeBean); ip is the base address of its page images.
 */
@Entity(tableName = "book_library")
public class BookLibrary {

    @PrimaryKey
    @NonNull
    public String sBookId = "";
    public int countSize;
    public String printingId;
    public String qrCode;
    public int height;
    public int width;
    public String ip;

    public BookLibrary() {
    }

    /** From the book's form data, whose numbers come as text. */
    @Ignore
    public BookLibrary(@NonNull String sBookId, String countSize, String printingId, String qrCode, String height, String width) {
        // ip is not set here and stays null, which BookLibraryDao.insertWrap takes as the cue to
        // keep the stored address.
        this.sBookId = sBookId;
        this.countSize = NumberUtil.parseInt(countSize);
        this.printingId = printingId;
        this.qrCode = qrCode;
        this.height = NumberUtil.parseInt(height);
        this.width = NumberUtil.parseInt(width);
    }

    /** Whether a dot of this book id and page id lies in one of the printed ranges. */
    public boolean contains(int bookId, int pageId) {
        if (printingId == null) return false;
        // Bounds are inclusive. Example: printingId "7.1.50, 7.60.80" gives true for book 7 page
        // 60, and false for page 55, which falls between the ranges.
        for (String range : printingId.split(",")) {
            String[] parts = range.trim().split("\\.");
            // Ranges with fewer than three parts, or with non-numeric parts caught below, are
            // skipped rather than failing the whole check. Parts beyond the third are ignored.
            if (parts.length < 3) continue;
            try {
                if (Integer.parseInt(parts[0]) == bookId && Integer.parseInt(parts[1]) <= pageId
                        && pageId <= Integer.parseInt(parts[2])) {
                    return true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }
}
