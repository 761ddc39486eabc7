/*
 * success carries an ArrayList of dot groups and error carries nothing, so no failure reason
 * reaches the implementer.
 */
package com.qualezo.note.book;

import com.qualezo.note.bean.BookPointDrawDotBean;

import java.util.ArrayList;

/** Answer of a page's stroke request: the page's dot groups, or an error. */
public interface PageCodePointCallback {

    void success(ArrayList<BookPointDrawDotBean.DataBean> list);

    void error();
}
