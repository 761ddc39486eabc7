/*
 * Callbacks for loading the user's teams as a PublishTeacherBean and for submitting a task, each
 * with a success bean or an error message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.bean.PublishTeacherBean;

/**
 * View of CommitPublishActivity; its presenter calls these on the main thread.
 */
public interface CommitPublishView extends IBaseView {

    void getMyTeamSuccess(PublishTeacherBean bean);

    void getMyTeamFailure(String errorMsg);

    void submitTaskSuccess(BaseBean bean);

    void submitTaskFailure(String errorMsg);
}
