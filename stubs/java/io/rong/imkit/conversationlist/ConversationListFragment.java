/*
 * Stand-in for RongCloud imkit's ConversationListFragment: the current user's conversations
 * (top ones first, then newest) in the kit's rc_conversationlist_fragments layout, each row shown
 * by the first provider of the conversation list config that claims it. The list reloads whenever
 * the in-process store or the user info cache changes.
 */
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {
    protected RecyclerView mList;
    protected View mEmptyView;
    protected ConversationListAdapter mAdapter;
    protected final List<BaseUiConversation> mData = new ArrayList<>();
    private final Runnable mObserver = this::loadConversations;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.rc_conversationlist_fragments, container, false);
        mList = root.findViewById(R.id.rc_conversation_list);
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new ConversationListAdapter();
        mList.setAdapter(mAdapter);
        // The empty notice lies over the list inside the refresh layout.
        View refresh = root.findViewById(R.id.rc_refresh);
        if (refresh instanceof ViewGroup) {
            mEmptyView = inflater.inflate(R.layout.rc_conversationlist_empty_views, (ViewGroup) refresh, false);
            ((ViewGroup) refresh).addView(mEmptyView);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().addStoreObserver(mObserver);
        RongUserInfoManager.getInstance().addObserver(mObserver);
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreObserver(mObserver);
        RongUserInfoManager.getInstance().removeObserver(mObserver);
        super.onDestroyView();
    }

    /** Reads the conversations again from the store. */
    public void loadConversations() {
        if (mAdapter == null) {
            return;
        }
        mData.clear();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            mData.add(new BaseUiConversation(getContext(), conversation));
        }
        mAdapter.notifyDataSetChanged();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        }
        onConversationListUpdated(mData);
    }

    /** Called after each reload with the rows now shown. */
    protected void onConversationListUpdated(List<BaseUiConversation> list) {
    }

    protected class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final ProviderManager<BaseUiConversation> providers = RongConfigCenter.conversationListConfig().getProviderManager();
        /**
         * Row clicks and long presses are ignored in this stub. In the kit, tapping a conversation
         * row opens that conversation.
         */
        private final IViewProviderListener<BaseUiConversation> listener = new IViewProviderListener<BaseUiConversation>() {
            @Override
            public void onViewClick(int clickType, BaseUiConversation data) {
            }

            @Override
            public boolean onViewLongClick(int clickType, BaseUiConversation data) {
                return false;
            }
        };

        @Override
        public int getItemViewType(int position) {
            return providers.getItemViewType(mData.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            IViewProvider<BaseUiConversation> provider = providers.getProvider(viewType);
            if (provider == null) {
                return new ViewHolder(parent.getContext(), new View(parent.getContext()));
            }
            return provider.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IViewProvider<BaseUiConversation> provider = providers.getProvider(getItemViewType(position));
            if (provider != null) {
                provider.bindViewHolder(holder, mData.get(position), position, mData, listener);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
