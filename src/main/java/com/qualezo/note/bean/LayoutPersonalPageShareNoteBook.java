/*
 * A row of up to four shared notebook slots, filled from a list and reporting taps on a cover to
 * one listener. The constructor inflates the layout binding and attaches it to this view. setData
 * shows slot n for the list entry at index n-1, loads its cover, sets its name, toggles its sealed
 * marker and wires its cover clicks. Entries past the fourth are ignored. The listener is looked
 * up only when a cover is tapped, so it can be set before or after setData.
 */
package com.qualezo.note.bean;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.util.ImageLoader;

import java.util.List;

import top.renrero.note.databinding.LayoutPersonalPageShareNoteBookBinding;

public class LayoutPersonalPageShareNoteBook extends ConstraintLayout {

    /**
     * Read inside every cover lambda at click time; while null, taps do nothing and long presses
     * return false.
     */
    private OnNoteClickListener listener;
    private final Context mContext;
    private List<GroupSharedBooksBean.SharedNoteBook> data;
    private final LayoutPersonalPageShareNoteBookBinding mBinding;

    public LayoutPersonalPageShareNoteBook(Context context) {
        super(context);
        mContext = context;
        // Passing this as parent with attach set to true makes the inflated views children of this
        // layout, so the binding's slot views are already on screen.
        mBinding = LayoutPersonalPageShareNoteBookBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnItemClickedListener(OnNoteClickListener listener){
        this.listener = listener;
    }

    /**
     * beanList must be non-null because size() is called on it. For each index 0 to 3 the matching
     * slot is made VISIBLE and filled. Example: a list of six books fills slots 1 to 4 and drops
     * the last two. Slots are only ever shown here, never hidden, so a shorter list leaves later
     * slots as they were.
     */
    public void setData(List<GroupSharedBooksBean.SharedNoteBook> beanList){
        data = beanList;
        for (int i = 0; i < beanList.size(); i++) {
            GroupSharedBooksBean.SharedNoteBook book = beanList.get(i);
            if (i == 0){
                mBinding.clItem1.setVisibility(VISIBLE);
                ImageLoader.loadImage(mContext, book.getCover(), mBinding.ivItemNoteCover1);
                mBinding.ivItemNoteName1.setText(book.getBookName());
                // Only the exact string "1" shows the marker, and a null flag would throw on
                // equals. INVISIBLE keeps the marker's space, so names stay aligned across slots.
                if (book.getIsSealed().equals("1")){
                    mBinding.ivItemNoteFinish1.setVisibility(VISIBLE);
                }else {
                    mBinding.ivItemNoteFinish1.setVisibility(INVISIBLE);
                }
                // The lambda captures this iteration's book, and calling setData again replaces
                // the listener on the same cover view.
                mBinding.ivItemNoteCover1.setOnClickListener(view -> {
                    if (listener != null){
                        listener.onItemClicked(book);
                    }
                });
                // Returning true consumes the long press only when a listener handled it; false
                // leaves it unhandled, so no long-click feedback is consumed.
                mBinding.ivItemNoteCover1.setOnLongClickListener(view -> {
                    if (listener != null){
                        listener.onItemLongClicked(book);
                        return true;
                    }
                    return false;
                });
            }else if (i == 1){
                mBinding.clItem2.setVisibility(VISIBLE);
                ImageLoader.loadImage(mContext, book.getCover(), mBinding.ivItemNoteCover2);
                mBinding.ivItemNoteName2.setText(book.getBookName());
                if (book.getIsSealed().equals("1")){
                    mBinding.ivItemNoteFinish2.setVisibility(VISIBLE);
                }else {
                    mBinding.ivItemNoteFinish2.setVisibility(INVISIBLE);
                }
                mBinding.ivItemNoteCover2.setOnClickListener(view -> {
                    if (listener != null){
                        listener.onItemClicked(book);
                    }
                });
                mBinding.ivItemNoteCover2.setOnLongClickListener(view -> {
                    if (listener != null){
                        listener.onItemLongClicked(book);
                        return true;
                    }
                    return false;
                });
            }else if (i == 2){
                mBinding.clItem3.setVisibility(VISIBLE);
                ImageLoader.loadImage(mContext, book.getCover(), mBinding.ivItemNoteCover3);
                mBinding.ivItemNoteName3.setText(book.getBookName());
                if (book.getIsSealed().equals("1")){
                    mBinding.ivItemNoteFinish3.setVisibility(VISIBLE);
                }else {
                    mBinding.ivItemNoteFinish3.setVisibility(INVISIBLE);
                }
                mBinding.ivItemNoteCover3.setOnClickListener(view -> {
                    if (listener != null){
                        listener.onItemClicked(book);
                    }
                });
                mBinding.ivItemNoteCover3.setOnLongClickListener(view -> {
                    if (listener != null){
                        listener.onItemLongClicked(book);
                        return true;
                    }
                    return false;
                });
            }else if (i == 3){
                mBinding.clItem4.setVisibility(VISIBLE);
                ImageLoader.loadImage(mContext, book.getCover(), mBinding.ivItemNoteCover4);
                mBinding.ivItemNoteName4.setText(book.getBookName());
                if (book.getIsSealed().equals("1")){
                    mBinding.ivItemNoteFinish4.setVisibility(VISIBLE);
                }else {
                    mBinding.ivItemNoteFinish4.setVisibility(INVISIBLE);
                }
                mBinding.ivItemNoteCover4.setOnClickListener(view -> {
                    if (listener != null){
                        listener.onItemClicked(book);
                    }
                });
                mBinding.ivItemNoteCover4.setOnLongClickListener(view -> {
                    if (listener != null){
                        listener.onItemLongClicked(book);
                        return true;
                    }
                    return false;
                });
            }
        }
    }

    public interface OnNoteClickListener{
        void onItemClicked(GroupSharedBooksBean.SharedNoteBook book);

        void onItemLongClicked(GroupSharedBooksBean.SharedNoteBook book);
    }

}
