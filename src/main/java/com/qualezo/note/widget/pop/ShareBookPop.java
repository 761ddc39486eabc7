/*
 * Shows a centered popup that lists the notebooks stored in the local Room database, lets the user
 * mark exactly one, and on confirm opens the share screen with the group id given at construction
 * and the chosen notebook id. The selection is held in two places that must agree. The type field
 * of each MyBook is 100 for the marked row and 0 for the others, and the adapter reads it to draw
 * the mark. bookId holds the chosen notebook's sBookId, and the confirm button checks it.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.activity.ShareNoteActivity;
import com.qualezo.note.adapter.NoteSimpleAdapter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.MyBook;
import com.qualezo.note.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import top.renrero.note.R;

/**
 * 分享用的笔记本
 */
public class ShareBookPop extends CenterPopupView {
    private Context context;
    //选中的笔记本Id
    private String bookId;
    //班级的ID
    private String groupId;

    public ShareBookPop(@NonNull Context context, String groupId) {
        super(context);
        this.context = context;
        this.groupId = groupId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share_book;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        try {
            // If loading or any later setup step throws, the catch at the end skips the rest, so
            // listeners set after that point are not attached.
            List<MyBook> books = AppDatabase.getInstance().myBookDao().getBooks();
            // Every book is reset to 0 so the list opens with nothing marked, which matches bookId
            // still being null.
            for (MyBook book : books) {
                book.type=0;
            }
            NoteSimpleAdapter adapter = new NoteSimpleAdapter(context, books);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                    // Clearing all rows first keeps the selection single: tapping row 2 after row
                    // 0 puts row 0 back to 0 and sets row 2 to 100.
                    for (MyBook data : adapter.getData()) {
                        data.type=0;
                    }
                    adapter.getData().get(position).type=100;
                    bookId = adapter.getData().get(position).sBookId;
                    // Rebinds every row with payload 0 so the old mark goes away and the new one
                    // shows; the adapter can use the payload for a partial rebind.
                    adapter.notifyItemRangeChanged(0, adapter.getData().size(), 0);
                }

            });
            findViewById(R.id.reject).setOnClickListener(v -> dismiss());
            findViewById(R.id.agree).setOnClickListener(v -> {
                // Confirm is refused with a toast until a row has been tapped, because bookId is
                // only set in the item click handler.
                if (TextUtils.isEmpty(bookId)) {
                    ToastUtil.showToast(context.getString(R.string.share_note_book_no_select_notice));
                    return;
                }
                //跳转去分享到班级的界面
                ShareNoteActivity.startShareActivity(getContext(), groupId, bookId);
                dismiss();
            });


        } catch (Exception e) {
        }
    }


}
