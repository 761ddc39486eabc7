/*
 * Shows the contact list: ContactPresenter fetches contacts, getContactSuccess copies each entry
 * with a pinyin sort letter, sorts the copies, and feeds them to ContactAdapter and to the letter
 * side bar. The same callback refreshes names and icons in the shared recent-contact map in
 * TemporaryEntity, saves that map through FileManager and posts EventBean(1) so the message list
 * reloads. The list is fetched again in initData, onVisible and on EventBean code 10. EventBus
 * registration starts in initData and ends in onDestroy.
 */
package com.qualezo.note.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.activity.AddContactActivity;
import com.qualezo.note.activity.AddFriendByPhoneActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.MyTeamActivity;
import com.qualezo.note.activity.NewContactActivity;
import com.qualezo.note.activity.PersonalPageActivity;
import com.qualezo.note.activity.SearchActivity;
import com.qualezo.note.activity.SelectTeamActivity;
import com.qualezo.note.adapter.ContactAdapter;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.bean.MessageTeamBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.ContactPresenter;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.PinyinComparator;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.ContactView;
import com.qualezo.note.widget.LayoutContactHead;

import io.rong.imkit.utils.CharacterParser;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.FragmentContactBinding;

//通讯录
public class ContactFragment extends BaseFragment<ContactPresenter, FragmentContactBinding> implements ContactView {
    /**
     * Header row added above the contacts; setCurrentUserType switches its labels and ReceiveApply
     * sets its new-request count.
     */
    private LayoutContactHead mLayoutContactHead;

    private ContactAdapter mAdapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Sorted, letter-tagged copies from the last successful load; item-click positions index into
     * this list, and it stays null until the first load succeeds.
     */
    private List<ContactBean.DataBean> mList;
    /**
     * Distinct sort letters in the order they first appear in mList; rebuilt on each load and
     * passed to the side bar.
     */
    private final List<String> mListLetter = new ArrayList<>(32);
    private LinearLayoutManager mLinearLayoutManager;


