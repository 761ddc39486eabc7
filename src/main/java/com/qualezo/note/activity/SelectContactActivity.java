/*
 * Picks contacts and then, depending on the launch code, returns them as private conversations,
 * creates a group chat or adds members to an existing group. Contacts come from the in-memory map
 * in TemporaryEntity, which is first filled from the contact-list API and saved to a file when it
 * is empty. init copies and sorts the contacts and applies any preset selection. Taps go through
 * the adapter's selection map, and parseSelect rebuilds the header grid and the count from it. The
 * sure button reads that header list and calls the presenter, whose success and failure callbacks
 * hide the loading view and open the group conversation or show the message.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.SelectContactAdapter;
import com.qualezo.note.adapter.SelectContactHeadAdapter;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.AddGroupPeopleBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.CreateGroupCatBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.SelectContactPresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.PinyinComparator;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.SelectContactView;
import com.qualezo.note.widget.BuyVipDialog;

import io.rong.imkit.utils.CharacterParser;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivitySelectContactBinding;

public class SelectContactActivity extends BaseActivity<SelectContactPresenter, ActivitySelectContactBinding> implements SelectContactView {

    /**
     * These codes are both the request code sent back to the caller and the mode that decides what
     * the sure button does.
     */
    public static final int CODE_CREATE_TEAM = 11;
    public static final int CODE_ADD_MANAGER = 12;
    public static final int CODE_SELECT = 13;

    //要添加到的群组id
    private String groupId;
    /**
     * Put in the bundle when opening the group conversation after members are added.
     */
    private String groupName;
    private List<ContactBean.DataBean> mList;
    private SelectContactAdapter mAdapter;
    private SelectContactHeadAdapter mAdapterHead;
    private LinearLayoutManager mLinearLayoutManager;
    private List<ContactBean.DataBean> mListHead = new ArrayList<>();
    //排序类
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Read from the "code" extra; it defaults to 0 when missing, which matches none of the three
     * codes.
     */
    private int code;
    /**
     * Conversations passed by the caller to preselect their target ids; only the Conversation
     * overload of startActivity sets it.
     */
    private List<Conversation> mListSelect;
    /**
     * Ids already in the group; selected ids not in this list count as newly chosen, and when it
     * is non-empty the sure button takes the add-member path.
     */
    private List<String> selectedFriendIds;

    /**
     * Same extras as the overload below but without preset ids, so the sure button treats the
     * selection as fresh.
     */
    public static void startActivity(Activity mContext, int code, String groupId, String groupName) {
        Intent intent = new Intent(mContext, SelectContactActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("code", code);
        mContext.startActivityForResult(intent, code);
    }

    /**
     * Pre-selects contacts whose ids match the target ids of the given conversations. The
     * pre-selection is applied once the contact list has been built.
     */
    public static void startActivity(Activity mContext, int code,ArrayList<Conversation> mList) {
        Intent intent = new Intent(mContext, SelectContactActivity.class);
        intent.putParcelableArrayListExtra("mList",mList);
        intent.putExtra("code", code);
        mContext.startActivityForResult(intent, code);
    }
    /**
     * Used when members are added to an existing group: selectedFriendIds are preselected and
     * excluded from what is sent.
     */
    public static void startActivity(Activity mContext, int code, String groupId, String groupName, ArrayList<String> selectedFriendIds) {
        Intent intent = new Intent(mContext, SelectContactActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("code", code);
        intent.putStringArrayListExtra("selectedFriendIds", selectedFriendIds);
        mContext.startActivityForResult(intent, code);
    }


    @Override
    protected SelectContactPresenter createPresenter() {
        return new SelectContactPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //读取启动参数
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        // The same code is used as the request code in startActivity, so callers read the result
        // with it.
        code = getIntent().getIntExtra("code", 0);
        mListSelect = getIntent().getParcelableArrayListExtra("mList");
        selectedFriendIds = getIntent().getStringArrayListExtra("selectedFriendIds");
        mListHead = new ArrayList<>();
        //排序的类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // mList is not yet built here; the adapter gets its data later from init through
        // setNewData.
        mAdapter = new SelectContactAdapter(mList);
        mBinding.rvSelectContact.setAdapter(mAdapter);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rvSelectContact.setLayoutManager(mLinearLayoutManager);
        mAdapterHead = new SelectContactHeadAdapter(mContext,  mListHead);
        // The header grid has 3 columns when WindowUtil.boxMode() is true and 8 otherwise.
        mBinding.rvHeadSelectContact.setLayoutManager(new GridLayoutManager(mContext, WindowUtil.boxMode() ? 3 : 8));
        mBinding.rvHeadSelectContact.setAdapter(mAdapterHead);
        // The network fetch runs only when the cached contact map is empty; either way init runs,
        // after the response in the fetch case.
        if (TemporaryEntity.getInstance().getMapContact().size() < 1){
            new RequestParams().setUrl(GlobalUrl.API_GET_CONTACT_LIST)
                    .setMethod(RequestMethod.POST_JSON)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(ContactBean.class)
                    .setOnResponse(new IResponseView<ContactBean>() {
                        @Override
                        public void onSuccess(ContactBean bean) {
                            super.onSuccess(bean);
                            // The raw response is saved as JSON under the current user's id before
                            // it is put in memory.
                            FileManager.saveContactData(UserManager.getUserId(), GsonUtil.toJson(bean));
                            List<ContactBean.DataBean> list = bean.getData();
                            for (ContactBean.DataBean item : list){
                                // Contacts are keyed by friend id, so a repeated id keeps only the
                                // last entry.
                                TemporaryEntity.getInstance().addMapContact(item.getFriendId(),item);
                            }
                            init();
                        }
                    })
                    .request();
        }else {
            init();
        }
    }

    /**
     * Builds the displayed list from the cached map, sorts it and then applies both kinds of
     * preselection before setting the count label.
     */
    private void init(){
        Map<String, ContactBean.DataBean> mapContact = TemporaryEntity.getInstance().getMapContact();
        List<ContactBean.DataBean> list = new ArrayList<>();
        for (String key : mapContact.keySet()) {
            list.add(TemporaryEntity.getInstance().getMapContact(key));
        }
        mList = filledData(list);
        // Chinese names are first ordered by a Collator for Locale.CHINA.
        Collections.sort(mList, (o1, o2) -> Collator.getInstance(Locale.CHINA).compare(o1.getName(), o2.getName()));//排序：汉字按照拼音排序
        // Collections.sort is stable, so this second sort decides the final order and any contacts
        // it treats as equal keep the Collator order from the line above.
        Collections.sort(mList, pinyinComparator);//排序：英文按照字母排序
        mAdapter.setNewData(mList);
        // Each conversation target id goes through the same onClick a tap uses, and the header is
        // rebuilt after each.
        if (mListSelect != null && mListSelect.size() > 0){
            for (Conversation conversation : mListSelect){
                if (conversation != null){
                    mAdapter.onClick(conversation.getTargetId());
                    parseSelect();
                }
            }
        }
        // The existing members are handed to the adapter in one call, then the header is rebuilt
        // once.
        if(selectedFriendIds != null && selectedFriendIds.size() > 0) {
            mAdapter.setSelectedFriendsIds(selectedFriendIds);
            parseSelect();
        }
        // Sets the count even when nothing was preselected, so it starts at the size of an empty
        // header list.
        String sp = String.format(getString(R.string.select_member_count), mListHead.size());
        mBinding.tvSelectContactCount.setText(sp);
    }

    @Override
    public void setListener() {
        super.setListener();
        // A tap passes the friend id at that position to the adapter and then refreshes the header
        // from the adapter's selection map.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.onClick(mList.get(position).getFriendId());
            parseSelect();
        });
        // The title bar closes the screen without setting a result.
        mBinding.layoutTitleSelectContact.setOnClickListener(() -> finish());
        mBinding.tvSelectContactSure.setOnClickListener(v -> {
            // With nothing selected the user is only asked to choose members and nothing is sent.
            if(mListHead.size() <= 0) {
                ToastUtil.showToast("请选择成员");
            } else {
                // ids holds every selected id for group creation, mListSelectStr wraps each as a
                // private conversation for CODE_SELECT, and ids2 keeps only new picks.
                List<String> ids = new ArrayList<>();
                ArrayList<Conversation> mListSelectStr = new ArrayList<>();
                List<String> ids2 = new ArrayList<>();
                for (ContactBean.DataBean item : mListHead) { //解析ContactBean为String
                    ids.add(item.getFriendId());
                    Conversation conversation = new Conversation();
                    conversation.setConversationType(Conversation.ConversationType.PRIVATE);
                    conversation.setTargetId(item.getFriendId());
                    mListSelectStr.add(conversation);
                }
                // For example, with selectedFriendIds [a, b] and header [a, b, c], ids2 becomes
                // [c]; with no preset list every selected id is new.
                for(int i = 0 ; i < mListHead.size() ; i++) {
                    if(selectedFriendIds == null || !selectedFriendIds.contains(mListHead.get(i).getFriendId())) {
                        //没包含在已选成员列表,是本次新选中
                        ids2.add(mListHead.get(i).getFriendId());
                    }
                }
                // This branch handles only a fresh selection outside CODE_ADD_MANAGER; with
                // CODE_ADD_MANAGER or preset ids the code falls through to the add-member path.
                if (CODE_ADD_MANAGER != code) { //不是添加成员且没有已选成员时，返回选择结果或创建群聊
                    if(selectedFriendIds == null || selectedFriendIds.size() <= 0) {
                        // CODE_SELECT returns the selection under "select" and closes, while
                        // CODE_CREATE_TEAM calls the presenter; any other code just returns here.
                        if(CODE_SELECT == code) {
                            Intent intent = new Intent();
                            intent.putExtra("select", mListSelectStr);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (CODE_CREATE_TEAM == code) {
                            // The group is only created when the VIP check passes; loading is
                            // shown before the request.
                            if (checkCanCreateGroup()){
                                showLoading();
                                mPresenter.createGroupCat(ids);
                            }
                        }
                        return;
                    }
                }
                // If every selected id was already a member, nothing is sent.
                if(ids2.isEmpty()){//添加成员的时候如果已选成员都在团队中，就不行了
                    ToastUtil.showToast("已在团队中，请不要重复添加");
                } else {
                    // Only new ids are sent, together with the target group id, as JSON for the
                    // presenter.
                    AddGroupPeopleBean bean = new AddGroupPeopleBean();
                    bean.setIds(ids2);
                    bean.setGroupId(groupId);
                    mPresenter.addGroupMember(GsonUtil.toJson(bean));
                    showLoading();
                }
            }
        });
    }

    //判断用户是否可以创建团队群聊
    private boolean checkCanCreateGroup(){
        // Creation is allowed for a VIP type of 2 or higher.
        return UserManager.getUserVip().getType() >= 2;
    }


    //弹出没有权限
    private void showVipDialog() {
        // The submit button opens the VIP center for the current user and then closes the dialog;
        // dismissing the dialog does nothing else.
        BuyVipDialog vipDialog = new BuyVipDialog(this);
        vipDialog.setOnMenuClickListener(new BuyVipDialog.OnMenuClickListener() {
            @Override
            public void onSubmitClicked() {
                VipCenterActivity.startActivity(SelectContactActivity.this, UserManager.getUserId(),"");
                vipDialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
        vipDialog.show();
    }
    /**
     * Replaces mListHead with a new list in mList order holding each contact whose id maps to
     * true, so the header follows the sorted order rather than the tap order.
     */
    private void parseSelect() {
        Map<String, Boolean> map = mAdapter.getMapSelect();
        mListHead = new ArrayList<>();
        for (ContactBean.DataBean dataBean : mList) {
            if (dataBean != null) {
                // Ids never put in the adapter's map are skipped before its value is read.
                if (map.containsKey(dataBean.getFriendId())) {
                    if (map.get(dataBean.getFriendId())) {
                        mListHead.add(dataBean);
                    }
                }
            }
        }
        // The header grid is hidden when nothing is selected, and the count is updated to match.
        if(mListHead != null && mListHead.size() > 0) {
            mBinding.rvHeadSelectContact.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvHeadSelectContact.setVisibility(View.GONE);
        }
        mAdapterHead.setNewData(mListHead);
        String sp = String.format(getString(R.string.select_member_count), mListHead.size());
        mBinding.tvSelectContactCount.setText(sp);

    }
    /**
     * 复制联系人数据并按名字拼音设置排序首字母
     */
    private List<ContactBean.DataBean> filledData(List<ContactBean.DataBean> date) {
        // If any exception occurs, the beans copied so far are returned. Later entries are dropped.
        List<ContactBean.DataBean> mSortList = null;
        // If date is null the fresh list is already created, so an empty list is returned.
        try {
            mSortList = new ArrayList<>();
            for (int i = 0; i < date.size(); i++) {
                ContactBean.DataBean dataBean = new ContactBean.DataBean();
                dataBean.setFriendIcon(date.get(i).getFriendIcon());
                dataBean.setGroupName(date.get(i).getGroupName());
                dataBean.setConvenient(date.get(i).getConvenient());
                dataBean.setFriendId(date.get(i).getFriendId());
                dataBean.setName(date.get(i).getName());
                //汉字转换成拼音，取首字母
                String selling = characterParser.getSelling(dataBean.getName());
                // An empty or null pinyin gives "#"; otherwise its first character is uppercased,
                // so "z..." gives "Z".
                String sortString = selling == null || selling.isEmpty() ? "#" : selling.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    dataBean.setSortLetters(sortString.toUpperCase());
                } else {
                    dataBean.setSortLetters("#");
                }
                mSortList.add(dataBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSortList;
    }

    /**
     * Opens the group conversation with the group name and id in the bundle; this screen is not
     * closed.
     */
    @Override
    public void addGroupMemberSuccess(BaseStringBean bean) {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("name", groupName);
        bundle.putString("id", groupId);
        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.GROUP, groupId, bundle);
    }

    @Override
    public void addGroupMemberFailure(String msg) {
        hideLoading();
        // A null message only hides the loading view; no toast is shown.
        if (msg == null){
            return;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void createGroupCatSuccess(CreateGroupCatBean bean) {
        hideLoading();
        if (bean == null){
            return;
        }
        // The group entry built here with the selected members and the current user is not passed
        // on; only the event and the navigation below use the response.
        ContactBean.DataBean cat = new ContactBean.DataBean();
        CreateGroupCatBean.DataBean data = bean.getData();
        cat.setGroupName(data.getGroupName());
        cat.setGroupId(data.getGroupId());
        List<ContactBean.UserBean> listUser = new ArrayList<>();
        for (ContactBean.DataBean item : mListHead) {
            ContactBean.UserBean user = new ContactBean.UserBean();
            user.setUserIcon(item.getFriendIcon());
            user.setUserName(item.getName());
            listUser.add(user);
        }
        // The current user is added last, after all selected members.
        ContactBean.UserBean user = new ContactBean.UserBean();
        user.setUserIcon(UserManager.getUserIcon());
        user.setUserName(UserManager.getUserName());
        listUser.add(user);
        cat.setListUser(listUser);
        // Event code 1 is posted before navigation so subscribers can react to the new group.
        EventBus.getDefault().post(new EventBean(1));
        Bundle bundle = new Bundle();
        bundle.putString("name", data.getGroupName());
        bundle.putString("id", data.getGroupId());
        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.GROUP, data.getGroupId(),bundle);
        // Closes this screen after opening the new group conversation.
        finish();
    }

    @Override
    public void createGroupCatFailure(String msg) {
        hideLoading();
        // As in addGroupMemberFailure, a null message only hides the loading view.
        if (msg == null){
            return;
        }
        ToastUtil.showToast(msg);
    }
}
