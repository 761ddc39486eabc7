/*
 * Binds search results for IM messages: the sender's portrait and name, the message text and the
 * send time. The portrait comes from the Rong IM user cache when it has one. Otherwise it comes
 * from a contact looked up in TemporaryEntity by the part of the sender id before the first
 * underscore. The content is turned into a TextMessageBean by serializing it to JSON and parsing
 * that back, and the time format depends on how old the message is.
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
import com.qualezo.note.util.StringUtil;
import com.qualezo.note.util.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import top.renrero.note.R;

public class FindMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * 24 × 60 × 60 × 1000 milliseconds.
     */
    private static final long MILLISECONDS_A_DAY = 86400000L;
    private final String myId;

    public FindMessageAdapter(List<Message> data) {
        super(R.layout.item_find_message, data);
        myId = UserManager.getUserId();
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // A null item returns early, so the row keeps whatever was bound to it before.
        if (item == null) {
            return;
        }
        String portraitUrl = null;
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(item.getSenderUserId());
        // A userInfo of null, when the IM cache has no entry for the sender, falls back to the
        // local contact map like a missing portrait does.
        if (userInfo == null || userInfo.getPortraitUri()==null) {
            String senderUserId = item.getSenderUserId();
            String numId;
            // Example: "1024_abc" gives "1024"; an id with no underscore, or an empty one, is used
            // whole.
            if (!TextUtils.isEmpty(senderUserId) && senderUserId.contains("_")){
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
        // With no cached user the name is empty, so the badge and name fields show empty text.
        String name = StringUtil.replaceBlank(userInfo == null ? "" : userInfo.getName());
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
        // The cut-off is 24 hours before now, not midnight, so a message sent 23 hours ago shows a
        // time only.
        if (System.currentTimeMillis() - item.getSentTime() < MILLISECONDS_A_DAY) {
            helper.setText(R.id.tv_item_find_message_time, TimeUtil.getDateWithMinuteOnly(item.getSentTime()));
        } else {
            helper.setText(R.id.tv_item_find_message_time, TimeUtil.getDateWithDay(item.getSentTime()));
        }
        helper.addOnClickListener(R.id.cl_item_find_message);
    }
}
