package com.qualezo.note.view;

/**
 * Marker of every MVP view; presenters deliver results to it on the main thread.
 */
public interface IBaseView {
}
