/*
 * A PagerAdapter over LookPictureBean items: each page inflates ItemLookPictureBinding, adds its
 * root view to the pager and returns that root as the page key. isViewFromObject compares by
 * identity, and destroyItem removes the same view. A null list gives zero pages.
 */
package com.qualezo.note.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.qualezo.note.activity.LookPictureMessageActivity;
import com.qualezo.note.bean.LookPictureBean;
import com.qualezo.note.util.ImageLoader;

import java.util.List;

import top.renrero.note.databinding.ItemLookPictureBinding;

/**
 * Pages of the picture viewer: each shows one picture, zoomable, from its drawable when one is
 * given, otherwise from its path or URL. A tap on a picture closes the viewer.
 */
public class LookPictureAdapter extends PagerAdapter {
    /**
     * Used for inflating the page, loading images, and closing the viewer on tap.
     */
    private final Activity mActivity;
    /**
     * Kept as given, not copied; instantiateItem indexes into it by pager position.
     */
    private final List<LookPictureBean> mList;

    public LookPictureAdapter(Activity activity, List<LookPictureBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the page's root view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemLookPictureBinding binding = ItemLookPictureBinding.inflate(LayoutInflater.from(mActivity), container, false);
        LookPictureBean bean = mList.get(position);
        // A drawable takes priority over a path; with neither one, the page stays blank.
        if (bean.getDrawable() != null) {
            binding.iv.setImageDrawable(bean.getDrawable());
        } else if (!TextUtils.isEmpty(bean.getPath())) {
            ImageLoader.loadImage(mActivity, bean.getPath(), binding.iv);
        }
        binding.iv.setOnClickListener(v -> {
            // The tap closes the viewer only when it is hosted by LookPictureMessageActivity; in
            // any other activity it does nothing.
            if (mActivity instanceof LookPictureMessageActivity) {
                ((LookPictureMessageActivity) mActivity).clickFinish();
            }
        });
        // The view has to be added to the container before it is returned as the key.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
