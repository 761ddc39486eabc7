/*
 * Builds the slide-out side menu of the main screen, showing the user's portrait, name, team name
 * and subscription expiry, a three-column grid of the user's teams, and a set of menu entries.
 * Most taps go to one OnClickListener set by the host, while the VIP, order and personal-page taps
 * start activities directly. The team grid is held in teamAdapter, which initData builds from
 * UserManager data. The public methods then change it in place as invitations, unread counts and
 * group changes arrive. Groups come first in that list, followed by the add and quit items when
 * the account has them, and new groups are inserted two places from the end when such items are
 * there.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.activity.CreateOrJoinTeamActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.OrderActivity;
import com.qualezo.note.activity.PersonalPageActivity;
import com.qualezo.note.activity.QuitTeamActivity;
import com.qualezo.note.activity.VipCenterActivity;
import com.qualezo.note.adapter.TeamAdapter;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.BubbleCountBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.TeamTypeEnum;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutLeftMenuBinding;

public class LayoutLeftMenu extends ConstraintLayout implements View.OnClickListener {

    private final Context mContext;
    private final LayoutLeftMenuBinding mBinding;
    /**
     * Cast in the constructor, so the view can only be inflated with a MainActivity as its
     * context; any other context throws ClassCastException. It is used to close the slide menu
     * after the personal page opens.
     */
    private final MainActivity mainActivity;
    /**
     * The last list returned by getUserGroupData; initData hands it to a new TeamAdapter, and
     * updateGroupInfo passes it to setNewData.
     */
    private List<UserGroupBean> groupDatas = new ArrayList<>();
    private TeamAdapter teamAdapter;

    /**
     * Host callbacks. This stays null until setOnClickListener is called, and while it is null
     * onClick ignores every tap.
     */
    private OnClickListener mListener;

    public LayoutLeftMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mainActivity = (MainActivity) this.mContext;
        // Inflation has to come before initData and setListener, because both of them read the
        // bound views.
        this.mBinding = LayoutLeftMenuBinding.inflate(LayoutInflater.from(context), this, true);
        initData();
        setListener();
    }

    /**
     * Fills the header and rebuilds the team grid from UserManager each time it runs.
     * checkPanBinding calls it again, which replaces teamAdapter with a new TeamAdapter and a new
     * item click handler.
     */
    private void initData() {
        // The stored expiry is turned into a Long timestamp, converted to a date and put into the
        // term-of-use string.
        mBinding.tvTermOfUse.setText(String.format(getResources().getString(R.string.term_of_use),
                Utils.convertTimestamp2Date(Long.valueOf(UserManager.getUseExpiredDate()))));

        // The name badge is hidden first and shown again below only when there is no icon.
        mBinding.tvNameOnPortraitLeftMenu.setVisibility(GONE);

        String userIcon = UserManager.getUserIcon();
        String userName = UserManager.getUserName();
        String tiName = UserManager.getTeamName();

        // A null icon and an empty icon are treated the same way: the badge is shown instead of a
        // picture.
        if (userIcon == null || userIcon.length() <= 0) {
            // Without an icon, the last two characters of the name stand in for the portrait
            String shortName = userName;
            // Names of one or two characters are shown whole; a name such as "abcde" shows "de".
            if (userName.length() > 2) {
                shortName = userName.substring(userName.length() - 2);
            }
            mBinding.tvNameOnPortraitLeftMenu.setVisibility(VISIBLE);
            mBinding.tvNameOnPortraitLeftMenu.setText(shortName);
        } else {
            mBinding.ivPortraitLeftMenu.setVisibility(VISIBLE);
            mBinding.tvNameOnPortraitLeftMenu.setVisibility(GONE);
        }

        // Called in both branches, so the image view gets a load call even when the icon is empty.
        ImageLoader.loadImagePortrait(mContext, UserManager.getUserIcon(), mBinding.ivPortraitLeftMenu);

        mBinding.tvNameLeftMenu.setText(userName);
        mBinding.tvTeamName.setText(tiName);
        groupDatas = getUserGroupData();

        teamAdapter = new TeamAdapter(groupDatas);

        // Item taps work as follows: the add item opens the create-or-join screen, the quit item
        // opens the quit screen, and any other entry goes to changeTeam, but only when a listener
        // is set.
        teamAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserGroupBean item = teamAdapter.getData().get(position);

            // Guards against a null entry in the adapter data before its team type is read.
            if (item == null) {
                return;
            }

            if (item.getTeamType() == TeamTypeEnum.ADD_ITEM.getNum()) {
                CreateOrJoinTeamActivity.startActivity(mContext);
            } else if (item.getTeamType() == TeamTypeEnum.SUB_ITEM.getNum()) {
                QuitTeamActivity.startActivity(mContext);
            } else {
                if (mListener != null) {
                    mListener.changeTeam(item);
                }
            }
        });

        mBinding.rcvTeamContrainer.setAdapter(teamAdapter);
        // Three columns, so five teams plus the add and quit items fill three rows of 3, 3 and 1.
        mBinding.rcvTeamContrainer.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    /**
     * Every one of these views uses onClick below, and the view id picks the action.
     */
    private void setListener() {
        mBinding.ivQrCode.setOnClickListener(this);
        mBinding.tvNameLeftMenu.setOnClickListener(this);
        mBinding.ivEditLeftMenu.setOnClickListener(this);
        mBinding.tvPaintLeftMenu.setOnClickListener(this);
        mBinding.tvCollectLeftMenu.setOnClickListener(this);
        mBinding.tvSettingLeftMenu.setOnClickListener(this);
        mBinding.cvLeftMenu.setOnClickListener(this);
        mBinding.tvVipLeftMenu.setOnClickListener(this);
        mBinding.tvFeedbackLeftMenu.setOnClickListener(this);
        mBinding.tvOrderLeftMenu.setOnClickListener(this);
        mBinding.tvTeamLeftMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This returns before the switch, so the VIP, order and personal-page taps also do nothing
        // until a listener exists.
        if (mListener == null) return;
        switch (v.getId()) {
            case R.id.tv_team_left_menu:
                mListener.onClickTeam();
                break;
            case R.id.iv_qr_code:
                mListener.onClickQRCode();
                break;
            // Both the edit icon and the name text lead to onClickEdit.
            case R.id.iv_edit_left_menu:
            case R.id.tv_name_left_menu:
                mListener.onClickEdit();
                break;
            case R.id.tv_paint_left_menu:
                mListener.onClickPaint();
                break;
            case R.id.tv_collect_left_menu:
                mListener.onClickCollect();
                break;
            case R.id.tv_setting_left_menu:
                mListener.onClickSetting();
                break;
            case R.id.tv_vip_left_menu:
                VipCenterActivity.startActivity(mContext, UserManager.getUserId(), "");
                break;
            case R.id.tv_order_left_menu:
                OrderActivity.startActivity(mContext);
                break;
            // The personal page is started first, and then the slide menu is closed through the
            // host activity.
            case R.id.cv_left_menu:
                PersonalPageActivity.startActivity(mContext, UserManager.getUserId(), "");
                mainActivity.closeSlideMenu();
                break;

            case R.id.tv_feedback_left_menu:
                mListener.onClickFeedback();
                break;
        }
    }


    /**
     * Checks the paint entry when the application reports a connected device. It then refreshes
     * the whole header and team grid by running initData again.
     */
    public void checkPanBinding() {
        mBinding.tvPaintLeftMenu.setChecked(MyApplication.getInstance().isDeviceConnected());
        initData();
    }

    /**
     * Levels 0 to 4 each pick their own icon; any other value leaves the current icon in place.
     */
    public void setVipLevel(int level) {

        if (level == 0) {
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_0);
        } else if (level == 1) {
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_1);
        } else if (level == 2) {
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_2);
        } else if (level == 3) {
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_3);
        } else if (level == 4) {
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_4);
        }
    }

    /**
     * Callbacks the host implements. From the item click handler in initData, changeTeam only
     * receives entries that are neither the add item nor the quit item.
     */
    public interface OnClickListener {
        void onClickEdit();

        void onClickQRCode();

        void onClickPaint();

        void onClickCollect();

        void onClickSetting();

        void onClickFeedback();

        void onClickTeam();

        void changeTeam(UserGroupBean item);
    }

    /**
     * Reloads the groups from UserManager and swaps them into the adapter. It passes the listener
     * again so the adapter keeps the host callbacks, then refreshes the team name label.
     */
    public void updateGroupInfo() {
        groupDatas = getUserGroupData();
        if (teamAdapter == null) {
            teamAdapter = new TeamAdapter();
            mBinding.rcvTeamContrainer.setAdapter(teamAdapter);
        }
        if (mListener != null) {
            teamAdapter.setOnClickListener(mListener);
        }
        teamAdapter.setNewData(groupDatas);
        mBinding.tvTeamName.setText(UserManager.getTeamName());
    }

    /**
     * Adds a temporary group from a received invitation, marked with one unread item. If
     * Long.parseLong rejects the groupId, the NumberFormatException is caught here and no group is
     * added.
     */
    public void addTempGroup(Events.ReceiveInvitationMsg.Content content) {

        try {
            UserGroupBean tempGroupBean = new UserGroupBean();
            tempGroupBean.setActive(false);
            tempGroupBean.setTemp(true);
            tempGroupBean.setId(Long.parseLong(content.groupId));
            tempGroupBean.setContentId(content.contentId);
            tempGroupBean.setIcon(content.groupIcon);
            tempGroupBean.setTeamName(content.groupName);
            tempGroupBean.setTeamType(1);
            tempGroupBean.setUnRead(1);
            addInviteAdapter(tempGroupBean);
        } catch (Exception e) {
        }
    }

    /**
     * Adds a permanent group from an admin invitation; it keeps the group's token and starts with
     * no unread count. Parsing works the same way as in addTempGroup, and a failure is caught the
     * same way.
     */
    public void addGroup(Events.ReceiveAdminInvitationMsg.Content content) {

        try {
            UserGroupBean tempGroupBean = new UserGroupBean();
            tempGroupBean.setActive(false);
            tempGroupBean.setTemp(false);
            tempGroupBean.setId(Long.parseLong(content.groupId));
            tempGroupBean.setRongToken(content.token);
            tempGroupBean.setIcon(content.groupIcon);
            tempGroupBean.setTeamName(content.groupName);
            tempGroupBean.setTeamType(1);
            tempGroupBean.setUnRead(0);
            addInviteAdapter(tempGroupBean);
        } catch (Exception e) {
        }
    }


    /**
     * Replaces all unread counts from the given list of counts. Every group is reset to 0 first,
     * so any group missing from beans ends up with no count.
     */
    public void bubbleCount(List<BubbleCountBean.DataBean> beans) {
        for (UserGroupBean userGroupBean : teamAdapter.getData()) {
            userGroupBean.setUnRead(0);
        }

        for (BubbleCountBean.DataBean dataBean : beans) {
            String id = dataBean.getId();
            int totalCount = dataBean.getTotalCount();
            for (int i = 0; i < teamAdapter.getData().size(); i++) {
                UserGroupBean userGroupBean = teamAdapter.getData().get(i);
                // The group id is turned into a string for the comparison. For example, a bean
                // with id "42" and totalCount 5 sets 5 on the group whose id is 42; if two beans
                // share an id, the later one wins.
                if (id.equals(userGroupBean.getId() + "")) {
                    userGroupBean.setUnRead(totalCount);
                }
            }
        }

        // Notifies every row with payload 0, which RecyclerView passes to the adapter as a
        // partial-bind payload instead of doing a full rebind.
        teamAdapter.notifyItemRangeChanged(0, teamAdapter.getData().size(), 0);
    }


    /**
     * Removes the first group whose id matches, then redraws the whole grid; if nothing matches,
     * only the redraw happens.
     */
    public void removeAdapter(UserGroupBean tempGroupBean) {

        if (teamAdapter == null) {
            teamAdapter = new TeamAdapter(groupDatas);
            if (mListener != null) {
                teamAdapter.setOnClickListener(mListener);
            }
            mBinding.rcvTeamContrainer.setAdapter(teamAdapter);
        }

        if (teamAdapter != null) {
            List<UserGroupBean> data = teamAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                UserGroupBean userGroupBean = data.get(i);
                if (userGroupBean.getId() == tempGroupBean.getId()) {
                    teamAdapter.remove(i);
                    break;
                }
            }
            teamAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same steps as addInviteAdapter. It skips a group whose id is already present;
     * otherwise it inserts two places from the end when an add or quit item exists, and appends it
     * if not.
     */
    public void addAdapter(UserGroupBean tempGroupBean) {

        if (teamAdapter == null) {
            teamAdapter = new TeamAdapter(groupDatas);
            if (mListener != null) {
                teamAdapter.setOnClickListener(mListener);
            }
            mBinding.rcvTeamContrainer.setAdapter(teamAdapter);
        }

        // The duplicate check is by id, so a group already in the grid is not added a second time.
        boolean exist = false;
        for (UserGroupBean userGroupBean : teamAdapter.getData()) {
            if (userGroupBean.getId() == tempGroupBean.getId()) {
                exist = true;
                break;
            }
        }

        if (teamAdapter != null && !exist) {
            boolean hasAdd = false;
            for (UserGroupBean datum : teamAdapter.getData()) {
                // Looks for an add or quit item anywhere in the data by its team type.
                if (Arrays.asList(TeamTypeEnum.ADD_ITEM.getNum(), TeamTypeEnum.SUB_ITEM.getNum()).contains(datum.getTeamType())) {
                    hasAdd = true;
                    break;
                }
            }

            // For example, [A, add, quit] has size 3, so index 1 puts the new group before add.
            // With two items or fewer, such as just [add, quit], the group is appended after them.
            if (hasAdd && teamAdapter.getData().size() > 2) {
                int index = teamAdapter.getData().size() - 2;
                teamAdapter.addData(index, tempGroupBean);
            } else {
                teamAdapter.addData(tempGroupBean);
            }
        }
    }


    /**
     * Adds the group to the team list unless it is already there, placing it before the
     * trailing add/quit items when those exist.
     *
     * @param tempGroupBean
     */
    private void addInviteAdapter(UserGroupBean tempGroupBean) {

        if (teamAdapter == null) {
            teamAdapter = new TeamAdapter(groupDatas);
            if (mListener != null) {
                teamAdapter.setOnClickListener(mListener);
            }
            mBinding.rcvTeamContrainer.setAdapter(teamAdapter);
        }

        // Only the id decides whether a group already exists; other fields such as name or temp
        // flag are not compared.
        boolean exist = false;
        for (UserGroupBean userGroupBean : teamAdapter.getData()) {
            if (userGroupBean.getId() == tempGroupBean.getId()) {
                exist = true;
                break;
            }
        }

        if (teamAdapter != null && !exist) {
            boolean hasAdd = false;
            for (UserGroupBean datum : teamAdapter.getData()) {
                if (Arrays.asList(TeamTypeEnum.ADD_ITEM.getNum(), TeamTypeEnum.SUB_ITEM.getNum()).contains(datum.getTeamType())) {
                    hasAdd = true;
                    break;
                }
            }

            // Index is size minus two, so [A, B, add, quit] takes the new group at index 2, just
            // before add.
            if (hasAdd && teamAdapter.getData().size() > 2) {
                int index = teamAdapter.getData().size() - 2;
                teamAdapter.addData(index, tempGroupBean);
            } else {
                teamAdapter.addData(tempGroupBean);
            }
        }
    }


    /**
     * Returns the groups from UserManager, with personal-type entries renamed to the personal
     * label, followed by the add and quit items. When there are no groups, only those items are
     * returned. addAll appends to the same list object that UserManager returned.
     */
    private List<UserGroupBean> getUserGroupData() {
        List<UserGroupBean> data = UserManager.getUserGroups();
        List<UserGroupBean> addDatas = parseProcessData();
        if (data != null && data.size() > 0) {
            for (UserGroupBean datum : data) {
                if (datum.getTeamType() == TeamTypeEnum.PERSONAL.getNum()) {
                    datum.setTeamName(TeamTypeEnum.PERSONAL.getName());
                }

            }
            data.addAll(addDatas);
            return data;
        } else {
            return addDatas;
        }

    }

    /**
     * Personal accounts get no items, students get only the add item, and all other accounts get
     * the add item followed by the quit item.
     */
    private List<UserGroupBean> parseProcessData() {
        List<UserGroupBean> data = new ArrayList<>();
        if (UserManager.isPersonal()) return data;
        // 加号
        UserGroupBean addItem = new UserGroupBean();
        addItem.setTeamName(getContext().getString(R.string.team_group_add));
        addItem.setTeamType(TeamTypeEnum.ADD_ITEM.getNum());

        data.add(addItem);

        // 减号
        if (UserManager.isStudent()) return data;
        UserGroupBean subItem = new UserGroupBean();
        subItem.setTeamName(getContext().getString(R.string.team_group_sub));
        subItem.setTeamType(TeamTypeEnum.SUB_ITEM.getNum());
        data.add(subItem);
        return data;
    }

    /**
     * Overloads View's setOnClickListener with the menu's own interface, so the view's own click
     * handling is left as it is. The listener is also passed on to the current adapter.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
        if (teamAdapter != null) {
            teamAdapter.setOnClickListener(listener);
        }
    }
}
