package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.adapter.TeamAdapter;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.ApplyGroupBean;
import com.qualezo.note.bean.BubbleCountBean;
import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.MyTeamBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.bean.UserInfoBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.TeamTypeEnum;
import com.qualezo.note.presenter.MainPresenter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.MyBook;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.RongCloudLoginUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.view.MainView;
import com.qualezo.note.widget.pop.ShareBookPop;
import com.qualezo.note.widget.pop.TeamInvitationPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutLeftMenuBinding;

/**
 * @描述:菜单页
 */
public class MenuActivity extends BaseActivity<MainPresenter,LayoutLeftMenuBinding> implements MainView, BaseQuickAdapter.OnItemClickListener {

    private List<UserGroupBean> groupDatas = new ArrayList<>();
    private TeamAdapter teamAdapter;

    public static void startActivity(Context mContext){
        mContext.startActivity(new Intent(mContext,MenuActivity.class));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events){
        if (events == null){
            return;
        }
        switch (events.getCode()){
            case 23:
                // The subscriber already runs on the main thread, so this only defers the work to
                // the next message loop pass.
                runOnUiThread(()->{
                    setVipLevel(UserManager.getUserVip().getType());
                });
                break;
            case 26:
                runOnUiThread(()->{
                    changeTeam(true);
                });
                break;

        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Register before posting, so this activity's own receiver handles code 23.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new EventBean(23));//获取用户等级

        //获取用户有哪些团队免登
        groupDatas = getUserGroupData();
        teamAdapter = new TeamAdapter(groupDatas);
        teamAdapter.setOnItemClickListener(this);
        mBinding.rcvTeamContrainer.setAdapter(teamAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(MenuActivity.this, 2);
        mBinding.rcvTeamContrainer.setLayoutManager(layoutManager);
        mPresenter.getMyTeam();
        mPresenter.getNoteApply();
        mPresenter.getBubbleCount();

    }
    private void initUserInfo(){
        mBinding.tvTermOfUse.setText(String.format(getResources().getString(R.string.term_of_use),
                Utils.convertTimestamp2Date(Long.valueOf(UserManager.getUseExpiredDate()))));
        mBinding.tvNameOnPortraitLeftMenu.setVisibility(View.GONE);
        String userIcon = UserManager.getUserIcon();
        String userName = UserManager.getUserName();
        String team_name = UserManager.getTeamName();
        // A null or empty icon falls back to the circle with name text.
        if (userIcon != null && userIcon.length() > 0) {
            ImageLoader.loadImage(mContext,UserManager.getUserIcon(),mBinding.ivPortraitLeftMenu);
            mBinding.ivPortraitLeftMenu.setVisibility(View.VISIBLE);
        }else {
            // The fallback avatar shows the last two characters of the name, for example "abcd"
            // gives "cd". Names of two characters or fewer are shown whole.
            String substring = userName.length() > 2 ? userName.substring(userName.length() - 2) : userName;
            mBinding.ivPortraitLeftMenu.setBackgroundResource(R.drawable.ic_circle);
            mBinding.tvNameOnPortraitLeftMenu.setVisibility(View.VISIBLE);
            mBinding.tvNameOnPortraitLeftMenu.setText(substring);
        }
        mBinding.tvNameLeftMenu.setText(userName);
        mBinding.tvTeamName.setText(team_name);
    }

    @Override
    protected void onResume() {
        // This runs on every resume, so edits made on the profile page appear on return.
        initUserInfo();
        mBinding.tvPaintLeftMenu.setChecked(MyApplication.getInstance().isDeviceConnected());
        super.onResume();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivLayoutTitleBack.setOnClickListener(this);
        mBinding.ivQrCode.setOnClickListener(this);
        mBinding.tvNameLeftMenu.setOnClickListener(this);
        mBinding.ivEditLeftMenu.setOnClickListener(this);
        mBinding.tvPaintLeftMenu.setOnClickListener(this);
        mBinding.tvCollectLeftMenu.setOnClickListener(this);
        mBinding.tvTeamLeftMenu.setOnClickListener(this);
        mBinding.tvSettingLeftMenu.setOnClickListener(this);
        mBinding.tvFeedbackLeftMenu.setOnClickListener(this);
        mBinding.cvLeftMenu.setOnClickListener(this);
        mBinding.tvVipLeftMenu.setOnClickListener(this);
        mBinding.tvOrderLeftMenu.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cv_left_menu://个人中心
                PersonalPageActivity.startActivity(mContext, UserManager.getUserId(),"");
                break;


            case R.id.iv_edit_left_menu://个人信息
            case R.id.tv_name_left_menu://个人信息
                EditPersonalInfoActivity.startActivity(mActivity);
                break;

            case R.id.tv_collect_left_menu://我的收藏
                CollectActivity.startActivity(mActivity);
                break;

            case R.id.iv_layout_title_back://返回
                finish();
                break;

            case R.id.iv_qr_code://自己的二维码
                QRCodeActivity.startActivitySelfCode(mActivity);
                break;


            case R.id.tv_feedback_left_menu://意见反馈
                FeedBackActivity.startActivity(mActivity);

                break;
            case R.id.tv_order_left_menu:

                OrderActivity.startActivity(mContext);
                break;
            case R.id.tv_paint_left_menu://画笔
                PenActivity.startActivity(mActivity);
                break;

            case R.id.tv_setting_left_menu://设置
                SystemSettingActivity.startActivity(mContext);

                break;
            case R.id.tv_team_left_menu://创建或者加入团队
                CreateOrJoinTeamActivity.startActivity(mActivity);

                break;

            case R.id.tv_vip_left_menu://用户权益
                VipCenterActivity.startActivity(mContext, UserManager.getUserId(),"");
                break;

        }
    }

    /**
     * Contact caches are cleared before anything else, so the lists refreshed below are not filled
     * with the previous team's data.
     */
    private void changeTeam(boolean isClose){
        TemporaryEntity.getInstance().clearMapContact();
        TemporaryEntity.getInstance().clearMapRecentContact();
        EventBus.getDefault().post(new EventBean(42));
        updateGroupInfo();
        //团队切换 融云重新和免登融云id进行绑定
        RongCloudLoginUtil.logoutRongCloud();
        RongCloudLoginUtil.loginRongCloud(UserManager.getRongToken(), new RongCloudLoginUtil.RongCloudLoginListener() {
            @Override
            public void onLoginSuccess() {
                //刷新好友列表
                EventBus.getDefault().post(new EventBean(10));
                //刷新群聊列表
                EventBus.getDefault().post(new EventBean(24));
                //刷新最近联系人列表
                EventBus.getDefault().post(new EventBean(3));
                //刷新底部红点
                EventBus.getDefault().post(new EventBean(5));
                // Pending applications are fetched again after the switch, since they belong to
                // the new team.
                mPresenter.getNoteApply();
                //刷新消息列表
                EventBus.getDefault().post(new EventBean(0));

                // Loading is hidden only on success or login failure. onError leaves it shown.
                hideLoading();
                if(isClose){
                    finish();
                }
            }

            @Override
            public void onLoginFailure() {
                hideLoading();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 本地保存的用户免登信息
     * @return
     */
    private List<UserGroupBean> getUserGroupData() {
        //从本地缓存中拿取数据
        List<UserGroupBean> userGroups = UserManager.getUserGroups();
        List<UserGroupBean> processData =parseProcessData();
        if(userGroups!=null && userGroups.size()>0){
             for (UserGroupBean tempBean:userGroups){
                 // Personal-type entries are shown under the enum's fixed name instead of the
                 // cached team name.
                 if(tempBean.getTeamType() == TeamTypeEnum.PERSONAL.getNum()){
                     tempBean.setTeamName(TeamTypeEnum.PERSONAL.getName());
                 }
             }
            // Action items from parseProcessData always follow the cached groups, which the insert
            // position in addInviteAdapter depends on.
            userGroups.addAll(processData);
            return userGroups;
        }else {
            return  processData;
        }
    }

    /**
     * 解析团队类型的数据
     * @return
     */
    private List<UserGroupBean> parseProcessData() {
        List<UserGroupBean> items = new ArrayList<>();
        // Personal accounts get no action items. Students get only the "add" item, and everyone
        // else gets both "add" and "quit".
        if(UserManager.isPersonal()){
            return items;
        }
        //添加加入和创建
        UserGroupBean addTeamGroup = new UserGroupBean();
        addTeamGroup.setTeamName(getString(R.string.team_group_add));
        addTeamGroup.setTeamType(TeamTypeEnum.ADD_ITEM.getNum());
        items.add(addTeamGroup);
        //学生账号不显示退出团队的按钮
        if(UserManager.isStudent()){
            return items;
        }
        UserGroupBean subTeamGroup = new UserGroupBean();
        subTeamGroup.setTeamName(getString(R.string.team_group_sub));
        subTeamGroup.setTeamType(TeamTypeEnum.SUB_ITEM.getNum());
        items.add(subTeamGroup);
        return items;
    }

    /**
     * 删除免登表中数据
     * 保存信息维持数据一致性
     */
    private void deleteGroup(UserGroupBean deleteBean, boolean isSwitchTeam) {
        UserGroupBean currentBean=UserManager.removeUserGroupInfo(deleteBean);
        // Without a switch, the list is rebuilt from the updated cache and the session stays as it
        // is.
        if(!isSwitchTeam){//不切换团队时只刷新列表
            updateGroupInfo();
            return;
        }
        // Null means the removal left no group to switch to, so no account data is touched.
        if (currentBean == null) return;
        // Only team type 2 overwrites the cached user id. Icon, token and current-user file id are
        // saved for every type.
        if (currentBean.getTeamType() == 2) {   //切换个人账号缓存id
            UserManager.saveUserId("" + currentBean.getId());
        }
        UserManager.saveUserIcon(currentBean.getIcon());
        UserManager.saveRongToken(currentBean.getRongToken());
        FileManager.saveCurreatUserId("" + currentBean.getId());
        // This event comes back to receiveLoadFriend, which runs changeTeam(true) and closes this
        // page once the re-login succeeds.
        EventBus.getDefault().post(new EventBean(26));
    }

    public void removeAdapter(UserGroupBean tempGroupBean){
        if(teamAdapter== null){
            teamAdapter = new TeamAdapter(groupDatas);
            mBinding.rcvTeamContrainer.setAdapter(teamAdapter);
        }
        if(teamAdapter!=null){
            List<UserGroupBean> userGroupBeans=teamAdapter.getData();
            for(int i=0;i<userGroupBeans.size();i++){
                UserGroupBean userGroupBean=userGroupBeans.get(i);
                // Only the first entry with a matching id is removed.
                if(userGroupBean.getId()==tempGroupBean.getId()){
                    teamAdapter.remove(i);
                    break;
                }
            }
            teamAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 用户权益等级设置
     * @param level
     */
    public void setVipLevel(int level){
        // Levels outside 0 to 4 leave the previous image in place.
        if(level == 0){
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_0);
        }else if(level == 1){
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_1);
        }else if(level == 2){
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_2);
        }else if(level == 3){
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_3);
        }else if(level == 4){
            mBinding.ivVipTip.setImageResource(R.mipmap.icon_vip_level_4);
        }
    }

    @Override
    public void onTeamChangeSuccess(ServerUserGroupBean bean,boolean isDialog) {
        if (bean == null) {
            return;
        }
        UserGroupBean currentBean = bean.getData();
        UserManager.updateUserGroupInfo(currentBean);
        if (bean.getData().getTeamType() == 2) {   //切换个人账号缓存id
            UserManager.saveUserId("" + currentBean.getId());

        }
        UserManager.saveRongToken(currentBean.getRongToken());
        FileManager.saveCurreatUserId("" + currentBean.getId());
        // The dialog path keeps this page open so the share prompt below can show. Otherwise the
        // page finishes after the re-login.
        changeTeam(!isDialog);
        if(isDialog){
            //查询是否存在个人笔记，存在，弹窗提示
            List<MyBook> myBookList = AppDatabase.getInstance().myBookDao().getBooks();
            if (myBookList != null && !myBookList.isEmpty()) {
                new XPopup.Builder(this).asCustom(new ShareBookPop(this, String.valueOf(currentBean.getId()))).show();
            }
        }

    }

    @Override
    public void onTeamChangeFail( String errorCode,String errorMessage,UserGroupBean groupBean) {
        ToastUtil.showToast(errorMessage);
        // Error code "218" drops this group from the cached list without switching teams.
        if("218".equals(errorCode)){
            deleteGroup(groupBean,false);
        }
        // This closes the loading hint opened in onItemClick when the switch fails.
        hideLoading();
    }


    @Override
    public void joinNewTeamSuccess(ServerUserGroupBean bean) {

    }

    @Override
    public void joinNewTeamFailure(String error) {

    }

    @Override
    public void createTeamCodeSuccess(CreateTeamCodeBean bean) {

    }

    @Override
    public void createTeamCodeFailure(String error) {
    }

    @Override
    public void getGroupInfoSuccess(JoinTeamGetGroupInfoBean bean) {

    }

    @Override
    public void getGroupInfoFailure(String error) {

    }

    @Override
    public void getNewGroupListSuccess(ApplyGroupBean bean) {
        // Each pending application becomes a temporary, unread entry in the team grid.
        for (ApplyGroupBean.DataBean dataBean : bean.getData()) {
            Events.ReceiveInvitationMsg.Content content = new Events.ReceiveInvitationMsg.Content();
            content.contentId = dataBean.getApplyId();
            content.groupIcon = dataBean.getIcon();
            content.groupId = dataBean.getId();
            content.groupName = dataBean.getTeamName();
            addTempGroup(new Events.ReceiveInvitationMsg(content).message);
        }
    }

    @Override
    public void getNewGroupListFailure(String error) {

    }

    @Override
    public void getBubbleCountSuccess(BubbleCountBean bean) {
        bubbleCount(bean.getData());
    }

    @Override
    public void getMyTeamSuccess(MyTeamBean bean) {
        UserManager.saveUserGroups(bean.getData());
        updateGroupInfo();
        // setNewData replaces the whole list, including temporary invitation entries, so
        // applications are requested again to restore them.
        mPresenter.getNoteApply();
    }

    public void updateGroupInfo() {
        groupDatas = getUserGroupData();
        if(teamAdapter == null){
            teamAdapter = new TeamAdapter();
            mBinding.rcvTeamContrainer.setAdapter(teamAdapter);
        }
        teamAdapter.setNewData(groupDatas);
        mBinding.tvTeamName.setText(UserManager.getTeamName() );
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Action items are plain list entries too, so their team type decides the branch below.
        UserGroupBean bean = teamAdapter.getData().get(position);
        if (bean == null) {
            return;
        }
        if ((bean.getTeamType() ==TeamTypeEnum.ADD_ITEM.getNum())) {
            CreateOrJoinTeamActivity.startActivity(mContext);
        }else if ((bean.getTeamType() ==TeamTypeEnum.SUB_ITEM.getNum())) {
            QuitTeamActivity.startActivity(mContext);
        }else {
            // Tapping the active team does nothing.
            if (bean.isActive()) return;
            //邀请链接
            if (bean.isTemp()) {
                EventBus.getDefault().post(new Events.ReceiveInvitationTempMsg(bean));
                return;
            }
            // The hint is closed by the re-login callbacks in changeTeam or by onTeamChangeFail.
            showLoadingWithHint("正在切换团队");
            mPresenter.changeTeam(bean,false);
        }
    }

    @Override
    public void loginOutSuccess() {

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveInvitationMsg(Events.ReceiveInvitationTempMsg message) {
        new XPopup.Builder(this).asCustom(new TeamInvitationPop(this, message.message)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveInvitationMsg(Events.ReceiveInvitationMsg message) {
        addTempGroup(message.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveInvitationTempMsg(Events.ReceiveInvitationTempMsg2 message) {
        if (message.isAgree) {
            //查询是否存在个人笔记，存在，弹窗提示
            List<MyBook> myBookList = AppDatabase.getInstance().myBookDao().getBooks();
            if (myBookList != null && !myBookList.isEmpty()) {
                new XPopup.Builder(this).asCustom(new ShareBookPop(this, String.valueOf(message.message.getId()))).show();
            }
        }
        UserGroupBean boolBean= message.message;
        // The temporary entry is removed whether the invitation was accepted or declined.
        removeAdapter(boolBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveAddTeam(Events.ReceiveAddTeam message) {
        UserGroupBean bean = new UserGroupBean();
        bean.setActive(false);
        bean.setTemp(false);
        // A non-numeric groupId throws here, and this handler does not catch it.
        bean.setId(Long.parseLong(message.groupId));
        bean.setContentId("");
        bean.setIcon("");
        bean.setTeamName(message.groupName);
        bean.setTeamType(1);
        bean.setUnRead(0);
        addInviteAdapter(bean);
        // The team list is fetched from the server after the local insert, to replace the
        // placeholder bean with real data.
        mPresenter.getMyTeam();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveDeleteGroup(Events.ReceiveDeleteGroup message) {
        deleteGroup(message.getGroupBean(),message.isSwitchTeam());
    }

    public void addTempGroup(Events.ReceiveInvitationMsg.Content message) {
        // A malformed invitation, such as a non-numeric group id, is skipped silently.
        try {
            UserGroupBean bean = new UserGroupBean();
            bean.setActive(false);
            bean.setTemp(true);
            bean.setId(Long.parseLong(message.groupId));
            bean.setContentId(message.contentId);
            bean.setIcon(message.groupIcon);
            bean.setTeamName(message.groupName);
            bean.setTeamType(1);
            // A new invitation starts with one unread mark so it stands out in the grid.
            bean.setUnRead(1);
            addInviteAdapter(bean);
        } catch (Exception ignore) {
        }
    }

    public void bubbleCount(List<BubbleCountBean.DataBean> dataList) {
        // Reset every count first, so a team missing from this response shows 0 rather than a
        // stale number.
        for (UserGroupBean userGroupBean:teamAdapter.getData()) {
            userGroupBean.setUnRead(0);
        }
        for (BubbleCountBean.DataBean dataBean : dataList) {
            String dataId = dataBean.getId();
            int totalCount = dataBean.getTotalCount();
            for (int i = 0; i < teamAdapter.getData().size(); i++) {
                UserGroupBean userGroupBean = teamAdapter.getData().get(i);
                // The response id is a string and the bean id is numeric, so they are compared as
                // text.
                if (dataId.equals("" + userGroupBean.getId())) {
                    userGroupBean.setUnRead(totalCount);
                }
            }
        }
        // Passing a non-null payload asks the adapter for a partial rebind of all rows instead of
        // a full redraw.
        teamAdapter.notifyItemRangeChanged(0, teamAdapter.getData().size(), 0);
    }

    private void addInviteAdapter(UserGroupBean tempGroupBean){
        if(teamAdapter== null){
            teamAdapter = new TeamAdapter(groupDatas);
            mBinding.rcvTeamContrainer.setAdapter(teamAdapter);
        }
        boolean hashTeam=false;
        for(UserGroupBean userGroupBean:teamAdapter.getData()){
            // Any entry with the same id means the team is already listed, so a repeated
            // invitation or join event adds nothing.
            if(userGroupBean.getId()==tempGroupBean.getId()){
                hashTeam=true;
                break;
            }
        }
        if(teamAdapter!=null && !hashTeam){
            boolean isadd=false;
             for(UserGroupBean ugb:teamAdapter.getData()){
                 // Either action item marks the list as having a trailing block that new teams
                 // must go in front of.
                 if (Arrays.asList(TeamTypeEnum.ADD_ITEM.getNum(),TeamTypeEnum.SUB_ITEM.getNum()).contains(ugb.getTeamType())){
                     isadd=true;
                     break;
                 }
             }
             // Inserting at size - 2 puts a new entry ahead of the trailing "add" and "quit"
             // action items, so they stay at the end. For example, with 3 teams plus both action
             // items (size 5), the new bean goes to index 3. With no action item present, it is
             // appended.
             if (isadd && teamAdapter.getData().size()>2) {
                 teamAdapter.addData(teamAdapter.getData().size() - 2, tempGroupBean);
             }else {

                 teamAdapter.addData(tempGroupBean);
             }
        }
    }



}
