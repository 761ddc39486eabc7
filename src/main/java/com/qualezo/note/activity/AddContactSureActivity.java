/*
 * Confirms a contact request to the user described by a PersonalDynamicBean.DataBean passed in the
 * intent, together with that user's id. The screen shows the target's portrait, name and group,
 * and prefills the request text with the current user's name. Tapping add validates the text and
 * calls AddContactPresenter.addContact. On success the server message is shown as a toast and the
 * screen closes 300 ms later. The other AddContactView callbacks are empty here.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.PersonalDynamicBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.AddContactPresenter;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.StatusBarUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.AddContactView;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAddContactSureBinding;

public class AddContactSureActivity extends BaseActivity<AddContactPresenter, ActivityAddContactSureBinding> implements AddContactView {
    /**
     * Read from the intent in initData; it supplies the shown details and the fallback remark.
     */
    private PersonalDynamicBean.DataBean bean;
    /**
     * The target's id, passed unchanged to addContact.
     */
    private String id;

    /**
     * Both extras must be present. initData reads "bean" back with getSerializableExtra and
     * dereferences it at once.
     */
    public static void startActivity(Context mContext, PersonalDynamicBean.DataBean bean, String id) {
        Intent intent = new Intent(mContext, AddContactSureActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Unless WindowUtil.boxMode() is true, the back button gets status-bar padding, to fit the
        // immersive status bar set in setStatusBarColor.
        if (!WindowUtil.boxMode()) {
            StatusBarUtil.setPaddingSmart(this, mBinding.ivLayoutTitleBack);
        }
        this.bean = (PersonalDynamicBean.DataBean) getIntent().getSerializableExtra("bean");
        this.id = getIntent().getStringExtra("id");
        String userIcon = this.bean.getUserIcon();
        String userName = this.bean.getUserName();
        // An empty icon falls back to the default portrait, with at most the last two characters
        // of the name on it. For example, "ABC" shows "BC".
        if (userIcon.length() > 0) {
            ImageLoader.loadImage(this.mContext, userIcon, mBinding.ivPersonalPagePortrait);
        } else {
            mBinding.ivPersonalPagePortrait.setBackgroundResource(R.drawable.bg_default_portrait);
            if (userName.length() > 2) {
                userName = userName.substring(userName.length() - 2);
            }
            mBinding.tvPersonalPageNameOnPortrait.setText(userName);
        }
        mBinding.tvPersonalPageName.setText(this.bean.getUserName());
        mBinding.tvPersonalPageGroupName.setText(this.bean.getGroupName());
        // The request field is prefilled by formatting the resource string with the current user's
        // name, so the user can send it unedited.
        mBinding.etPersonalPageApply.setText(String.format(getResources().getString(R.string.add_contact_sure_request_tip), UserManager.getUserName()));
    }

    /**
     * The given color is ignored; the status bar is always made immersive instead.
     */
    @Override
    void setStatusBarColor(int color) {
        StatusBarUtil.immersive(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivLayoutTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddContactSureActivity.this.finish();
            }
        });
        mBinding.tvPersonalPageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddContactSureActivity.this.onAddClick(view);
            }
        });
    }

    // Sends the request; the remark falls back to the user's name when left empty
    private void onAddClick(View v) {
        String request = mBinding.etPersonalPageApply.getText().toString();
        String remark = mBinding.etPersonalPageRemark.getText().toString();
        // An empty request stops with a toast and no network call.
        if (request == null || request.length() == 0) {
            ToastUtil.showToast("请输入申请内容");
            return;
        }
        if (remark == null || remark.length() == 0) {
            // For example, an empty remark with a target named "Lee" sends "Lee" as the remark.
            remark = this.bean.getUserName();
        }
        ((AddContactPresenter) this.mPresenter).addContact(this.id, request, remark);
    }

    @Override
    protected AddContactPresenter createPresenter() {
        return new AddContactPresenter(this);
    }

    @Override
    public void addContactSuccess(BaseStringBean baseStringBean) {
        ToastUtil.showToast(baseStringBean.getData());
        // After the toast, the screen finishes with a 300 ms delay instead of at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AddContactSureActivity.this.finish();
            }
        }, 300L);
    }

    @Override
    public void addContactFailure(String errorMsg) {
        // A null message shows nothing; the screen stays open so the user can retry.
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    /**
     * This callback and the ones below are empty: this screen only calls addContact, so only its
     * two callbacks act.
     */
    @Override
    public void getGroupInfoFailure(String errorMsg) {
    }

    @Override
    public void getGroupInfoSuccess(JoinTeamGetGroupInfoBean joinTeamGetGroupInfoBean) {
    }

    @Override
    public void createTeamCodeSuccess(CreateTeamCodeBean createTeamCodeBean) {
    }

    @Override
    public void createTeamCodeFailure(String errorMsg) {
    }

    @Override
    public void joinNewTeamSuccess(ServerUserGroupBean serverUserGroupBean) {
    }

    @Override
    public void joinNewTeamFailure(String errorMsg) {
    }
}
