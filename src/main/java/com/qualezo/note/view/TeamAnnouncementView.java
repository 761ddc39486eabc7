/*
 * Success and failure callbacks for a team's announcements: loading them, pinning one to the top
 * and deleting one. Loading delivers a TeamAnnouncementBean, while the two actions deliver a
 * BaseStringBean.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.TeamAnnouncementBean;

/**
 * View of TeamAnnouncementActivity; its presenter calls these on the main thread.
 */
public interface TeamAnnouncementView extends IBaseView {

    void getTeamAnnouncementSuccess(TeamAnnouncementBean bean);

    void getTeamAnnouncementFailure(String errorMsg);

    void topTeamAnnouncementSuccess(BaseStringBean bean);

    void topTeamAnnouncementFailure(String errorMsg);

    void deleteTeamAnnouncementSuccess(BaseStringBean bean);

    void deleteTeamAnnouncementFailure(String errorMsg);
}
