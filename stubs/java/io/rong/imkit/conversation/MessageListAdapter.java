/*
 * Stand-in for RongCloud imkit's MessageListAdapter: the conversation's messages, each shown by
 * the first message provider of the conversation config that claims it. A message no provider
 * claims is shown as a small centred notice.
 */
package io.rong.imkit.conversation;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.message.RecallNotificationMessage;

public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_UNKNOWN = -1;

    private final List<UiMessage> mData = new ArrayList<>();
    private final ProviderManager<UiMessage> mProviderManager;
    private final IViewProviderListener<UiMessage> mListener;

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        mListener = listener;
        mProviderManager = RongConfigCenter.conversationConfig().getMessageListProvider();
    }

    /** The default listener: a long press opens the long-click menu of the message. */
    public static IViewProviderListener<UiMessage> longClickMenu(Context context) {
        return new IViewProviderListener<UiMessage>() {
            @Override
            public void onViewClick(int clickType, UiMessage data) {
            }

            @Override
            public boolean onViewLongClick(int clickType, UiMessage data) {
                List<MessageItemLongClickAction> actions = MessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(data);
                if (actions.isEmpty()) {
                    return false;
                }
                String[] titles = new String[actions.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = actions.get(i).getTitle(context);
                }
                new AlertDialog.Builder(context)
                        .setItems(titles, (dialog, which) -> actions.get(which).onClick(context, data))
                        .show();
                return true;
            }
        };
    }

    public void setDataCollection(List<UiMessage> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<UiMessage> getData() {
        return mData;
    }

    public void refreshItem(UiMessage uiMessage) {
        int index = mData.indexOf(uiMessage);
        if (index < 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getMessageId() == uiMessage.getMessageId()) {
                    index = i;
                }
            }
        }
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mProviderManager.getItemViewType(mData.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewProvider<UiMessage> provider = mProviderManager.getProvider(viewType);
        if (provider == null) {
            TextView notice = new TextView(parent.getContext());
            notice.setGravity(Gravity.CENTER);
            notice.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            notice.setPadding(pad, pad, pad, pad);
            notice.setTextSize(12);
            return new ViewHolder(parent.getContext(), notice);
        }
        return provider.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UiMessage uiMessage = mData.get(position);
        IViewProvider<UiMessage> provider = mProviderManager.getProvider(getItemViewType(position));
        if (provider == null) {
            ((TextView) holder.itemView).setText(uiMessage.getContent() instanceof RecallNotificationMessage
                    ? uiMessage.getDisplayName() + " 撤回了一条消息" : "[" + uiMessage.getObjectName() + "]");
            return;
        }
        provider.bindViewHolder(holder, uiMessage, position, mData, mListener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
