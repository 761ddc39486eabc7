/*
 * Pen management with two lists. The pens MyApplication keeps are drawn as LayoutPenItem rows in
 * layoutMyDevice. Pens found by Bluetooth discovery are held in mOtherPens and shown by mAdapter
 * in a two-column grid. Each ACTION_FOUND broadcast adds a named, not yet listed device; tapping
 * one stops discovery and hands it to deviceConnect. The outcome arrives as an EventPentBean,
 * which redraws the rows. The receiver and the EventBus subscription live from initData to
 * onDestroy.
 */
package com.qualezo.note.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.adapter.PenPoolAdapter;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.EventPentBean;
import com.qualezo.note.bean.PenBean;
import com.qualezo.note.popup.EditNamePopup;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.LayoutPenItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityPaintBinding;

/**
 * Pen connection: the connected pen (my device) with disconnect and rename, and the pens found by
 * a Bluetooth search (other devices); tapping one connects it. Connection results come from
 * MyApplication as EventPentBean.
 */
public class PenActivity extends BaseActivity<IBasePresenter, ActivityPaintBinding> {

    /**
     * This is the adapter's own list, shared by reference, so adding here and calling
     * notifyDataSetChanged makes the grid grow. Entries are unique by device address.
     */
    private final List<PenBean> mOtherPens = new ArrayList<>();
    private PenPoolAdapter mAdapter;
    /**
     * Null when the device has no Bluetooth; every use checks for that.
     */
    private BluetoothAdapter mBluetooth;
    /** The pen being connected, until the result arrives. */
    private String mConnectingId;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, PenActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitlePaint.setTitle(getString(R.string.pen_title));
        mBinding.tvMyDevice.setText(R.string.pen_my_device);
        mBinding.tvOtherDevice.setText(R.string.pen_other_device);
        mAdapter = new PenPoolAdapter(mOtherPens);
        mBinding.layoutOtherDeviceGrid.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.layoutOtherDeviceGrid.setAdapter(mAdapter);
        // Subscribed here and unsubscribed in onDestroy.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The search results are system broadcasts, received from outside the app.
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 this call takes an explicit exported flag; older versions use the
            // two-argument form.
            registerReceiver(mFoundReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mFoundReceiver, filter);
        }
        showMyDevice();
        searchPens();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitlePaint.setOnClickListener(this::finish);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mOtherPens directly, because the adapter shows that same list.
            PenBean pen = mOtherPens.get(position);
            onClickConnect(pen.getName(), pen.getId());
        });
    }

    /** Rows for the pens MyApplication holds (the connected one). */
    private void showMyDevice() {
        // The rows are rebuilt from scratch each time, so calling this after any change keeps them
        // in step.
        mBinding.layoutMyDevice.removeAllViews();
        // MyApplication's list is pruned first, and only what remains is drawn.
        MyApplication.getInstance().removeUnConnectedDevice();
        for (PenBean pen : MyApplication.getInstance().mListPen) {
            mBinding.layoutMyDevice.addView(new LayoutPenItem(this, pen));
        }
    }

    private void searchPens() {
        mBluetooth = BluetoothAdapter.getDefaultAdapter();
        if (mBluetooth == null) {
            mBinding.tvOtherDevice.setText(R.string.pen_bluetooth_unavailable);
            return;
        }
        try {
            // Results arrive through mFoundReceiver. A SecurityException, as when Bluetooth
            // permission is missing, shows the same message as having no adapter.
            mBluetooth.startDiscovery();
        } catch (SecurityException e) {
            mBinding.tvOtherDevice.setText(R.string.pen_bluetooth_unavailable);
        }
    }

    private final BroadcastReceiver mFoundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a device extra are ignored.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            String name;
            try {
                // Reading the name can throw SecurityException without Bluetooth permission; the
                // device is skipped in that case.
                name = device.getName();
            } catch (SecurityException e) {
                return;
            }
            // Unnamed devices and pens already listed are skipped.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            for (PenBean pen : mOtherPens) {
                // Discovery can report the same device more than once, so the address check keeps
                // one entry per pen.
                if (pen.getId().equals(device.getAddress())) {
                    return;
                }
            }
            mOtherPens.add(new PenBean(device.getAddress(), name));
            mAdapter.notifyDataSetChanged();
        }
    };

    /** Called by a pen row and by the found pens: connects through BaseActivity's permission chain. */
    public void onClickConnect(String name, String id) {
        // Discovery is cancelled first, because a running Bluetooth search slows down connecting.
        if (mBluetooth != null) {
            try {
                mBluetooth.cancelDiscovery();
            } catch (SecurityException ignored) {
            }
        }
        // Marks that this screen started a connection, so the next EventPentBean shows a result
        // toast.
        mConnectingId = id;
        ToastUtil.showToast(getString(R.string.pen_connecting, name));
        deviceConnect(name, id);
    }

    public void onClickDisConnect(LayoutPenItem item) {
        MyApplication.getInstance().deviceDisConnect(item.getPenId());
        item.setDisConnectSuccess();
    }

    /** Renames the pen in the app; the name is kept for reconnecting. */
    public void onClickEdit(TextView tvName, PenBean bean) {
        // The window is dimmed while the popup shows, and the dismiss listener restores it.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        EditNamePopup popup = new EditNamePopup(mActivity, bean.getName() == null ? "" : bean.getName());
        popup.setTitle(getString(R.string.pen_rename));
        popup.setEditNameListener(name -> {
            bean.setName(name);
            tvName.setText(name);
            // Only for the current pen are the global name and the saved last pen name updated, so
            // a reconnect shows the new name.
            if (TextUtils.equals(bean.getId(), MyApplication.getInstance().currentPenId)) {
                MyApplication.mDeviceName = name;
                TemporaryEntity.getInstance().setLastPenName(name);
            }
        });
        popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1f));
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPentBean event) {
        if (event == null) {
            return;
        }
        // Events for connections not started here redraw the rows without a toast.
        if (mConnectingId != null) {
            ToastUtil.showToast(getString(event.isConnect() ? R.string.pen_connect_success : R.string.pen_connect_failure));
            mConnectingId = null;
        }
        showMyDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in initData are undone here, and discovery is stopped if it is
        // still running.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mFoundReceiver);
        if (mBluetooth != null) {
            try {
                mBluetooth.cancelDiscovery();
            } catch (SecurityException ignored) {
            }
        }
    }
}
