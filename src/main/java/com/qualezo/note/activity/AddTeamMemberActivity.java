/*
 * Shows a menu of five ways to add members to the team named by the groupId and groupName extras,
 * and each item opens another screen with those values. No presenter is used, so createPresenter
 * returns null. The title bar's save action and its plain click both close the screen.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAddTeamMemberBinding;

/**
 * @describe: 团队成员添加
 */
public class AddTeamMemberActivity extends BaseActivity<IBasePresenter, ActivityAddTeamMemberBinding> {

    private String groupId; //团队id
    private String groupName;

    public static void startActivity(Context mContext, String groupId, String groupName) {
        Intent intent = new Intent(mContext, AddTeamMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");

        // Save is enabled on the title bar; its save callback just closes the screen and the scan
        // callback does nothing.
        mBinding.layoutTitleAddTeamMember.setSaveEnabled(true);
        mBinding.layoutTitleAddTeamMember.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {

            @Override
            public void onClickScan() {
            }

            @Override
            public void onClickSave() {
                finish();
            }
        });

        // The internal and external items share one icon resource.
        mBinding.itemAddTeamMemberInner.setIcon(R.drawable.icon_add_member_out_invite);
        mBinding.itemAddTeamMemberOut.setIcon(R.drawable.icon_add_member_out_invite);
        mBinding.itemAddTeamMemberTeamQrCode.setIcon(R.drawable.icon_add_member_qr_code);
        mBinding.itemAddTeamMemberPhone.setIcon(R.drawable.icon_add_member_phone);
        mBinding.itemAddTeamMemberTeamCode.setIcon(R.drawable.icon_add_member_team_code);
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitleAddTeamMember.setOnClickListener(() -> finish());
        //从本团队选择
        mBinding.itemAddTeamMemberInner.setOnClickListener(v -> {
            //从团队选择
            SelectContactActivity.startActivity(mActivity, 12, groupId, groupName);
        });
        //	从外部联系人选择
        mBinding.itemAddTeamMemberOut.setOnClickListener(v -> {
            //选择联系人
            ContactListActivity.startActivity(mActivity);
        });
        // 团队二维码
        mBinding.itemAddTeamMemberTeamQrCode.setOnClickListener(v -> {
            TeamGroupQRCodeActivity.startActivity(mContext, "团队二维码", groupName,
                    "", groupId);
        });
        //手机号添加
        mBinding.itemAddTeamMemberPhone.setOnClickListener(v -> {
            // Mode 1 puts AddFriendByPhoneActivity in team-invite mode, where tapping a found user
            // invites them into this groupId instead of opening the friend confirmation screen.
            AddFriendByPhoneActivity.startActivity(mActivity, 1, groupId);
        });
        //团队码添加
        mBinding.itemAddTeamMemberTeamCode.setOnClickListener(v -> {
            // 团队码
            TeamCodeActivity.startActivity(mContext, groupId, groupName);
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        // Nothing in this screen uses mPresenter, so none is created.
        return null;
    }

}
