/*
 * Runs two requests for the personal-info screen through EditPersonalInfoModel: a portrait file
 * upload and a profile data upload. Each success or failure goes to its own view callback. Every
 * callback checks the view first, so a reply that arrives after the view is gone is ignored.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.EditPersonalInfoBean;
import com.qualezo.note.model.EditPersonalInfoModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.EditPersonalInfoView;

import java.io.File;

/**
 * Presenter of the EditPersonalInfo screen: sends its requests through EditPersonalInfoModel and
 * hands each result to the view while it is attached.
 */
public class EditPersonalInfoPresenter extends BasePresenter<EditPersonalInfoView, EditPersonalInfoModel> {

    public EditPersonalInfoPresenter(EditPersonalInfoView view) {
        super(view);
    }

    @Override
    public EditPersonalInfoModel getModel() {
        return new EditPersonalInfoModel();
    }

    /**
     * type is not sent to the model. It is only captured and handed back to uploadPortraitSuccess,
     * together with the URL taken from the upload result.
     */
    public void uploadPortrait(File file, int type) {
        mModel.uploadPortrait(file, new IResponseView<EditPersonalInfoModel.UploadBean>() {
            @Override
            public void onSuccess(EditPersonalInfoModel.UploadBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.uploadPortraitSuccess(type, result.getUrl());
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.uploadPortraitFailure(errorMsg);
                }
            }
        });
    }

    /**
     * userIcon, name and gender go to the model as given. type again stays local and returns with
     * the result to uploadDataSuccess.
     */
    public void uploadData(String userIcon, String name, String gender, int type) {
        mModel.uploadData(userIcon, name, gender, new IResponseView<EditPersonalInfoBean>() {
            @Override
            public void onSuccess(EditPersonalInfoBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.uploadDataSuccess(type, result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.uploadDataFailure(errorMsg);
                }
            }
        });
    }
}
