/*
 * Lists group members with a multi-select marker keyed by friend id. onClick toggles an id in
 * mapSelect and rebinds the whole list, and convert reads the map to set each row's marker.
 * getMapSelect hands out the live map, so callers see later toggles and an entry may be false
 * rather than removed.
 */
package com.qualezo.note.adapter;

import android.util.ArrayMap;
import android.widget.ImageView;

import com.qualezo.note.bean.MemberListBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import top.renrero.note.R;

/**
 * 查看成员列表适配器
 *
 */
public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.DataBean, BaseViewHolder> {

    /**
     * 选择集合
     */
    private final Map<String, Boolean> mapSelect = new ArrayMap<>();

    public MemberListAdapter(List<MemberListBean.DataBean> list) {
        super(R.layout.item_member_list, list);
    }

    /**
     * 选择的内容添加到请选择集合
     *
     * @param friendId 添加或删除的Id
     */
    public void onClick(String friendId) {

        // The first tap stores true, and later taps flip the value. Entries are never removed, so
        // readers must check the value, not just the key.
        if (!mapSelect.containsKey(friendId)) {
            mapSelect.put(friendId, true);
        } else {
            mapSelect.put(friendId, !mapSelect.get(friendId));
        }

        // Rebinds every row, which is what makes the new marker state visible.
        notifyDataSetChanged();
    }

    /**
     * 获取请选择集合
     */
    public Map<String, Boolean> getMapSelect() {
        return mapSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.DataBean item) {

        String userIcon = item.getFriendIcon();
        String userName = item.getName();

        // With no icon, the default portrait shows the last two characters of the name; "Liu Yang"
        // gives "ng".
        if (userIcon != null && userIcon.length() > 0) {
            //头像
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_member_list_portrait));
            //隐藏名字头像
            helper.setVisible(R.id.tv_item_member_list_name_on_portrait, false);
        } else {
            ImageLoader.loadImage(mContext,
                    R.drawable.bg_default_portrait,
                    (ImageView) helper.getView(R.id.iv_item_member_list_portrait));
            //显示名字头像
            helper.setVisible(R.id.tv_item_member_list_name_on_portrait, true);
            //头像上用户名称
            helper.setText(R.id.tv_item_member_list_name_on_portrait,
                    userName.length() <= 2 ? userName : userName.substring(userName.length() - 2));
        }

        //用户名称
        helper.setText(R.id.tv_item_member_list_name, userName);

        // A tap on the row reaches the child-click listener, which can pass the friend id to
        // onClick.
        helper.addOnClickListener(R.id.cl_item_member_list);

        //选择状态
        helper.getView(R.id.iv_item_member_list_select)
                .setSelected(mapSelect.containsKey(item.getFriendId()) && mapSelect.get(item.getFriendId()));

    }

}
