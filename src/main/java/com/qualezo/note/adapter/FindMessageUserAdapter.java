/*
 * Binds message search results the same way as FindMessageAdapter: the portrait comes from the
 * Rong IM cache or from a TemporaryEntity contact. The name comes from the user cache, or for
 * group conversations from the sender's nickname in that group. The content is parsed through a
 * JSON round trip into TextMessageBean, and the time shows in minutes for messages younger than 24
 * hours and as a date otherwise.
 */
package com.qualezo.note.adapter;

import android.text.TextUtils;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.TextMessageBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import top.renrero.note.R;

public class FindMessageUserAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    private static final long MILLISECONDS_A_DAY = 86400000L;
    private final String myId;
    private String source;

    public FindMessageUserAdapter(List<Message> data, String source) {
        super(R.layout.item_find_message, data);
        myId = UserManager.getUserId();
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        if (item == null) {
            return;
        }
        String portraitUrl = null;
        // A null user, or one with no portrait, falls back to the local contact map.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(item.getSenderUserId());
        if (userInfo == null || userInfo.getPortraitUri()==null) {
            String senderUserId = item.getSenderUserId();
            String numId;
            if (!TextUtils.isEmpty(senderUserId) && senderUserId.contains("_")){
                // Example: "1024_abc" gives "1024"; an id with no underscore, or an empty one, is
                // used whole.
                numId = senderUserId.split("_")[0];
            }else{
                numId = senderUserId;
            }
            ContactBean.DataBean mapContact = TemporaryEntity.getInstance().getMapContact(numId);
            if (mapContact != null) {
                portraitUrl = mapContact.getFriendIcon();
            }
        } else {
            portraitUrl = userInfo.getPortraitUri().toString();
            HLog.e(portraitUrl);
        }
        // Unlike FindMessageAdapter, blanks in the name are not stripped here.
        String name = userInfo == null ? "" : userInfo.getName();

        if(item.getConversationType() == Conversation.ConversationType.GROUP) {
            try{
                // A null group user info or any other failure is caught, leaving the name from the
                // user cache.
                name = RongUserInfoManager.getInstance().getGroupUserInfo(item.getTargetId(), item.getSenderUserId()).getNickname();
            }catch (Exception ignored) {

            }
        }

        if (portraitUrl != null && portraitUrl.length() > 0) {
            ImageLoader.loadImage(mContext, portraitUrl, helper.getView(R.id.iv_item_find_message_portrait));
            helper.setVisible(R.id.tv_item_find_message_name_on_portrait, false);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, helper.getView(R.id.iv_item_find_message_portrait));
            helper.setVisible(R.id.tv_item_find_message_name_on_portrait, true);
            // Names of up to two characters show whole; longer ones show their last two.
            helper.setText(R.id.tv_item_find_message_name_on_portrait, name.length() <= 2 ? name : name.substring(name.length() - 2));
        }
        helper.setText(R.id.tv_item_find_message_name, name);
        //{"content":"哦","extra":"","pushContent":""}
        TextMessageBean textMessageBean = GsonUtil.fromJson(GsonUtil.toJson(item.getContent()), TextMessageBean.class);
        String text = textMessageBean.getContent().trim();
        helper.setText(R.id.tv_item_find_message_content, text);
        // The cut-off is 24 hours before now, so a message from 23 hours ago shows only its time.
        if (System.currentTimeMillis() - item.getSentTime() < MILLISECONDS_A_DAY) {
            helper.setText(R.id.tv_item_find_message_time, TimeUtil.getDateWithMinuteOnly(item.getSentTime()));
        } else {
            helper.setText(R.id.tv_item_find_message_time, TimeUtil.getDateWithDay(item.getSentTime()));
        }
        helper.addOnClickListener(R.id.cl_item_find_message);
    }

}
