/*
 * Stand-in for RongCloud imkit's ConversationFragment: one conversation, its messages in a list
 * (MessageListAdapter over MessageViewModel) above the RongExtension input area. The conversation
 * comes from the hosting activity's intent, as RouteUtils starts it: "targetId" (or "id") and
 * "ConversationType" (a type's lower-case name; private when missing).
 */
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.event.uievent.ScrollEvent;
import io.rong.imlib.model.Conversation;

public class ConversationFragment extends Fragment {
    protected MessageViewModel mMessageViewModel;
    protected RongExtension mRongExtension;
    protected RecyclerView mList;
    protected MessageListAdapter mAdapter;
    protected Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    protected String mTargetId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = requireActivity().getIntent();
        mTargetId = intent.getStringExtra("targetId");
        if (mTargetId == null) {
            mTargetId = intent.getStringExtra("id");
        }
        String type = intent.getStringExtra("ConversationType");
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equalsIgnoreCase(type)) {
                mConversationType = t;
            }
        }
        mMessageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        mMessageViewModel.bindConversation(mConversationType, mTargetId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new RecyclerView(inflater.getContext());
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mRongExtension = new RongExtension(inflater.getContext());
        mRongExtension.bindToConversation(this, mConversationType, mTargetId);
        root.addView(mRongExtension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = onResolveAdapter();
        mList.setAdapter(mAdapter);
        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), list -> {
            boolean atEnd = mAdapter.getItemCount() == 0 || !mList.canScrollVertically(1);
            mAdapter.setDataCollection(list);
            if (atEnd && mAdapter.getItemCount() > 0) {
                mList.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
        mMessageViewModel.getRefreshSingleLiveData().observe(getViewLifecycleOwner(), uiMessage -> {
            if (uiMessage != null) {
                mAdapter.refreshItem(uiMessage);
            }
        });
        mMessageViewModel.getPageEventLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event instanceof ScrollEvent && ((ScrollEvent) event).getPosition() >= 0) {
                mList.scrollToPosition(((ScrollEvent) event).getPosition());
            }
        });
    }

    /** The adapter of the message list; subclasses may supply their own. */
    protected MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter(MessageListAdapter.longClickMenu(requireContext()));
    }

    public RongExtension getRongExtension() {
        return mRongExtension;
    }

    @Override
    public void onResume() {
        super.onResume();
        IMCenter.getInstance().setShownConversation(mConversationType, mTargetId);
        mMessageViewModel.setForeground(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        IMCenter.getInstance().setShownConversation(null, null);
        mMessageViewModel.setForeground(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (mRongExtension == null || !mRongExtension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mRongExtension == null || !mRongExtension.onRequestPermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
