/*
 * Adapts CloudBookBean.BookCollectionBean records to the sectioned grid adapter, so headers and
 * books share one list.
 */
package com.qualezo.note.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the notebook grid: either a section header ("个人笔记", "共享笔记", ...) or one book.
 */
public class SectionNoteBook extends SectionEntity<CloudBookBean.BookCollectionBean> {

    public SectionNoteBook(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item row that wraps one book and is not a header.
     */
    public SectionNoteBook(CloudBookBean.BookCollectionBean book) {
        super(book);
    }
}
