/*
 * Results of saving profile data and uploading a portrait; both successes echo an int type, and
 * the portrait one also passes its URL.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.EditPersonalInfoBean;

/**
 * View of EditPersonalInfoActivity; its presenter calls these on the main thread.
 */
public interface EditPersonalInfoView extends IBaseView {

    void uploadDataSuccess(int type, EditPersonalInfoBean editPersonalInfoBean);

    void uploadDataFailure(String errorMsg);

    void uploadPortraitSuccess(int type, String url);

    void uploadPortraitFailure(String errorMsg);
}
