/*
 * Loads the device's phone contacts once READ_CONTACTS is granted and shows them in an
 * alphabetical list with a letter side bar and a name search box. getContactList reads every phone
 * row, then passes the list through filledData (sort letters), two sorts and processContactList
 * (one entry per name), and the result becomes mListAll. mListAll is the shared source for the
 * adapter, the side bar letters and the search filter. Tapping a contact opens a confirm popup
 * that asks the presenter to add that phone number as a friend, and the two presenter callbacks
 * below end the loading state.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.ContactListAdapter;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ContactListBean;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.ContactListPresenter;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.PinyinContactListComparator;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.ContactListView;

import io.rong.imkit.utils.CharacterParser;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import top.renrero.note.databinding.ActivityContactListBinding;

/**
 * 联系人列表
 */
public class ContactListActivity extends BaseActivity<ContactListPresenter, ActivityContactListBinding> implements ContactListView {
    private ContactListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private CharacterParser characterParser;
    private PinyinContactListComparator pinyinComparator;
    private static final int REQUEST_PERMISSION_CONTACT = 1;
    /**
     * Complete, sorted, name-deduplicated list. getContactList replaces it with a new list, and
     * every later search filters from it.
     */
    private List<ContactListBean> mListAll;
    /**
     * Side bar letters in the order they first appear in the sorted list, each listed once.
     */
    private final List<String> mListLetter = new ArrayList<>(32);
    private Cursor cursor;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ContactListActivity.class));
    }

    @Override
    protected ContactListPresenter createPresenter() {
        return new ContactListPresenter(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mListAll = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        // 根据a-z进行排序
        pinyinComparator = new PinyinContactListComparator();

        // The adapter starts on the empty list; getContactList later hands it the filled list
        // through setNewData.
        mAdapter = new ContactListAdapter(mListAll);
        mBinding.rvContactList.setAdapter(mAdapter);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rvContactList.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Contacts load only from onAllow. A refusal shows a toast, and a refusal with "don't ask
        // again" offers to open the permission settings page, so the list stays empty in both
        // cases.
        setPermissionList(new PermissionListener() {
            @Override
            public void onAllow(int permissionCode) {
                HLog.e("授权了所有权限");
                getContactList();
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要联系人权限才可正常使用");
                builder.setPositiveButton("去授权", (di, i) -> {
                    PermissionUtil.skipPermissionPage(mActivity);
                    di.dismiss();
                });
                builder.setNegativeButton("取消", (di, i) -> di.dismiss());
                builder.show();
            }
        });
        requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_PERMISSION_CONTACT);


        mBinding.sideBar.setOnLetterIndexCallback(letter -> {
            // getPositionForSection returns -1 when no row carries that letter, and then the list
            // does not scroll.
            int position = mAdapter.getPositionForSection(letter.charAt(0));
            if (position != -1) MoveToPosition(mLinearLayoutManager, position);
        });

        mBinding.layoutTitleContactList.setOnClickListener(this::finish);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WindowUtil.hideKeyboard(mActivity);
            // 搜索时适配器显示的是过滤后的列表
            ContactListBean bean = mAdapter.getData().get(position);
            showPopup(bean.getName(), bean.getNumber());
        });

        mBinding.etContactList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box that holds only spaces counts as empty: the full
                // list comes back and the clear icon stays hidden.
                String key = s.toString().trim();
                // 根据输入框输入值的改变来过滤搜索
                parseSearch(key);
                mBinding.ivCleanContactList.setVisibility(key.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.ivCleanContactList.setOnClickListener(view -> {
            mBinding.etContactList.setText("");
        });
    }

    /**
     * Keeps contacts whose name contains the key as a case-sensitive substring, in mListAll order.
     * For example, the key "an" matches "Dan" but not "ANNA". A null or empty key restores the
     * full list.
     */
    private void parseSearch(String key) {
        if (null != key && key.length() != 0) {
            List<ContactListBean> list = new ArrayList<>();
            for (ContactListBean bean : mListAll) {
                if (bean.getName().contains(key)) {
                    list.add(bean);
                }
            }
            mAdapter.setNewData(list);
        } else {
            mAdapter.setNewData(mListAll);
        }
    }

    private void showPopup(String name, String phone) {
        TipPopup popup = new TipPopup(mContext);
        popup.setTip("添加联系人", "添加\"" + name + "\"为好友");
        // Only the confirm button gets a label ("添加"); the cancel label is passed as an empty
        // string.
        popup.setButton("", "添加");
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1f));

        // The window is dimmed while the popup is open, and the dismiss listener set above
        // restores full opacity.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                mPresenter.addFriendsByPhone(phone);
                // The loading state started here is ended by addFriendsByPhoneSuccess or
                // addFriendsByPhoneFailure.
                showLoading();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * RecyclerView移动到当前位置
     *
     * @param manager 设置RecyclerView对应的manager
     * @param n       当前的位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        // An offset of 0 puts row n at the top edge of the list.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    private void getContactList() {
        // Each phone number is its own row, so a contact with two numbers yields two rows with the
        // same name.
        cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        if (null == cursor) return;

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // Dashes are removed, so "138-0000-0000" is stored as "13800000000".
            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace("-", "");
            mListAll.add(new ContactListBean(name, phone));
        }
        mListAll = filledData(mListAll);
        // Collections.sort is stable. Contacts that pinyinComparator treats as equal therefore
        // keep this Chinese-collator order after the second sort.
        Collections.sort(mListAll, (lhs, rhs) -> Collator.getInstance(Locale.CHINA).compare(lhs.getName(), rhs.getName()));
        // 根据a-z进行排序源数据
        Collections.sort(mListAll, pinyinComparator);
        // Deduplication runs after sorting, so for each name the entry that sorts first is kept.
        mListAll = processContactList(mListAll);

        // 维护列表页字母侧边栏字符
        mListLetter.clear();
        for (ContactListBean itemBean : mListAll) {
            String latter = itemBean.getSortLetters();
            if (!mListLetter.contains(latter)) {
                mListLetter.add(latter);
            }
        }
        // 侧边栏字母表初始化
        if (mListLetter.size() > 0) {
            mBinding.sideBar.setVisibility(View.VISIBLE);
            mBinding.sideBar.setIndex(mListLetter);
        } else {
            mBinding.sideBar.setVisibility(View.GONE);
        }
        mAdapter.setNewData(mListAll);
    }


    /**
     * 联系人 去重
     */
    private List<ContactListBean> processContactList(List<ContactListBean> mListBeans) {
        if (mListBeans == null || mListBeans.size() == 0) {
            return mListBeans;
        }
        List<ContactListBean> list = new ArrayList<>();
        Set<String> listName = new HashSet<>();
        for (ContactListBean bean : mListBeans) {
            // Names that are empty are dropped, and a name already kept is skipped. For example,
            // rows ("Ann", 111), ("Ann", 222) and ("", 333) reduce to ("Ann", 111).
            if (!TextUtils.isEmpty(bean.getName()) && !listName.contains(bean.getName())) {
                listName.add(bean.getName());

                list.add(bean);
            }
        }
        return list;
    }


    /**
     * 填充数据，为每个联系人设置首字母
     */
    private List<ContactListBean> filledData(List<ContactListBean> mListBeans) {
        List<ContactListBean> mSortList = new ArrayList<>();
        for (ContactListBean s : mListBeans) {
            // New beans are built from name and number only, so the caller's list objects are not
            // modified.
            ContactListBean itemBean = new ContactListBean(s.getName(), s.getNumber());
            String pinyin = characterParser.getSelling(itemBean.getName());
            // The first character of the spelling is upper-cased. If getSelling returns
            // "zhangsan", the sort letter is "Z". A spelling that starts with "1", or an empty
            // spelling, ends up as "#".
            String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                itemBean.setSortLetters(sortString.toUpperCase());
            } else {
                itemBean.setSortLetters("#");
            }

            mSortList.add(itemBean);
        }
        return mSortList;

    }

    @Override
    public void addFriendsByPhoneSuccess(BaseStringBean bean) {
        hideLoading();
        ToastUtil.showToast("添加成功");
    }

    @Override
    public void addFriendsByPhoneFailure(String errorMsg) {
        hideLoading();
        // A null message ends the loading state without showing a toast.
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);

    }
}
