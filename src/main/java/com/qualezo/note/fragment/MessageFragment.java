/*
 * Hosts the chat conversation list in a child MyConversationListFragment and fills in missing
 * names and icons for its conversations. initData restores the saved recent-contact map into
 * TemporaryEntity, onResume logs in to RongCloud and then builds the child list, and each list
 * update calls getUserInfo. getUserInfo collects target ids not yet in that map and sends them to
 * the presenter after a 200 ms delay through TimeHandler. getGroupInfoSuccess merges the answer
 * into the map, saves it through FileManager and refreshes the list. EventBean code 0 rebuilds the
 * child list and code 1 pulls it again. The title menu opens scanning, group creation, adding
 * contacts and the error-book feature.
 */
package com.qualezo.note.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.qualezo.note.activity.AddContactActivity;
import com.qualezo.note.activity.AddFriendByPhoneActivity;
import com.qualezo.note.activity.AssistDocSkewActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.ScanActivity;
import com.qualezo.note.activity.SearchActivity;
import com.qualezo.note.activity.SelectContactActivity;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.EventPentBean;
import com.qualezo.note.bean.MessageGroupIdBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.bean.MessageTeamBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.MessagePresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.RongCloudLoginUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.MessageView;
import com.qualezo.note.widget.LayoutMenuMessage;
import com.qualezo.note.widget.pop.ActivationCodePop;
import com.qualezo.note.widget.pop.ActivationCodeRePop;
import com.lxj.xpopup.XPopup;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.FragmentMessageBinding;

