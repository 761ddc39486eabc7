/*
 * Lists a group's members, except those whose post is 1 or 2, lets the user filter them by name
 * and select some, and asks the presenter to remove the selection. A successful removal reloads
 * the list from the server, drops the group's entry from the shared contact cache and posts an
 * event for other listeners.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.MemberListAdapter;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.AddGroupPeopleBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.MemberListBean;
import com.qualezo.note.presenter.MemberListPresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.MemberListView;
import com.qualezo.note.widget.LayoutTitleActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.databinding.ActivityMemberListBinding;

public class MemberListActivity extends BaseActivity<MemberListPresenter, ActivityMemberListBinding> implements MemberListView {

    private MemberListAdapter mAdapter;
    /**
     * The full loaded list without posts 1 and 2; the search builds new lists from it and shows it
     * again when the text is cleared.
     */
    private List<MemberListBean.DataBean> mList;
    private String groupId;
    private boolean isChange;


    /**
     * 显示群聊成员
     *
     * @param mContext
     */
    public static void startActivity(Activity mContext, String groupId) {
        Intent intent = new Intent(mContext, MemberListActivity.class);
        intent.putExtra("groupId", groupId);
        // Started for a result with request code 0, which is why the caller must be an Activity.
        mContext.startActivityForResult(intent, 0);
    }

    @Override
    protected MemberListPresenter createPresenter() {
        return new MemberListPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        // The request goes out before the list and adapter are created; the adapter is attached to
        // the view only when the data arrives.
        mPresenter.getData(groupId);
        mList = new ArrayList<>();
        mAdapter = new MemberListAdapter(mList);
    }


    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleMemberList.setOnClickListener(this::finish);
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is a case-sensitive substring match on the name: typing "an" over
                // Anna, Dan and Bob leaves only Dan.
                if (TextUtils.isEmpty(s.toString()) == true) {
                    mAdapter.setNewData(mList);
                } else {
                    List<MemberListBean.DataBean> list = new ArrayList<>();
                    for (MemberListBean.DataBean entity : mList) {
                        if (entity.getName().contains(s.toString()) == true) {
                            list.add(entity);
                        }
                    }
                    mAdapter.setNewData(list);
                }
            }
        });
        mBinding.layoutTitleMemberList.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {
                clickSure();
            }

            @Override
            public void onClickScan() {

            }
        });

        // 搜索时列表已被过滤, 按当前显示的数据取成员
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> mAdapter.onClick(mAdapter.getData().get(i).getFriendId()));
    }

    /**
     * 点击确定按钮 踢出群聊成员
     */
    private void clickSure() {
        // Collects the ids whose selection value is true: a map of a to true and b to false sends
        // only a. With nothing selected no request is made and no loading is shown.
        Map<String, Boolean> map = mAdapter.getMapSelect();
        List<String> mList = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (null == entry) {
                continue;
            }
            if (entry.getValue() == true) {
                mList.add(entry.getKey());
            }
        }
        if (mList.size() > 0) {
            AddGroupPeopleBean bean = new AddGroupPeopleBean();
            bean.setGroupId(groupId);
            // The cast holds because the local list was created as an ArrayList.
            bean.setIds((ArrayList<String>) mList);
            showLoading();
            mPresenter.removeGroupMember(GsonUtil.toJson(bean));
        }
    }

    /**
     * 获取群聊成员成功
     *
     * @param bean
     */
    @Override
    public void getDataSuccess(MemberListBean bean) {
        mList.clear();
        // Clears and refills the same list object, so the search keeps filtering the current
        // members; the adapter and layout manager are set again on every load, including the
        // reload after a removal.
        for (MemberListBean.DataBean dataBean : bean.getData()) {
            if (dataBean.getPost() == 1 || dataBean.getPost() == 2) {
                //群聊 为群主不显示
            } else {
                mList.add(dataBean);
            }
        }
        mBinding.rvMemberList.setAdapter(mAdapter);
        mBinding.rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setNewData(mList);
        hideLoading();
    }

    /**
     * 获取群聊成员失败
     *
     * @param errorMsg
     */
    @Override
    public void getDataFailure(String errorMsg) {
        // Hides the loading shown by clickSure; the list stays as it was.
        hideLoading();
    }

    /**
     * 踢出群聊成员成功
     *
     * @param bean
     */
    @Override
    public void removeGroupMemberSuccess(BaseStringBean bean) {
        hideLoading();
        // Marks that members changed, then reloads from the server instead of editing the list
        // locally.
        isChange = true;
        mPresenter.getData(groupId);
        // Drops this group's entry from the shared contact cache and posts an event with code 1
        // for other listeners.
        TemporaryEntity.getInstance().getMapContact().remove(groupId);
        EventBus.getDefault().post(new EventBean(1));
    }

    /**
     * 踢出群聊成员失败
     *
     * @param errorMsg
     */
    @Override
    public void removeGroupMemberFailure(String errorMsg) {
        hideLoading();
        // A null message shows nothing; any other text appears as a toast.
        if (null == errorMsg) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }
}
