/*
 * Shows a dialog with a three-column grid of cloud book collections and submit and cancel buttons.
 * The constructor stores the list and calls init, which inflates the layout, binds the adapter and
 * wires both buttons to the registered OnMenuClickListener. Neither button closes the dialog
 * itself; the listener handles both actions and can read the chosen collection through
 * getCurrentBook, which asks the adapter.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.adapter.ShareBookAdapter;
import com.qualezo.note.bean.CloudBookBean;

import java.util.List;

import top.renrero.note.R;

public class ShareBookDialog extends AppCompatDialog {

    private TextView mTitleView;
    private TextView mSubView;
    private RecyclerView mBookListView;
    private TextView mCancelView;
    private List<CloudBookBean.BookCollectionBean> datas;
    private ShareBookAdapter adapter;
    private OnMenuClickListener listener;

    public ShareBookDialog(Context context, List<CloudBookBean.BookCollectionBean> datas) {
        super(context, R.style.quick_option_dialog_1);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.datas = datas;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_share_book);
        mTitleView = findViewById(R.id.tv_common_dialog_title);
        // The submit and cancel views are found with ids from the io.rong.callkit resource class,
        // so the inflated layout must contain views with those ids.
        mSubView = findViewById(io.rong.callkit.R.id.tv_ok);
        mBookListView = findViewById(R.id.rv_share_book_booklist);
        mCancelView = findViewById(io.rong.callkit.R.id.tv_cancel);
        adapter = new ShareBookAdapter(R.layout.item_share_book, datas);
        mBookListView.setAdapter(adapter);
        mBookListView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        // Taps on either button are ignored until a listener is registered.
        mSubView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubmitClicked();
            }
        });
        mCancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClicked();
            }
        });
    }

    /**
     * Delegates to the adapter, which the constructor always creates through init, so the null
     * branch is not reached after construction.
     */
    public CloudBookBean.BookCollectionBean getCurrentBook() {
        if (adapter != null) {
            return adapter.getCurrentBook();
        }
        return null;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public interface OnMenuClickListener {
        void onSubmitClicked();

        void onCancelClicked();
    }
}
