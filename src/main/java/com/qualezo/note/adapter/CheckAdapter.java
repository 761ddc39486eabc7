/*
 * Binds a list of checkable text items from each CheckBean's name and check flag, with a
 * partial-refresh path that updates only the checked state.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.CheckBean;
import com.qualezo.note.widget.CheckableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class CheckAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

    public CheckAdapter(List<CheckBean> data) {
        super(R.layout.item_check, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CheckBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        // Each payload is cast to Integer, so callers must pass Integer payloads. 0 means only the
        // checked state changed; it updates the check without re-setting the text as a full
        // convert would.
        for (Object payload : payloads) {
            if ((Integer) payload == 0) {
                CheckableTextView rootView = helper.getView(io.rong.imkit.R.id.rootView);
                rootView.setChecked(item.check);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        CheckableTextView rootView = helper.getView(io.rong.imkit.R.id.rootView);
        rootView.setText(item.name);
        rootView.setChecked(item.check);
    }
}
