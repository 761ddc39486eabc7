/*
 * Lists the members of the group whose id arrives in the "id" extra and returns the tapped
 * member's name and friend id to the caller. initData builds the adapter before it starts the
 * request, so the response always has an adapter to fill. The members come from a POST JSON
 * request that is parsed into GroupMemberBean. On failure the list stays empty.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.SelectRemindAdapter;
import com.qualezo.note.bean.GroupMemberBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import top.renrero.note.databinding.ActivitySelectRemindBinding;

public class SelectRemindActivity extends BaseActivity<IBasePresenter, ActivitySelectRemindBinding> {

    private SelectRemindAdapter mAdapter;

    /**
     * id is the group id that getContactList sends as "groupId". The caller picks requestCode.
     */
    public static void startActivity(Activity activity, String id, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectRemindActivity.class).putExtra("id", id), requestCode);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter();
        getData(getIntent().getStringExtra("id"));
    }

    private void initAdapter() {
        mAdapter = new SelectRemindAdapter();
        mBinding.rcMember.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcMember.setLayoutManager(layoutManager);
        // The result reuses the key "id", but here it carries the member's friend id, not the
        // group id this screen received.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupMemberBean.DataBean dataBean = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("name", dataBean.getName());
                intent.putExtra("id", dataBean.getFriendId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.tvLayoutTitleBack.setOnClickListener(view -> finish());
    }

    public void getData(String id) {
        // On success the adapter's data is replaced by the member list. On failure only the base
        // callback runs.
        getContactList(id, new IResponseView<GroupMemberBean>() {
            @Override
            public void onSuccess(GroupMemberBean result) {
                super.onSuccess(result);
                mAdapter.setNewData(result.getData());
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }

    /**
     * The response handler is passed through untyped; setOnResponseClass tells the request which
     * bean to parse into.
     */
    public void getContactList(String id, IResponseView onResponse) {
        new RequestParams().setUrl(GlobalUrl.API_GET_GROUP_MEMBER_INFO).setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", id)
                .setOnResponseClass(GroupMemberBean.class).setOnResponse(onResponse).request();
    }
}
