/*
 * Shows workspace tools in the window grid, each with its window-specific mipmap icon, its name
 * and an optional card colour.
 */
package com.qualezo.note.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import com.qualezo.note.bean.WorkspaceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class WorkspaceWindowAdapter extends BaseQuickAdapter<WorkspaceBean, BaseViewHolder> {

    public WorkspaceWindowAdapter(List<WorkspaceBean> list) {
        super(R.layout.item_workspace_window, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkspaceBean item) {
        helper.setImageResource(R.id.img, mContext.getResources().getIdentifier(item.resourceInWindow, "mipmap", mContext.getPackageName()))
                .setText(R.id.text, item.name);
        // Color.parseColor throws on text it cannot parse, so a non-empty color must be a valid
        // colour string such as #RRGGBB; when it is empty the card keeps its previous colour.
        if (!TextUtils.isEmpty(item.color)) {
            ((CardView) helper.getView(R.id.rootView)).setCardBackgroundColor(Color.parseColor(item.color));
        }
    }
}
