/*
 * Bottom-sheet menu for a book with rename, archive, delete, share and cancel entries. It is built
 * on BaseDialog with bindType 2, so its content is the View inflated from a binding. BaseDialog's
 * onCreate calls getLayoutResId, then initView to dock the window at the bottom at full width,
 * then initData to set the archive label and which entries show, then initEvent. With a listener
 * set, each click is forwarded and then closes the dialog.
 */
package com.qualezo.note.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.qualezo.note.data.UserManager;
import com.qualezo.note.popup.RenameBookPopup;

import top.renrero.note.R;
import top.renrero.note.databinding.DialogRenameBookBinding;

public class YunjiReNameDialog extends BaseDialog implements View.OnClickListener {
    private DialogRenameBookBinding mBinding;

    private RenameBookPopup.ClickListener mListener;
    /**
     * Archive flag held as a string; only "1" counts as archived. It must not be null, since
     * initData calls equals on it.
     */
    private String isArchive;
    private boolean archive;
    /**
     * The value 5 hides rename, archive and share, leaving delete and cancel.
     */
    private int type;

    public YunjiReNameDialog(Activity context, String isArchive, int type) {
        super(context,2);
        this.isArchive = isArchive;
        this.type = type;
    }

    @Override
    protected Object getLayoutResId() {
        // Inflated here because BaseDialog calls this first in onCreate; mBinding is null until
        // then, and the other hooks rely on this order.
        mBinding = DialogRenameBookBinding.inflate(LayoutInflater.from(getContext()));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        Window window=getWindow();
        if (window!=null&&window.getDecorView()!=null){
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr=window.getAttributes();
            attr.width= ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
            window.setWindowAnimations(R.style.main_menu_animStyle);
        }
    }

    @Override
    protected void initData() {
        archive = isArchive.equals("1");
        mBinding.tvPopupRenameBookBack.setText(archive ? "已归档" : "归档");

        setListener();
    }
    private void setListener(){
        mBinding.tvPopupRenameBookRename.setOnClickListener(this);
        mBinding.tvPopupRenameBookBack.setOnClickListener(this);
        mBinding.tvPopupRenameBookDelete.setOnClickListener(this);
        mBinding.tvPopupRenameBookCancel.setOnClickListener(this);
        mBinding.tvPopupRenameBookShare.setOnClickListener(this);
        // Share and its divider show only when the current group id is non-empty.
        if (TextUtils.isEmpty(UserManager.getCurrentGroupId())){
            mBinding.tvPopupRenameBookShare.setVisibility(View.GONE);
            mBinding.viewPopupRenameBookDivider.setVisibility(View.GONE);
        }else {
            mBinding.tvPopupRenameBookShare.setVisibility(View.VISIBLE);
            mBinding.viewPopupRenameBookDivider.setVisibility(View.VISIBLE);
        }
        // Applied after the group check, so type 5 hides share even when a group is set.
        if (type==5){
            mBinding.tvPopupRenameBookRename.setVisibility(View.GONE);
            mBinding.tvPopupRenameBookBack.setVisibility(View.GONE);
            mBinding.tvPopupRenameBookShare.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        //可以通过返回键取消
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        // With no listener, clicks return here and the dialog stays open.
        if (mListener == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_popup_rename_book_rename:
                mListener.onClickRename();
                break;
            case R.id.tv_popup_rename_book_back://归档
                // Tapping an already archived book calls nothing but still dismisses.
                if (!archive) {
                    mListener.onClickBack();
                }
                break;
            case R.id.tv_popup_rename_book_delete:
                mListener.onClickDelete();
                break;
            case R.id.tv_popup_rename_book_share:
                mListener.onClickShareNoteBook();
                break;
            default:
                break;
        }

        dismiss();
    }

    public void setClickListener(RenameBookPopup.ClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ClickListener {
        void onClickRename();
        void onClickBack();

        void onClickDelete();

        void onClickShareNoteBook();
    }

}
