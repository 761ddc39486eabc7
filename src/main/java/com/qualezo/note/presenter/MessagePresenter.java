/*
 * Routes one request for the message screen. getGroupInfo passes the group-id bean to the model
 * together with an anonymous callback, and that callback later calls either the success method or
 * the failure method on the view.
 */
package com.qualezo.note.presenter;

import android.content.Context;

import com.qualezo.note.bean.MessageGroupIdBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.model.MessageModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.MessageView;

/**
 * Presenter of the Message screen: sends its requests through MessageModel and hands each result
 * to the view while it is attached.
 */
public class MessagePresenter extends BasePresenter<MessageView, MessageModel> {

    public MessagePresenter(MessageView view) {
        super(view);
    }

    @Override
    public MessageModel getModel() {
        // A new model object is built on every call, so two calls never share one instance.
        return new MessageModel();
    }

    /**
     * The context parameter is never passed on; only the bean goes to the model. On failure the
     * view gets just the message text, and the error code stops here.
     */
    public void getGroupInfo(MessageGroupIdBean bean, Context context) {
        mModel.getGroupInfo(bean, new IResponseView<MessageGroupInfoBean>() {
            @Override
            public void onSuccess(MessageGroupInfoBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getGroupInfoSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getGroupInfoFailure(errorMsg);
                }
            }
        });
    }
}
