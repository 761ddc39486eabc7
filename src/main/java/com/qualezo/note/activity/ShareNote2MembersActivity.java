/*
 * Shows the people a notebook can be shared with, and sends the user's choice to the presenter.
 * `initData` reads `bookId`, `groupId` and `type` from the launching intent, builds the adapter
 * and sets the title and button text for the mode. It then asks the presenter for the share list,
 * and the presenter answers through `onGetShareUsersSuccess` or `onGetShareUsersFail`. Tapping
 * submit passes the adapter's list to `doShareNote`, whose callbacks show a toast and close the
 * screen. `type` is kept as a field and is read again when the list arrives and when sharing
 * succeeds.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.ShareNote2MembersAdapter;
import com.qualezo.note.bean.ShareNoteGroupBean;
import com.qualezo.note.presenter.ShareNote2MembersPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.ShareNote2MembersView;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityShareNote2MembersBinding;

public class ShareNote2MembersActivity extends BaseActivity<ShareNote2MembersPresenter , ActivityShareNote2MembersBinding> implements ShareNote2MembersView {

    private String groupId;
    private String bookId;
    /**
     * Any value other than 0 takes the same branches as 1, both for the texts and for filtering
     * the list.
     */
    private int type ; // 0  笔记本-同事      １笔记本-小组
    private ShareNote2MembersAdapter adapter;


    @Override
    protected ShareNote2MembersPresenter createPresenter() {
        return new ShareNote2MembersPresenter(this);
    }

    /**
     * The screen is started for a result with request code 1, and the caller closes itself when
     * this screen returns `RESULT_OK`.
     */
    public static void startShareNote2Members(Activity activity , String bookId ,String groupId , int type){
        Intent intent = new Intent(activity , ShareNote2MembersActivity.class);
        intent.putExtra("bookId" , bookId);
        intent.putExtra("groupId" , groupId);
        intent.putExtra("type" , type);
        activity.startActivityForResult(intent , 1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        bookId = getIntent().getStringExtra("bookId");
        // A missing extra falls back to 0, the colleague mode.
        type = getIntent().getIntExtra("type" , 0);
        adapter = new ShareNote2MembersAdapter(R.layout.item_share_note_2_members_user, new ArrayList<>());
        // Every selection change rewrites the counter through a format string, so the shown count
        // follows the adapter's callback rather than being counted here.
        adapter.setOnSelcetedChangeListener(count ->
                mBinding.tvShareNote2MemberCount.setText(String.format(getString(R.string.share_note_activity_share_count) , count)));
        mBinding.rvShareNote2MemberUserlist.setAdapter(adapter);
        mBinding.rvShareNote2MemberUserlist.setLayoutManager(new LinearLayoutManager(this));
        if(type == 0){
            //同事
            mBinding.layoutTitleShareNoteMembers.setTitle(getString(R.string.share_note_activity_share_title_1));
            mBinding.tvShareNote2MemberSubmit.setText(getString(R.string.share_note_activity_share_submit_1));
        }else{
            //小组
            mBinding.layoutTitleShareNoteMembers.setTitle(getString(R.string.share_note_activity_share_title_2));
            mBinding.tvShareNote2MemberSubmit.setText(getString(R.string.share_note_activity_share_submit_2));
        }

        // The request goes out only after the adapter exists, so the `adapter != null` check in
        // the success callback normally holds.
        mPresenter.getShareInfos(bookId , groupId);
        mBinding.tvShareNote2MemberSubmit.setOnClickListener(this);
        mBinding.layoutTitleShareNoteMembers.setOnClickListener(() -> finish());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId() ){
            case R.id.tv_share_note_2_member_submit:
                // Sends the adapter's whole data list. The argument order is `groupId` then
                // `bookId`, the reverse of `getShareInfos`.
                mPresenter.doShareNote(adapter.getTotalDatas() , groupId , bookId);
                break;
        }
    }

    //region 获取分享信息
    @Override
    public void onGetShareUsersSuccess(ShareNoteGroupBean groupBean) {
        // A null bean, null data or missing adapter ignores the response silently and leaves the
        // list as it was.
        if(groupBean != null && groupBean.getData() != null && adapter != null){
            List<ShareNoteGroupBean.GroupUserBean> users = groupBean.getData();
            List<ShareNoteGroupBean.GroupUserBean> datas = new ArrayList<>();
            if(type == 0){
                //同事
                datas.addAll(users);

            }else{
                //小组

                for (ShareNoteGroupBean.GroupUserBean bean : users) {
                    if(bean.isShared()){
                        datas.add(bean);
                    }
                }
            }
            adapter.setNewData(datas);
            // Runs after `setNewData` so the counter is recomputed from the new rows instead of
            // showing the previous list's count.
            adapter.refreshCountNum();
        }
    }

    @Override
    public void onGetShareUsersFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
    //endregion

    //region 分享

    @Override
    public void onDoShareSuccess() {
        // Only the colleague mode sets `RESULT_OK`, which makes the calling share screen finish as
        // well. Group mode returns without a result, so the caller stays open.
        if(type == 0){
            ToastUtil.showToast(getString(R.string.share_note_activity_share_doshare_success));
            this.setResult(RESULT_OK);
        }else{
            ToastUtil.showToast(getString(R.string.share_note_activity_share_cancelshare_success));
        }
        // `finish` is posted through `runOnUiThread`, so it runs on the main thread whichever
        // thread delivers this callback.
        runOnUiThread(()->{
            finish();
        });

    }

    @Override
    public void onDoShareFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
    //endregion
}
