/*
 * Room access to archive frames: plain queries by book and page, plus insertWrap. insertWrap
 * parses a book's page list text and rewrites that book's rows inside one transaction.
 */
package com.qualezo.note.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualezo.note.util.HLog;

@Dao
public abstract class BookArchiveAreaDao {

    /**
     * REPLACE means a second row for the same book and page overwrites the first, so a page listed
     * twice keeps its last frames.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(BookArchiveArea area);

    /**
     * Returns null when no frames are stored for the page.
     */
    @Query("SELECT * FROM book_archive_area WHERE sBookId = :sBookId AND pageId = :pageId LIMIT 1")
    public abstract BookArchiveArea getTargetBookArea(String sBookId, int pageId);

    @Query("DELETE FROM book_archive_area WHERE sBookId = :sBookId")
    public abstract void deleteWithSBookId(String sBookId);

    @Query("DELETE FROM book_archive_area")
    public abstract void deleteAll();

    /**
     * Replaces the archive frames of a book with those of its page list, the form data's "page"
     * text: a JSON array of {"page": page number, "frame": [NoteFormMetaPageFrameBean...]}.
     * Pages without frames are left out.
     */
    @Transaction
    public void insertWrap(String sBookId, String pages) {
        // Deleting first clears pages that were dropped from the new list. Null or empty text
        // therefore leaves the book with no frames.
        deleteWithSBookId(sBookId);
        if (pages == null || pages.isEmpty()) return;
        try {
            for (JsonElement element : JsonParser.parseString(pages).getAsJsonArray()) {
                if (!element.isJsonObject()) continue;
                JsonObject page = element.getAsJsonObject();
                JsonElement frame = page.get("frame");
                // Example: an entry with page 3 and an empty frame array is skipped, while page 3
                // with one frame object stores a row for page 3.
                if (!page.has("page") || frame == null || !frame.isJsonArray() || frame.getAsJsonArray().size() == 0) {
                    continue;
                }
                BookArchiveArea area = new BookArchiveArea();
                area.sBookId = sBookId;
                area.pageId = page.get("page").getAsInt();
                // The frame array is stored back as JSON text, unchanged.
                area.frame = frame.toString();
                insert(area);
            }
        } catch (RuntimeException e) {
            HLog.e("archive area of " + sBookId + " unreadable: " + e.getMessage());
        }
    }
}
