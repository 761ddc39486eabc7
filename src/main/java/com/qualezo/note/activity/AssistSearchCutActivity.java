/*
 * Lets the user tap one marked area of a photo, crops that area, saves the crop and searches by
 * the area's id. It then opens the analysis screen with the results, or the empty-result screen
 * when nothing matches. initData decodes the photo from its path, undoes the stored rotation,
 * hands the size and area list to the image view, and installs the click callback that runs the
 * crop, save and search chain. Loading stays shown from the tap until the search replies or a step
 * fails.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.qualezo.note.bean.AssistSearchQuestionBean;
import com.qualezo.note.bean.AssistSearchResultBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.FixedDrawAreaImageView;

import java.io.File;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAssistSearchCutBinding;

public class AssistSearchCutActivity extends BaseActivity<IBasePresenter, ActivityAssistSearchCutBinding> {

    /**
     * file is the photo's path, and data supplies the angle, height, width and areas that initData
     * reads.
     */
    public static void startActivity(Context mContext, String file, AssistSearchQuestionBean data) {
        mContext.startActivity(
                new Intent(mContext, AssistSearchCutActivity.class)
                        .putExtra("file", file)
                        .putExtra("data", data)
        );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String file = getIntent().getStringExtra("file");
        AssistSearchQuestionBean data = (AssistSearchQuestionBean) getIntent().getSerializableExtra("data");
        Bitmap sBitmap = BitmapFactory.decodeFile(file);
        // A nonzero angle is undone by turning through the rest of the full circle, so an angle of
        // 90 rotates by 270.
        if (data.getAngle() != 0) {
            sBitmap = BitmapUtil.rotatingImageView(360 - data.getAngle(), sBitmap);
        }
        // Effectively final copy, so the anonymous callback can use the bitmap whether or not it
        // was rotated.
        Bitmap finalSBitmap = sBitmap;
        mBinding.img.setOnAreaClickListener(new FixedDrawAreaImageView.OnAreaClickListener() {
            @Override
            public void onResult(String cutId, float l, float t, float r, float b) {
                showLoading();
                try {
                    // Crops the tapped area with right and bottom clamped to the bitmap edges:
                    // with a bitmap 800 wide, l of 100 and r of 850, the crop is 700 wide. Bounds
                    // that still fall outside, or a width or height of zero or less, make
                    // createBitmap throw, and the catch reports that as an error toast.
                    Bitmap bitmap = Bitmap.createBitmap(
                            finalSBitmap,
                            (int) l,
                            (int) t,
                            (int) (Math.min(r, finalSBitmap.getWidth()) - l),
                            (int) (Math.min(b, finalSBitmap.getHeight()) - t)
                    );
                    ImageLoader.saveBitmap(bitmap, "Chunk", new ImageLoader.saveBitmapListener() {
                        @Override
                        public void onSaveSuccess(File f) {
                            // Searches by the area id, and the saved crop's path goes to whichever
                            // screen opens next.
                            search(cutId, new IResponseView<AssistSearchResultBean>() {
                                @Override
                                public void onSuccess(AssistSearchResultBean bean) {
                                    super.onSuccess(bean);
                                    hideLoading();
                                    // A null reply or an empty result list counts as no match and
                                    // opens the empty-result screen with the crop.
                                    if (bean == null || bean.getData().isEmpty()) {
                                        AssistSearchNoneActivity.startActivity(
                                                AssistSearchCutActivity.this,
                                                f.getPath()
                                        );
                                        return;
                                    }
                                    AssistSearchAnalysisActivity.startActivity(
                                            AssistSearchCutActivity.this,
                                            f.getPath(),
                                            bean.getData()
                                    );
                                }

                                @Override
                                public void onFailure(String code, String errorMsg) {
                                    super.onFailure(code, errorMsg);
                                    hideLoading();
                                    AssistSearchNoneActivity.startActivity(
                                            AssistSearchCutActivity.this,
                                            f.getPath()
                                    );
                                }
                            });
                        }

                        @Override
                        public void onSaveFailure() {
                            hideLoading();
                            ToastUtil.showToast(R.string.error);
                        }
                    });
                } catch (Exception e) {
                    hideLoading();
                    ToastUtil.showToast(R.string.error);
                }
            }
        }).setRatioAndAreas(data.getHeight(), data.getWidth(), data.getList());
        mBinding.img.setImageBitmap(sBitmap);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleSearchCut.setOnClickListener(this::finish);
    }

    private void search(String id, IResponseView<AssistSearchResultBean> response) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ASSIST_ERROR_BOOK_SEARCH_QUESTION2)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("keyword", "questTitle")
                .addParams("value", id)
                .setOnResponseClass(AssistSearchResultBean.class)
                .setOnResponse(response).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
