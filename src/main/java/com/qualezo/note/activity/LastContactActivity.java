/*
 * Lets the user pick several recent chat conversations and returns them to the caller in the
 * "select" extra. initData sets up the adapter and, after a 300 ms delay, fetches private and
 * group conversations from RongIMClient. It drops notification, non-contact and robot entries and
 * shows the rest, and the loading indicator appears on first window focus and hides when the list
 * arrives. Taps update the adapter's selection map and the count label, and the confirm button
 * packs every selected conversation into the result. The two header items open other pickers,
 * whose non-empty selections are passed on as this screen's result.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.LastContactAdapter;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.LayoutHeadLastContact;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityLastContactBinding;

public class LastContactActivity extends BaseActivity<IBasePresenter, ActivityLastContactBinding> {

    private LastContactAdapter mAdapter;
    /**
     * Replaced by the filtered list when conversations load; click positions and the confirm loop
     * both read from it.
     */
    private List<Conversation> mListConversation;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, LastContactActivity.class);
        // Started for a result with request code 11.
        context.startActivityForResult(intent, 11);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; this screen calls RongIMClient directly.
        return null;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        String str = String.format(getString(R.string.select_member_count), 0);
        mBinding.tvLastContactCount.setText(str);
        mListConversation = new ArrayList<>();
        mAdapter = new LastContactAdapter(mListConversation);
        mBinding.rvSelectContact.setAdapter(mAdapter);
        mBinding.rvSelectContact.setLayoutManager(new LinearLayoutManager(this));
        if (!WindowUtil.boxMode()) {
            mAdapter.addHeaderView(new LayoutHeadLastContact(this));
        }
        // A Handler built without a looper uses the current thread's looper, here the main thread,
        // so the fetch starts on the UI thread.
        new Handler().postDelayed(() -> getLastContactList(), 300);


    }


    @Override
    public void setListener() {
        super.setListener();

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String targetId = mListConversation.get(position).getTargetId();
            mAdapter.onClick(targetId);
            // Counts only entries whose value is true, so a target mapped to false is not counted;
            // for example, {a:true, b:false} gives 1.
            int num = 0;
            for (Map.Entry<String, Boolean> map : mAdapter.getMapSelect().entrySet()) {
                if (map != null && map.getValue()) num++;
            }
            String str = String.format(getString(R.string.select_member_count), num);
            mBinding.tvLastContactCount.setText(str);
            // Every conversation row is refreshed with the "h" payload, offset by the header
            // count. With one header and three conversations, positions 1, 2 and 3 are refreshed.
            for (int i = 0; i < mListConversation.size(); i++) {
                mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount(), "h");
            }
        });

        mBinding.tvLastContactCancel.setOnClickListener(v -> {
            finish();
        });

        mBinding.tvLastContactSure.setOnClickListener(v -> {
            Map<String, Boolean> mapSelect = mAdapter.getMapSelect();
            ArrayList<Conversation> listSelectContact = new ArrayList<>();
            for (Conversation conversation : mListConversation) {
                // A conversation is returned only if its target id is in the map with the value
                // true, and the result keeps list order.
                if (mapSelect.containsKey(conversation.getTargetId())) {
                    if (mapSelect.get(conversation.getTargetId())) {
                        listSelectContact.add(conversation);
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("select", listSelectContact);
            setResult(RESULT_OK, intent);
            finish();
        });
        mBinding.itemHeadLastContactSelectTeam.setOnClickListener(v -> {
            onClickSelectTeam();
        });
        mBinding.itemHeadLastContactSelectContact.setOnClickListener(v -> {
            onClickSelectContact();
        });
    }

    public void onClickSelectTeam() {
        SelectTeamContactActivity.startActivity(mActivity);
    }

    public void onClickSelectContact() {
        SelectContactActivity.startActivity(mActivity, 13, "", "");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstCome, inherited from BaseActivity, limits this to the first time the window gains
        // focus.
        if (firstCome && hasFocus) {
            firstCome = false;
            showLoading();
        }
    }


    private void getLastContactList() {
        Conversation.ConversationType[] mConversationsTypes = new Conversation.ConversationType[]
                {
                        Conversation.ConversationType.PRIVATE,
                        Conversation.ConversationType.GROUP
                };
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> mList) {
                List<Conversation> listConversation = cleanNotifyMessage(mList);
                mListConversation = listConversation;
                mAdapter.setNewData(listConversation);
                hideLoading();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On error the list stays as it was and only the error message is shown.
                ToastUtil.showToast(errorCode.getMessage());
            }
        }, mConversationsTypes);
    }

    /**
     * Filters the list in place and returns that same list, or a new empty list for null input.
     * The checks run in order: notification object names, then targets missing from the
     * recent-contact map, then robot ids.
     */
    private List<Conversation> cleanNotifyMessage(List<Conversation> mList) {
        if (mList == null) {
            return new ArrayList<>();
        }
        for (Iterator<Conversation> iterator = mList.iterator(); iterator.hasNext(); ) {
            Conversation conversation = iterator.next();
            if ("RZ:CommandMessageNtf".equals(conversation.getObjectName()) ||
                    "RC:InfoNtf".equals(conversation.getObjectName())) {
                iterator.remove();
                continue;
            }


            if (TemporaryEntity.getInstance().getMapRecentContact(conversation.getTargetId()) == null) {
                //个人的单聊，如果不在通讯录中，不显示
                iterator.remove();
                continue;
            }

            if (Utils.isRobot(conversation.getTargetId())) {
                iterator.remove();
                continue;
            }


        }
        return mList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from either picker are handled the same way. A non-empty "select" list becomes
        // this screen's OK result, and any returned data closes the screen, leaving the default
        // result when the list is empty.
        if (data != null) {
            ArrayList<? extends Parcelable> select = data.getParcelableArrayListExtra("select");
            if (select != null && select.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("select", select);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }
}
