/*
 * Entry screen for sharing a notebook, offering four actions. Share with all groups goes straight
 * to the presenter. Share with members opens the picker with type 1 and share with colleagues
 * opens it with type 0. Close sharing calls the presenter's close method. Every tap first needs a
 * non-empty `groupId` and `bookId`, both taken from the launch intent. When the picker returns
 * `RESULT_OK`, this screen closes too.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.qualezo.note.presenter.ShareNotePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.ShareNoteView;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityShareNoteBinding;

public class ShareNoteActivity extends BaseActivity<ShareNotePresenter , ActivityShareNoteBinding> implements ShareNoteView {

    private String groupId;
    private String bookId;

    /**
     * Started with plain `startActivity`, not for a result. Note that this takes `groupId` before
     * `bookId`, while the picker's starter takes `bookId` first.
     */
    public static void startShareActivity(Context context, String groupId, String bookId) {
        Intent intent = new Intent(context, ShareNoteActivity.class);
        intent.putExtra("groupId",groupId);
        intent.putExtra("bookId",bookId);
        context.startActivity(intent);
    }

    @Override
    protected ShareNotePresenter createPresenter() {
        return new ShareNotePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("bookId");
        groupId = getIntent().getStringExtra("groupId");
        mBinding.llShareNoteShareGroup.setOnClickListener(this);
        mBinding.llShareNoteShareMembers.setOnClickListener(this);
        mBinding.llShareNoteSharePartner.setOnClickListener(this);
        mBinding.tvShareNoteClose.setOnClickListener(this);
        mBinding.layoutTitleShareNote.setOnClickListener(()-> finish());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The check covers every button, including close, so with either id empty no presenter
        // call or picker launch happens and only the error toast is shown.
        if(TextUtils.isEmpty(groupId)  || TextUtils.isEmpty(bookId)){
            ToastUtil.showToast(getString(R.string.share_note_dialog_share_grouperror));
            return;
        }
        switch (view.getId()){
            case R.id.ll_share_note_share_group:
                //所有小组
                mPresenter.shareNoteBook2Group(bookId , groupId , 1);
                break;
            case R.id.ll_share_note_share_members:
                //分享给成员
                ShareNote2MembersActivity.startShareNote2Members(this , bookId , groupId + "" ,  1);
                break;
            case R.id.ll_share_note_share_partner:
                //分享给同事
                ShareNote2MembersActivity.startShareNote2Members(this , bookId , groupId + "" ,  0);
                break;
            case R.id.tv_share_note_close:
                //关闭分享
                mPresenter.closeShareNoteBook2Group(bookId , groupId);
                break;
        }
    }

    //region 分享到所有分组
    @Override
    public void onShareAllGroupSuceess() {
        ToastUtil.showToast(getString(R.string.share_note_activity_share_success2));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. The pickers are the only screens this activity starts
        // for a result, so any `RESULT_OK` comes from them.
        if(resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public void onShareAllGroupFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
    //endregion

    //region 关闭分享
    @Override
    public void onCloseShareGroupSuceess() {
        // Unlike a successful share, closing sharing leaves this screen open.
        ToastUtil.showToast(getString(R.string.share_note_activity_share_close));
    }
    //endregion

}
