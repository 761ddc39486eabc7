/*
 * Shows a centered list of five fixed report reasons. Tapping any row notifies the listener and
 * closes the dialog. Neither the position nor the reason is passed on, so the listener only learns
 * that a choice was made.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.adapter.TextSimpleAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

import top.renrero.note.R;

public class ReportPop extends CenterPopupView {

    private OnItemClickListener listener;

    public ReportPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.rv_report);
        // The list is rebuilt in each onCreate, and its order is the display order.
        ArrayList<String> reasons = new ArrayList<>();
        reasons.add("色情");
        reasons.add("违法犯罪及违禁品");
        reasons.add("赌博");
        reasons.add("政治谣言");
        reasons.add("暴恐血腥");
        TextSimpleAdapter adapter = new TextSimpleAdapter(reasons);
        rv.setAdapter(adapter);
        // Unlike the other popups here, the listener runs before the dialog is dismissed.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                listener.onResult();
            }
            dismiss();
        });
    }

    public ReportPop setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_report;
    }

    public interface OnItemClickListener {
        void onResult();
    }
}
