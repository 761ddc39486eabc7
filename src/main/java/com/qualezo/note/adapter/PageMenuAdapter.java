/*
 * Lists page labels and highlights one chosen row in blue with its indicator shown. The adapter
 * holds the selection, and setSelectPosition changes it.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualezo.note.global.GlobalNoteBook;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class PageMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int colorBlue;
    private final int colorGray;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectPosition = -1;

    public PageMenuAdapter(Context context, List<String> datas) {
        super(R.layout.item_page_menu, datas);
        colorBlue = ContextCompat.getColor(context, R.color.color_668cff);
        colorGray = ContextCompat.getColor(context, R.color.color_212121);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Every row is redrawn because both the old and the new highlighted rows must change.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        int position = helper.getLayoutPosition();
        boolean select = position == selectPosition;
        TextView textView = (TextView) helper.getView(R.id.tv_item_page_menu);
        textView.setText(s);
        textView.setTextColor(select ? colorBlue : colorGray);
        // Example: with selectPosition 2, row 2 gets blue text and a visible indicator, and the
        // other rows get gray text with the indicator invisible but still taking space.
        helper.setVisible(R.id.view_item_page_menu, select);
        // Rows showing the no-page label get no click listener, so they cannot be chosen.
        if (!GlobalNoteBook.NO_PAGE.equals(s)) {
            helper.addOnClickListener(R.id.tv_item_page_menu);
        }
    }

}
