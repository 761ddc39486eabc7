/*
 * Lets the user write a team announcement and submit it either as a new one or as an edit of an
 * existing note, chosen by the type extra (TYPE_ADD or TYPE_EDIT). initData reads the extras,
 * labels the screen, prefills the text and wires the save button to AddTeamAnnouncementPresenter,
 * which answers through the view callbacks. The loading field is set when a request is sent and
 * cleared on failure or just before the screen closes after success, so taps during a pending
 * request are ignored.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.presenter.AddTeamAnnouncementPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.AddTeamAnnouncementView;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAddTeamAnnouncementBinding;

public class AddTeamAnnouncementActivity extends BaseActivity<AddTeamAnnouncementPresenter, ActivityAddTeamAnnouncementBinding> implements AddTeamAnnouncementView {

    //添加
    public static int TYPE_ADD = 1;
    //    修改
    public static int TYPE_EDIT = 2;
    private int type;

    private String groupId;
    private String noteId;

    /**
     * Null if the extra is absent, which setText shows as an empty field.
     */
    private String content;

    private boolean loading;

    public static void startActivity(Context mContext, String groupId, String noteId, String content, int type) {
        Intent intent = new Intent(mContext, AddTeamAnnouncementActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("noteId", noteId);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }

    @Override
    protected AddTeamAnnouncementPresenter createPresenter() {
        return new AddTeamAnnouncementPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The default 0 matches neither constant, so a launch without the extra gets no button
        // label or title.
        type = getIntent().getIntExtra("type", 0);
        groupId = getIntent().getStringExtra("groupId");
        noteId = getIntent().getStringExtra("noteId");
        content = getIntent().getStringExtra("content");

        if (TYPE_ADD == type) {
            mBinding.tvSave.setText(getString(R.string.add));
            mBinding.tvTitle.setText(R.string.team_announcement_add);
        } else if (TYPE_EDIT == type) {
            mBinding.tvSave.setText(getString(R.string.save));
            mBinding.tvTitle.setText(R.string.team_announcement_update);
        }
        mBinding.etTeamAnnouncement.setText(content);
        mBinding.ivLayoutTitleBack.setOnClickListener(v -> finish());
        // 点击完成
        mBinding.tvSave.setOnClickListener(v -> {
            if (loading) return;
            // This local shadows the content field, so the field's current text is sent, not the
            // prefilled value.
            String content = mBinding.etTeamAnnouncement.getText().toString();
            // 判断内容是否为空
            if (content.length() > 0) {
                // Only an empty string is rejected; a single space has length 1 and is submitted.
                showLoading();
                loading = true;
                if (TYPE_ADD == type) {
                    mPresenter.addTeamAnnouncement(groupId, content);
                } else if (TYPE_EDIT == type) {
                    mPresenter.editTeamAnnouncement(groupId, content, noteId);
                }
                WindowUtil.hideKeyboard(mBinding.etTeamAnnouncement);
            } else {
                ToastUtil.showToast("请输入公告内容");
                loading = false;
            }
        });
        // 打开输入框
        WindowUtil.showKeyboard(mBinding.etTeamAnnouncement);
        // Focus goes to the announcement field right after the keyboard is requested, so typed
        // text lands there.
        mBinding.etTeamAnnouncement.requestFocus();
    }

    @Override
    public void addTeamAnnouncementSuccess(BaseStringBean bean) {
        hideLoading();
        ToastUtil.showToast(bean.getData());
        // 延迟结束页面
        new Handler().postDelayed(() -> {
            // During the 500 ms delay loading stays true, so the save button ignores taps until
            // the screen closes.
            loading = false;
            finish();
        }, 500);
    }

    @Override
    public void addTeamAnnouncementFailure(String errorMsg) {
        hideLoading();
        // Clearing loading lets the user try again; a null message just skips the toast.
        loading = false;
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void editTeamAnnouncementSuccess(BaseStringBean bean) {
        // Same steps as the add case: show the server's text, then close after 500 ms with loading
        // held until then.
        hideLoading();
        ToastUtil.showToast(bean.getData());

        // 延迟结束页面
        new Handler().postDelayed(() -> {
            loading = false;
            finish();
        }, 500);
    }
}
