/*
 * Manages a team's announcements. One call loads them for a group id, and two others pin or delete
 * a single notice by its id. Each request goes to TeamAnnouncementModel with a callback that
 * forwards the result or the error text to the view. Nothing here reloads the list after a pin or
 * a delete.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.TeamAnnouncementBean;
import com.qualezo.note.model.TeamAnnouncementModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.TeamAnnouncementView;

/**
 * Presenter of the TeamAnnouncement screen: sends its requests through TeamAnnouncementModel and
 * hands each result to the view while it is attached.
 */
public class TeamAnnouncementPresenter extends BasePresenter<TeamAnnouncementView, TeamAnnouncementModel> {

    public TeamAnnouncementPresenter(TeamAnnouncementView view) {
        super(view);
    }

    @Override
    public TeamAnnouncementModel getModel() {
        return new TeamAnnouncementModel();
    }

    public void getTeamAnnouncement(String groupId) {
        mModel.getTeamAnnouncement(groupId, new IResponseView<TeamAnnouncementBean>() {
            @Override
            public void onSuccess(TeamAnnouncementBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getTeamAnnouncementSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getTeamAnnouncementFailure(errorMsg);
                }
            }
        });
    }

    /**
     * top is passed to the model unchanged, and no range is checked here. The notice id is not
     * returned with the result, so the view must keep track of which notice it acted on.
     */
    public void topTeamAnnouncement(String noticeId, int top) {
        mModel.topTeamAnnouncement(noticeId, top, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.topTeamAnnouncementSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.topTeamAnnouncementFailure(errorMsg);
                }
            }
        });
    }

    /**
     * As with pinning, only the reply bean comes back, not the notice id.
     */
    public void deleteTeamAnnouncement(String noticeId) {
        mModel.deleteTeamAnnouncement(noticeId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.deleteTeamAnnouncementSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteTeamAnnouncementFailure(errorMsg);
                }
            }
        });
    }
}
