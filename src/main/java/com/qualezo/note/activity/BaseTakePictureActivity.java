/*
 * Lets a subclass get a picture from the camera or the gallery, optionally passed through the
 * system crop activity, and hands the result to the overridable hooks onShowPicture and
 * onSetFileUrl. showTakePicturePopupWindow opens the chooser. Each choice requests permissions,
 * and the listener registered in setListener starts takePicture or openAlbum once they are
 * granted. Results come back through onActivityResult, keyed by request code: a camera shot or a
 * gallery pick goes either straight to onSetFileUrl or into startPhotoZoom, whose crop is then
 * read back from cachePath. mPath carries the camera file path across that round trip and is kept
 * in the saved instance state so it survives recreation.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.popup.PopupPic;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;

import java.io.File;
import java.util.UUID;

import top.renrero.note.R;

public class BaseTakePictureActivity extends BasePermissionActivity {

    /**
     * External storage root, which getStorageDirectory uses whenever external storage reports the
     * mounted state.
     */
    public static String mSdRootPath = Environment.getExternalStorageDirectory().getPath();//SD卡
    /**
     * Fallback root used when external storage is not mounted; nothing in this class assigns it,
     * so other code must set it before takePicture runs in that case.
     */
    public static String mDataRootPath = null;

    /**
     * Appended straight to the root, e.g. a root of /sdcard gives /sdcard/g, to which takePicture
     * appends the UUID and then .png without any separator.
     */
    public static final String FOLDER_NAME = "/g";

    /**
     * Activity request codes that onActivityResult switches on, marking the camera return and the
     * gallery return.
     */
    private static final int TAKE_PHOTO = 1001;
    private static final int CHECK_PHOTO = 1002;

    /**
     * Request code for the crop return; DEFAULT_SIZE is the starting crop output width in pixels,
     * and startPhotoZoom treats exactly this value as the square case.
     */
    private static final int CROP_PICTURE = 1003;
    private static final int DEFAULT_SIZE = 150;

    /**
     * Permission request codes passed to requestPermission and matched again in onAllow.
     */
    private static final int PERMISSION_CAMERA = 1004;
    private static final int PERMISSION_OPEN_ALBUM = 1005;

    /**
     * Camera output path without the .png extension; set in takePicture, read in onActivityResult
     * and saved across recreation.
     */
    private String mPath;
    /**
     * Crop output path, taken from BaseConstant each time startPhotoZoom runs; the CROP_PICTURE
     * branch decodes the bitmap from it.
     */
    private String cachePath;

    File cacheFile;

    /**
     * Requested crop output width in pixels, changed through setCropPictureWidthAndHeight.
     */
    private int TARGET_HEAD_SIZE = DEFAULT_SIZE;

    /**
     * Aspect terms of the crop frame, 1:1 unless setCropPictureProportion changes them; they also
     * scale the output height in startPhotoZoom.
     */
    private int cropWidthProportion = 1;
    private int cropHeightProportion = 1;

    /**
     * When true, camera and gallery results go through startPhotoZoom; when false, the uncropped
     * path goes to onSetFileUrl and onShowPicture is never called.
     */
    public boolean cutOut = true;

    /**
     * 剪切图片的比例
     *
     * @param w
     * @param h
     */
    public void setCropPictureProportion(int w, int h) {
        // The width term is also the divisor in startPhotoZoom's output-height calculation, so a
        // zero width makes that division throw whenever the size is not 150; the catch there
        // swallows it and no crop starts.
        cropWidthProportion = w;
        cropHeightProportion = h;
    }

    public void setCropPictureWidthAndHeight(int wh) {
        // Only the width is set here; the output height is derived from it and the crop proportion
        // unless the value is exactly 150.
        TARGET_HEAD_SIZE = wh;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed, and onActivityResult rebuilds
        // the captured file's path from mPath.
        outState.putString("mPath", mPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPath = savedInstanceState.getString("mPath");
    }

    /**
     * 选择图片弹窗
     */
    public void showTakePicturePopupWindow() {
        // Dims the window while the popup is shown; the dismiss listener restores full opacity.
        WindowUtil.setBgAlpha(mActivity, .5f);
        PopupPic popupPic = new PopupPic(mActivity);
        popupPic.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupPic.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0f));
        popupPic.setSelectPicListener(new PopupPic.SelectPicListener() {
            @Override
            public void onClickCamera() {
                // The camera choice asks for storage as well, since the shot is written to a file
                // on storage.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
            }

            @Override
            public void onClickAlbum() {
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_OPEN_ALBUM);
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        // Maps granted requests back to the matching action; any other request code matches no
        // case and does nothing.
        setPermissionList(new PermissionListener() {
            @Override
            public void onAllow(int requestCode) {
                switch (requestCode) {
                    case PERMISSION_CAMERA:
                        BaseTakePictureActivity.this.takePicture();
                        break;
                    case PERMISSION_OPEN_ALBUM:
                        openAlbum();
                        break;
                }

            }

            @Override
            public void onRefuse(int requestCode) {
                ToastUtil.showToast(getString(R.string.request_permission_failure));
            }

            @Override
            public void onRefuseAndDoNotAsk(int requestCode) {
                // After "don't ask again" a new request shows no prompt, so a dialog offers to
                // open the system permission page instead.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(getString(R.string.permission_setting));
                builder.setMessage(getString(R.string.need_this_permission_and_to_user));
                builder.setPositiveButton(getString(R.string.to_authorize), (dialog, which) -> {
                    PermissionUtil.skipPermissionPage(mActivity);
                    dialog.dismiss();
                });
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                builder.show();
            }
        });
    }

    public void takePicture() {

        // A random UUID gives each capture its own file name, so an earlier capture is not
        // overwritten.
        String filename = UUID.randomUUID().toString();//生成唯一的文件名
        mPath = getStorageDirectory() + filename;

        File file = new File(mPath + ".png");
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);//启用相机功能拍照
        Uri imageUri;
        if (Build.VERSION.SDK_INT < 24) {
            imageUri = Uri.fromFile(file);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(mActivity, "top.renrero.note.fileprovider", file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The camera writes to imageUri, so the TAKE_PHOTO result is handled without reading the
        // result Intent and the path is rebuilt from mPath.
        startActivityForResult(intent, TAKE_PHOTO);
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHECK_PHOTO);

    }

    public String getStorageDirectory() {
        // Picks the root by comparing against the literal mounted state; unmounted storage selects
        // mDataRootPath.
        return (Environment.getExternalStorageState().equals("mounted") ? mSdRootPath : mDataRootPath) + FOLDER_NAME;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO://拿到照相返回的图片uri

                    if (cutOut) {
                        File file = new File(mPath + ".png");
                        startPhotoZoom(file, TARGET_HEAD_SIZE);
                    } else {
                        onSetFileUrl(mPath + ".png");
                    }

                    break;
                case CHECK_PHOTO:
                    if (cutOut) {
                        handleImage(data);
                    } else {
                        // Without cropping, the picked Uri is resolved to a path, which is null
                        // when uriToPath recognizes none of its forms.
                        String path = uriToPath(data.getData());
                        onSetFileUrl(path);
                    }
                    break;
                case CROP_PICTURE:
                    HLog.e("CROP_PICTURE");
                    try {
                        // The crop activity wrote to cachePath, so the bitmap is read from that
                        // file and not from the result Intent; if opening it throws, the error is
                        // only logged and neither hook runs.
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver()
                                .openInputStream(Uri.fromFile(new File(cachePath))));
                        onShowPicture(bitmap);
                        onSetFileUrl(cachePath);
                        HLog.e("CROP_PICTURE");
                    } catch (Exception e) {
                        e.printStackTrace();
                        HLog.e("CROP_PICTURE");
                    }
            }
        }
    }

    /**
     * Empty hook for subclasses; only the crop branch calls it, with the decoded cropped bitmap.
     */
    public void onShowPicture(Bitmap bitmap) {

    }

    /**
     * Empty hook for subclasses; it receives the crop file path, the camera file path or a
     * resolved gallery path, depending on cutOut and the source.
     */
    public void onSetFileUrl(String fileUrl) {

    }

    /**
     * 裁剪图片
     */
    private void startPhotoZoom(File file, int size) {
        try {
            // Each crop writes to the same path, replacing the previous crop.
            cachePath = BaseConstant.CACHE_PORTRAIT_PATH;
            cacheFile = new File(cachePath);
            Intent intent = new Intent("com.android.camera.action.CROP");

            //以下是关键代码

            Uri uri = getImageContentUri(this, file);

            intent.setDataAndType(uri, "image/*");
            //设置裁剪
            intent.putExtra("crop", "true");

            //aspectX , aspectY :宽高的比例
            intent.putExtra("aspectX", cropWidthProportion);//裁剪框比例
            intent.putExtra("aspectY", cropHeightProportion);
            //outputX , outputY : 裁剪图片宽高
            if (150 == size) {

                intent.putExtra("outputX", size);
                intent.putExtra("outputY", size);
            } else {
                intent.putExtra("outputX", size);
                intent.putExtra("outputY", size * cropHeightProportion / cropWidthProportion);
            }
            intent.putExtra("scale", true);//去黑边
            // Keeps the bitmap out of the result Intent; the output goes to EXTRA_OUTPUT instead.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cacheFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, CROP_PICTURE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks for a media store row whose DATA column equals the absolute path and builds a Uri from
     * its id; if there is none but the file exists, inserts a row and returns its Uri; a missing
     * file gives null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    /**
     * 选取照片的处理
     *
     * @param data
     */
    @SuppressLint("NewApi")
    private void handleImage(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();//拿到原本图片的uri
        imagePath = uriToPath(uri);//获得图片的真实路径
        // A null or empty path shows an error toast instead of starting the crop.
        if (imagePath != null && imagePath.length() > 0) {
            startPhotoZoom(new File(imagePath), TARGET_HEAD_SIZE);
        } else {
            ToastUtil.showToast(getString(R.string.invalid_image_file));
        }

    }

    /**
     * uri转path
     *
     * @param uri
     * @return
     */
    private String uriToPath(Uri uri) {
        String imagePath = null;
        // Handles three Uri forms: media or downloads document Uris, plain content Uris queried
        // directly, and file Uris whose path is used as is; any other form returns null.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的Uri，则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {//媒体提供者
                // Media document ids have the form type:id, e.g. image:57 gives _ID=57.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // A non-numeric downloads id throws NumberFormatException, which is caught and
                    // leaves the path null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果不是document类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    /**
     * 获得 image 的 path
     *
     * @param uri
     * @param selection
     * @return
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        try {
            // Reads the DATA column of the first row; a query or column failure is caught, and
            // that or an empty cursor gives null.
            Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

}
