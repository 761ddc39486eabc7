/*
 * Renders each personal dynamic message as its icon image only, loaded through ImageLoader. Icon
 * taps go to the adapter's child-click listener.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.qualezo.note.bean.PersonalDynamicBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class PersonalPageContentAdapter extends BaseQuickAdapter<PersonalDynamicBean.MsgListBean, BaseViewHolder> {

    private final Context mContext;

    public PersonalPageContentAdapter(Context context, List<PersonalDynamicBean.MsgListBean> datas) {
        super(R.layout.item_personal_page_content, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalDynamicBean.MsgListBean bean) {
        // The context stored at construction is the one passed to ImageLoader; the message's other
        // fields are not shown in this row.
        ImageLoader.loadImage(mContext, bean.getMsgIcon(), (ImageView) helper.getView(R.id.iv_item_personal_page_content));
        helper.addOnClickListener(R.id.iv_item_personal_page_content);
    }

}
