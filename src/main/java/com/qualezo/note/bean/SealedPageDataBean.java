package com.qualezo.note.bean;

/**
 * Reply of recording a page's seal frame; success alone is what the caller uses.
 */
public class SealedPageDataBean {
}
