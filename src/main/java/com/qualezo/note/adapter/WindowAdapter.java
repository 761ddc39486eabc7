/*
 * Renders feed cards that show the poster's avatar and name, a picture sized from its stored
 * height and width, and a pin badge. Clicks on the whole card are reported through the base
 * adapter's item child click listener.
 */
package com.qualezo.note.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qualezo.note.bean.WindowBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.widget.FixedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class WindowAdapter extends BaseQuickAdapter<WindowBean.RecordsBean, BaseViewHolder> {

    private final String userId;

    public WindowAdapter(List<WindowBean.RecordsBean> data) {
        super(R.layout.item_window, data);
        userId = UserManager.getUserId();
    }

    @Override
    protected void convert(BaseViewHolder helper, WindowBean.RecordsBean item) {
        helper.addOnClickListener(R.id.cl_item_window);

        String pic = item.getUserIcon();
        String name = item.getUserName();
        View clPortrait = helper.getView(R.id.tv_item_window_name_on_portrait);
        // Without an avatar URL a default background is drawn and the last two characters of the
        // name are laid over it, e.g. a name abcde shows de; names of two characters or fewer are
        // shown whole.
        if (pic != null && pic.length() > 0) {
            ImageLoader.loadImage(mContext, pic, ((ImageView) helper.getView(R.id.iv_item_window_portrait)));
            clPortrait.setVisibility(View.GONE);
        } 
        else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, ((ImageView) helper.getView(R.id.iv_item_window_portrait)));  
            helper.setText(R.id.tv_item_window_name_on_portrait, name.length() <= 2 ? name : name.substring(name.length() - 2));
            clPortrait.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_item_window_name, name);
        float aspectRatio;
        int h = item.getHeight();
        int w = item.getWidth();
        FixedImageView imageView = helper.getView(R.id.iv_item_window_pic);
        // Height over width, e.g. 600 high and 400 wide gives 1.5; the ratio is set on the fixed
        // image view before the picture loads.
        aspectRatio = (float) h / (w * 1f);
        imageView.setRatio(aspectRatio);

        ImageLoader.loadImage(mContext, item.getMsgIcon(), ((ImageView) helper.getView(R.id.iv_item_window_pic)));
        View ivTop = helper.getView(R.id.iv_item_window_top);
        // Only an isTopping value of exactly 1 shows the badge, and any other value hides it; both
        // branches set visibility because rows are recycled.
        if (item.getIsTopping() == 1) {
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }
    }
}
