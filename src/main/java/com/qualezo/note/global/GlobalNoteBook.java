package com.qualezo.note.global;

/**
 * Notebook constants and state shared between screens.
 */
public class GlobalNoteBook {

    /** Cover value of a notebook that has no cover picture; screens show the local default. */
    public static final String DEFAULT_COVER = "default_cover";

    /** Marks a gap in a page strip. */
    public static final String NO_PAGE = "...";

    /** Set after a first login so the main screen can greet the new user once. */
    public static boolean LOGIN_NEW_USER = false;
}