    @Override
    protected ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mBinding.layoutTitleContact.setMainActivity((MainActivity) getActivity());
        if (WindowUtil.boxMode()) {
            mBinding.layoutTitleContact.setIcon(R.drawable.icon_menu_search);
            mBinding.layoutTitleContact.setClickListener(this::onClickSearch);
        }
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        mAdapter = new ContactAdapter(mList);
        mBinding.rvFragmentContact.setAdapter(mAdapter);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rvFragmentContact.setLayoutManager(mLinearLayoutManager);
        mLayoutContactHead = new LayoutContactHead(mContext, this);
        mAdapter.addHeaderView(mLayoutContactHead);
        setCurrentUserType();
        mPresenter.getContactList();
    }

    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible, it fetches the contacts and the unread count of
        // new friend requests again.
        mPresenter.getContactList();
        mPresenter.getNewApplyUnRead();
    }

    /**
     * Picks header label set 0 when no current group id is stored and 1 when there is one; it is
     * called again after a code-10 reload because the group may have changed.
     */
    private void setCurrentUserType() {
        if (TextUtils.isEmpty(UserManager.getCurrentGroupId())) {
            if (mLayoutContactHead != null) {
                mLayoutContactHead.refreshItemName(0);
            }
        } else {
            if (mLayoutContactHead != null) {
                mLayoutContactHead.refreshItemName(1);
            }
        }

    }


    //复制数据并按拼音首字母填充排序字母
    private List<ContactBean.DataBean> filledData(List<ContactBean.DataBean> page) {
        // Fresh beans hold only icon, group name, convenient flag, friend id and name, so setting
        // the sort letter never touches the presenter's objects.
        List<ContactBean.DataBean> filterDataList = new ArrayList<>();
        for (ContactBean.DataBean item : page) {
            ContactBean.DataBean bean = new ContactBean.DataBean();
            bean.setFriendIcon(item.getFriendIcon());
            bean.setGroupName(item.getGroupName());
            bean.setConvenient(item.getConvenient());
            bean.setFriendId(item.getFriendId());
            bean.setName(item.getName());

            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(bean.getName());
            // An entry whose name yields no pinyin is dropped, so the list shown can be shorter
            // than the data received.
            if (TextUtils.isEmpty(pinyin)) {
                continue;
            }
            // Uses only the first pinyin character: "zhangsan" gives "Z", and a pinyin starting
            // with a digit or symbol does not match [A-Z] and falls into "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setSortLetters(sortString.toUpperCase());
            } else {
                bean.setSortLetters("#");
            }
            filterDataList.add(bean);
        }
        return filterDataList;
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.sideBar.setOnLetterIndexCallback(s -> {
            // 根据字母，滚动recycleview
            int position = mAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                // Adds the header count because the header view sits before the data rows, so data
                // index 0 is adapter position 1 with one header.
                MoveToPosition(mLinearLayoutManager, position + mAdapter.getHeaderLayoutCount());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.cl_item_contact) {
                PersonalPageActivity.startActivity(mContext, mList.get(position).getFriendId(), "");
            } else if (id == R.id.ll_item_contact_letter) {
                // Tapping a letter row expands the adapter only while a current group is set.
                if (!TextUtils.isEmpty(UserManager.getCurrentGroupId())) {
                    mAdapter.setExpand();
                }
            }
        });
    }

    /**
     * An offset of 0 scrolls the target row to the top edge of the list.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
    }

    public void onClickSearch() {
        SearchActivity.startActivity(mContext);
    }

    public void onClickNewContact() {
        NewContactActivity.startActivity(mContext);
    }

    public void onClickMyTeam() {
        MyTeamActivity.startActivity(mContext);
    }

    public void onClickAddTeamMember() {
        SelectTeamActivity.startActivity(mContext);
    }

    public void onClickAddContact() {
        // Box mode adds friends by phone; otherwise the general add-contact screen opens.
        if (WindowUtil.boxMode()) {
            AddFriendByPhoneActivity.startActivity(mContext);
        } else {
            AddContactActivity.startActivity(mContext);
        }

    }

    @Override
    public void getContactSuccess(ContactBean page) {
        //保存消息列表
        mListLetter.clear();
        String groupId = UserManager.getCurrentGroupId();
        for (ContactBean.DataBean dataBean : page.getData()) {
            // Recent-contact keys are the friend id alone with no current group, or
            // "friendId_groupId" with one, for example "u7_g2".
            String mapKey = dataBean.getFriendId() + (TextUtils.isEmpty(groupId) ? "" : ("_" + groupId));
            MessageGroupInfoBean.DataBean data = TemporaryEntity.getInstance().getMapRecentContact(mapKey);
            if (data != null) {
                data.setUserIcon(dataBean.getFriendIcon());
                data.setName(dataBean.getName());
            }
        }
        MessageTeamBean messageTeamBean = new MessageTeamBean();
        messageTeamBean.setMapBean(TemporaryEntity.getInstance().getMapRecentContact());
        FileManager.saveMessageList(GsonUtil.toJson(messageTeamBean));
        // MessageFragment handles code 1 by pulling the conversation list again, so it picks up
        // the saved names and icons.
        EventBus.getDefault().post(new EventBean(1));

        mList = filledData(page.getData());
        // 根据a-z进行排序源数据
        Collections.sort(mList, (o1, o2) -> {
            Collator cmp = Collator.getInstance(java.util.Locale.CHINA);
            return cmp.compare(o1.getName(), o2.getName());
        });
        Collections.sort(mList, pinyinComparator);

        mAdapter.setNewData(mList);

        // The contact map is cleared and refilled from the sorted list, so it ends up holding only
        // contacts from this load, keyed by friend id.
        TemporaryEntity.getInstance().clearMapContact();
        for (ContactBean.DataBean item : mList) {
            String key = item.getSortLetters();
            // Because mList is already sorted, the first appearance of each letter gives the
            // side-bar order without a separate sort.
            if (!mListLetter.contains(key)) {
                mListLetter.add(key);
            }

            //保存
            TemporaryEntity.getInstance().addMapContact(item.getFriendId(), item);
        }

        // With no contacts left after filtering, the side bar is hidden.
        if (mListLetter.size() > 0) {
            mBinding.sideBar.setVisibility(View.VISIBLE);
            mBinding.sideBar.setIndex(mListLetter);
        } else {
            mBinding.sideBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void getContactFailure(String err) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveApply(Events.ReceiveApply info) {
        // Shows the pending friend-request count in the header.
        mLayoutContactHead.setNewContactMessage(info.getNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean eventBean) {
        if (eventBean == null) {
            return;
        }
        // Only code 10 reloads here; the other codes posted on the bus are handled elsewhere, such
        // as code 1 by MessageFragment.
        if (eventBean.getCode() == 10) {
            mPresenter.getContactList();
            setCurrentUserType();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getNewContactApplyUnReadSuccess(Integer dataBean) {

    }

    @Override
    public void getNewContactApplyUnReadFailure(String err) {

    }

    @Override
    public void onClick(View v) {

    }
}
