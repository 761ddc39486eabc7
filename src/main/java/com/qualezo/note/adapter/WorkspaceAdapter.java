/*
 * Lists workspace tools with an operate icon whose visibility and selected state depend on the
 * adapter-wide can flag and the type given at construction. A full bind draws icon, label and
 * operate state. Toggling the flag triggers a partial rebind with payload 0 that redraws only the
 * operate state, so the two code paths must stay identical.
 */
package com.qualezo.note.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.qualezo.note.bean.WorkspaceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class WorkspaceAdapter extends BaseQuickAdapter<WorkspaceBean, BaseViewHolder> {
    private boolean can;
    private final int type;

    public WorkspaceAdapter(int type, List<WorkspaceBean> list) {
        super(R.layout.item_workspace, list);
        this.type = type;
    }

    public void setCan(boolean can) {
        this.can = can;
        // Payload 0 sends each row through convertPayloads instead of a full convert, so images
        // and text are not reloaded.
        notifyItemRangeChanged(0, getData().size(), 0);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, WorkspaceBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // With no payloads there is nothing to do here; full binds go through convert.
        if (payloads.isEmpty()) {
            return;
        }
        for (int i : (List<Integer>) (List<?>) payloads) {
            switch (i) {
                case 0:
                    ImageView view = helper.getView(R.id.operate);
                    if (can) {
                        if (type == 2) {
                            view.setVisibility(View.VISIBLE);
                            view.setSelected(false);
                        } else {
                            // For types other than 2 the icon is selected and hidden for items
                            // already shown in the window; type 2 rows always show it, unselected.
                            view.setVisibility(item.showInWindow ? View.GONE : View.VISIBLE);
                            view.setSelected(true);
                        }
                        helper.addOnClickListener(R.id.operate);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkspaceBean item) {
        // The icon is looked up by name among the app's mipmap resources, so item.resource must
        // match a mipmap name; label text is darker for type 2.
        helper.setImageResource(R.id.img, mContext.getResources().getIdentifier(item.resource, "mipmap", mContext.getPackageName()))
                .setText(R.id.text, item.name)
                .setTextColor(R.id.text, Color.parseColor(type == 2 ? "#212121" : "#888888"));

        ImageView view = helper.getView(R.id.operate);
        if (can) {
            if (type == 2) {
                view.setVisibility(View.VISIBLE);
                view.setSelected(false);
            } else {
                view.setVisibility(item.showInWindow ? View.GONE : View.VISIBLE);
                view.setSelected(true);
            }
            helper.addOnClickListener(R.id.operate);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
