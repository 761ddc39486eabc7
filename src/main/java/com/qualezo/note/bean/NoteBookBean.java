package com.qualezo.note.bean;

/**
 * Reply of the all-books metadata request; the notes screen reads nothing from it.
 */
public class NoteBookBean {
}
