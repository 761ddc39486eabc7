package com.qualezo.note.presenter;

/**
 * What a screen holds as its presenter (BaseActivity/BaseFragment type it by this).
 */
public interface IBasePresenter {

    /**
     * Drops the view, so results that arrive later are not delivered.
     */
    void detachView();
}
