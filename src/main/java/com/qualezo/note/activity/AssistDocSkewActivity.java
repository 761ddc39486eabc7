/*
 * Two screens share this activity: the camera layout in mBinding and the corner preview in
 * mPreview, swapped with setContentView. A picture from the camera preview or the gallery goes
 * through showPreview. That method scales it down if needed, stores it in mBitmap and frame, and
 * runs corner detection before showing the preview. When the user taps done, correct applies skew
 * correction to that same frame with the adjusted corners, saves the result to a file, and
 * findQuestions uploads the file. The rotate and done buttons read mBitmap and frame, so
 * showPreview must have run before either is tapped.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionCoordinateInput;
import com.qualezo.note.bean.AssistSearchQuestionBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.GlideEngine;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAssistDocSkewBinding;
import top.renrero.note.databinding.ActivityAssistDocSkewPreviewBinding;

/**
 * Photo search, first step: take a photo (or pick one), adjust the document corners, and the
 * corrected picture is sent to find its questions; AssistSearchCutActivity then lets the user pick
 * one. The camera screen and the corner preview share this activity.
 */
public class AssistDocSkewActivity extends BaseActivity<IBasePresenter, ActivityAssistDocSkewBinding> {

    /**
     * Inflated once and attached only when showPreview calls setContentView with its root;
     * onBackPressed checks whether that root has a parent to tell which screen is showing.
     */
    private ActivityAssistDocSkewPreviewBinding mPreview;
    /**
     * One instance serves both corner detection and correction for every picture on this screen;
     * it is created in initData and stopped in onDestroy.
     */
    private MLDocumentSkewCorrectionAnalyzer analyzer;
    /**
     * The last picture passed to showPreview, after any halving; rotate turns this copy, not the
     * original photo.
     */
    private Bitmap mBitmap;
    /**
     * Built in showPreview and reused by correct, so the corners the user adjusts are applied to
     * the same pixels they were detected on.
     */
    private MLFrame frame;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AssistDocSkewActivity.class));
    }

    /** Answer of API_ASSIST_ERROR_BOOK_SEARCH_QUESTION: the question areas of the photo. */
    static class QuestionAreaBean {
        /**
         * Filled from the response body through setOnResponseClass; findQuestions treats a null
         * data or an empty list as no questions found.
         */
        private AssistSearchQuestionBean data;

        AssistSearchQuestionBean getData() {
            return data;
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Default analyzer settings, shared by every detection and correction on this screen.
        MLDocumentSkewCorrectionAnalyzerSetting setting = new MLDocumentSkewCorrectionAnalyzerSetting.Factory().create();
        analyzer = MLDocumentSkewCorrectionAnalyzerFactory.getInstance().getDocumentSkewCorrectionAnalyzer(setting);
        // Inflated here but not set as content, so the camera layout stays visible until a picture
        // is ready.
        mPreview = ActivityAssistDocSkewPreviewBinding.inflate(getLayoutInflater());
        mBinding.focus.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.close.setOnClickListener(v -> finish());
        mBinding.imageFlash.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        mBinding.takePhoto.setOnClickListener(v -> {
            // A null bitmap means no frame is available yet, so the user gets a toast instead of
            // an empty preview.
            Bitmap shot = mBinding.cameraPreviewView.getBitmap();
            if (shot == null) {
                ToastUtil.showToast(getString(R.string.doc_skew_no_frame));
                return;
            }
            showPreview(shot);
        });
        mBinding.gallery.setOnClickListener(v -> selectImage());
        mPreview.cancel.setOnClickListener(v -> showCamera());
        // Rotates the current picture by 90 degrees and runs detection again, since the old
        // corners no longer match the turned image.
        mPreview.rotate.setOnClickListener(v -> showPreview(BitmapUtil.rotatingImageView(90, mBitmap)));
        mPreview.done.setOnClickListener(v -> correct());
    }

    private void selectImage() {
        // Single selection with direct return, so onResult receives at most one item.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.isEmpty()) return;
                        // The real path is needed twice: once to decode the picture and once to
                        // read its EXIF angle.
                        String path = result.get(0).getRealPath();
                        // An empty path and an undecodable file both end as null and share the
                        // invalid image toast.
                        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
                        if (bitmap == null) {
                            ToastUtil.showToast(R.string.invalid_image_file);
                            return;
                        }
                        // Photos are turned upright by their EXIF angle, as in DocumentSkewActivity.
                        int angle = BitmapUtil.readPictureDegree(path);
                        showPreview(angle != 0 ? BitmapUtil.rotatingImageView(angle, bitmap) : bitmap);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showCamera() {
        // Setting the camera root as content detaches the preview root, which is how onBackPressed
        // later sees that the camera is showing.
        setContentView(mBinding.getRoot());
    }

    /** Detects the document corners of the picture and shows them for adjusting. */
    private void showPreview(Bitmap bitmap) {
        // Large photos are halved before detection, like DocumentSkewActivity does.
        if (bitmap.getWidth() * bitmap.getHeight() > 2000 * 2000) {
            // Example: a 3000x2000 photo has 6,000,000 pixels, more than 4,000,000, so it becomes
            // 1500x1000; rotating that gives 1000x1500, which is then left as is.
            Matrix matrix = new Matrix();
            matrix.setScale(0.5f, 0.5f);
            // Filtering is on, so the downscaled pixels are smoothed; the result is a new bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Both fields are replaced before detection starts, so done always works on the picture
        // passed in last.
        mBitmap = bitmap;
        frame = MLFrame.fromBitmap(bitmap);
        // The lambda needs an effectively final copy, because bitmap may be reassigned above.
        Bitmap shown = bitmap;
        // The preview is shown only when detection succeeds; on failure the current screen stays
        // and only a toast appears.
        analyzer.asyncDocumentSkewDetect(frame).addOnSuccessListener(result -> {
            // With no edge found the corners start at (0, 0) and the user drags them.
            Point[] points = result.getResultCode() != 0
                    ? new Point[]{new Point(0, 0), new Point(0, 0), new Point(0, 0), new Point(0, 0)}
                    // The view takes the corners clockwise.
                    : new Point[]{result.getLeftTopPosition(), result.getRightTopPosition(),
                    result.getRightBottomPosition(), result.getLeftBottomPosition()};
            mPreview.skewResult.setImageBitmap(shown);
            mPreview.skewResult.setPoints(points);
            // Switching the content here detaches the camera root.
            setContentView(mPreview.getRoot());
        }).addOnFailureListener(e -> ToastUtil.showToast(getString(R.string.doc_skew_correct_fail)));
    }

    private void correct() {
        // These are the corners as the user left them. A null result becomes an empty list, and
        // more than four points are cut down to the first four.
        Point[] points = mPreview.skewResult.getCropPoints();
        MLDocumentSkewCorrectionCoordinateInput input = new MLDocumentSkewCorrectionCoordinateInput(
                points == null ? new ArrayList<>() : Arrays.asList(points).subList(0, Math.min(4, points.length)));
        // Corrects frame, the picture shown in the preview, rather than a new capture.
        analyzer.asyncDocumentSkewCorrect(frame, input).addOnSuccessListener(result -> {
            if (result == null || result.getResultCode() != 0) {
                ToastUtil.showToast(getString(R.string.doc_skew_correct_fail));
                return;
            }
            // The corrected bitmap is written to disk first, because the upload sends a file.
            ImageLoader.saveBitmap(result.getCorrected(), "AssistSearch", new ImageLoader.saveBitmapListener() {
                @Override
                public void onSaveSuccess(File f) {
                    // The upload starts only after the file is saved; a save failure stops the
                    // flow with a toast.
                    findQuestions(f);
                }

                @Override
                public void onSaveFailure() {
                    ToastUtil.showToast(R.string.error);
                }
            });
        }).addOnFailureListener(e -> ToastUtil.showToast(getString(R.string.doc_skew_correct_fail)));
    }

    /** Sends the corrected picture; its question areas open the cutting screen. */
    private void findQuestions(File file) {
        // The loading stays up until one of the two callbacks hides it.
        showLoadingWithHint(getString(R.string.doc_skew_uploading));
        new RequestParams().setUrl(GlobalUrl.API_ASSIST_ERROR_BOOK_SEARCH_QUESTION)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addFile("file", file)
                .setOnResponseClass(QuestionAreaBean.class)
                .setOnResponse(new IResponseView<QuestionAreaBean>() {
                    @Override
                    public void onSuccess(QuestionAreaBean bean) {
                        super.onSuccess(bean);
                        hideLoading();
                        // A null answer, missing data or an empty list all count as no question
                        // found, and the user stays on the preview to try again.
                        if (bean == null || bean.getData() == null || TextUtils.isEmpty(bean.getData().getList())) {
                            ToastUtil.showToast(getString(R.string.doc_skew_no_question));
                            return;
                        }
                        // The cutting screen receives the saved file path together with the
                        // question areas, so both describe the same corrected picture.
                        AssistSearchCutActivity.startActivity(mActivity, file.getPath(), bean.getData());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onBackPressed() {
        // From the corner preview, back returns to the camera.
        if (mPreview.getRoot().getParent() != null) {
            showCamera();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop may throw IOException; it is ignored because the screen is closing.
        try {
            analyzer.stop();
        } catch (IOException ignored) {
        }
    }
}
