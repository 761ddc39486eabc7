/*
 * Pairs a page key with a list of the pen library's Dot objects. The constructor stores the
 * caller's list without copying it, so later changes to that list show up here.
 */
package com.qualezo.note.book;

import com.tqltech.tqlpencomm.bean.Dot;

import java.util.List;

/**
 * One slice of offline pen data to upload: the page key ("book.page") and up to 1000 of its dots.
 */
public class OfflineUploadDotBean {
    private String page;
    private List<Dot> dotList;

    public OfflineUploadDotBean(String page, List<Dot> dotList) {
        this.page = page;
        this.dotList = dotList;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<Dot> getDotList() {
        return dotList;
    }

    public void setDotList(List<Dot> dotList) {
        this.dotList = dotList;
    }
}