//消息
public class MessageFragment extends BaseFragment<MessagePresenter, FragmentMessageBinding> implements MessageView {
    /**
     * Cast from getActivity in initData; every unread-count refresh goes through it, so those
     * calls assume the host is MainActivity.
     */
    private MainActivity mainActivity;
    private final String TAG = "MessageFragment";

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mainActivity = (MainActivity) getActivity();
        mBinding.layoutTitleMessage.setMainActivity(mainActivity);
        mBinding.layoutTitleMessage.setIcon(R.drawable.icon_add_calendar);
        //首次进入获取缓存的消息列表
        String json = FileManager.getMessageList();
        if (json != null && json.length() > 0) {
            MessageTeamBean messageTeamBean = GsonUtil.fromJson(json, MessageTeamBean.class);
            if (messageTeamBean != null) {
                TemporaryEntity.getInstance().setMapRecentContact(messageTeamBean.getMapBean());
            }
        }


    }

    /**
     * Created once by loadConversationList and kept until EventBean code 0 sets it back to null.
     */
    private MyConversationListFragment myConversationListFragment;

    private void loadConversationList() {
        // Drops any pending name lookup before the list is built or rebuilt.
        if (timeHandler != null) {
            timeHandler.removeMessages(1);
        }
        // Only builds the child fragment when none exists, so the repeated onResume calls leave an
        // existing list in place.
        if (myConversationListFragment == null) {
            Log.e(TAG, "LoadList: 重新构建会话列表");
            myConversationListFragment = new MyConversationListFragment();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(io.rong.callkit.R.id.container, myConversationListFragment);
            ft.commitAllowingStateLoss();
            // Update callbacks from the child list reach getUserInfo through this listener.
            myConversationListFragment.setOnClickListener(onClickListener);
            mainActivity.unReadMessage();
        }
    }

    /**
     * Asks the existing child list to load again (onLoad) and refreshes the unread badge; does
     * nothing to the list before it is built.
     */
    private void LoadList() {
        Log.e(TAG, "LoadList: 重新拉取");
        if (myConversationListFragment != null) {
            myConversationListFragment.onLoad();
        }
        mainActivity.unReadMessage();
    }

    /**
     * Same as LoadList but calls onRefresh on the child list; used after new names arrive.
     */
    private void RefreshList() {
        Log.e(TAG, "RefreshList: 重新刷新");
        if (myConversationListFragment != null) {
            myConversationListFragment.onRefresh();
        }
        mainActivity.unReadMessage();
    }

    /**
     * Builds the lookup request for conversations whose target id has no non-null entry in the
     * recent-contact map; skipped and known ids are never sent.
     */
    private void getUserInfo(List<BaseUiConversation> items) {
        List<MessageGroupIdBean.DataBean> userIds = new ArrayList<>();
        for (BaseUiConversation baseUiConversation : items) {
            String groupId = baseUiConversation.mCore.getTargetId();
            Conversation.ConversationType type = baseUiConversation.mCore.getConversationType();
            if (TextUtils.isEmpty(groupId)) {
                continue;
            }
            // Needs both the key and a non-null value, so an id cached with a null entry is
            // requested again.
            boolean contains = TemporaryEntity.getInstance().getMapRecentContact().containsKey(groupId) && TemporaryEntity.getInstance().getMapRecentContact(groupId) != null;
            if (!contains) {
                MessageGroupIdBean.DataBean dataBean = new MessageGroupIdBean.DataBean();
                dataBean.setId(groupId);
                // Ids with an underscore get type "3" as given, for example "u7_g2"; if the part
                // before the first underscore passes Utils.isRobot, that part is sent alone with
                // type "1".
                if (groupId.contains("_")) {
                    String s = groupId.split("_")[0];
                    dataBean.setType("3");
                    if (Utils.isRobot(s)) {
                        dataBean.setId(s);
                        dataBean.setType("1");
                    }

                } else {
                    // Ids without an underscore are type "1" for private chats and "2" for every
                    // other conversation type.
                    dataBean.setType(type == Conversation.ConversationType.PRIVATE ? "1" : "2");
                }
                userIds.add(dataBean);
            }
        }
        // Removing the pending message before posting a new one debounces updates: only the last
        // list sent within 200 ms reaches the presenter.
        if (userIds.size() > 0) {
            if (timeHandler == null) {
                timeHandler = new TimeHandler(mainActivity);
            }
            if (timeHandler != null) {
                timeHandler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.obj = userIds;
                timeHandler.sendMessageDelayed(message, 200);
            }
        }
    }

    /**
     * Inner class, so it uses the fragment's presenter and context; it holds the activity only
     * weakly and ignores the message once the activity is gone.
     */
    private class TimeHandler extends Handler {
        WeakReference<Activity> mWeakReference;

        public TimeHandler(Activity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // With the activity collected, the request is silently dropped.
            Activity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        List<MessageGroupIdBean.DataBean> userIds = (List<MessageGroupIdBean.DataBean>) msg.obj;
                        if (userIds.size() > 0) {
                            MessageGroupIdBean messageGroupIdBean = new MessageGroupIdBean();
                            messageGroupIdBean.setUserIds(userIds);
                            mPresenter.getGroupInfo(messageGroupIdBean, mContext);
                        }
                        mainActivity.unReadMessage();
                        break;
                    default:
                        break;
                }
            }
            // Clears everything else queued on this handler after each message is handled.
            removeCallbacksAndMessages(null);
        }

    }

    /**
     * Runs on each update of the child list with the conversations it now holds.
     */
    private MyConversationListFragment.onUpdateListener onClickListener = new MyConversationListFragment.onUpdateListener() {
        @Override
        public void onUpdate(List<BaseUiConversation> items) {
            Log.e(TAG, "onUpdate: " + items.size());
            getUserInfo(items);
        }
    };


    private TimeHandler timeHandler;

    @Override
    public void onResume() {
        super.onResume();
        mBinding.layoutTitleMessage.checkPanConnect();
        mainActivity.unReadMessage();
        firstCome = false;
        // Both login success and failure build the conversation list, so it appears even when the
        // RongCloud login fails; onError builds nothing.
        RongCloudLoginUtil.loginRongCloud(UserManager.getRongToken(), new RongCloudLoginUtil.RongCloudLoginListener() {
            @Override
            public void onLoginSuccess() {
                loadConversationList();
            }


            @Override
            public void onLoginFailure() {
                loadConversationList();
            }

            @Override
            public void onError() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPentBean eventBean) {
        if (eventBean == null) {
            return;
        }
        mBinding.layoutTitleMessage.checkPanConnect();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in onDestroyView, matching the registration in initData, which runs again
        // when the view is recreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
        // The title icon shows the menu together with a full-screen view; tapping that view hides
        // both again.
        mBinding.layoutTitleMessage.setClickListener(() -> {
            mBinding.viewMessageClick.setVisibility(View.VISIBLE);
            mBinding.layoutMenuMessage.setVisibility(View.VISIBLE);
        });
        mBinding.viewMessageClick.setOnClickListener(v -> {
            mBinding.viewMessageClick.setVisibility(View.GONE);
            mBinding.layoutMenuMessage.setVisibility(View.GONE);
        });
        mBinding.ivIconSearch.setOnClickListener(v -> {
            SearchActivity.startActivity(getActivity());
        });
        mBinding.layoutMenuMessage.setClickListener(new LayoutMenuMessage.ClickListener() {
            @Override
            public void onClickScan() {
                mBinding.layoutMenuMessage.setVisibility(View.GONE);
                ScanActivity.startActivity(getActivity(), 1010);
            }

            @Override
            public void onClickSelfHelpErrorBook() {
                mBinding.layoutMenuMessage.setVisibility(View.GONE);
                // For the "CT" module, status 0 shows the activation popup, status 1 the
                // re-activation popup, and any other value records photo-search source 1 and opens
                // the feature.
                int activationStatus = UserManager.getModuleActivationStatus("CT");
                switch (activationStatus) {
                    case 0:
                        ActivationCodePop pop = new ActivationCodePop(requireActivity(), "CT");
                        new XPopup.Builder(requireActivity())
                                .asCustom(pop)
                                .show();
                        break;
                    case 1:
                        ActivationCodeRePop rePop = new ActivationCodeRePop(requireActivity(), "CT");
                        new XPopup.Builder(requireActivity())
                                .asCustom(rePop)
                                .show();
                        break;
                    default:
                        UserManager.savePhotoSearchSource(1);
                        AssistDocSkewActivity.startActivity(requireActivity());
                        break;
                }
            }

            @Override
            public void onClickCreateTeam() {
                mBinding.layoutMenuMessage.setVisibility(View.GONE);
                SelectContactActivity.startActivity(getActivity(), 11, "", "");
            }

            @Override
            public void onClickAddContact() {
                mBinding.layoutMenuMessage.setVisibility(View.GONE);
                if (WindowUtil.boxMode()) {
                    AddFriendByPhoneActivity.startActivity(mContext);
                } else {
                    AddContactActivity.startActivity(mContext);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean eventBean) {
        if (eventBean == null) {
            return;
        }
        // Code 0 discards the child list so loadConversationList builds a new one; code 1 only
        // pulls it again.
        switch (eventBean.getCode()) {
            case 0://重建会话列表
                myConversationListFragment = null;
                loadConversationList();
                break;
            case 1://重新拉取会话
                LoadList();
                break;
            default:
                break;
        }
    }

    @Override
    public void getGroupInfoSuccess(MessageGroupInfoBean page) {
        if (page != null) {
            Map<String, MessageGroupInfoBean.DataBean> map = page.getData();
            // An empty answer returns before anything is saved or refreshed.
            if (map.size() < 1) {
                return;
            }
            for (Map.Entry<String, MessageGroupInfoBean.DataBean> entry : map.entrySet()) {
                if (entry == null) {
                    continue;
                }
                String id = entry.getKey();
                MessageGroupInfoBean.DataBean dataBean = entry.getValue();
                // Merged ids are cached, so later getUserInfo passes skip them as long as their
                // value is not null.
                TemporaryEntity.getInstance().addMapRecentContact(id, dataBean);
            }
            MessageTeamBean messageTeamBean = new MessageTeamBean();
            messageTeamBean.setMapBean(TemporaryEntity.getInstance().getMapRecentContact());
            // Saves the whole merged map so the next initData can restore it, then refreshes the
            // list to show the new names.
            FileManager.saveMessageList(GsonUtil.toJson(messageTeamBean));
            RefreshList();
        }
    }

    @Override
    public void getGroupInfoFailure(String err) {

    }


}
