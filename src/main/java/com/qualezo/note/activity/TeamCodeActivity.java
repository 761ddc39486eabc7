/*
 * Shows a group's invitation code and its expiry time, fetched through the presenter when the
 * screen opens, and lets the user copy the code or share it as text. Sharing opens a board limited
 * to two platforms. Picking one builds a message from the app name, the current user name, the
 * group name and the code currently on screen, then sends it to that platform. Both copying and
 * sharing read the code from the text view, not from the presenter result.
 */
package com.qualezo.note.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.TeamCodePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.TeamCodeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityTeamCodeBinding;

/**
 * 团队邀请码
 */
public class TeamCodeActivity extends BaseActivity<TeamCodePresenter, ActivityTeamCodeBinding> implements TeamCodeView {

    private String groupId;
    private String groupName;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    private ShareAction mShareAction;

    public static void startActivity(Context mContext, String groupId, String groupName) {
        Intent intent = new Intent(mContext, TeamCodeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        mContext.startActivity(intent);
    }

    @Override
    protected TeamCodePresenter createPresenter() {
        return new TeamCodePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");

        mBinding.layoutTitleAddTeamMember.setTitle(groupName);
        // The fetch starts here; until createTeamCodeSuccess fills tvTeamCode, copy and share use
        // whatever that view already shows.
        mPresenter.createTeamCode(groupId);

        //友盟分享
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Read when a platform is chosen, so the message carries the code displayed at
                    // that moment.
                    String teamCode = mBinding.tvTeamCode.getText().toString();
                    String noteStr = getString(R.string.application_name);
                    String text = "【" + noteStr +"】\""
                            + UserManager.getUserName() + "\"邀请你加入\""
                            + groupName
                            + "\"的团队，可通过6位码 _"+ teamCode + "_ 加入团队。"
                            + noteStr +"下载链接：https://download.example/app 复制此信息打开【" + noteStr +"】即可加入团队。";

                    // A new ShareAction carries the text to the chosen platform; mShareAction only
                    // displays the board.
                    new ShareAction(mActivity)
                            .withText(text)
                            .setPlatform(share_media)
                            .share();
                });

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleAddTeamMember.setOnClickListener(this::finish);
        mBinding.tvTeamCodeCopy.setOnClickListener(v -> copyTeamCode());

        //打开分享面板
        mBinding.tvTeamCodeShared.setOnClickListener(view -> {
            mShareAction.open();
        });
    }

    private void copyTeamCode() {
        // The view's text is placed on the clipboard as plain text under the label "text".
        myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        myClip = ClipData.newPlainText("text", mBinding.tvTeamCode.getText().toString());
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.showToast("邀请码已复制");
    }

    @Override
    public void createTeamCodeSuccess(CreateTeamCodeBean teamCodeBean) {
        // Code and expiry both come from the response's data object, and the expiry is shown after
        // a fixed label.
        mBinding.tvTeamCode.setText(teamCodeBean.getData().getTeamCode());
        mBinding.tvTeamCodeTime.setText("失效时间：" + teamCodeBean.getData().getTime());
    }

    @Override
    public void createTeamCodeFailure(String errorMsg) {
        // A null message is ignored without a toast.
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

}
