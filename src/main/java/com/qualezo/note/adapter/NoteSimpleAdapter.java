/*
 * Binds locally stored MyBook rows to notebook cells that show a cover, a name, a sealed marker
 * and a selection marker. Partial rebinds through payloads refresh only the selection marker.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.qualezo.note.room.MyBook;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class NoteSimpleAdapter extends BaseQuickAdapter<MyBook, BaseViewHolder> {

    private final Context mContext;

    public NoteSimpleAdapter(Context context, List<MyBook> datas) {
        super(R.layout.item_note, datas);
        mContext = context;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, MyBook item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list means nothing to refresh here.
        if (payloads.isEmpty()) {
            return;
        }
        // Each payload is unboxed as an Integer, so callers must pass Integer payloads. Only the
        // value 0 refreshes the selection marker; other values are skipped.
        for (int i : (List<Integer>) (List) payloads) {
            if (i != 0) {
                continue;
            }
            // With the library's setGone, the selection marker stays in layout only when type is
            // 100 and is removed otherwise.
            helper.setGone(R.id.selected, item.type == 100);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBook myBook) {
        helper.setVisible(R.id.iv_item_note_name, true);
        ImageLoader.loadImage(mContext, myBook.cover, (ImageView) helper.getView(R.id.iv_item_note_cover));
        helper.setText(R.id.iv_item_note_name, myBook.bookName);
        helper.setVisible(R.id.iv_item_note_finish, myBook.isSealed == 1);
        helper.setGone(R.id.selected, myBook.type == 100);
    }

}
