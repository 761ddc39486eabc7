/*
 * Lists recent conversations for picking contacts, keeping a tap-toggled selection per target id.
 * convert reads cached contact data from TemporaryEntity and fills a private or group row through
 * parsePrivate or parseGroup. onClick only changes the map and never notifies. A caller is
 * expected to refresh rows, and a refresh with a payload updates only the select icon through
 * onBindViewHolder. mList is kept equal to the adapter data so payload binds can find the row's
 * conversation.
 */
package com.qualezo.note.adapter;

import android.util.ArrayMap;
import android.widget.ImageView;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.widget.LayoutGroupAvatar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Map;

import top.renrero.note.R;

/**
 * 最后联系人适配器
 *
 */
public class LastContactAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    /**
     * 选择集合
     */
    private final Map<String, Boolean> mapSelect = new ArrayMap<>();
    /**
     * Same list the adapter shows. It is replaced in setNewData so payload binds never index a
     * stale list.
     */
    private List<Conversation> mList;

    public LastContactAdapter(List<Conversation> list) {
        super(R.layout.item_last_contast, list);
        this.mList = list;
    }

    @Override
    public void setNewData(List<Conversation> data) {
        // The base adapter swaps its data first, then the local reference follows, keeping both on
        // the same list.
        super.setNewData(data);
        this.mList = data;
    }

    /**
     * 选择的内容添加到请选择集合
     *
     * @param friendId 添加或删除的Id
     */
    public void onClick(String friendId) {
        // The first tap on an id stores true, and each later tap flips the stored value. An id
        // with no entry counts as not selected.
        if (mapSelect.containsKey(friendId)) {
            mapSelect.put(friendId, !mapSelect.get(friendId));
        } else {
            mapSelect.put(friendId, true);
        }
    }

    /**
     * 获取请选择集合
     */
    public Map<String, Boolean> getMapSelect() {
        return mapSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {

        String targetId = item.getTargetId();
        // Selection is read from mapSelect by target id, not from the conversation, so it holds
        // when rows are rebound.
        helper.getView(R.id.iv_item_last_contact_select).setSelected(mapSelect.containsKey(targetId) && mapSelect.get(targetId));

        MessageGroupInfoBean.DataBean dataBean = TemporaryEntity.getInstance().getMapRecentContact(targetId);

        // Without cached contact data, binding stops after the select icon, and the avatar, name
        // and tag views are left as they are.
        if (dataBean == null) {
            return;
        }

        if (Conversation.ConversationType.PRIVATE == item.getConversationType()) {
            parsePrivate(helper, dataBean);
        } else if (Conversation.ConversationType.GROUP == item.getConversationType()) {
            parseGroup(helper, dataBean);
        }
        if (dataBean != null) {
            // The team tag shows only when the cached entry has user info flagged as a team.
            helper.setVisible(R.id.tv_item_last_contact, dataBean.getUserInfo() != null && dataBean.getUserInfo().isTeam());
        } else {
            helper.setVisible(R.id.tv_item_last_contact, false);
        }

        helper.addOnClickListener(R.id.cl_item_select_contact);

    }

    private void parsePrivate(BaseViewHolder helper, MessageGroupInfoBean.DataBean dataBean) {
        String userIcon = dataBean.getUserIcon();
        String userName = dataBean.getName();

        // The single avatar view is shown and the group avatar view is hidden in both branches.
        if (userIcon != null && userIcon.length() > 0) {
            //头像
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_last_contact_portrait));
            //隐藏名字头像
            helper.setVisible(R.id.tv_item_select_contact_name_on_portrait, false);
            //显示头像
            helper.setVisible(R.id.iv_item_last_contact_portrait, true);
            helper.setVisible(R.id.group_item_last_contact_portrait, false);
        } else {
            // The last two characters of the name go on the fallback portrait; "Wang Fang" gives
            // "ng".
            String substring = userName.length() <= 2 ? userName : userName.substring(userName.length() - 2);

            ImageLoader.loadImage(mContext,
                    R.drawable.bg_item_calendar_gregorian,
                    (ImageView) helper.getView(R.id.iv_item_last_contact_portrait));
            //显示名字头像
            helper.setVisible(R.id.tv_item_select_contact_name_on_portrait, true);
            helper.setVisible(R.id.iv_item_last_contact_portrait, true);
            helper.setVisible(R.id.group_item_last_contact_portrait, false);
            //头像上用户名称
            helper.setText(R.id.tv_item_select_contact_name_on_portrait, substring);
        }
        //用户名称
        helper.setText(R.id.tv_item_select_contact_name, userName);
    }

    private void parseGroup(BaseViewHolder helper, MessageGroupInfoBean.DataBean dataBean) {

        String userIcon = dataBean.getUserIcon();
        String groupName = dataBean.getName();
        //隐藏名字头像
        helper.setVisible(R.id.tv_item_select_contact_name_on_portrait, false);

        // A group with its own icon uses the single avatar view. Both avatar views are set every
        // time because a reused row may have shown a private contact.
        if (userIcon != null && userIcon.length() > 0) {
            //头像
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_last_contact_portrait));
            helper.setVisible(R.id.iv_item_last_contact_portrait, true);
            helper.setVisible(R.id.group_item_last_contact_portrait, false);
        } else {
            //显示群成员组合头像
            helper.setVisible(R.id.iv_item_last_contact_portrait, false);
            helper.setVisible(R.id.group_item_last_contact_portrait, true);
            LayoutGroupAvatar layoutGroupAvatar = helper.getView(R.id.group_item_last_contact_portrait);
            // The combined avatar is drawn from the group's member list, so getUserInfo() is
            // dereferenced on this path.
            layoutGroupAvatar.setList(dataBean.getUserInfo().getUserList());
        }
        //用户名称
        helper.setText(R.id.tv_item_select_contact_name, groupName);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        super.onBindViewHolder(holder, positions, payloads);
        // A payload bind refreshes only the select icon. The adapter position minus the header
        // count gives the list index: with one header, position 3 reads mList index 2.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, positions);
        } else {
            //选择状态
            String targetId = mList.get(positions - getHeaderLayoutCount()).getTargetId();
            holder.getView(R.id.iv_item_last_contact_select).setSelected(mapSelect.containsKey(targetId) && mapSelect.get(targetId));
        }
    }
}
