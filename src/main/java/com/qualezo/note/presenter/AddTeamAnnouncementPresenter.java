/*
 * Two flows, creating and editing a group announcement, each pass an anonymous IResponseView to
 * AddTeamAnnouncementModel. Each forwards the answer to AddTeamAnnouncementView only while mView
 * is set, and the super calls log failures first.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.model.AddTeamAnnouncementModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.AddTeamAnnouncementView;

/**
 * Presenter of the AddTeamAnnouncement screen: sends its requests through
 * AddTeamAnnouncementModel and hands each result to the view while it is attached.
 */
public class AddTeamAnnouncementPresenter extends BasePresenter<AddTeamAnnouncementView, AddTeamAnnouncementModel> {

    public AddTeamAnnouncementPresenter(AddTeamAnnouncementView view) {
        super(view);
    }

    @Override
    public AddTeamAnnouncementModel getModel() {
        return new AddTeamAnnouncementModel();
    }

    public void addTeamAnnouncement(String groupId, String content) {
        // The new announcement's text and group go to the model; the answer comes back on the main
        // thread.
        mModel.addTeamAnnouncement(groupId, content, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.addTeamAnnouncementSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // super.onFailure logs the code; the view receives only the message.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.addTeamAnnouncementFailure(errorMsg);
                }
            }
        });
    }

    public void editTeamAnnouncement(String groupId, String content, String noticeId) {
        // noticeId selects the existing announcement that content replaces.
        mModel.editTeamAnnouncement(groupId, content, noticeId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The parsed BaseStringBean is handed over whole, including code and message.
                    mView.editTeamAnnouncementSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.addTeamAnnouncementFailure(errorMsg);
                }
            }
        });
    }
}
