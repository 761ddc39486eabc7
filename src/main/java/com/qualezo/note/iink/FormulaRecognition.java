/*
 * Lazily creates one shared recognizer with a single call that takes pointer events and returns
 * LaTeX text or null.
 */
package com.qualezo.note.iink;

import android.content.Context;
import android.util.Log;

import com.myscript.iink.PointerEvent;

/**
 * Turns the pointer events of a handwritten formula into LaTeX with the handwriting engine. This
 * build bundles no recognition engine (nor its certificate), so every recognition fails: null is
 * returned and the caller shows its recognition error.
 */
public class FormulaRecognition {

    private static final String TAG = "FormulaRecognition";
    private static FormulaRecognition instance;

    private FormulaRecognition() {
    }

    /**
     * synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized FormulaRecognition getInstance() {
        if (instance == null) {
            instance = new FormulaRecognition();
        }
        return instance;
    }

    /**
     * Recognizes one formula written as the given strokes.
     *
     * @return the LaTeX text, or null when nothing could be recognized
     */
    public String recognition(Context context, PointerEvent[] events) {
        // Empty input returns null without logging; any other input is logged with its event count
        // and also returns null, so callers must always handle null.
        if (events == null || events.length == 0) {
            return null;
        }
        Log.w(TAG, "no handwriting recognition engine, " + events.length + " pointer events not recognized");
        return null;
    }
}
