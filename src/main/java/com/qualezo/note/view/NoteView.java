/*
 * Callbacks through which the notes screen receives book metadata, note form metadata, cloud
 * books, tea material, and the outcomes of renaming, sealing and deleting books. Most come in
 * success and failure pairs. The two metadata callbacks and getCodeCreatBookSuccess have no
 * failure partner. loadFromDatabase carries no data at all, and the cloud book success also passes
 * a needNotify flag.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.bean.NoteBookBean;
import com.qualezo.note.bean.NoteFormMetaBean;
import com.qualezo.note.bean.NoteTeaMaterialBean;

import java.util.List;

/**
 * View of NoteFragment; its presenter calls these on the main thread.
 */
public interface NoteView extends IBaseView {

    void getAllBookMetaDataSuccess(NoteBookBean bookBean);

    void getAllNoteFormMetaSuccess(List<NoteFormMetaBean> noteFormMetaList);

    void loadFromDatabase();

    void getCloudBookSuccess(CloudBookBean cloudBookBean, boolean needNotify);

    void getCloudBookFailure(String msg);

    void getCodeCreatBookSuccess();

    void getNoteTeaMaterialSuccess(NoteTeaMaterialBean bean, String bookId);

    void getNoteTeaMaterialFailure(String msg);

    void renameBookSuccess(BaseStringBean model);

    void renameBookFailure(String msg);

    void sealedBookSuccess(BaseStringBean model);

    void sealedBookFailure(String msg);

    void deleteBookSuccess(BaseStringBean model);

    void deleteBookFailure(String msg);
}
