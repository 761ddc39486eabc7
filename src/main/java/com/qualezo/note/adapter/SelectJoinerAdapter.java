package com.qualezo.note.adapter;

import android.widget.ImageView;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imlib.model.Conversation;

import java.util.List;

import top.renrero.note.R;

/**
 * Shows conversation participants as portraits by looking up each conversation's target id in the
 * shared contact map held by TemporaryEntity. A found contact shows its icon, or the default
 * portrait with a short name label when no icon is set.
 */
public class SelectJoinerAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public SelectJoinerAdapter(List<Conversation> datas) {
        super(R.layout.item_calendar_joiner, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        // A null item returns early without binding. A reused view then keeps the previous
        // row's portrait and name. An unknown contact shows the default portrait with no name.
        if (item == null) {
            return;
        }
        String id = item.getTargetId();
        // The contact is read from the shared map on every bind, so a contact added to the map
        // later appears once the row is rebound.
        ContactBean.DataBean bean = TemporaryEntity.getInstance().getMapContact(id);
        if (bean == null) {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_calendar_joiner_portrait));
            helper.setVisible(R.id.tv_item_calendar_joiner_name, false);
            return;
        }
        String imageUrl = bean.getFriendIcon();
        String name = bean.getName();
        // An icon URL that is null or empty counts as missing, and the name label is hidden
        // whenever an icon loads.
        if (imageUrl != null && imageUrl.length() > 0) {
            ImageLoader.loadImage(mContext, imageUrl, (ImageView) helper.getView(R.id.iv_item_calendar_joiner_portrait));
            helper.setVisible(R.id.tv_item_calendar_joiner_name, false);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_calendar_joiner_portrait));
            helper.setVisible(R.id.tv_item_calendar_joiner_name, true);
            // The label keeps the name's last two characters; a five-character name shows its
            // final two, and a two-character name shows whole.
            helper.setText(R.id.tv_item_calendar_joiner_name, name.length() > 2 ? name.substring(name.length() - 2) : name);
        }
    }

}
