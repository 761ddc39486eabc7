/*
 * Result callbacks for saving a team announcement: adding has success and failure, editing only
 * success.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;

/**
 * View of AddTeamAnnouncementActivity; its presenter calls these on the main thread.
 */
public interface AddTeamAnnouncementView extends IBaseView {

    void addTeamAnnouncementSuccess(BaseStringBean bean);

    void addTeamAnnouncementFailure(String errorMsg);

    void editTeamAnnouncementSuccess(BaseStringBean bean);
}
