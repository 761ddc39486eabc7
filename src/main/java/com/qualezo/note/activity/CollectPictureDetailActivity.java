/*
 * Shows one collected picture and lets the user delete it from the collection or send it as an
 * image message to conversations. initData reads the picture path and task id from the intent and
 * loads the picture. The title bar's scan action opens a confirmation popup; confirming asks the
 * presenter to delete by task id, and the presenter reports back through deleteCollectSuccess or
 * deleteCollectFailure. When a returned intent holds a non-empty "select" conversation list,
 * sendImageMessage screenshots the displayed image to a file and sends it to each conversation.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.CollectPictureDetailPresenter;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.CollectPictureDetailView;
import com.qualezo.note.widget.LayoutTitleActivity;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCollectPictureDetailBinding;

public class CollectPictureDetailActivity extends BaseActivity<CollectPictureDetailPresenter, ActivityCollectPictureDetailBinding> implements CollectPictureDetailView {

    /**
     * Both extras are read back in initData under the same keys, "picPath" and "taskId"; taskId is
     * the key a delete is made with.
     */
    public static void startActivity(Context mContext, String picPath, String taskId) {
        Intent intent = new Intent(mContext, CollectPictureDetailActivity.class);
        intent.putExtra("picPath", picPath);
        intent.putExtra("taskId", taskId);
        mContext.startActivity(intent);
    }

    @Override
    protected CollectPictureDetailPresenter createPresenter() {
        return new CollectPictureDetailPresenter(this);
    }

    private String picPath;
    private String taskId;

    @Override
    protected void initData(Bundle savedInstanceState) {

        picPath = getIntent().getStringExtra("picPath");
        taskId = getIntent().getStringExtra("taskId");
        // Replaces the title bar icon with a delete icon; its tap arrives through onClickScan
        // below, not through onClickSave.
        mBinding.layoutTitleCollectPictureDetail.setIcon(R.drawable.icon_delete_detail);
        ImageLoader.loadImage(mContext, picPath, mBinding.ivCollectPictureDetailPicture);

    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitleCollectPictureDetail.setOnClickListener(this::finish);
        mBinding.ivCollectPictureDetailShared.setOnClickListener(view -> LastContactActivity.startActivity(mActivity));
        mBinding.layoutTitleCollectPictureDetail.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {

            }

            @Override
            public void onClickScan() {
                showPopDelete();
            }
        });
    }

    private void showPopDelete() {
        // Dims the window to half alpha while the popup is up; the dismiss listener restores alpha
        // 1, so the screen does not stay dimmed after either button.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        TipPopup tipPopup = new TipPopup(mActivity);
        tipPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        tipPopup.setTip("是否删除此收藏", "");
        tipPopup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1f));
        tipPopup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                // The loading indicator shown next is closed by hideLoading in both
                // deleteCollectSuccess and deleteCollectFailure.
                mPresenter.deleteCollect(taskId);
                showLoading();
            }

            @Override
            public void onClickCancel() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Runs for any request code and result code; it acts only when the returned intent carries
        // a non-empty "select" list of Conversation objects.
        if (result != null) {
            List<Conversation> mList = result.getParcelableArrayListExtra("select");
            if (mList != null && mList.size() > 0) {
                sendImageMessage(mList);
            }
        }
    }

    /**
     * Starts empty and is set by the save callback in sendImageMessage; each message URI is built
     * from its value at the time the loop runs.
     */
    String bitmapPath = "";

    private void sendImageMessage(List<Conversation> mList) {
        // Screenshots the image view rather than reusing picPath, so what is sent is the picture
        // as rendered; a null bitmap skips saving altogether.
        Bitmap bitmap = BitmapUtil.screenShot(mBinding.ivCollectPictureDetailPicture);
        if (bitmap != null) {
            ImageLoader.saveBitmap(bitmap, "pageId", new ImageLoader.saveBitmapListener() {
                @Override
                public void onSaveSuccess(File bitmapPath) {
                    CollectPictureDetailActivity.this.bitmapPath = bitmapPath.getPath();
                }

                @Override
                public void onSaveFailure() {
                    HLog.e("保存失败");
                }
            });
        }

        for (Conversation conversation : mList) {

            Uri uri = Uri.parse("file://" + bitmapPath);
            ImageMessage imageMessage = ImageMessage.obtain(uri);
            imageMessage.setIsFull(true);
            imageMessage.setThumUri(uri);
            Message message = Message.obtain(conversation.getTargetId(), conversation.getConversationType(), imageMessage);
            // All callbacks are null, so the send outcome is not observed here; the toast, event
            // and finish below run regardless of it.
            IMCenter.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
            // A typing status carrying the image message type is sent only to PRIVATE
            // conversations.
            if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                RongIMClient.getInstance().sendTypingStatus(conversation.getConversationType(), conversation.getTargetId(), "RC:ImgMsg");
            }
        }
        ToastUtil.showToast("发送成功");
        // Event code 1 is posted once after all conversations are processed, not once per message.
        EventBus.getDefault().post(new EventBean(1));
        finish();
    }

    @Override
    public void deleteCollectSuccess(BaseStringBean bean) {
        hideLoading();
        // Posts event code 4 only after a successful delete, then closes the screen.
        EventBus.getDefault().post(new EventBean(4));
        finish();
    }

    @Override
    public void deleteCollectFailure(String errorMsg) {
        hideLoading();
        // A null error message closes the loading indicator without showing a toast.
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }
}
