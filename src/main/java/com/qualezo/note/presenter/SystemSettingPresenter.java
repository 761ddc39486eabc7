/*
 * Signs the user out from the settings screen by calling the model's logout and telling the view
 * whether it worked.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.model.SystemSettingModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.SystemSettingView;

/**
 * Presenter of the SystemSetting screen: sends its requests through SystemSettingModel and hands
 * each result to the view while it is attached.
 */
public class SystemSettingPresenter extends BasePresenter<SystemSettingView, SystemSettingModel> {

    public SystemSettingPresenter(SystemSettingView view) {
        super(view);
    }

    @Override
    public SystemSettingModel getModel() {
        return new SystemSettingModel();
    }

    public void logout() {
        mModel.logout(new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.logoutSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // Neither the error code nor the message reaches the view; it only learns that
                    // logout failed. Success likewise carries no data.
                    mView.logoutFailure();
                }
            }
        });
    }
}
