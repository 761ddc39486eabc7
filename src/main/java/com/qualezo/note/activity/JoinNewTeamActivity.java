/*
 * Lets the user join a team or group, either by typing a numeric code or by scanning a QR code.
 * Both paths call the presenter's getGroupInfo, and getGroupInfoSuccess opens a bottom popup that
 * either offers to join or says the user is already a member. Confirming sends joinNewTeam.
 * joinNewTeamSuccess stores the returned group as active through UserManager and FileManager,
 * posts sticky EventBus events when the stored group changed, and closes the screen. Scanned codes
 * for a person or a note open other screens instead.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.QRBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.dialog.CodePromptDialog;
import com.qualezo.note.popup.JoinTeamPopup;
import com.qualezo.note.presenter.JoinNewTeamPresenter;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.JoinNewTeamView;
import com.qualezo.note.widget.LayoutTitleActivity;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityJoinNewTeamBinding;

public class JoinNewTeamActivity extends BaseActivity<JoinNewTeamPresenter, ActivityJoinNewTeamBinding> implements JoinNewTeamView {

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, JoinNewTeamActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Holds only the latest scan prompt; showCodeDialog dismisses any earlier one before creating
     * a new dialog.
     */
    CodePromptDialog codePromptDialog;

    /**
     * 以返回结果的方式启动，isNewUser 为 true 时加入成功后返回 RESULT_OK
     */
    public static void startActivityForResult(Activity mContext, boolean isNewUser) {
        Intent intent = new Intent(mContext, JoinNewTeamActivity.class);
        intent.putExtra("isNewUser", isNewUser);
        mContext.startActivityForResult(intent, 0);
    }


    /**
     * Read from the launch intent in initData; it is false when the screen is started through
     * startActivity.
     */
    private boolean isNewUser;

    @Override
    protected JoinNewTeamPresenter createPresenter() {
        return new JoinNewTeamPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isNewUser = getIntent().getBooleanExtra("isNewUser", false);
        // The scan icon is set only outside box mode.
        if (!WindowUtil.boxMode()) {
            mBinding.layoutTitleJoinNewTeam.setIcon(R.drawable.bg_scan);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleJoinNewTeam.setOnClickListener(() -> {
            finish();
        });


        // 2 is InputType.TYPE_CLASS_NUMBER, which gives a numeric keyboard for the code.
        mBinding.etJoinNewTeamCode.setInputType(2);
        mBinding.tvJoinNewTeamNext.setOnClickListener(v -> {
            String id = mBinding.etJoinNewTeamCode.getText().toString();
            // Any non-empty text, including only spaces, is sent as the code. An empty field only
            // shows a toast.
            if (id.length() > 0) {
                mPresenter.getGroupInfo(id);
                WindowUtil.hideKeyboard(mActivity);
            } else {
                ToastUtil.showToast("团队码不能为空");
            }
        });


        mBinding.layoutTitleJoinNewTeam.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {

            }

            @Override
            public void onClickScan() {
                ScanActivity.startActivity(mActivity, 1010);
            }
        });
    }

    @Override
    public void joinNewTeamSuccess(ServerUserGroupBean bean) {
        hideLoading();

        ToastUtil.showToast("加入团队成功");
        // Without data the local user state is left untouched, but the success toast, the result
        // and finish still happen.
        if (bean != null && bean.getData() != null) {
            bean.getData().setActive(true);
            boolean isChange = UserManager.updateUserGroupInfo(bean.getData());
            if (bean.getData().getTeamType() == 2) {
                //teamType 为 2 时更新保存的用户id
                UserManager.saveUserId(bean.getData().getId() + "");
            }
            UserManager.saveRongToken(bean.getData().getRongToken());
            FileManager.saveCurreatUserId("" + bean.getData().getId());
            // Sticky posts stay stored in EventBus, so subscribers that register later still
            // receive event 26 and the new group id.
            if (isChange) {
                EventBus.getDefault().postSticky(new EventBean(26));
                EventBus.getDefault().postSticky(new Events.ReceiveShareBookGroupId(bean.getData().getId()));
            }
        }
        // Only a caller that passed isNewUser as true gets RESULT_OK; other callers get the
        // default result.
        if (isNewUser) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void joinNewTeamFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void getGroupInfoSuccess(JoinTeamGetGroupInfoBean bean) {
        showJoinPop(bean);
    }

    @Override
    public void getGroupInfoFailure(String errorMsg) {
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }


    private void showJoinPop(JoinTeamGetGroupInfoBean bean) {
        JoinTeamGetGroupInfoBean.DataBean data = bean.getData();
        boolean isInGroup = data.isIn();
        String name = "团队";
        // Any isTeam value other than "1" uses the group label.
        if (!data.getIsTeam().equals("1")) {
            name = "群组";
        }

        String tipContent;
        int s;
        int e;
        // s and e mark where the group name sits in tipContent so it can be highlighted. The
        // already-joined prefix with its opening quote is 5 characters and the request prefix is
        // 7, so a name "AB" gives s=5, e=7 or s=7, e=9.
        if (isInGroup) {
             tipContent = "您已加入\"" + data.getGroupName() + "\"" + name;
            s = 5;
            e = 5 + data.getGroupName().length();

        } else {
             tipContent = "是否申请加入\"" + data.getGroupName() + "\"" + name;
            s = 7;
            e = 7 + data.getGroupName().length();
        }


        // The window is dimmed to half alpha while the popup is open, and the dismiss listener
        // restores it to full alpha.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        JoinTeamPopup popup = new JoinTeamPopup(mActivity);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.setTipColor(tipContent, s, e);
        popup.setOnDismissListener(() -> {

            WindowUtil.setBgAlpha(mActivity, 1f);

        });

        popup.setClickListener(() -> {
            // When the user is already a member, the confirm click does nothing. Otherwise loading
            // is shown until joinNewTeamSuccess or joinNewTeamFailure hides it.
            if (!isInGroup) {
                mPresenter.joinNewTeam(bean.getData().getId());
                showLoading();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of scan request 1010 that came back OK with data are handled.
        if (requestCode == 1010 &&
                resultCode == Activity.RESULT_OK &&
                data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            // The scan text is read as JSON into a QRBean; a null result shows a
            // recognition-failure toast.
            QRBean qrBean = GsonUtil.fromJson(result, QRBean.class);
            if (qrBean == null) {
                Toast.makeText(this, "识别二维码失败", Toast.LENGTH_SHORT).show();
            } else {
                String id = qrBean.getCode();
                // Unknown code types are ignored silently; a null code type is treated as
                // unknown.
                switch (qrBean.getCodeType() == null ? "" : qrBean.getCodeType()) {
                    case "personal"://个人
                        // A code that is already a key in the cached contact map opens the person
                        // page with an empty type; any other code opens it with "type_add".
                        if (TemporaryEntity.getInstance().getMapContact().containsKey(id)) {
                            PersonalPageActivity.startActivity(mActivity, id, "");//通讯录存在
                        } else {
                            PersonalPageActivity.startActivity(mActivity, id, "type_add");//通讯录不存在
                        }
                        break;
                    case "group"://群组
                        // Group codes use the same getGroupInfo request as a typed code, so they
                        // end in the same join popup.
                        mPresenter.getGroupInfo(id);
                        break;

                    case "book"://笔记
                        // Note codes open a prompt whose button hands the QRBean to MainActivity.
                        showCodeDialog(qrBean);
                        break;
                }
            }

        }
    }


    //扫码结果的提示dialog
    private void showCodeDialog(QRBean qrBean) {
        if (codePromptDialog != null) {
            codePromptDialog.dismiss();
        }
        codePromptDialog = new CodePromptDialog(this, qrBean);
        codePromptDialog.show();
        codePromptDialog.setOnclickListener(new CodePromptDialog.onDialogOnclickListener() {
            @Override
            public void onClickBtn() {

                MainActivity.startActivity(JoinNewTeamActivity.this, qrBean);
            }
        });
    }
}
