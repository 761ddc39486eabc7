/*
 * Delivers a wrong question list as a WrongQuestionBean on success, or an error text on failure.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.WrongQuestionBean;

/**
 * View of WrongQuestionActivity; its presenter calls these on the main thread.
 */
public interface WrongQuestionView extends IBaseView {

    void success(WrongQuestionBean data);

    void error(String errorMsg);
}
