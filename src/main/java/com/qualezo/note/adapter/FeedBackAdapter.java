/*
 * Shows the images picked for feedback as thumbnails. An item whose path equals ADD is drawn as
 * the upload placeholder. Clicks on the thumbnail are reported for every item, and clicks on the
 * delete icon only for real images.
 */
package com.qualezo.note.adapter;

import android.content.Context;

import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import top.renrero.note.R;

public class FeedBackAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * Path value that marks the placeholder item.
     */
    public static final String ADD = "add";
    private final Context mContext;

    public FeedBackAdapter(Context context, List<LocalMedia> data) {
        super(R.layout.item_feed_back, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // Comparing from the constant side means a null path counts as a real image instead of
        // throwing.
        if (ADD.equals(item.getPath())) {
            ImageLoader.loadImage(mContext, R.drawable.bg_upload_feed_back_pic, helper.getView(R.id.iv_item_feed_back));
            helper.setVisible(R.id.iv_item_feed_back_delete, false);
        } else {
            ImageLoader.loadImage(mContext, item.getPath(), helper.getView(R.id.iv_item_feed_back));
            helper.setVisible(R.id.iv_item_feed_back_delete, true);
            // The delete click is registered only here, so the placeholder offers no delete
            // action.
            helper.addOnClickListener(R.id.iv_item_feed_back_delete);
        }
        helper.addOnClickListener(R.id.iv_item_feed_back);
    }
}
