/*
 * Shows the members or the managers of a group in a grid and turns taps on the grid into screen
 * launches. setData stores the group context, trims the list to the grid's capacity, appends add
 * and remove placeholder entries depending on the viewer's role and the sharing setting, and
 * installs a fresh adapter. setListener then maps each tapped position back to an entry. The host
 * context must be an Activity, because the constructor casts it and every launch goes through it.
 */
package com.qualezo.note.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.activity.AddFriendByPhoneActivity;
import com.qualezo.note.activity.GroupManagerListActivity;
import com.qualezo.note.activity.MemberListActivity;
import com.qualezo.note.activity.PersonalPageActivity;
import com.qualezo.note.activity.SelectContactActivity;
import com.qualezo.note.adapter.LayoutGroupRecyclerViewAdapter;
import com.qualezo.note.bean.GroupInfoBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.util.WindowUtil;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.databinding.LayoutGroupRecyclerViewBinding;

public class LayoutGroupRecyclerView extends ConstraintLayout {

    private final LayoutGroupRecyclerViewBinding mBinding;
    private boolean inTeam;
    private String groupId;
    private LayoutGroupRecyclerViewAdapter mAdapter;
    private final Activity mContext;
    private List<GroupInfoBean.TeamUserBean> mListShow;
    private List<GroupInfoBean.TeamUserBean> mListMember;
    private int type;

    public static final int TYPE_GROUP_MEMBER = 0;
    public static final int TYPE_GROUP_MANAGER = 1;
    /**
     * Placeholders are recognised only by these names, so a real member with exactly one of these
     * names would be treated as a placeholder.
     */
    public static final String ADD_NAME = "add_add";
    public static final String REMOVE_NAME = "remove_remove";

    private boolean isAdmin;

    public LayoutGroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The cast throws ClassCastException for any context that is not an Activity.
        mContext = (Activity) context;
        mBinding = LayoutGroupRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(List<GroupInfoBean.TeamUserBean> showMember, List<GroupInfoBean.TeamUserBean> teamUser, int type, boolean inTeam, String groupId, boolean isAdmin, int onlyLeaderShare, int isMemberShare) {
        // This stores the caller's own list. Because subList returns a view that starts at index
        // 0, the placeholders added below go into this same backing list at the positions the
        // adapter shows, which is what lets setListener look up taps in mListShow.
        this.mListShow = showMember;
        this.mListMember = teamUser;
        this.type = type;
        this.inTeam = inTeam;
        this.groupId = groupId;
        this.isAdmin = isAdmin;

        GroupInfoBean.TeamUserBean bean = new GroupInfoBean.TeamUserBean();
        GroupInfoBean.TeamUserBean beanRemove = new GroupInfoBean.TeamUserBean();
        bean.setName(ADD_NAME);// 可添加
        beanRemove.setName(REMOVE_NAME);// 可移除

        // 最多显示的成员数
        int realLength = WindowUtil.boxMode() ? 16 : 20;
        // A list of exactly the capacity also counts as full. For example, with 20 slots and 20
        // members, an admin sees 18 members plus add and remove.
        boolean isMore = showMember.size() >= realLength;
        if (isMore) {
            showMember = showMember.subList(0, WindowUtil.boxMode() ? 16 : 20);
        }

        if (isAdmin) {
            if (isMore) {
                // Admins need two free cells, so 20 members become 18 shown plus the two
                // placeholders, and the grid stays at 20 cells.
                showMember = showMember.subList(0, showMember.size() - 2);
            }
            showMember.add(bean); //管理者添加
            showMember.add(beanRemove); //管理者移除
        } else {
            // Non-admins get only an add entry, and only in member mode when onlyLeaderShare is 0;
            // in manager mode they get no placeholder.
            if (type == TYPE_GROUP_MEMBER) {//群成员
                if (onlyLeaderShare == 0) {
                    if (isMore) {
                        showMember = showMember.subList(0, showMember.size() - 1);
                    }
                    showMember.add(bean);
                }
            }
        }

        // A new adapter and layout manager are made on every call, with 4 or 5 columns, so 16 or
        // 20 cells fill exactly four rows.
        mAdapter = new LayoutGroupRecyclerViewAdapter(showMember);
        mBinding.rvLayoutGroupRecycler.setLayoutManager(new GridLayoutManager(mContext, WindowUtil.boxMode() ? 4 : 5));
        mBinding.rvLayoutGroupRecycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Registers the click handler on the new adapter; the handler reads the fields stored
        // above at the time of each tap.
        setListener();
    }

    private void setListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter position indexes mListShow directly, which matches the entry the adapter
            // shows because both share the same backing list from index 0.
            GroupInfoBean.TeamUserBean team = mListShow.get(position);
            String name = team.getName();
            if (ADD_NAME.equals(name) || REMOVE_NAME.equals(name)) {
                if (type == TYPE_GROUP_MEMBER) {//群成员
                    if (ADD_NAME.equals(name)) {
                        //打开群成员添加
                        if (inTeam) {
                            // In member mode, the add entry opens adding by phone when inTeam is
                            // true and contact selection otherwise.
                            AddFriendByPhoneActivity.startActivity(mContext, 1, groupId);
                        } else {
                            // Passes the friend ids of the full member list, not only of the shown
                            // entries.
                            SelectContactActivity.startActivity(mContext, 13, groupId, "", getFriendIds(mListMember));
                        }
                    } else {
                        // In member mode the remove entry only opens the full member list.
                        MemberListActivity.startActivity(mContext, groupId);
                    }
                } else if (TYPE_GROUP_MANAGER == type) {
                    // friends1 is built from the full member list and friends2 from the shown
                    // list, so the manager screen receives both.
                    ArrayList<GroupInfoBean.TeamUserBean> friends1 = new ArrayList<>();
                    for (GroupInfoBean.TeamUserBean data : mListMember) {
                        // The placeholder entries, which have no id, and the current user are left
                        // out of both lists passed to the manager screen.
                        if (ADD_NAME.equals(data.getName()) || REMOVE_NAME.equals(data.getName()) || data.getFriendId().equals(UserManager.getUserId())) {
                            continue;
                        }
                        friends1.add(data);
                    }
                    ArrayList<GroupInfoBean.TeamUserBean> friends2 = new ArrayList<>();
                    for (GroupInfoBean.TeamUserBean data : mListShow) {
                        if (ADD_NAME.equals(data.getName()) || REMOVE_NAME.equals(data.getName()) || data.getFriendId().equals(UserManager.getUserId())) {
                            continue;
                        }
                        friends2.add(data);
                    }

                    if (ADD_NAME.equals(name)) {
                        //群管理员添加
                        GroupManagerListActivity.startActivity(mContext, groupId, name, friends1, friends2);
                    } else {
                        //群管理员移除
                        GroupManagerListActivity.startActivity(mContext, groupId, name, friends1, friends2);
                    }
                }
            } else {
                //个人名片
                PersonalPageActivity.startActivity(mContext, team.getFriendId(), "");
            }
        });
    }

    /**
     * Collects friend ids in list order, skipping null entries and empty ids; a null or empty list
     * gives an empty result rather than null.
     */
    private ArrayList<String> getFriendIds(List<GroupInfoBean.TeamUserBean> data) {
        ArrayList<String> teamUserMemberList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (GroupInfoBean.TeamUserBean mData : data) {
                if (mData != null && !TextUtils.isEmpty(mData.getFriendId()))
                    teamUserMemberList.add(mData.getFriendId());
            }
        }
        return teamUserMemberList;
    }
}
