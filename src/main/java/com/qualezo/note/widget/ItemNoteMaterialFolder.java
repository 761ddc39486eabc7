/*
 * setData fills the folder from a book entry and rebuilds its file list. The click listener on the
 * root flips mOpen through setOpen, which shows or hides the list and turns the arrow. setData
 * does not reset mOpen, so a row filled again keeps its open or closed state.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.bean.NoteTeaMaterialBean;
import com.qualezo.note.util.ImageLoader;

import top.renrero.note.databinding.ItemNoteMaterialFileBinding;
import top.renrero.note.databinding.ItemNoteMaterialFolderBinding;

/**
 * Folder of a teaching-material book on the notes page. Tapping the folder opens or closes it;
 * open, it lists the material loaded for the book (one file row with its name and cover).
 */
public class ItemNoteMaterialFolder extends FrameLayout {
    private final ItemNoteMaterialFolderBinding mBinding;
    /**
     * Starts false, matching the list hidden in the constructor.
     */
    private boolean mOpen;

    public ItemNoteMaterialFolder(Context context) {
        this(context, null);
    }

    public ItemNoteMaterialFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemNoteMaterialFolderBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.llItemNoteMaterialFolder.setVisibility(View.GONE);
        mBinding.getRoot().setOnClickListener(v -> setOpen(!mOpen));
    }

    public void setData(CloudBookBean.TextbookCollectionBean bean) {
        mBinding.tvItemNoteMaterialFolderName.setText(bean.getBookName());
        mBinding.tvItemNoteMaterialFolderTime.setVisibility(View.GONE);
        // With no cover URL, the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(bean.getCover())) {
            ImageLoader.loadImage(getContext(), bean.getCover(), mBinding.ivItemNoteMaterialFolder);
        }
        // Old rows are removed first, so repeated calls never stack file rows.
        mBinding.llItemNoteMaterialFolder.removeAllViews();
        NoteTeaMaterialBean.DataBean data = bean.getData();
        // With no loaded material, the folder is empty when opened.
        if (data != null) {
            // Inflated straight into the list container; each call adds at most this one row.
            ItemNoteMaterialFileBinding file = ItemNoteMaterialFileBinding.inflate(LayoutInflater.from(getContext()),
                    mBinding.llItemNoteMaterialFolder, true);
            file.tvItemNoteMaterialFileName.setText(data.getBookName());
            file.tvItemNoteMaterialFileTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getCover())) {
                ImageLoader.loadImage(getContext(), data.getCover(), file.ivItemNoteMaterialFile);
            }
        }
    }

    private void setOpen(boolean open) {
        mOpen = open;
        mBinding.llItemNoteMaterialFolder.setVisibility(open ? View.VISIBLE : View.GONE);
        // The arrow turns 90 degrees when the folder opens and back to 0 when it closes.
        mBinding.ivItemNoteMaterialFolderSwitch.setRotation(open ? 90 : 0);
    }
}
