/*
 * Shows a centered popup with a schedule entry's title, time and optional detail image. Look and
 * cancel both dismiss it, then call the optional ClickListener with the entry id or onDismiss.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;

import top.renrero.note.R;

public class CalendarTipPopup extends CenterPopupView {
    private Context context;
    private ClickListener mListener;
    private final CalendarServerBean.ScheduleListBean bean;

    public CalendarTipPopup(@NonNull Context context, CalendarServerBean.ScheduleListBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views are looked up by id after super.onCreate(), once the impl layout has been
        // inflated.
        TextView title = (TextView) findViewById(R.id.tv_popup_calendar_tip_title);
        TextView time = (TextView) findViewById(R.id.tv_popup_calendar_tip_time);
        ImageView img = (ImageView) findViewById(R.id.write_content);
        title.setText("主题：" + bean.getTitle());
        time.setText("时间：" + bean.getTime());
        // The image is visible only when details is a web URL.
        img.setVisibility(StringUtil.isWebUrl(bean.getDetails()) ? View.VISIBLE : View.GONE);
        // The loader is called whether or not the image view is visible.
        ImageLoader.loadImage(context, bean.getDetails(), img);
        findViewById(R.id.tv_popup_calendar_tip_look).setOnClickListener(v -> {
            // These buttons dismiss the popup, then notify the listener.
            dismiss();
            if (null != mListener)
                mListener.onClickLook(bean.getId());
        });
        findViewById(R.id.tv_popup_calendar_tip_cancel).setOnClickListener(v -> {
            dismiss();
            if (null != mListener)
                mListener.onDismiss();
        });
    }

    /**
     * Returns this, so the listener can be set while building; without one the buttons only
     * dismiss.
     */
    public CalendarTipPopup setClickListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_calendar_tip;
    }

    /**
     * onClickLook receives the schedule entry's id taken from the bean given at construction.
     */
    public interface ClickListener {
        void onClickLook(int id);

        void onDismiss();
    }
}
