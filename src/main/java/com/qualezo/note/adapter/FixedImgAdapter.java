/*
 * Shows drawable resources, each in a FixedImageView whose ratio is set from the image's own
 * height over width, so every image keeps its proportions.
 */
package com.qualezo.note.adapter;

import android.graphics.BitmapFactory;

import com.qualezo.note.widget.FixedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class FixedImgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public FixedImgAdapter(List<Integer> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        FixedImageView imageView = helper.getView(R.id.image);

        BitmapFactory.Options opt = new BitmapFactory.Options();
        //只解析图片边沿，获取宽高
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(imageView.getResources(), item, opt);

        // Example: a 1080 × 1920 drawable gives 1920 / 1080 ≈ 1.78; the 1.0f factor forces float
        // division.
        imageView.setRatio(1.0f * opt.outHeight / opt.outWidth);
        imageView.setImageResource(item);
    }
}
