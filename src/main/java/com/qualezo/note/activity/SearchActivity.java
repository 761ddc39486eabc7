/*
 * Searches chat history and contacts for the text typed into the search box and shows the matches
 * as LayoutSearch sections. Each text change clears the results and bumps searchGeneration. The
 * Rong conversation list is then fetched, and messages are searched per conversation, with matches
 * grouped by target id in mapMessage and a summary per conversation in mList. Callbacks from an
 * older generation return early. Once every per-conversation search has answered, successfully or
 * not, a handler message adds the chat-record section and then runs the in-memory contact search.
 * Tapping results leads to toConversation or toRecord.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.bean.SearchBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.widget.LayoutSearch;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivitySearchBinding;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<IBasePresenter, ActivitySearchBinding> {

    /**
     * Starts the search screen from any Context without extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * The current query text; searchContact and the message searches read it when they run.
     */
    private String keyWork;

    //存放搜索的消息
    private List<SearchBean> mList;

    //聊天记录管理
    private final Map<String, List<io.rong.imlib.model.Message>> mapMessage = new ArrayMap<>();

    /**
     * Bound to the looper of the thread that constructs the activity. Message 0 means the message
     * searches are done: the chat-record section is added first, then the contact section after
     * it.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (mList != null && mList.size() > 0) {
                LayoutSearch layoutSearch = new LayoutSearch(mContext, "聊天记录");
                layoutSearch.setData(mList);
                mBinding.llSearch.addView(layoutSearch);
            }
            searchContact();
        }
    };

    /**
     * countMessage is the number of conversations being searched and currentMessage the number
     * that have answered; equality triggers rendering.
     */
    int countMessage = 0;
    int currentMessage = 0;
    /**
     * Incremented on every text change; callbacks compare their captured value against it and stop
     * when a newer query exists.
     */
    int searchGeneration = 0;

    @Override
    void setStatusBarColor(int statusColor) {
        super.setStatusBarColor(ContextCompat.getColor(this, R.color.color_f3f5f8));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.tvSearchActivityCancel.setOnClickListener(v -> finish());
        mBinding.etSearchActivity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Old views are cleared and the generation is bumped before any new search. The
                // pending handler message is removed, so a finished older search can no longer
                // render. An empty query shows nothing, not even contacts.
                keyWork = s.toString();
                mBinding.llSearch.removeAllViews();
                searchGeneration++;
                mHandler.removeMessages(0);
                if(keyWork.length() > 0){
                    searchConversation();
                }

            }
        });

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }


    /**
     * Opens a private chat for a search result. The id in the bundle drops everything after the
     * first underscore: for "abc_g1" the bundle gets "abc".
     */
    public void toConversation(SearchBean searchBean) {
        Bundle bundle = new Bundle();
        //防止userId有团队权限,且目标Id已经加上了团队信息的情况
        String targetId = searchBean.getTargetId();
        // Only the part before the first underscore is shown as the user id. The full id is still
        // used to build the route below when no group is set.
        if (!TextUtils.isEmpty(searchBean.getTargetId()) && searchBean.getTargetId().contains("_")) {
            targetId = searchBean.getTargetId().split("_")[0];
        }
        bundle.putString("name", searchBean.getUserName());
        bundle.putString("id", targetId);
        bundle.putString("icon", searchBean.getUserIcon());

        String currentGroupId = UserManager.getCurrentGroupId();
        String samId;
        if (!TextUtils.isEmpty(currentGroupId)) {
            // With current group "g2", the route id becomes "abc_g2". Without a group it stays
            // "abc_g1", the unmodified target id.
            samId = targetId + "_" + currentGroupId;
        } else {
            samId = searchBean.getTargetId();
        }
        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE, samId, bundle);
    }

    /**
     * Hands the grouped messages to RelatedRecordActivity through its static mList field before
     * starting it; unknown ids do nothing.
     */
    public void toRecord(String targetId) {
        List<io.rong.imlib.model.Message> messages = mapMessage.get(targetId);
        if (messages == null) {
            return;
        }
        RelatedRecordActivity.mList = messages;
        RelatedRecordActivity.startActivity(mActivity);
    }


    /**
     * 搜索联系人
     */
    private void searchContact() {
        // Matches contacts from the in-memory contact map whose name contains the query. The match
        // is case-sensitive. The section is added only when at least one contact matches.
        List<SearchBean> mListContact = new ArrayList<>();
        for (String key : TemporaryEntity.getInstance().getMapContact().keySet()) {
            ContactBean.DataBean contact = TemporaryEntity.getInstance().getMapContact(key);
            if (contact != null && contact.getName().contains(keyWork)) {
                //拿group存一下描述
                SearchBean searchBean = new SearchBean();
                searchBean.setContent(contact.getGroupName());
                searchBean.setUserIcon(contact.getFriendIcon());
                searchBean.setUserName(contact.getName());
                searchBean.setTargetId(contact.getFriendId());
                mListContact.add(searchBean);
            }

        }
        if (mListContact.size() > 0) {
            LayoutSearch layoutSearch = new LayoutSearch(mContext, "联系人");
            layoutSearch.setData(mListContact);
            mBinding.llSearch.addView(layoutSearch);
        }
    }

    /**
     * 搜索聊天
     */
    private void searchConversation() {
        // Resets the completion counters and captures the generation that every callback below
        // checks.
        countMessage = 0;
        currentMessage = 0;
        final int generation = searchGeneration;

        Conversation.ConversationType[] conversationType = new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP};
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                if (generation != searchGeneration) {
                    return;
                }

                // With no conversations there is nothing to wait for, so rendering is triggered at
                // once, which then shows only contacts.
                if (conversationList == null || conversationList.size() == 0) {
                    mHandler.sendEmptyMessage(0);
                    return;
                }
                // The expected answer count, the result list and the message map are all reset
                // here, only after the conversation list has arrived.
                countMessage = conversationList.size();
                mList = new ArrayList<>();
                mapMessage.clear();
                for (Conversation conversation : conversationList) {
                    Long endTime = System.currentTimeMillis();

                    // Searches one conversation for the query over the range from time 0 to now,
                    // with a limit of 100.
                    RongCoreClient.getInstance().searchMessages(conversation.getConversationType(), conversation.getTargetId(), keyWork, 0, endTime, 0, 100, new IRongCoreCallback.ResultCallback<List<io.rong.imlib.model.Message>>() {
                        @Override
                        public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                            if (generation != searchGeneration) {
                                return;
                            }

                            if (messages != null && messages.size() > 0) {
                                for (io.rong.imlib.model.Message m : messages) {
                                    if (m == null) {
                                        continue;
                                    }
                                    String targetId = m.getTargetId();
                                    // Appends to the list already stored for this target id, or
                                    // starts a new list for it.
                                    if (mapMessage.containsKey(targetId) && mapMessage.get(targetId) != null) {
                                        List<io.rong.imlib.model.Message> messages1 = mapMessage.get(targetId);
                                        messages1.add(m);
                                        mapMessage.put(targetId, messages1);
                                    } else {
                                        List<io.rong.imlib.model.Message> messages1 = new ArrayList<>();
                                        messages1.add(m);
                                        mapMessage.put(targetId, messages1);
                                    }
                                }

                                // One summary row per conversation, built from the first match.
                                // The name and icon come from the recent-contact cache and stay
                                // unset when the id is not cached.
                                io.rong.imlib.model.Message message = messages.get(0);
                                String targetId = message.getTargetId();
                                SearchBean mSearchBean = new SearchBean();
                                MessageGroupInfoBean.DataBean contact = TemporaryEntity.getInstance().getMapRecentContact(targetId);
                                // For example, 3 matching messages produce the text "包含3条相关信息".
                                String content = "包含" + messages.size() + "条相关信息";
                                if (Conversation.ConversationType.PRIVATE == message.getConversationType()) {
                                    mSearchBean.setContent(content);
                                    if (contact != null) {
                                        mSearchBean.setUserIcon(contact.getUserIcon());
                                        mSearchBean.setUserName(contact.getName());
                                    }
                                    mSearchBean.setTargetId(targetId);
                                } else {
                                    mSearchBean.setContent(content);
                                    if (contact != null) {
                                        mSearchBean.setUserIcon(contact.getUserIcon());
                                        mSearchBean.setUserName(contact.getName());
                                    }
                                    mSearchBean.setTargetId(targetId);
                                }

                                mList.add(mSearchBean);
                            }
                            // With 3 conversations where 2 succeed and 1 fails, the counter
                            // reaches 3 either way, so exactly one render message is sent.
                            currentMessage++;
                            if (currentMessage >= countMessage) {
                                mHandler.sendEmptyMessage(0);

                            }

                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode e) {
                            if (generation != searchGeneration) {
                                return;
                            }
                            // A failed search still counts as an answer, so one failure cannot
                            // block rendering of the others.
                            currentMessage++;
                            if (currentMessage >= countMessage) {
                                mHandler.sendEmptyMessage(0);
                            }

                        }
                    });

                }
            }


            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (generation != searchGeneration) {
                    return;
                }
                // If the conversation list cannot be loaded, only the contact section is shown.
                searchContact();
            }
        }, conversationType);


    }

}
