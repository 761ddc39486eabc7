/*
 * Lists pending contact requests and lets the user accept or delete each one. initData asks the
 * presenter for the list and marks loading, and the loading dialog appears only when the window
 * first gains focus. The search box filters the list in memory on the IME search action and brings
 * back the full list when cleared. Accept and delete go through the presenter with the entry's
 * index in mList, which comes back in the success callbacks. Accepting marks the entry agreed,
 * posts two EventBus events and opens the invitee's personal page.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.NewContactAdapter;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.NewContactBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.NewContactPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.NewContactView;
import com.qualezo.note.widget.LayoutTitleActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityNewContactBinding;

/**
 * 新的联系人
 */
public class NewContactActivity extends BaseActivity<NewContactPresenter, ActivityNewContactBinding> implements NewContactView {
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, NewContactActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The full, unfiltered list. Search results are separate lists given to the adapter, and the
     * index passed to the presenter always refers to this list.
     */
    private List<NewContactBean.DataBean> mList;
    private NewContactAdapter mAdapter;
    /**
     * True between the list request and its reply. Used with firstCome so the loading dialog
     * appears only if the reply has not arrived by the first focus change.
     */
    private boolean loading = false;

    @Override
    protected NewContactPresenter createPresenter() {
        return new NewContactPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 按是否有当前群组选择标题
        mBinding.layoutTitleNewContact.setTitle(getString(TextUtils.isEmpty(UserManager.getCurrentGroupId()) ? R.string.new_contact : R.string.contact_new_fried_require));
        mList = new ArrayList<>();
        // The adapter starts with this same list, but a successful load replaces mList with the
        // reply's list and passes that to the adapter.
        mAdapter = new NewContactAdapter(mList);

        mBinding.rvNewContact.setAdapter(mAdapter);
        mBinding.rvNewContact.setLayoutManager(new LinearLayoutManager(this));

        mPresenter.getNewContactList();
        loading = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (firstCome && loading) {
            firstCome = false;
            // firstCome is cleared here, so later focus changes never show the dialog again.
            showLoading();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleNewContact.setOnClickListener(() -> finish());
        mBinding.layoutTitleNewContact.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {
                // WindowUtil.boxMode() decides between adding a friend by phone and the general
                // add-contact screen.
                if (WindowUtil.boxMode()) {
                    AddFriendByPhoneActivity.startActivity(NewContactActivity.this);
                } else {
                    AddContactActivity.startActivity(NewContactActivity.this);
                }
            }

            @Override
            public void onClickScan() {

            }
        });
        mBinding.search.setOnEditorActionListener((v, actionId, event) -> {
            hideKeyboard();
            // Filtering runs only when there is search text and a loaded, non-empty list;
            // otherwise the shown list stays as it is.
            if (!TextUtils.isEmpty(mBinding.search.getText()) && mList != null && !mList.isEmpty()) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    List<NewContactBean.DataBean> list = new ArrayList<>();
                    for (NewContactBean.DataBean bean : mList) {
                        // An entry matches when its invitee name or its phone contains the text,
                        // with case counted. For example, searching 138 keeps every entry whose
                        // phone contains 138.
                        if (bean.getInviteesName().contains(Objects.requireNonNull(mBinding.search.getText())) || bean.getPhone().contains(mBinding.search.getText())) {
                            list.add(bean);
                        }
                    }
                    if (list.isEmpty()) {
                        // With no match, the adapter is cleared and the empty layout is shown.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false));
                    } else {
                        mAdapter.setNewData(list);
                    }
                }
            }

            // Returning false lets the editor go on with its default handling of the action.
            return false;
        });

        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box brings back the full list; changing to other text keeps the
                // last filtered result until the next search.
                if (TextUtils.isEmpty(s)) {
                    mAdapter.setNewData(mList);
                }
            }
        });

        // Positions here index the shown list, which may be filtered, so the entry is looked up in
        // mList before use.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // indexOf compares with equals, so an entry shown after filtering maps back to its
            // place in mList.
            int index = mList.indexOf(mAdapter.getData().get(position));
            switch (view.getId()) {
                case R.id.tv_item_new_contact_agree:
                    mPresenter.agreeApply(mList.get(index).getId(), index);
                    break;
                case R.id.tv_item_new_contact_delete:
                    mPresenter.deletedNotice(mList.get(index).getId(), index);
                    break;
            }
        });
    }

    @Override
    public void getNewContactListSuccess(NewContactBean bean) {
        loading = false;
        hideLoading();

        // The reply's list replaces mList, so later filtering and index lookups use it.
        mList = bean.getData();
        mAdapter.setNewData(mList);
    }

    @Override
    public void getNewContactListFailure(String errorMsg) {
        loading = false;
        hideLoading();
        if (errorMsg == null) {
            return;
        }

        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void agreeApplySuccess(BaseStringBean bean, int position) {
        NewContactBean.DataBean dataBean = mList.get(position);
        // Setting 1 marks the request accepted. The whole list is redrawn because the shown list
        // may be filtered.
        dataBean.setIsAgree(1);
        mAdapter.notifyDataSetChanged();

        // Two events, with codes 10 and 1, are posted to other screens that listen on the default
        // bus.
        EventBus.getDefault().post(new EventBean(10));
        EventBus.getDefault().post(new EventBean(1));

        PersonalPageActivity.startActivity(this, dataBean.getInviteesId(), "");
    }

    @Override
    public void agreeApplyFailure(String errorMsg) {
        if (errorMsg == null) {
            return;
        }

        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void deletedNoticeSuccess(BaseStringBean bean, int position) {
        // The position came from the earlier request, so it is checked against mList again before
        // removal.
        if (mList != null && position >= 0 && mList.size() > position) {
            mList.remove(position);     // 删除这一条
            mAdapter.setNewData(mList);
        }
    }

    @Override
    public void deletedNoticeFailure(String errorMsg) {
        if (errorMsg == null) {
            return;
        }

        ToastUtil.showToast(errorMsg);
    }
}
