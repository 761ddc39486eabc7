/*
 * Callbacks for sharing a note with all groups and for closing group sharing; closing has no
 * failure callback.
 */
package com.qualezo.note.view;

/**
 * View of ShareNoteActivity; its presenter calls these on the main thread.
 */
public interface ShareNoteView extends IBaseView {

    void onShareAllGroupSuceess();

    void onShareAllGroupFail(String errorMsg);

    void onCloseShareGroupSuceess();
}
