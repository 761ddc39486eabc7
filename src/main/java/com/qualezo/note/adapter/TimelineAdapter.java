/*
 * Binds check items into a timeline list, showing each name in a checkable text view whose checked
 * state mirrors the bean's flag.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.CheckBean;
import com.qualezo.note.widget.CheckableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class TimelineAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
    public TimelineAdapter(List<CheckBean> data) {
        super(R.layout.item_timeline, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        // The id comes from the imported IM kit's resource class, so the item_timeline layout must
        // give that id to a CheckableTextView for this lookup to work.
        CheckableTextView textView = helper.getView(io.rong.imkit.R.id.rootView);
        textView.setText(item.name);
        textView.setChecked(item.check);
    }
}
