/*
 * A plain RecyclerView adapter for a swipe-to-reveal list of user groups. Each row shows the group
 * name plus either a loaded icon or a card holding the name's first character. Clicks on the
 * delete icon, the card, the name and the hidden layout go to one optional listener, along with
 * the row position captured at bind time. The list is held by reference and swapped through
 * setDatas, which does not notify the RecyclerView itself.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.util.GlideEngine;

import java.util.List;

import top.renrero.note.R;

public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

    private List<UserGroupBean> datas;
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;
    private OnItemClickListener listener;

    public SwipeAdapter(List<UserGroupBean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
        mLiLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false because RecyclerView attaches the row view
        // itself.
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_swipe_quit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mGroupName.setText(datas.get(position).getTeamName());

        // With no icon, the card with the first character is shown and the image is removed from
        // the layout. Otherwise the icon is loaded through the Glide engine and the card is
        // hidden.
        if (TextUtils.isEmpty(datas.get(position).getIcon())) {
            holder.mNameArea.setVisibility(View.VISIBLE);
            holder.mGroupIcon.setVisibility(View.GONE);
        } else {
            holder.mNameArea.setVisibility(View.GONE);
            holder.mGroupIcon.setVisibility(View.VISIBLE);
            GlideEngine.createGlideEngine().loadImage(mContext, datas.get(position).getIcon(), holder.mGroupIcon);
        }
        // The team name must be non-empty; its first character is shown, so "Design" gives "D".
        holder.mGroupNameShort.setText(datas.get(position).getTeamName().substring(0, 1));

        // Listeners are set on every bind, so each callback gets the position from that bind. A
        // later insert or removal without a rebind leaves that number unchanged.
        holder.mIvDelet.setOnClickListener(view -> {
            if (listener != null)
                listener.onDeletClicked(holder, position);
        });

        holder.mNameArea.setOnClickListener(view -> {
            if (listener != null) {
                if (listener != null)
                    listener.onViewClicked(position);
            }
        });
        holder.mGroupName.setOnClickListener(view -> {
            if (listener != null) {
                if (listener != null)
                    listener.onViewClicked(position);
            }
        });

        holder.mLLHidden.setOnClickListener(view -> {
            if (listener != null) {
                if (listener != null)
                    listener.doDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Only replaces the reference; the caller has to notify the adapter before the rows change.
     */
    public void setDatas(List<UserGroupBean> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListner(OnItemClickListener listner) {
        this.listener = listner;
    }

    /**
     * Looks up each row view once, at creation, so binding only has to set content and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mIvDelet;
        public CardView mNameArea;
        public LinearLayout mLLSwipeItem;
        public TextView mGroupNameShort;

        public ImageView mGroupIcon;
        public TextView mGroupName;
        public LinearLayout mLLHidden;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvDelet = itemView.findViewById(R.id.iv_swipe_item_delete);
            mNameArea = (CardView) itemView.findViewById(R.id.cv_swipe_item_card);
            mLLSwipeItem = (LinearLayout) itemView.findViewById(R.id.ll_swipe_item);
            mGroupNameShort = (TextView) itemView.findViewById(R.id.tv_swipe_item_name_short);
            mGroupIcon = (ImageView) itemView.findViewById(R.id.iv_swipe_item_icon);
            mGroupName = (TextView) itemView.findViewById(R.id.tv_swipe_item_groupname);
            mLLHidden = (LinearLayout) itemView.findViewById(R.id.ll_swipe_item_hidden);
        }
    }

    public interface OnItemClickListener {
        /**
         * Also receives the holder, so the receiver can reach the row's views.
         */
        void onDeletClicked(ViewHolder viewHoder, int position);

        /**
         * Fired from both the card and the group name text.
         */
        void onViewClicked(int position);

        /**
         * 滑出删除
         */
        void doDelete(int i);
    }
}
