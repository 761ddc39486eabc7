/*
 * Shows cloud notebooks as cover tiles with single selection. Tapping a tile remembers that bean
 * and rebinds every row so only its check mark shows. getCurrentBook then hands the chosen bean to
 * the caller.
 */
package com.qualezo.note.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.global.GlobalNoteBook;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class ShareBookAdapter extends BaseQuickAdapter<CloudBookBean.BookCollectionBean, BaseViewHolder> {

    private CloudBookBean.BookCollectionBean selectedBean;
    private List<CloudBookBean.BookCollectionBean> datas;


    public ShareBookAdapter(int layoutResId, List<CloudBookBean.BookCollectionBean> data) {
        super(layoutResId, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudBookBean.BookCollectionBean bean) {
        // The default-cover marker maps to a bundled drawable instead of being loaded as an image
        // address.
        if (GlobalNoteBook.DEFAULT_COVER.equals(bean.getCover())) {
            ImageLoader.loadImage(mContext,R.drawable.bg_default_add_cover, (ImageView) helper.getView(R.id.iv_item_note_cover));
        } else {
            ImageLoader.loadImage(mContext,bean.getCover(), (ImageView) helper.getView(R.id.iv_item_note_cover));
        }
        helper.getView(R.id.cl_item_note_contrainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBean = bean;
                ShareBookAdapter.this.notifyDataSetChanged();
            }
        });
        // Beans are compared by reference, so the mark appears only on the exact object instance
        // that was tapped.
        helper.setVisible(R.id.iv_item_note_selected, bean == selectedBean);
    }

    /**
     * Returns null until a tile has been tapped.
     */
    public CloudBookBean.BookCollectionBean getCurrentBook() {
        return this.selectedBean;
    }
}
