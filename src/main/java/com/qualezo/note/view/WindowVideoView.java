/*
 * Callbacks that deliver a book's drawn dots: a point count, lists of DrawDot, a finished signal
 * without data, and an error text on failure.
 */
package com.qualezo.note.view;

import com.qualezo.note.room.DrawDot;

import java.util.ArrayList;

/**
 * View of WindowVideoActivity and WorkImageDetailActivity; its presenter calls these on the main
 * thread.
 */
public interface WindowVideoView extends IBaseView {

    void getBookPointCountSize(int size);

    void getBookPointCodeSuccess(ArrayList<DrawDot> list);

    void getBookPointFinished();

    void getBookPointCodeFailure(String err);
}
