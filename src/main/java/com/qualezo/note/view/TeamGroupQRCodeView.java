/*
 * Receives a team code bean for the group QR code screen, or an error text when the request fails.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.CreateTeamCodeBean;

/**
 * View of TeamGroupQRCodeActivity; its presenter calls these on the main thread.
 */
public interface TeamGroupQRCodeView extends IBaseView {

    void onCodeSuccess(CreateTeamCodeBean teamCodeBean);

    void onCodeFail(String str);
}
