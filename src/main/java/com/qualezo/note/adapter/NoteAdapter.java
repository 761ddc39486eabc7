/*
 * Binds a sectioned notebook list: header rows show the section title, and item rows show a
 * notebook cover, its name and a sealed marker. Each row's data comes from the
 * CloudBookBean.BookCollectionBean held in a SectionNoteBook. Cover taps are reported through the
 * library's child-click listener.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.bean.SectionNoteBook;
import com.qualezo.note.global.GlobalNoteBook;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class NoteAdapter extends BaseSectionQuickAdapter<SectionNoteBook, BaseViewHolder> {

    private final Context mContext;

    public NoteAdapter(Context context, List<SectionNoteBook> datas) {
        super(R.layout.item_note, R.layout.head_note, datas);
        mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionNoteBook item) {
        // Header rows bind only the title text and attach no listeners.
        helper.setText(R.id.title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionNoteBook entity) {
        CloudBookBean.BookCollectionBean bookBean = entity.t;
        final String cover = bookBean.getCover();
        final String name = bookBean.getBookName();
        // A cover equal to the default marker is drawn as the add-cover placeholder and its name
        // is removed from layout. It also gets no long-click listener, so only real covers can be
        // long-pressed.
        if (GlobalNoteBook.DEFAULT_COVER.equals(cover)) {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_add_cover, (ImageView) helper.getView(R.id.iv_item_note_cover));
            helper.setGone(R.id.iv_item_note_name, false);
        } else {
            helper.setVisible(R.id.iv_item_note_name, true);
            ImageLoader.loadImage(mContext, cover, (ImageView) helper.getView(R.id.iv_item_note_cover));
            helper.setText(R.id.iv_item_note_name, name);
            helper.addOnLongClickListener(R.id.iv_item_note_cover);
        }
        String finishFlag = "1";
        // The finish marker shows only when the sealed field is exactly the string 1; any other
        // value leaves it invisible.
        helper.setVisible(R.id.iv_item_note_finish, bookBean.getIsSealed().equals(finishFlag));
        helper.addOnClickListener(R.id.iv_item_note_cover);
    }

}
