/*
 * Shows one posted window item (an image with voice comments pinned to points on it) together with
 * its threaded text comments, and lets the user like, comment, record or delete voice notes, pin,
 * delete or share it. initData reads the intent extras and uses the source value to decide which
 * controls appear and whether comments are fetched, then asks the presenter for the detail. The
 * presenter answers through the success and failure callbacks below, which fill the views or
 * trigger another load. Most actions also need the loaded detail in bean, which stays null until
 * the first detail arrives. Voice points are stored in image pixels and are scaled to the
 * on-screen image size before being drawn or used to place a bubble.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.bean.WindowDetailCommentBean;
import com.qualezo.note.bean.WorkImageMessageBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.message.WorkImageMessage;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.popup.PopupTop;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.popup.VoiceCommentPopup;
import com.qualezo.note.presenter.WindowDetailPresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.WindowDetailView;
import com.qualezo.note.widget.InputTextMsgDialog;
import com.qualezo.note.widget.ItemWindowDetailComment;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.LayoutTouchVoiceComment;
import com.qualezo.note.widget.LayoutWindowDetail;
import com.qualezo.note.widget.pop.BubbleAttachPopup;
import com.qualezo.note.widget.pop.CommentGroupPop;
import com.qualezo.note.widget.pop.SimpleXPopupCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityWindowDetailBinding;

/**
 * Presenter requests start in initData and the listeners; their results come back through the
 * WindowDetailView callbacks, which usually hide the loading state and either reload the detail or
 * close the screen.
 */
public class WindowDetailActivity extends BaseActivity<WindowDetailPresenter, ActivityWindowDetailBinding> implements WindowDetailView {
    /**
     * taskId starts as the intent value and is replaced by the server's task id once the detail
     * loads. msgId drives the comment, like and share requests. from selects the screen variant.
     */
    private String taskId, msgId, from;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Stays null until getWindowDetailSuccess runs, and is replaced on every reload. Handlers that
     * read it check for null first or run inside a catch.
     */
    private WindowDetailBean.DataBean bean;
    public static final String FROM_ANNOTATION = "from_annotation";  //批注
    public static final String FROM_COLLECT = "from_collect";  //收藏
    public static final String FROM_CONVERSATION = "from_conversation";  //会话界面
    public static final String FROM_PERSON_PAGE = "from_person_page";  //头像详情界面
    private int type = 1;  //1为查看窗口，0为查看批注
    /**
     * Set only by a long press and passed to every voice popup, so a popup opened by a short click
     * gets the coordinates of the last long press, or 0 if there was none.
     */
    private int clickX, clickY;  //点击时的坐标

