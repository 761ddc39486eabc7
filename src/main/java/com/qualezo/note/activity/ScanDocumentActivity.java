/*
 * Runs a live camera preview, converts every preview frame into a portrait bitmap and passes it to
 * the HMS document skew analyzer, which looks for a document's four corners. The surface callback
 * opens the camera and installs a preview callback. That callback runs each frame through
 * getPriviewPic, then reloadAndDetectImage, and on a successful detection through drawMutiRect,
 * which outlines the found quadrilateral on a translucent mask surface over the preview. After
 * MAX_DETECTED_COUNT successful detections, the latest bitmap, its corner points and its MLFrame
 * are stored in the static BitmapHolder fields, the activity finishes with RESULT_OK, and the
 * analyzer is stopped.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.qualezo.note.global.BitmapHolder;
import com.qualezo.note.presenter.IBasePresenter;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import top.renrero.note.databinding.ActivityScanDocumentBinding;

public class ScanDocumentActivity extends BaseActivity<IBasePresenter, ActivityScanDocumentBinding> implements View.OnClickListener {
    private Camera camera;
    private MLDocumentSkewCorrectionAnalyzer analyzer;
    private SurfaceHolder rectSurfaceHolder;
    private SurfaceHolder surfaceHolder;
    private Paint rectPaint;
    /**
     * Number of successful detections needed before the scan is accepted; compared against count
     * in the detection callback.
     */
    private static final int MAX_DETECTED_COUNT = 3;
    /**
     * Counts successful detections since the last hand-off, not consecutive ones, because failed
     * results leave it unchanged.
     */
    private int count = 0;
    /**
     * Corner points of the latest detection, ordered left-top, right-top, right-bottom,
     * left-bottom.
     */
    private Point[] _points;
    /**
     * Shared by clearDraw and the drawing runnable; each of them locks and posts it in turn on the
     * mask surface.
     */
    private Canvas canvas;
    /**
     * The frame most recently sent to the analyzer; it is overwritten on every preview frame.
     */
    private MLFrame frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag is set before super.onCreate, so it is already in place when the base
        // class builds the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Created once per activity instance and reused for every preview frame; it is stopped
        // only after a scan is accepted.
        analyzer = createAnalyzer();
    }

    /**
     * Builds a skew-correction analyzer with default settings from the SDK factory singleton.
     */
    private MLDocumentSkewCorrectionAnalyzer createAnalyzer() {
        MLDocumentSkewCorrectionAnalyzerSetting settings = new MLDocumentSkewCorrectionAnalyzerSetting.Factory().create();
        return MLDocumentSkewCorrectionAnalyzerFactory.getInstance().getDocumentSkewCorrectionAnalyzer(settings);
    }

    /**
     * Wraps the bitmap in an MLFrame and starts asynchronous corner detection. Only a success
     * listener is attached, so failed tasks are ignored. Each success outlines the corners, and
     * the third success hands the bitmap, points and frame to BitmapHolder.
     */
    private void reloadAndDetectImage(Bitmap getCompressesBitmap) {
        final MLFrame detectFrame = MLFrame.fromBitmap(getCompressesBitmap);
        frame = detectFrame;
        analyzer.asyncDocumentSkewDetect(detectFrame)
                .addOnSuccessListener(new OnSuccessListener<MLDocumentSkewDetectResult>() {
                    @Override
                    public void onSuccess(MLDocumentSkewDetectResult result) {


                        // A result code of 0 means corners were found; any other code is ignored
                        // without drawing or counting.
                        if (result.getResultCode() == 0) {

                            Point leftTopPosition = result.getLeftTopPosition();
                            Point rightTopPosition = result.getRightTopPosition();
                            Point leftBottomPosition = result.getLeftBottomPosition();
                            Point rightBottomPosition = result.getRightBottomPosition();


                            // Stores the corners in clockwise order, so the path built in
                            // drawMutiRect follows the document edges without crossing itself.
                            _points = new Point[4];
                            _points[0] = leftTopPosition;
                            _points[1] = rightTopPosition;
                            _points[2] = rightBottomPosition;
                            _points[3] = leftBottomPosition;

                            count++;

                            drawMutiRect(_points);


                            // With MAX_DETECTED_COUNT of 3, the first two successful frames are
                            // only drawn, and the third is published and ends the activity. The
                            // count is reset first so that a callback arriving late starts from
                            // zero.
                            if (count >= MAX_DETECTED_COUNT) {
                                count = 0;

                                BitmapHolder.bitmap = getCompressesBitmap;
                                BitmapHolder.points = _points;
                                BitmapHolder.frame = detectFrame;
                                setResult(RESULT_OK);
                                finish();
                                if (analyzer != null) {
                                    try {
                                        // Stopping the analyzer releases its resources; an
                                        // IOException from stop is only logged.
                                        analyzer.stop();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened in surfaceCreated, so it starts only after the surface exists. This
        // depends on initData having already set surfaceHolder.
        surfaceHolder.addCallback(new TakePictureSurfaceCallback());

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // 定义剪切框的画笔，其中线条颜色#ccffffff为类似白色的模糊颜色
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#ccffffff"));
        // Fill plus stroke paints the whole inside of the quadrilateral in the translucent white,
        // not just its outline.
        rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rectPaint.setStrokeWidth(1);

        surfaceHolder = mBinding.surfacePreview.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        rectSurfaceHolder = mBinding.surfaceMask.getHolder();
        // The mask surface is translucent, so the camera preview underneath stays visible wherever
        // nothing is painted.
        rectSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        rectSurfaceHolder.setKeepScreenOn(true);
        rectSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);


    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }


    /**
     * 绘制四边形蒙层
     */
    private void drawMutiRect(Point[] pointList) {
        // A null or empty corner array draws nothing and leaves the previous overlay in place.
        if (pointList == null || pointList.length == 0) {
            return;
        }
        // Drawing is posted to the UI thread because detection results arrive in an SDK callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearDraw();
                // lockCanvas returns null while the mask surface is not ready; in that case the
                // frame is skipped.
                canvas = rectSurfaceHolder.lockCanvas();
                if (canvas == null) {
                    return;
                }
                // Moves to the first point, draws lines through the others, and closes back to the
                // first point after the last, producing one closed polygon.
                Path path = new Path();
                int len = pointList.length;
                for (int i = 0; i < len; i++) {
                    Point point = pointList[i];
                    if (i == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                    if (i == len - 1) {
                        path.close();
                    }
                }
                canvas.drawPath(path, rectPaint);
                rectSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        });
    }


    /**
     * 清空画布
     */
    private void clearDraw() {
        try {
            // Locks the whole surface, paints it white, then overwrites every pixel with
            // transparent using SRC mode, so the mask ends fully transparent. The finally block
            // posts the canvas even if drawing throws.
            canvas = rectSurfaceHolder.lockCanvas(null);
            canvas.drawColor(Color.WHITE);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                rectSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    // 设置状态栏
    @Override
    void setStatusBarColor(int statusColor) {
        super.setStatusBarColor(statusColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the layout extends under a transparent status bar;
            // setAndroidNativeLightStatusBar(false) then selects non-light status bar styling.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            /*状态栏透明，布局延伸到状态栏下*/
        }
        setAndroidNativeLightStatusBar(false);
    }
    private final class TakePictureSurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // Camera.open() returns null when there is no back-facing camera; the fallback
                // then opens the camera with the highest index.
                camera = Camera.open();
                if (camera == null) {
                    int numberOfCameras = Camera.getNumberOfCameras();
                    camera = Camera.open(numberOfCameras - 1);
                }
                Camera.Parameters parameters = camera.getParameters();
                parameters.setJpegQuality(80);
                parameters.setPreviewFrameRate(1);
                setCameraDisplayOrientation(ScanDocumentActivity.this, Camera.getNumberOfCameras() - 1, camera);
                // The preview is bound to the holder given to this callback, which is the preview
                // surface registered in onResume.
                camera.setPreviewDisplay(holder);

                // Every preview frame is converted and sent to detection on the thread that
                // delivers camera callbacks.
                camera.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera camera) {
                        Bitmap getCompressesBitmap = getPriviewPic(data);
                        reloadAndDetectImage(getCompressesBitmap);
                    }
                });
                // Preview frames and their callbacks start only after this call. Any exception
                // during setup is logged and leaves the camera without a preview.
                camera.startPreview();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (camera != null) {
                // The callback is removed before stopping and releasing the camera, so no frame
                // reaches getPriviewPic, which reads camera parameters, after release. camera is
                // then set to null.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }



    /**
     * Converts the display rotation into degrees and combines it with the sensor orientation of
     * the given camera id to set the preview rotation.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0: {
                degrees = 0;
            }
            break;
            case Surface.ROTATION_90: {
                degrees = 90;
            }
            break;
            case Surface.ROTATION_180: {
                degrees = 180;
            }
            break;
            case Surface.ROTATION_270: {
                degrees = 270;
            }
            break;
        }

        int result;

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For a front camera with sensor orientation 270 and display rotation 90: (270 + 90) %
            // 360 = 0, and mirroring gives (360 - 0) % 360 = 0.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // For a back camera with orientation 90 and rotation 0: (90 - 0 + 360) % 360 = 90. The
            // +360 keeps the result non-negative.
            result = (info.orientation - degrees + 360) % 360;
        }

        camera.setDisplayOrientation(result);
    }

    /**
     * 获取预览图片，转换为bitmap
     */
    public Bitmap getPriviewPic(byte[] data) {
        int width, height;
        // Works on a copy of the camera buffer rather than the array passed to the callback.
        byte[] clone = new byte[data.length];
        System.arraycopy(data, 0, clone, 0, data.length);//复制
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();

        width = size.width;
        height = size.height;
        int la = size.height;
        int wi = size.width;

        // Holds an NV21 image: a full-size Y plane followed by interleaved chroma at half the
        // size. For a 1280x720 preview that is 720 * 1280 * 3 / 2 = 1,382,400 bytes, laid out as
        // 720 wide by 1280 tall.
        byte[] data3 = new byte[la * wi * 3 / 2];

        for (int x = 0; x < wi; x++) {
            for (int y = 0; y < la; y++) {

                // Rotates 90 degrees clockwise: output row x, column y takes source row
                // height-1-y, column x. With width 4 and height 2, output pixel (0,0) is source
                // row 1, column 0, the bottom-left pixel.
                int xa = height - 1 - y;

                data3[x * la + y] = clone[xa * width + x];

                // Chroma is copied once per 2x2 block (even x and y), taking two bytes, one
                // interleaved pair, from the source chroma plane that starts after width*height
                // luma bytes.
                if (x % 2 == 0 && y % 2 == 0) {

                    data3[(x / 2 + width) * la + y] = clone[(xa / 2 + height) * width + x];

                    data3[1 + (x / 2 + width) * la + y] = clone[1 + (xa / 2 + height) * width + x];
                }
            }

        }

        // Width and height are swapped here (la wide, wi tall) to match the rotated buffer.
        YuvImage image = new YuvImage(data3, ImageFormat.NV21, la, wi,
                null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // Compresses the full rotated image to JPEG at quality 100, which is then decoded back
        // into a Bitmap.
        image.compressToJpeg(new Rect(0, 0, la, wi), 100, stream);

        byte[] bytes = stream.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel, half of ARGB_8888, and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

}
