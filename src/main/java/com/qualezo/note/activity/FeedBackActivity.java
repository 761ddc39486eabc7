/*
 * Collects a feedback text, a contact number and one to three images, then posts them as JSON to
 * the server. initData seeds the image list with a single entry whose path is "add", which the
 * grid adapter shows as the add-image cell. The item listener inserts picked images in front of
 * that entry, drops it once three images are held, and puts it back when a delete leaves room. The
 * title bar's save action calls send, which validates the inputs, builds a FeedBackBean and
 * uploads it on a new thread, reporting the outcome with toasts on the UI thread.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.adapter.FeedBackAdapter;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.OkHttpRequest;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.GlideEngine;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityFeedBackBinding;

public class FeedBackActivity extends BaseActivity<IBasePresenter, ActivityFeedBackBinding> {

    /**
     * Backing list shared with the adapter. When the "add" placeholder is present it is always the
     * last entry; the insert at size-1 and the getLast check both rely on that.
     */
    private LinkedList<LocalMedia> mList;
    private FeedBackAdapter mAdapter;

    public static void startActivity(Context mContext){
        mContext.startActivity(new Intent(mContext,FeedBackActivity.class));
    }
    /**
     * Sets up the grid before setListener, which attaches its click listener to mAdapter and so
     * needs it to exist.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mList = new LinkedList<>();
        // The placeholder is an ordinary LocalMedia marked only by the path "add". The same string
        // is tested in the click handler and in send to tell it apart from real images.
        LocalMedia mAdd = new LocalMedia();
        mAdd.setPath("add");
        mList.add(mAdd);
        mAdapter = new FeedBackAdapter(mActivity,mList);
        mBinding.rvFeedback.setAdapter(mAdapter);
        // Five columns leave room for every state of the list, which holds at most three cells
        // once a pick completes.
        mBinding.rvFeedback.setLayoutManager(new GridLayoutManager(this,5));
    }

    @Override
    public void setListener() {
        super.setListener();
        // The contact field takes digits only, matching the phone number that send asks for.
        mBinding.etContactInformation.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.layoutTitleFeedback.setOnClickListener(() -> finish());
        // Only the save action is used; it triggers send, and the scan callback does nothing.
        mBinding.layoutTitleFeedback.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickScan() {
            }
            @Override
            public void onClickSave() {
                send();
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_item_feed_back_delete:
                    // Ignores a position that no longer exists in the list.
                    if (position >= mList.size()) {
                        return;
                    }
                    mList.remove(position);
                    // After a delete, fewer than three entries means there is room again, so the
                    // add cell is re-appended unless it is already last. Example: [a, b, c] with c
                    // deleted becomes [a, b], size 2, last is an image, so the list becomes [a, b,
                    // add].
                    if (mList.size() < 3 ) {
                        if(!"add".equals(mList.getLast().getPath())){
                            LocalMedia media = new LocalMedia();
                            media.setPath("add");
                            mList.addLast(media);
                        }
                    }
                    mAdapter.setNewData(mList);
                    break;
                case R.id.iv_item_feed_back:
                    // Only the add cell opens the single-image gallery picker; tapping an image
                    // that is already picked does nothing.
                    if("add".equals(mList.get(position).getPath())) {
                        PictureSelector.create(this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isDirectReturnSingle(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A cancelled or empty pick leaves the list unchanged.
                                        if (result == null || result.size() < 1) {
                                            return;
                                        }

                                        LocalMedia media = result.get(0);

                                        if (media == null){
                                            return;
                                        }
                                        if (mList == null || mList.size() < 1){
                                            return;
                                        }
                                        // Inserting at size-1 keeps the add cell last. Example:
                                        // [a, b, add] plus c gives [a, b, c, add]; size 4 reaches
                                        // the limit, so removeLast drops the add cell and three
                                        // images remain.
                                        mList.add(mList.size()-1, media);
                                        if(mList.size()>=4){
                                            mList.removeLast();
                                        }
                                        mAdapter.setNewData(mList);
                                    }
                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                    break;
            }
        });
        mBinding.etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the character counter after each edit, e.g. 12 characters show
                // "12/300".
                mBinding.tvFeedbackCount.setText(s.length()+"/300");
            }
        });
    }

    /**
     * Checks, in order, that the contact and the feedback text are non-empty and that at least one
     * image is present. It shows a toast and returns at the first failure.
     */
    private void send() {
        String phone = mBinding.etContactInformation.getText().toString();
        String feedback = mBinding.etFeedback.getText().toString();
        if (phone.length() <= 0) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (feedback.length() <= 0){
            ToastUtil.showToast("请输入反馈内容");
            return;
        }
        // A size of 1 or less means only the add cell (or nothing) is left, i.e. no image has been
        // picked.
        if (mList == null || mList.size() <= 1) {
            ToastUtil.showToast("请输入图片");
            return;
        }

        FeedBackBean feedBackBean = new FeedBackBean();
        feedBackBean.setFeedbackContent(feedback);
        feedBackBean.setUserPhone(phone);
        // Empty when the package lookup in getVersion fails.
        feedBackBean.setVersionNumber(getVersion());
        List<String> paths = new ArrayList<>();
        // Every image's path is sent; the "add" placeholder entry is skipped.
        for (LocalMedia localMedia : mList) {
            if ("add".equals(localMedia.getPath())) {
                continue;
            }
            paths.add(localMedia.getPath());
        }
        feedBackBean.setFeedbackChartList(paths);
        // upload makes a blocking network call, so it runs on a fresh thread instead of the UI
        // thread.
        new Thread(){
            @Override
            public void run() {
                upload(GsonUtil.toJson(feedBackBean));
            }
        }.start();

    }

    /**
     * Returns this app's installed version name, or an empty string if the package lookup throws.
     */
    private String getVersion(){
        String versionName = "";
        PackageManager packageManager = this.getPackageManager();

        // 读取当前应用的版本名
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(this.getPackageName(),0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Content type of the upload request body: JSON in UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Posts the JSON synchronously with the shared OkHttp client to the submitFeedback endpoint.
     * Toasts go through runOnUiThread because this runs on the worker thread started in send. On
     * success the activity finishes; on an unsuccessful status it stays open. An IOException is
     * only printed, so the user sees no message.
     */
    private void upload(String json){
        RequestBody requestBody = RequestBody.create(JSON,json);

        Request request = new Request.Builder()
                .url(GlobalUrl.BASE_URL+"/admin/apply/submitFeedback")
                .post(requestBody)
                .build();
        try {
            Response response = OkHttpRequest.S_OK_HTTP_CLIENT.newCall(request).execute();
            if (response.isSuccessful()){
                runOnUiThread(() -> ToastUtil.showToast("提交成功"));
                finish();
            }else{
                runOnUiThread(() -> ToastUtil.showToast("提交失败"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request payload handed to GsonUtil.toJson in send. It has setters only, because the object
     * is never read back, only serialised.
     */
    private class FeedBackBean {
        private String feedbackContent;
        private String userPhone;
        private List<String> feedbackChartList;

        private String versionNumber;

        public void setFeedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setFeedbackChartList(List<String> feedbackChartList) {
            this.feedbackChartList = feedbackChartList;
        }
    }

    /**
     * No presenter is used: this returns null, and the page builds and sends its request itself.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
