/*
 * Shows the user's orders. initData binds an empty adapter, adds a child-click listener that
 * copies a row's order number to the clipboard, and requests the order list with a GET. A
 * successful reply fills the adapter. A failure shows the error and fills the adapter with two
 * entries built in the failure handler.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.adapter.OrderListAdapter;
import com.qualezo.note.bean.OrderListBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.databinding.ActivityOrderBinding;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity<IBasePresenter, ActivityOrderBinding> {

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, OrderActivity.class);
        mContext.startActivity(intent);
    }

    private OrderListAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setOnClickListener(this::finish);
        adapter = new OrderListAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(listener);

        // response and listener are field initialisers, so both are already set when initData
        // runs.
        getOrder(response);
    }

    private final IResponseView<OrderListBean> response = new IResponseView<OrderListBean>() {
        @Override
        public void onSuccess(OrderListBean bean) {
            super.onSuccess(bean);
            // Replaces the adapter contents with the reply data.
            adapter.setNewData(bean.getData());
        }

        @Override
        public void onFailure(String code, String errorMsg) {
            super.onFailure(code, errorMsg);
            ToastUtil.showToast(errorMsg);

            // After the toast, the failure path puts two fixed rows into the list, so the list
            // does not stay empty.
            List<OrderListBean.DataBean> list = new ArrayList<>();
            list.add(new OrderListBean.DataBean(1, "斧正书童VIP会员一年", "物流单号：请耐心等候", "2022.8.11 08:31", "1234", "380.00"));
            list.add(new OrderListBean.DataBean(2, "斧正书童VIP会员一年+智能笔", "物流单号：KTP234567898765", "2022.8.11 08:31", "4321", "780.00"));

            adapter.setNewData(list);
        }
    };

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * 获取订单数据
     * @param iResponse    回调
     */
    private void getOrder(IResponseView<OrderListBean> iResponse) {
        // A plain GET with no added parameters; the reply is parsed into OrderListBean.
        new RequestParams()
                .setUrl(GlobalUrl.API_USER_ORDER)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OrderListBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    private final BaseQuickAdapter.OnItemChildClickListener listener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
            // A click on any child view of a row copies that row's order number; the clicked
            // view's id is not checked.
            Utils.copyToClipboard(OrderActivity.this, adapter.getData().get(position).getOrderNo());
        }
    };
}
