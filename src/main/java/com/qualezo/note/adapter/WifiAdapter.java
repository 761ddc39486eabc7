/*
 * Shows one Wi-Fi scan result per row, labelled with its network name.
 */
package com.qualezo.note.adapter;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class WifiAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    public WifiAdapter(){
        super(R.layout.item_wifi);
    }

    public WifiAdapter(@Nullable List<ScanResult> data) {
        super(R.layout.item_wifi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        if(item != null){
            // A blank or null SSID is replaced by a fixed placeholder label; a null item leaves
            // the recycled row's previous text as it was.
            String name =  TextUtils.isEmpty(item.SSID) ? "未知网络" :  item.SSID;
            helper.setText(R.id.tv_item_wifi_name,name);
        }
    }
}
