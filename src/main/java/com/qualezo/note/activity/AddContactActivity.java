/*
 * Shows the signed-in user's personal QR card and offers three ways to add contacts: the contact
 * list, a scanner, or a phone number. The card can be saved to the gallery once write-storage
 * permission is granted, or shared as a screenshot through the Umeng share board with the two
 * WEIXIN targets. Scans come back through onActivityResult with request code 1010, where the JSON
 * text is read as a QRBean and routed by code type. Book codes open a prompt dialog, and personal
 * codes open the personal page. Group codes ask AddContactPresenter for group info; its success
 * callback shows a join popup, and a join then calls the presenter again. The presenter answers
 * through the AddContactView callbacks below. On a successful join, those callbacks rewrite stored
 * user data, post EventBus events and finish.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.QRBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.dialog.CodePromptDialog;
import com.qualezo.note.popup.JoinTeamPopup;
import com.qualezo.note.presenter.AddContactPresenter;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.QRCodeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.AddContactView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAddContactBinding;

public class AddContactActivity extends BaseActivity<AddContactPresenter, ActivityAddContactBinding> implements AddContactView {
    /**
     * Holds the book-code dialog shown last, so the next book scan can dismiss it before showing a
     * new one.
     */
    CodePromptDialog codePromptDialog;
    /**
     * Built once in initData. Opening it shows the share board; a pick calls shareQrCode.
     */
    private ShareAction mShareAction;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddContactActivity.class));
    }

    @Override
    protected AddContactPresenter createPresenter() {
        return new AddContactPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The code encodes the text of a personal QRBean for the current user id, drawn at 180dp
        // converted to pixels for this screen's density.
        QRBean qrBean = new QRBean("personal", UserManager.getUserId());
        mBinding.ivQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrBean.toString(), WindowUtil.dp2px(this.mContext, 180.0f)));
        String userName = UserManager.getUserName();
        mBinding.tvNameQrCode.setText(userName);
        String userIcon = UserManager.getUserIcon();
        // With no icon, the portrait shows at most the last two characters of the name. For
        // example, "ABCD" shows "CD", while one- or two-character names show whole.
        if (userIcon == null || userIcon.length() <= 0) {
            if (userName.length() > 2) {
                userName = userName.substring(userName.length() - 2);
            }
            mBinding.tvNameOnPortraitQrCode.setText(userName);
        } else {
            // With an icon, the image is loaded and the text overlay on the portrait is hidden.
            ImageLoader.loadImage(this.mContext, UserManager.getUserIcon(), mBinding.ivPortraitQrCode);
            mBinding.tvNameOnPortraitQrCode.setVisibility(View.GONE);
        }
        setIcon();
        // The board offers only the two WEIXIN targets; the chosen one is passed to shareQrCode.
        this.mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(this::shareQrCode);
    }

    // Shares a screenshot of the QR code card to the chosen platform
    private void shareQrCode(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // The card is captured at click time, and the same bitmap serves as both the image and its
        // thumbnail. A fresh ShareAction then sends it straight to the chosen platform without
        // reopening the board.
        Bitmap bitmap = BitmapUtil.screenShot(mBinding.clAddContact);
        UMImage image = new UMImage(this.mActivity, bitmap);
        image.setThumb(new UMImage(this.mActivity, bitmap));
        new ShareAction(this.mActivity).withMedia(image).setPlatform(share_media).share();
    }

    /**
     * Only the three add-contact entry items get icons here; their click targets are wired in
     * setListener.
     */
    private void setIcon() {
        mBinding.itemAddContactFromContactList.setIcon(R.drawable.icon_add_contact_from_contact_list);
        mBinding.itemAddContactScan.setIcon(R.drawable.icon_add_contact_scan);
        mBinding.itemAddContactInterPhone.setIcon(R.drawable.icon_add_contact_inter_friend_phone);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.itemAddContactFromContactList.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ContactListActivity.startActivity(AddContactActivity.this.mActivity);
            }
        });
        mBinding.itemAddContactScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddContactActivity.this.openScan(view);
            }
        });
        mBinding.itemAddContactInterPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddFriendByPhoneActivity.startActivity(AddContactActivity.this.mActivity);
            }
        });
        mBinding.layoutTitleAddContact.setOnClickListener(() -> finish());
        mBinding.tvSaveQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Saving goes through a permission request; the outcome arrives in the
                // PermissionListener registered below.
                AddContactActivity.this.requestSavePermission(view);
            }
        });
        // This listener serves the request made in requestSavePermission. `permissionCode` is
        // never checked, so any permission request from this activity ends up here.
        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int permissionCode) {
                HLog.e("授权了所有权限");
                // The screenshot is taken at grant time, so the saved image shows the card as it
                // is on screen then.
                BitmapUtil.saveBitmap(BitmapUtil.screenShot(((ActivityAddContactBinding) AddContactActivity.this.mBinding).clAddContact), "个人二维码", null);
                ToastUtil.showToast("保存成功，请到相册查看");
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                // After "don't ask again" the system prompt no longer appears. The dialog
                // therefore offers to open the permission page through PermissionUtil, or just
                // dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(AddContactActivity.this.mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要蓝牙及位置权限才可正常使用");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        PermissionUtil.skipPermissionPage(AddContactActivity.this.mActivity);
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        });
        mBinding.tvSharedQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddContactActivity.this.openShareBoard(view);
            }
        });
    }

    private void openScan(View v) {
        // 1010 is the request code that onActivityResult matches to handle the scan result.
        ScanActivity.startActivity(this.mActivity, 1010);
    }

    private void requestSavePermission(View v) {
        // Code 0 is passed back to the PermissionListener callbacks set in setListener.
        requestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
    }

    private void openShareBoard(View v) {
        this.mShareAction.open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scanner started in openScan are handled; other request codes
        // return right after the base class call.
        if (requestCode != 1010) {
            return;
        }
        // Cancelled or failed scans do nothing.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // The scanner's text arrives in the "SCAN_RESULT" extra and is parsed as JSON into
                // a QRBean; a null bean shows a recognition-failure toast.
                QRBean bean = GsonUtil.fromJson(data.getStringExtra("SCAN_RESULT"), QRBean.class);
                if (bean == null) {
                    Toast.makeText(this, "识别二维码失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                String code = bean.getCode();
                String codeType = bean.getCodeType();
                // Code types map to 0 book, 1 group and 2 personal; an unknown type stays -1 and
                // is ignored. A missing code type is ignored the same way.
                int type = -1;
                switch (codeType == null ? "" : codeType) {
                    case "personal":
                        type = 2;
                        break;
                    case "book":
                        type = 0;
                        break;
                    case "group":
                        type = 1;
                        break;
                }
                // Worked example: a scanned code type "group" sets type 1, so getGroupInfo(code)
                // runs. The answer comes back in getGroupInfoSuccess, which shows the join popup.
                switch (type) {
                    case 0:
                        showCodeDialog(bean);
                        return;
                    case 1:
                        mPresenter.getGroupInfo(code);
                        return;
                    case 2:
                        // If the code is already a key in TemporaryEntity's contact map, the
                        // personal page opens with an empty type; otherwise it gets "type_add".
                        if (TemporaryEntity.getInstance().getMapContact().containsKey(code)) {
                            PersonalPageActivity.startActivity(this.mActivity, code, "");
                            return;
                        } else {
                            PersonalPageActivity.startActivity(this.mActivity, code, "type_add");
                            return;
                        }
                    default:
                        return;
                }
            }
        }
    }

    private void showCodeDialog(final QRBean bean) {
        // Dismissing the previous dialog first keeps at most one book prompt on screen; the field
        // then points at the new one.
        CodePromptDialog codePromptDialog = this.codePromptDialog;
        if (codePromptDialog != null) {
            codePromptDialog.dismiss();
        }
        CodePromptDialog newDialog = new CodePromptDialog(this, bean);
        this.codePromptDialog = newDialog;
        newDialog.show();
        // The listener is attached after show(). Confirming launches MainActivity with the scanned
        // bean.
        this.codePromptDialog.setOnclickListener(new CodePromptDialog.onDialogOnclickListener() {
            @Override
            public void onClickBtn() {
                MainActivity.startActivity(AddContactActivity.this, bean);
            }
        });
    }

    private void showJoinPop(JoinTeamGetGroupInfoBean joinTeamGetGroupInfoBean) {
        String groupName;
        JoinTeamGetGroupInfoBean.DataBean data = joinTeamGetGroupInfoBean.getData();
        // `in` is whether the user already belongs to the group. It decides both the wording and
        // whether the popup click does anything.
        final boolean in = data.isIn();
        // An isTeam value of "1" labels it a team (团队); any other value labels it a group (群组).
        if (data.getIsTeam().equals("1")) {
            groupName = "团队";
        } else {
            groupName = "群组";
        }
        StringBuilder sbdText = new StringBuilder();
        // The highlighted range covers the group name inside the quotes
        int startIndex = 5;
        int endIndex;
        // Worked example: "您已加入" plus the opening quote is 5 characters, and "是否申请加入" plus the
        // quote is 7. For a five-character name in the not-joined case, the highlight runs from 7
        // to 12, ending just before the closing quote.
        if (in) {
            sbdText.append("您已加入\"").append(data.getGroupName()).append("\"").append(groupName);
        } else {
            startIndex = 7;
            sbdText.append("是否申请加入\"").append(data.getGroupName()).append("\"").append(groupName);
        }
        endIndex = startIndex + data.getGroupName().length();
        // The background is dimmed to half alpha while the popup shows; the dismiss listener
        // restores it to 1.0.
        WindowUtil.setBgAlpha(this.mActivity, 0.5f);
        JoinTeamPopup popupWindow = new JoinTeamPopup(this.mActivity);
        popupWindow.showAtLocation(this.mActivity.getWindow().getDecorView(), 80, 0, 0);
        popupWindow.setTipColor(sbdText.toString(), startIndex, endIndex);
        popupWindow.setOnDismissListener(() -> WindowUtil.setBgAlpha(this.mActivity, 1.0f));
        // A click only acts when the user is not yet in the group. It sends a join request by
        // group id and shows loading, which the join callbacks hide.
        popupWindow.setClickListener(() -> {
            if (!in) {
                ((AddContactPresenter) this.mPresenter).joinNewTeam(data.getId());
                showLoading();
            }
        });
    }

    /**
     * Left empty: the shown code never asks this presenter for a team code.
     */
    @Override
    public void createTeamCodeSuccess(CreateTeamCodeBean createTeamCodeBean) {
    }

    @Override
    public void createTeamCodeFailure(String errorMsg) {
    }

    @Override
    public void addContactSuccess(BaseStringBean baseStringBean) {
        ToastUtil.showToast(baseStringBean.getData());
    }

    @Override
    public void addContactFailure(String errorMsg) {
        // Loading is hidden first; a null message skips the toast.
        hideLoading();
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void getGroupInfoSuccess(JoinTeamGetGroupInfoBean joinTeamGetGroupInfoBean) {
        showJoinPop(joinTeamGetGroupInfoBean);
    }

    @Override
    public void getGroupInfoFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void joinNewTeamSuccess(ServerUserGroupBean serverUserGroupBean) {
        // Loading is hidden and the success toast shows before the response is checked. A null
        // response or null data skips every stored-data update.
        hideLoading();
        ToastUtil.showToast("加入团队成功");
        if (serverUserGroupBean != null && serverUserGroupBean.getData() != null) {
            // Group info is stored first. For team type 2, the saved user id is also replaced with
            // this data's id. Then the icon, Rong token and FileManager's current user id are
            // saved, so later reads see the joined identity.
            UserManager.updateUserGroupInfo(serverUserGroupBean.getData());
            if (serverUserGroupBean.getData().getTeamType() == 2) {
                UserManager.saveUserId(serverUserGroupBean.getData().getId() + "");
            }
            UserManager.saveUserIcon(serverUserGroupBean.getData().getIcon());
            UserManager.saveRongToken(serverUserGroupBean.getData().getRongToken());
            FileManager.saveCurreatUserId(serverUserGroupBean.getData().getId() + "");
            // Posts an EventBean with code 26, then the joined id in ReceiveShareBookGroupId, so
            // subscribers can refresh.
            EventBus.getDefault().post(new EventBean(26));
            EventBus.getDefault().post(new Events.ReceiveShareBookGroupId(serverUserGroupBean.getData().getId()));
        }
        // The finish is posted to the UI thread, so it runs even if this callback arrives on a
        // worker thread. It also runs when the response had no data.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AddContactActivity.this.finish();
            }
        });
    }

    @Override
    public void joinNewTeamFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }
}
