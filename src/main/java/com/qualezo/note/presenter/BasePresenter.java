/*
 * Shared constructor and teardown for the screen presenters; each subclass supplies its model and
 * null-checks mView before it forwards a result.
 */
package com.qualezo.note.presenter;

import android.content.Context;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.view.IBaseView;

/**
 * Base of every presenter: holds the view, the model made by getModel(), and the application
 * context for strings. Results are delivered only while mView is set.
 */
public abstract class BasePresenter<V extends IBaseView, M> implements IBasePresenter {

    protected V mView;
    protected M mModel;
    protected Context mContext;

    public BasePresenter(V view) {
        mView = view;
        // getModel() runs from inside this super constructor, so an override sees the subclass's
        // own instance fields still unset.
        mModel = getModel();
        mContext = MyApplication.getInstance();
    }

    public abstract M getModel();

    @Override
    public void detachView() {
        mView = null;
    }
}
