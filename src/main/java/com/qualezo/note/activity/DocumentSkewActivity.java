/*
 * Lets the user capture, scan or pick a document photo, finds its four corners with the ML Kit
 * document skew analyzer, lets the user adjust them on the crop view, then straightens the image
 * and opens EditPictureActivity. initData chooses the source from operate_type, and
 * onActivityResult then loads the result. For camera and picker images it applies the EXIF
 * rotation, halves the size and runs reloadAndDetectImage to show the detected corners. The scan
 * path takes its image, points and frame from BitmapHolder instead. Save sends the crop points to
 * getDetectdetectResult. An EventBus event with code 15 closes the screen, and onDestroy recycles
 * the bitmaps, stops the analyzer and clears BitmapHolder.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.qualezo.note.bean.EventBean;
import com.qualezo.note.global.BitmapHolder;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.FileUtil;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionCoordinateInput;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionResult;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityDocumentSkewBinding;

public class DocumentSkewActivity extends BaseActivity<IBasePresenter, ActivityDocumentSkewBinding> implements View.OnClickListener {
    private static final String TAG = "SuperResolutionActivity";
    private String type;
    private String targetId;
    private Uri imageUri;
    /**
     * The three request codes tell onActivityResult which source returned, and each one selects
     * its own loading branch.
     */
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_SCAN = 1;
    private static final int REQUEST_SELECT_IMAGE = 1000;
    private MLDocumentSkewCorrectionAnalyzer analyzer;
    /**
     * Corners from the last successful detection, stored clockwise as left-top, right-top,
     * right-bottom, left-bottom.
     */
    private Point[] _points;
    /**
     * Frame of the half-size bitmap, set only by reloadAndDetectImage; the camera and picker paths
     * correct against it, while the scan path uses BitmapHolder.frame.
     */
    private MLFrame frame;

    private Task<MLDocumentSkewCorrectionResult> correctionTask;

    // Bitmap of the input corrected images.
    private Bitmap corrected;
    private Bitmap srcBitmap;
    private File tempFile;
    /**
     * 0 opens the camera, 1 the scanner and 2 the gallery picker; any other value launches
     * nothing.
     */
    private int operate_type = 1;// 操作类型，默认为扫描

    /**
     * Half-size copy of the loaded photo; it is both displayed and analysed, so every corner
     * coordinate is in its pixel space.
     */
    private Bitmap getCompressesBitmap;

    /**
     * type and targetId are not used here and are passed unchanged to EditPictureActivity once
     * correction succeeds.
     */
    public static void startActivity(Context mContext, String type, String targetId) {
        Intent intent = new Intent(mContext, DocumentSkewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("targetId", targetId);
        mContext.startActivity(intent);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // Without the "operate_type" extra (startActivity never sets it) the field's default,
        // scanning, is kept.
        targetId = getIntent().getStringExtra("targetId");
        // Built once before any source is launched and stopped in onDestroy.
        analyzer = createAnalyzer();
        operate_type = getIntent().getIntExtra("operate_type", operate_type);
        if (operate_type == 0) {// 拍摄
            camera();
        } else if (operate_type == 1) {// 扫描
            scan();
        } else if (operate_type == 2) { // 选择照片
            selectLocalImage();
        }
        mBinding.layoutTitleDocumentSkew.setSaveColor(ContextCompat.getColor(mActivity, R.color.color_212121));
        // Paired with unregister in onDestroy; it lets receiveLoadFriend close this screen from
        // elsewhere.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleDocumentSkew.setOnClickListener(this::finish);
        mBinding.layoutTitleDocumentSkew.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {
                // If the crop view returns no points, the correction input is built from an empty
                // list; otherwise indexes 0 to 3 keep the clockwise order set by setPoints.
                List<Point> list = new ArrayList<>();
                // 获取裁剪的点
                Point[] points = mBinding.ivDocumetscan.getCropPoints();
                if (points != null) {
                    list.add(points[0]);
                    list.add(points[1]);
                    list.add(points[2]);
                    list.add(points[3]);
                }
                MLDocumentSkewCorrectionCoordinateInput coordinateData =
                        new MLDocumentSkewCorrectionCoordinateInput(list);
                // The scan path never runs reloadAndDetectImage, so this.frame is unset there and
                // the scanner's frame from BitmapHolder is corrected instead.
                if (operate_type == 1) {// 扫描
                    getDetectdetectResult(coordinateData, BitmapHolder.frame);
                } else {
                    getDetectdetectResult(coordinateData, frame);
                }
            }

            @Override
            public void onClickScan() {

            }
        });

    }

    private MLDocumentSkewCorrectionAnalyzer createAnalyzer() {
        // 该方法为创建MLDocumentSkewCorrectionAnalyzerSetting配置体。
        MLDocumentSkewCorrectionAnalyzerSetting setting = new MLDocumentSkewCorrectionAnalyzerSetting.Factory().create();
        return MLDocumentSkewCorrectionAnalyzerFactory.getInstance().getDocumentSkewCorrectionAnalyzer(setting);
    }

    private void camera() {
        // Clearing the field makes getTempFile create a fresh file for this capture, and the
        // camera writes its full-size photo there through EXTRA_OUTPUT.
        this.tempFile = null;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(getTempFile()));
        this.startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    /**
     * Lazily creates a temp_*.png file in the app's external DCIM folder and reuses it until
     * camera() clears it; if creation throws, the stack trace is printed and the current value,
     * possibly null, is returned.
     */
    private File getTempFile() {
        try {
            if (this.tempFile == null) {
                this.tempFile = File.createTempFile("temp_", ".png", getExternalFilesDir(Environment.DIRECTORY_DCIM));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.tempFile;
    }

    private Uri getUri(File imgFile) {
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this, "top.renrero.note.fileprovider", imgFile);
        } else {
            return Uri.fromFile(imgFile);
        }
    }

    private void scan() {
        Intent intent = new Intent(this, ScanDocumentActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    // 选择照片
    private void selectLocalImage() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the camera, picker or scanner closes this screen rather than leaving an
        // empty editor.
        if (resultCode == RESULT_CANCELED) {
            finish();
            return;
        }
        // Only RESULT_OK continues; any other non-cancel code leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMAGE) {// 选择照片
                if (data == null) {
                    return;
                }
                imageUri = data.getData();
                if (imageUri != null) {
                    try {
                        srcBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                        // 获取路径
                        String path = getRealPathFromURI(imageUri);
                        // 获取照片旋转角度
                        int angle = BitmapUtil.readPictureDegree(path);
                        // 根据照片旋转角度纠正图片
                        Bitmap bitmap = BitmapUtil.rotatingImageView(angle, srcBitmap);
                        // 压缩图片
                        Matrix matrix = new Matrix();
                        // Halving both axes cuts memory and analysis work; for example a 4000x3000
                        // photo becomes 2000x1500, with filtering enabled for smooth downscaling.
                        matrix.setScale(0.5f, 0.5f);
                        getCompressesBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                bitmap.getHeight(), matrix, true);
                        reloadAndDetectImage();
                    } catch (IOException e) {

                    }
                }
            } else if (requestCode == REQUEST_SCAN) {// 扫描
                // No detection runs here: the image and corner points prepared by the scanner are
                // shown as they are.
                showPicDetect();
            } else if (requestCode == REQUEST_CAMERA) {// 相机
                if (tempFile == null) {
                    return;
                }
                imageUri = getUri(tempFile);
                // Rebuilds the path of the temp file the camera wrote to, since the EXIF rotation
                // is read from and the bitmap decoded from a file path rather than a URI.
                String path = getExternalFilesDir(Environment.DIRECTORY_DCIM) + File.separator + tempFile.getName();
                // 获取照片旋转角度
                int angle = BitmapUtil.readPictureDegree(path);
                // 根据照片旋转角度纠正图片
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                srcBitmap = bitmap;
                // The rotation step is skipped when the angle is 0; if the camera wrote nothing,
                // the decode gives null and the next check stops.
                if (angle != 0) {
                    srcBitmap = BitmapUtil.rotatingImageView(angle, bitmap);
                }
                if (srcBitmap == null) {
                    return;
                }
                // 压缩图片
                Matrix matrix = new Matrix();
                matrix.setScale(0.5f, 0.5f);
                getCompressesBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
                        srcBitmap.getHeight(), matrix, true);
                reloadAndDetectImage();
            }
        }
    }


    // 获取全局图片进行相应的展示和处理
    private void showPicDetect() {
        mBinding.ivDocumetscan.setImageBitmap(BitmapHolder.bitmap);
        mBinding.ivDocumetscan.setPoints(BitmapHolder.points);
    }

    private void reloadAndDetectImage() {
        // Both callers set imageUri just before this call, so a null here means no source image
        // was loaded.
        if (imageUri == null) {
            return;
        }
        frame = MLFrame.fromBitmap(getCompressesBitmap);
        // Set a called back function for document skew analyzer.
        Task<MLDocumentSkewDetectResult> task = analyzer.asyncDocumentSkewDetect(frame);
        task.addOnSuccessListener(result -> {
            // A nonzero result code means no document was found: the image is still shown, but
            // with all four corners at (0,0), so the user places the crop by hand.
            if (result.getResultCode() != 0) {
                Point p0 = new Point(0, 0);
                Point p1 = new Point(0, 0);
                Point p2 = new Point(0, 0);
                Point p3 = new Point(0, 0);
                Point[] points = {p0, p1, p2, p3};
                mBinding.ivDocumetscan.setImageBitmap(getCompressesBitmap);
                mBinding.ivDocumetscan.setPoints(points);
            } else {
                MLDocumentSkewDetectResult detectResult = result;
                Point lt = detectResult.getLeftTopPosition();
                Point rt = detectResult.getRightTopPosition();
                Point lb = detectResult.getLeftBottomPosition();
                Point rb = detectResult.getRightBottomPosition();
                // The detector's getters are reordered so bottom-right comes before bottom-left,
                // giving a clockwise loop, and save sends this order back to the corrector.
                _points = new Point[4];
                _points[0] = lt;
                _points[1] = rt;
                _points[2] = rb;
                _points[3] = lb;
                mBinding.ivDocumetscan.setImageBitmap(getCompressesBitmap);
                mBinding.ivDocumetscan.setPoints(_points);
            }
        }).addOnFailureListener(e -> {
            // Operation failed.
            Toast.makeText(getApplicationContext(),
                    e.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    private void getDetectdetectResult(MLDocumentSkewCorrectionCoordinateInput coordinateData, MLFrame frame) {
        try {
            // Call the asyncDocumentSkewCorrect method to start the image correction.
            correctionTask = analyzer.asyncDocumentSkewCorrect(frame, coordinateData);
        } catch (Exception e) {
            Log.e(TAG, "The image does not meet the detection requirements.");
        }
        try {
            // Set a callback function for processing the correction result.
            correctionTask.addOnSuccessListener(mlDocumentSkewCorrectionResult -> {
                // A result code of 0 means success, as in detection.
                if (mlDocumentSkewCorrectionResult != null && mlDocumentSkewCorrectionResult.getResultCode() == 0) {
                    corrected = mlDocumentSkewCorrectionResult.getCorrected();
                    // The corrected bitmap is handed to the next screen through the static
                    // BitmapUtil.mBitmapCut field, not through the intent.
                    BitmapUtil.mBitmapCut = corrected;
                    EditPictureActivity.startActivity(mActivity, type, targetId);
                } else {
                    Toast.makeText(mActivity, "The check fails.", Toast.LENGTH_SHORT).show();
                }
            }).addOnFailureListener(e -> {
                // Operation failed.
                Toast.makeText(mActivity, "The check fails.", Toast.LENGTH_SHORT).show();
            });
        } catch (Exception e) {
            Log.e(TAG, "Please set an image.");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events) {
        if (events == null) {
            return;
        }
        // An event with code 15 closes this screen; all other codes are ignored.
        if (events.getCode() == 15) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (srcBitmap != null) {
            srcBitmap.recycle();
        }
        if (getCompressesBitmap != null) {
            getCompressesBitmap.recycle();
        }
        if (corrected != null) {
            corrected.recycle();
        }
        // Stop the analyzer and release the recognition resources.
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        // Releases the scanner's shared bitmap, points and frame, so a later scan starts empty.
        BitmapHolder.clear();
        EventBus.getDefault().unregister(this);
    }

    private String getRealPathFromURI(Uri contentURI) {
        return FileUtil.getFilePathByUri(this, contentURI);
    }
}