    /**
     * The message id travels under the extra key "id". initData reads the same four keys back.
     */
    public static void startActivity(Context mContext, String taskId, String msgId, String from, String teacherId) {
        Intent intent = new Intent(mContext, WindowDetailActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("id", msgId);
        intent.putExtra("from", from);
        intent.putExtra("teacherId", teacherId);
        mContext.startActivity(intent);
    }

    /**
     * Compared with the signed-in user id to decide whether the title bar shows the more menu.
     */
    private String teacherId;

    @Override
    protected WindowDetailPresenter createPresenter() {
        return new WindowDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        taskId = getIntent().getStringExtra("taskId");
        msgId = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        teacherId = getIntent().getStringExtra("teacherId");
        // Half of sw_50dp or sw_26dp, depending on WindowUtil.boxMode(), truncated to an int.
        bitmapWidthHalf = (int) (getResources().getDimension(WindowUtil.boxMode() ? R.dimen.sw_50dp : R.dimen.sw_26dp) * 0.5f);

        //当前用户即该教师时显示更多菜单
        if (!FROM_ANNOTATION.equals(from) && !FROM_CONVERSATION.equals(from)) {
            if (TextUtils.equals(teacherId, UserManager.getUserId())) {
                mBinding.layoutTitleWindowDetail.setIcon(R.drawable.bg_bottom_menu_more);
            }
        }
        // This runs after the more-menu check, so for collected items the delete icon replaces the
        // more icon. Collected items hide the like, comment and thread views, show the share icon
        // and never fetch comments.
        if (FROM_COLLECT.equals(from)) {
            mBinding.ivWindowDetailShared.setVisibility(View.VISIBLE);
            mBinding.layoutWindowDetail.setVisibility(View.GONE);
            mBinding.layoutTitleWindowDetail.setIcon(R.drawable.icon_delete_detail);
            mBinding.llWindowDetail.setVisibility(View.GONE);
            mBinding.tvItemWindowDetailCommit.setVisibility(View.GONE);
        } else if (FROM_ANNOTATION.equals(from)) {
            type = 0;
            mBinding.tvItemWindowDetailVideo.setVisibility(View.GONE);
            mBinding.tvItemWindowDetailCommit.setVisibility(View.GONE);
            mBinding.llWindowDetail.setVisibility(View.GONE);
            mBinding.layoutWindowDetail.setVisibility(View.GONE);
            mBinding.layoutTouchVoice.setIsClick(false);
            mBinding.commentReplyHint.setVisibility(View.GONE);
            mBinding.layoutTitleWindowDetail.setTitle(getString(R.string.annotation_detail));
        } else {
            // Every source other than collection and annotation fetches the comment thread.
            getComment();
        }
        // The person-page source still loads comments but cannot add voice notes or reply.
        if (TextUtils.equals(from, FROM_PERSON_PAGE)) {
            mBinding.layoutTouchVoice.setIsClick(false);
            mBinding.commentReplyHint.setVisibility(View.GONE);
        }
        // Runs last so the request uses the final value of type.
        getData();
    }

    private void getComment() {
        // The request is sent only when msgId is a non-empty integer string, because it is passed
        // as a long. Otherwise the thread stays empty. The fixed strings "0" and "1000" are passed
        // through unchanged.
        if (msgId != null && msgId.length() > 0 && NumberUtil.isInteger(msgId)) {
            mPresenter.getWindowDetailCommentData(NumberUtil.parseLong(msgId), "0", "1000");
        }
    }

    private void getData() {
        mPresenter.getWindowDetailDetailData(taskId, msgId, type);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleWindowDetail.setOnClickListener(this::finish);
        mBinding.layoutWindowDetail.setClickListener(new LayoutWindowDetail.ClickListener() {
            @Override
            public void onClickComment() {
                // An empty parent id marks a top-level comment, whereas clickReply passes the id
                // of the comment being answered.
                showComment("", "评论");
            }

            @Override
            public void onClickLike() {
                // The loading state is cleared in articleLikeSuccess or articleLikeFailure, and
                // success reloads the detail to refresh the counts.
                showLoading();
                mPresenter.likeWindowData(msgId);
            }

            @Override
            public void onClickShared() {
                LastContactActivity.startActivity(mActivity);
            }
        });

        // The group button stays checked exactly while its popup is showing, because onShow and
        // onDismiss set that state.
        mBinding.commentGroup.setOnClickListener(view -> new XPopup.Builder(this).setPopupCallback(new SimpleXPopupCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                mBinding.commentGroup.setChecked(false);
            }

            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                mBinding.commentGroup.setChecked(true);
            }
        }).asCustom(new CommentGroupPop(this).setOnSelectListener((position, string) -> {
            // The label updates even before the detail loads, but the voice layer only switches
            // lists once bean exists.
            mBinding.commentGroup.setText(String.format(getString(R.string.comment_group), string));
            if (bean == null) {
                return;
            }
            // Position 0 selects the manager voices and any other position the member voices. Each
            // scale factor is the displayed size over the image size, e.g. a 540 px wide view for
            // a 1080 px wide image gives 0.5.
            mBinding.layoutTouchVoice.setData(position == 0 ? bean.getVoiceMap().getManagerVoiceList() : bean.getVoiceMap().getMemberVoiceList(), mBinding.ivItemWindowDetailPic.getWidth() * 1.0f / bean.getWidth(), mBinding.ivItemWindowDetailPic.getHeight() * 1.0f / bean.getHeight());
        })).show());
        mBinding.tvItemWindowDetailVideo.setOnClickListener(view -> {
            if (bean != null) {
                WindowVideoActivity.startActivity(mActivity, bean);
            }
        });

        // A long press starts a new recording (popup type 2) at the pressed point.
        mBinding.layoutTouchVoice.setLongListener(new LayoutTouchVoiceComment.LongClickListener() {
            @Override
            public void onLongClick(int x, int y, WindowDetailBean.VoiceCorrectionBean bean) {
                clickX = x;
                clickY = y;
                showVoicePopup(2, bean);
            }

            @Override
            public void onShotClick(WindowDetailBean.VoiceCorrectionBean voice) {
                // Any exception while building the bubble, for example when bean is still null or
                // a coordinate fails to parse, is swallowed, so the tap has no effect.
                try {
                    if (TextUtils.equals(voice.getUserId(), UserManager.getUserId())) {
                        showVoicePopup(1, voice);
                    } else {
                        VoicePlayerManager manager = VoicePlayerManager.getInstance();
                        manager.setData(voice.getVoice());
                        // Converts the stored image coordinate to view pixels. With a 720 px view,
                        // a 1440 px image and coordinateX "600", x is 0.5 × 600 = 300.
                        float x = mBinding.ivItemWindowDetailPic.getWidth() * 1.0f / bean.getWidth() * NumberUtil.parseFloat(voice.getCoordinateX());
                        float y = mBinding.ivItemWindowDetailPic.getHeight() * 1.0f / bean.getHeight() * NumberUtil.parseFloat(voice.getCoordinateY());
                        //          气泡朝向 0：点在右半侧  ，1：点在左半侧   判定比例 1/2
                        int type = x >= mBinding.ivItemWindowDetailPic.getWidth() / 2f ? 0 : 1;
                        // Anchored to popFakePos and offset by the point. A bubble for a point on
                        // the right half moves left by sw_135dp, one on the left half by sw_18dp,
                        // and either moves up by sw_20dp.
                        new XPopup.Builder(mContext)
                                .atView(mBinding.popFakePos)
                                .offsetX((int) (x - (type == 0 ? getResources().getDimension(R.dimen.sw_135dp) : getResources().getDimension(R.dimen.sw_18dp))))
                                .offsetY((int) (y - getResources().getDimension(R.dimen.sw_20dp)))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                        // Dismissal stops playback, clears the player's source and
                                        // removes the highlight from the tapped point.
                                        manager.stop();
                                        manager.setData("");
                                        mBinding.layoutTouchVoice.cleanSelect();
                                    }
                                })
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(false)
                                .isViewMode(true)
                                .asCustom(new BubbleAttachPopup(mContext, manager, voice, type))
                                .show();
                    }
                } catch (Exception ignored) {

                }
            }
        });

        // Results of requestPermission calls made from the voice popup arrive here.
        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int permissionCode) {
                HLog.e("授权了所有权限");
                // popup is null until a voice popup has been opened, so a grant with none open
                // does nothing further.
                if (popup != null) {
                    popup.hasPermission();
                }
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                // When the user has chosen not to be asked again, the only way forward is the
                // system settings page, which the positive button opens.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要录音权限才可正常使用");
                builder.setPositiveButton("去授权", (di, i) -> {
                    PermissionUtil.skipPermissionPage(mActivity);
                    di.dismiss();
                });
                builder.setNegativeButton("取消", (di, i) -> di.dismiss());
                builder.show();
            }
        });

        mBinding.layoutTitleWindowDetail.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {

            }

            @Override
            public void onClickScan() {
                // The right title icon does two jobs. On a collected item it deletes the
                // collection. Elsewhere it opens the pin/delete menu.
                if (FROM_COLLECT.equals(from)) {
                    showPopDeleteCollect();
                } else if (bean != null) {
                    // This needs the loaded detail. A tap before it has loaded does nothing.
                    showPopTop(taskId, bean.getIsTopping());
                }
            }

        });

        // Only visible for collected items, where it opens the same contact picker as the share
        // action.
        mBinding.ivWindowDetailShared.setOnClickListener(view -> LastContactActivity.startActivity(mActivity));
    }

    /**
     * Holds at most one voice popup. Opening a new one destroys the previous one first.
     */
    private VoiceCommentPopup popup;

    //type： 1.用户自己的录音 2.新建录音
    private void showVoicePopup(int type, WindowDetailBean.VoiceCorrectionBean bean) {
        if (popup != null) {
            popup.destroy();
        }
        // Dims the screen while the popup is open. The dismiss listener restores full opacity and
        // clears the selected point.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        popup = new VoiceCommentPopup(mActivity, type, bean);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.END | Gravity.BOTTOM, 0, 0);
        popup.setCoordinate(clickX, clickY);
        popup.setOnDismissListener(() -> {
            WindowUtil.setBgAlpha(mActivity, 1f);
            mBinding.layoutTouchVoice.cleanSelect();
            popup.destroy();
        });
        popup.setClickListener(new VoiceCommentPopup.ClickListener() {
            @Override
            public void onClickStart() {
                //录之前权限判断
                String[] per = new String[]{Manifest.permission.RECORD_AUDIO};
                // Request code 0. The grant arrives in the listener's onAllow, which calls
                // popup.hasPermission().
                requestPermission(per, 0);
            }

            @Override
            public void onClickStop() {

            }

            @Override
            public void onCLickDelete(String id) {
                // A voice id equal to the literal "id" is removed from the layer only. Any other
                // id is deleted on the server first and removed in deleteCorrectingSuccess.
                if ("id".equals(id)) {
                    mBinding.layoutTouchVoice.delete(id);
                } else {
                    showLoading();
                    mPresenter.deleteCorrectingVoice(id);
                }
            }

            @Override
            public void onClickFinish(File file, String recordLong) {
                List<File> list = new ArrayList<>();
                list.add(file);
                // Uploads the single recorded file for the current taskId. correctingTaskSuccess
                // then reloads the detail so the new point appears.
                mPresenter.correctingTask1("" + taskId, list);
            }

            @Override
            public void onClickPlay() {

            }
        });
    }

    @Override
    public void deleteCorrectingSuccess(BaseBooleanBean bean, String id) {
        hideLoading();
        if (bean.isData()) {
            mBinding.layoutTouchVoice.delete(id);
        }
    }

    @Override
    public void deleteCorrectingFailure(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void correctingTaskSuccess(BaseStringBean bean) {
        hideLoading();
        getData();
    }

    @Override
    public void correctingTaskFailure(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(errorMsg);
    }

    private int bitmapWidthHalf;

    /**
     * 弹出 收藏删除确认 弹框
     */
    private void showPopDeleteCollect() {
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        TipPopup popup = new TipPopup(mActivity);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.setTip("是否删除此收藏", "");
        popup.setOnDismissListener(() -> {
            WindowUtil.setBgAlpha(mActivity, 1f);
        });
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                mPresenter.deleteCollect(taskId);
                showLoading();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * 弹出 窗口详情删除确认 弹框
     */
    private void showPopDelete() {
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        TipPopup popup = new TipPopup(mActivity);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.setTip("是否删除此信息", "");
        popup.setOnDismissListener(() -> {
            WindowUtil.setBgAlpha(mActivity, 1f);
        });
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                mPresenter.deleteWindowData(taskId);
                showLoading();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * 弹出 置顶和删除框
     */
    private void showPopTop(String taskId, int isTop) {
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        PopupTop pop = new PopupTop(mActivity);
        if (isTop == 1) {
            pop.setTip1("取消置顶");
        } else {
            pop.setTip1("置顶");
        }
        pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        pop.setOnDismissListener(() -> {
            WindowUtil.setBgAlpha(mActivity, 1f);
        });
        pop.setClickListener(new PopupTop.ClickListener() {
            @Override
            public void onClickTop() {
                mPresenter.topWindowData(taskId);
            }

            @Override
            public void onClickDelete() {
                // The delete confirmation opens 100 ms after the tap rather than immediately.
                Handler handler = new Handler();
                handler.postDelayed(WindowDetailActivity.this::showPopDelete, 100);
            }
        });
    }


    @Override
    public void getWindowDetailSuccess(WindowDetailBean detailBean) {
        bean = detailBean.getData();
        // From here on, pinning, deleting, uploading and sharing use the server's task id instead
        // of the intent value.
        taskId = String.valueOf(bean.getTaskId());
        mBinding.layoutWindowDetail.setData(detailBean);
        String portrait = bean.getUserIcon(), name = bean.getUserName();
        if (portrait != null && portrait.length() > 0) {
            ImageLoader.loadImage(mContext, portrait, mBinding.ivItemWindowDetailPortrait);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, mBinding.ivItemWindowDetailPortrait);
            // Without a portrait, up to the last two characters of the name are drawn on the
            // default image, e.g. "ABCDE" shows "DE" and "AB" shows "AB".
            String shortName = name.length() <= 2 ? name : name.substring(name.length() - 2);
            mBinding.tvItemWindowDetailNameOnPortrait.setText(shortName);
        }
        mBinding.tvItemWindowDetailName.setText(name);
        mBinding.tvItemWindowDetailTime.setText(bean.getSendTime());
        mBinding.ivItemWindowDetailTop.setVisibility(bean.getIsTopping() == 1 ? View.VISIBLE : View.GONE);
        // Height over width, e.g. a 1080×1920 image gives about 1.78, so the view keeps the
        // image's proportions.
        mBinding.ivItemWindowDetailPic.setRatio(bean.getHeight() * 1.0f / bean.getWidth());
        ImageLoader.loadImage(mContext, bean.getMsgIcon(), mBinding.ivItemWindowDetailPic);

        // Rebuilds the two groups from the flat list on every load. post 0 goes to members and any
        // other value to managers.
        WindowDetailBean.VoiceBean voice = new WindowDetailBean.VoiceBean();
        voice.setManagerVoiceList(new ArrayList<>());
        voice.setMemberVoiceList(new ArrayList<>());
        for (WindowDetailBean.VoiceCorrectionBean voiceCorrectionBean : bean.getVoiceMapList()) {
            if (voiceCorrectionBean.getPost() == 0) {
                voice.getMemberVoiceList().add(voiceCorrectionBean);
            } else {
                voice.getManagerVoiceList().add(voiceCorrectionBean);
            }
        }
        bean.setVoiceMap(voice);
        // The label is reset to the manager group because the layer below is refilled with manager
        // voices, even if members were chosen before the reload.
        mBinding.commentGroup.setText(String.format(getString(R.string.comment_group), getString(R.string.comment_group_manager)));
        // Posted so the image view is laid out with its new ratio before its size is read.
        mBinding.ivItemWindowDetailPic.post(() -> mBinding.layoutTouchVoice.setData(voice.getManagerVoiceList(), mBinding.ivItemWindowDetailPic.getWidth() * 1.0f / bean.getWidth(), mBinding.ivItemWindowDetailPic.getHeight() * 1.0f / bean.getHeight()));
    }

    @Override
    public void getWindowDetailFailure(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void getWindowCommentSuccess(WindowDetailCommentBean bean) {
        // An empty or missing result leaves the existing comment views and counts untouched.
        if (bean != null && bean.getData().size() > 0) {
            List<WindowDetailCommentBean.DataBean> list = bean.getData();
            mBinding.llWindowDetail.removeAllViews();
            mBinding.tvItemWindowDetailCommit.setText("评论(" + list.size() + ")");
            mBinding.layoutWindowDetail.setCommentCount(list.size());
            // Orders the thread depth-first. Each root (parent "0") is followed by all of its
            // replies, e.g. roots A(1) and D with B(parent 1, id 2) and C(parent 2) become A, B,
            // C, D. Comments whose parent is neither "0" nor reachable from a root are not shown.
            ArrayList<WindowDetailCommentBean.DataBean> hasOrder = new ArrayList<>();
            for (WindowDetailCommentBean.DataBean data : list) {
                if (TextUtils.equals(data.getParentId(), "0")) {
                    hasOrder.add(data);
                    addChildrenComment(hasOrder, data.getId(), list);
                }
            }
            for (WindowDetailCommentBean.DataBean data : hasOrder) {
                ItemWindowDetailComment comment = new ItemWindowDetailComment(mContext);
                comment.setData(data);
                mBinding.llWindowDetail.addView(comment);
            }
        }
    }

    /**
     * 添加它的子评论
     */
    private void addChildrenComment(ArrayList<WindowDetailCommentBean.DataBean> newOrder, String parentId, List<WindowDetailCommentBean.DataBean> list) {
        // Scans the whole list at each level, so the order of siblings follows the server order.
        for (WindowDetailCommentBean.DataBean data : list) {
            if (TextUtils.equals(data.getParentId(), parentId)) {
                newOrder.add(data);
                addChildrenComment(newOrder, data.getId(), list);
            }
        }
    }

    @Override
    public void getWindowCommentFailure(String errorMsg) {

    }

    //点击回复
    public void clickReply(WindowDetailCommentBean.DataBean data) {
        // Uses the clicked comment's id as the parent, so the reply is nested under it on the next
        // load.
        showComment(data.getId(), "回复：" + data.getCommentName());
    }

    /**
     * 弹出评论
     */
    private void showComment(String parentId, String replyName) {
        // A new dialog is made on every call. The field keeps only the latest one, so that it can
        // be dismissed after a send succeeds and in onDestroy.
        inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog_center, replyName);
        inputTextMsgDialog.setOnTextSendListener(s -> {
            // Empty input shows a toast and leaves the dialog open without sending.
            if (s == null || s.length() == 0) {
                ToastUtil.showToast("请输入评论内容");
                return;
            }
            // The false flag comes back in addWindowCommentSuccess, which reloads the thread only
            // for text comments.
            mPresenter.addWindowDetailCommentData(msgId, s, parentId, false);
            showLoading();
        });
        inputTextMsgDialog.show();
    }

    @Override
    public void addWindowCommentSuccess(BaseBean bean, boolean isVoiceComment) {
        hideLoading();
        ToastUtil.showToast("评论成功");
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog.dismiss();
        }
        if (!isVoiceComment) {
            getComment();
        }
    }

    @Override
    public void addWindowCommentFailure(String errorMsg) {
        hideLoading();
        ToastUtil.showToast("评论失败");
    }

    @Override
    public void topWindowSuccess(BaseBooleanBean bean) {
        // Reloads so the pin icon and menu label match, and posts EventBean(5) to listeners
        // elsewhere.
        getData();
        EventBus.getDefault().post(new EventBean(5));
    }

    @Override
    public void topWindowFailure(String errorMsg) {

    }

    @Override
    public void deleteSuccess(BaseBooleanBean bean) {
        hideLoading();
        // Posts the same EventBean(5) as pinning before closing.
        EventBus.getDefault().post(new EventBean(5));
        finish();
    }

    @Override
    public void deleteFailure(String errorMsg) {
        hideLoading();
    }

    @Override
    public void articleIsCollectionSuccess(BaseBooleanBean bean) {
        hideLoading();
        // Reloads first. The response data then selects between the collected and uncollected
        // messages.
        getData();
        if (bean.isData()) {
            showResultPopup("收藏成功");
        } else {
            showResultPopup("取消收藏");
        }
    }

    @Override
    public void articleIsCollectionFailure(String errorMsg) {
        hideLoading();
    }

    @Override
    public void articleLikeSuccess(BaseBooleanBean bean) {
        hideLoading();
        if (bean.isData()) {
            showResultPopup("点赞成功");
        } else {
            showResultPopup("取消点赞");
        }
        getData();
    }

    @Override
    public void articleLikeFailure(String errorMsg) {
        hideLoading();
    }

    @Override
    public void deleteCollectSuccess(BaseStringBean bean) {
        hideLoading();
        // EventBean(4) is posted before the screen closes.
        EventBus.getDefault().post(new EventBean(4));
        finish();
    }

    @Override
    public void deleteCollectFailure(String errorMsg) {
        hideLoading();
        // A null message hides the loading state without a toast.
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            List<Conversation> list = data.getParcelableArrayListExtra("select");
            if (list != null && list.size() > 0) {
                sendWindowMessage(list);
            }
        }
    }

    /**
     * 发送消息
     */
    private void sendWindowMessage(List<Conversation> list) {
        // The author name and image come from the loaded detail, so nothing is sent before it
        // exists.
        if (bean == null) {
            return;
        }

        WorkImageMessageBean messageBean = new WorkImageMessageBean();
        messageBean.setMsgTitle("笔记");
        messageBean.setMsgSource("窗口");
        // workId carries the message id and id carries the task id, the same pair this screen is
        // opened with.
        messageBean.setWorkId(msgId);
        messageBean.setId(taskId);
        messageBean.setMsgAuthor(bean.getUserName());
        messageBean.setMsgImageUrl(bean.getMsgIcon());
        String json = GsonUtil.toJson(messageBean);
        String id;
        Message message;
        String currentGroupId = UserManager.getCurrentGroupId();
        for (Conversation conversation : list) {
            id = conversation.getTargetId();
            // A private target without "_" that is not a robot gets the current group appended,
            // e.g. "u12" with group "g9" becomes "u12_g9". This happens only when a current group
            // id is set.
            if (!TextUtils.isEmpty(currentGroupId) && !id.contains("_") && conversation.getConversationType() == Conversation.ConversationType.PRIVATE && !Utils.isRobot(id)) {
                id += ("_" + currentGroupId);
            }
            WorkImageMessage content = WorkImageMessage.obtain(json);
            message = Message.obtain(id, conversation.getConversationType(), content);
            // Sent with fixed text, an empty string and no callback, so the success toast below
            // appears without waiting for delivery.
            IMCenter.getInstance().sendMessage(message, "分享消息", "", null);
        }
        ToastUtil.showToast("发送成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any comment dialog that is still open when the activity goes away.
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog.dismiss();
        }
    }
}
