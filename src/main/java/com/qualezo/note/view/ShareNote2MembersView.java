/*
 * Callbacks for sharing a note with chosen members: loading the groups of users to share with,
 * then reporting the share itself.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.ShareNoteGroupBean;

/**
 * View of ShareNote2MembersActivity; its presenter calls these on the main thread.
 */
public interface ShareNote2MembersView extends IBaseView {

    void onGetShareUsersSuccess(ShareNoteGroupBean groupBean);

    void onGetShareUsersFail(String errorMsg);

    void onDoShareSuccess();

    void onDoShareFail(String errorMsg);
}
