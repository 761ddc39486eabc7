package com.qualezo.note.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

/**
 * Lists level labels with a divider under every row but the last and a check on the chosen row.
 * Once setShowColor is called, each row also shows a colored swatch picked by its position. The
 * host sets selection and color mode without the adapter redrawing rows.
 */
public class SelectLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int listSize;
    /**
     * Defaults to 0, so the first row is checked until another position is set.
     */
    private int selectPosition;
    private boolean showColor;

    public SelectLevelAdapter(List<String> datas) {
        super(R.layout.item_select_level, datas);
        // The size is fixed at construction, so the last-row divider check uses this count even if
        // the list later changes; for example, with 3 labels the divider is hidden only on row 2.
        listSize = datas == null ? 0 : datas.size();
    }

    public void setSelectPosition(int pos) {
        selectPosition = pos;
    }

    public void setShowColor() {
        showColor = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        final int position = helper.getLayoutPosition();
        helper
                .setText(R.id.tv_item_select_level_title, s)
                .setVisible(R.id.view_item_select_level, listSize != position + 1)
                .setVisible(R.id.iv_item_select_level, selectPosition == position)
                .addOnClickListener(R.id.tv_item_select_level_title)
                .setGone(R.id.iv_item_select_level_color, showColor);
        if (showColor) {
            // The swatch background is chosen only in color mode; otherwise the swatch is removed
            // from layout by the setGone call above.
            helper.getView(R.id.iv_item_select_level_color).setBackgroundResource(getBg(position));
        }
    }

    /**
     * Rows 0, 1 and 2 get red, yellow and blue, and row 3 and every later row get green.
     */
    private int getBg(int pos) {
        switch (pos) {
            case 0:
                return R.drawable.bg_red_8_all;
            case 1:
                return R.drawable.bg_yellow_8_all;
            case 2:
                return R.drawable.bg_blue_8_all;
            default:
                return R.drawable.bg_green_8_all;
        }
    }
}
