/*
 * Shows one pen row with its name, id and a connect button, built from a PenBean and hosted by a
 * PenActivity, since the constructor casts its context to one. The constructor reads two colors
 * and two labels once, wires the click handlers, then applies the bean's connection state through
 * setConnectSuccess or setDisConnectSuccess. Those two methods keep isConnect, the edit button's
 * visibility and the connect button's color and text in step. The connect handler reads isConnect
 * at tap time to choose between asking the activity to disconnect this row and asking it to
 * connect by the stored name and id.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualezo.note.activity.PenActivity;
import com.qualezo.note.bean.PenBean;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutPaintItemBinding;

public class LayoutPenItem extends ConstraintLayout {
    private final LayoutPaintItemBinding mBinding;
    private final PenActivity mActivity;
    private final int colorRed;
    private final int colorBlue;
    private final String disConnect;
    private final String connect;
    private String name;
    private String id;
    private boolean isConnect = false;

    public LayoutPenItem(Context context, PenBean info) {
        super(context);
        mBinding = LayoutPaintItemBinding.inflate(LayoutInflater.from(context), this, true);
        // Any other context type fails here with a ClassCastException.
        mActivity = (PenActivity) context;

        colorRed = ContextCompat.getColor(context, R.color.color_ff6666);
        colorBlue = ContextCompat.getColor(context, R.color.color_668cff);

        disConnect = context.getString(R.string.dis_connect);
        connect = context.getString(R.string.connect);

        // Listeners are attached before the name and id are set. The connect handler reads those
        // fields at tap time, so later setPaintName or setPaintId calls are picked up.
        setListener(info);
        setPaintId(info.getId());
        setPaintName(info.getName());
        if (info.isConnect()) {
            setConnectSuccess();
        } else {
            setDisConnectSuccess();
        }
    }

    private void setListener(PenBean bean) {
        // The edit handler passes the bean captured at construction, not the current name field,
        // together with the name view so the activity can work with it.
        mBinding.tvPaintEdit.setOnClickListener(v -> {
            if (mActivity != null) {
                mActivity.onClickEdit(mBinding.tvPaintName, bean);
            }
        });

        mBinding.tvPaintConnect.setOnClickListener(v -> {
            if (mActivity == null) return;
            if (isConnect) {
                mActivity.onClickDisConnect(this);
            } else {
                // Sends the fields as they are now, so a rename made through setPaintName is what
                // the activity receives.
                mActivity.onClickConnect(name, id);
            }
        });
    }

    public void setPaintName(String name) {
        this.name = name;
        mBinding.tvPaintName.setText(name);
    }

    public void setPaintId(String id) {
        this.id = id;
        mBinding.tvPaintId.setText(id);
    }

    public String getPenId() {
        return id;
    }

    /**
     * In the connected state the edit button is shown, and the connect button turns red and offers
     * disconnect. setDisConnectSuccess reverses all three changes.
     */
    public void setConnectSuccess() {
        isConnect = true;
        mBinding.tvPaintEdit.setVisibility(View.VISIBLE);
        mBinding.tvPaintConnect.setTextColor(colorRed);
        mBinding.tvPaintConnect.setText(disConnect);
    }

    public void setDisConnectSuccess() {
        isConnect = false;
        mBinding.tvPaintEdit.setVisibility(View.GONE);
        mBinding.tvPaintConnect.setTextColor(colorBlue);
        mBinding.tvPaintConnect.setText(connect);
    }
}
