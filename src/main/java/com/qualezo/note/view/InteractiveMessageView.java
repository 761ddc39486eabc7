/*
 * Callbacks for the interactive messages list: loading it, deleting one entry and resetting all.
 * Delete success returns a String alongside the bean.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.InteractiveMessageBean;

/**
 * View of InteractiveMessageActivity; its presenter calls these on the main thread.
 */
public interface InteractiveMessageView extends IBaseView {

    void getDataSuccess(InteractiveMessageBean bean);

    void getDataFailure(String errorMsg);

    void deleteSuccess(BaseBooleanBean bean, String data);

    void deleteFailure(String errorMsg);

    void resetSuccessAll(BaseStringBean bean);

    void resetFailure(String errorMsg);
}
