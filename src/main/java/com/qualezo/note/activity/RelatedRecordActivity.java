/*
 * Lists the chat messages held in the static mList and opens the matching conversation when an
 * item is tapped. Callers must assign mList before startActivity, because initData hands it
 * straight to the adapter. A tap works out the peer or group id, looks up a display name and icon
 * from the contact cache or the user's groups, and routes to the conversation screen. The route
 * carries a search flag and the message's sent time.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.FindMessageAdapter;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.IBasePresenter;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import top.renrero.note.databinding.ActivityRelatedRecordBinding;

public class RelatedRecordActivity extends BaseActivity<IBasePresenter, ActivityRelatedRecordBinding> {

    /**
     * Static and filled by the caller; the adapter and the click handler both read this same list.
     */
    public static List<Message> mList;
    private FindMessageAdapter mAdapter;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, RelatedRecordActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdapter = new FindMessageAdapter(mList);
        mBinding.rvRelatedRecord.setAdapter(mAdapter);
        mBinding.rvRelatedRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleRelatedRecord.setOnClickListener(this::finish);
        // Uses mAdapter created in initData and indexes mList by the clicked position, so both
        // must still match.
        mAdapter.setOnItemChildClickListener((temp, viewTemp, position) -> {
            Message message = mList.get(position);
            String targetId = message.getTargetId();
            // 私聊的 targetId 中 "_" 前面的部分为对方 id
            String id = targetId;
            // For private chats whose target id contains "_", the part before the first underscore
            // is taken as the peer id: "123_456" gives "123". Other ids are used whole.
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                    && !TextUtils.isEmpty(targetId) && targetId.contains("_")) {
                String[] split = targetId.split("_");
                id = split[0];
            }
            // A cached contact wins. Otherwise a group whose id, written as a string, equals the
            // id supplies name, id and icon through a new DataBean.
            ContactBean.DataBean dataBean = TemporaryEntity.getInstance().getMapContact(id);
            if (dataBean == null) {
                List<UserGroupBean> userGroups = UserManager.getUserGroups();
                for (UserGroupBean userGroup : userGroups) {
                    if (("" + userGroup.getId()).equals(id)) {
                        dataBean = new ContactBean.DataBean();
                        dataBean.setName(userGroup.getTeamName());
                        dataBean.setFriendId(userGroup.getId() + "");
                        dataBean.setFriendIcon(userGroup.getIcon());
                        break;
                    }
                }
            }
            Bundle bundle = new Bundle();
            // When neither source matches, the bundle carries no name or title, only the id and
            // search fields below.
            if (dataBean != null) {
                // Only private chats pass an icon; both cases pass the name.
                if (Conversation.ConversationType.PRIVATE == message.getConversationType()) {
                    bundle.putString("name", dataBean.getName());
                    bundle.putString("icon", dataBean.getFriendIcon());
                } else {
                    bundle.putString("name", dataBean.getName());
                }
                bundle.putString("title", dataBean.getName());
            }
            // The bundle gets the derived id, while routing below uses the raw targetId.
            bundle.putString("id", id);
            bundle.putBoolean("search", true);
            // The message's sent time goes along as indexTime, together with search=true, for
            // locating this message in the conversation.
            bundle.putLong("indexTime", message.getSentTime());
            RouteUtils.routeToConversationActivity(this, message.getConversationType(), targetId, bundle);
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
