/*
 * Searches one conversation's message history for typed text and returns the chosen match to the
 * calling screen. The caller starts it for a result, passing a conversation type, target id and
 * source. initData maps the type to a RongIM conversation type. Each edit of the search field
 * stores the keyword and calls findMessage, whose callback replaces mList and the adapter data.
 * Tapping a match looks up the display name and icon in TemporaryEntity, packs them with the
 * message's sent time into the result intent and finishes.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.FindMessageUserAdapter;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.databinding.ActivityFindMessageBinding;

public class FindMessageActivity extends BaseActivity<IBasePresenter, ActivityFindMessageBinding> {

    /**
     * Request code passed to startActivityForResult, so the caller can recognise this page's
     * result.
     */
    public static final int FIND_MSG = 1;
    private FindMessageUserAdapter mAdapter;
    /**
     * Latest search results. It stays null until the first successful search, and the item
     * listener indexes it by adapter position.
     */
    private List<Message> mList;
    private String type;
    private String id;
    private String source;
    private String keyword;
    private Conversation.ConversationType conversationType;

    public static void startActivity(Activity mContext,String type,String id,String source){
        Intent intent = new Intent(mContext,FindMessageActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        intent.putExtra("source",source);
        mContext.startActivityForResult(intent,FIND_MSG);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        source = getIntent().getStringExtra("source");
        // Any type other than TYPE_PRIVATE, including a missing extra, is searched as a group
        // conversation.
        if(BaseConstant.TYPE_PRIVATE.equals(type)){
            conversationType = Conversation.ConversationType.PRIVATE;
        }else{
            conversationType = Conversation.ConversationType.GROUP;
        }
        mAdapter = new FindMessageUserAdapter(new ArrayList<>(),source);
        mBinding.rvFindMessage.setAdapter(mAdapter);
        mBinding.rvFindMessage.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.etActivityFindMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is stored before searching so the callback in findMessage can tell
                // whether it is still current.
                keyword = s.toString();
                findMessage();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes mList directly, since that same list was given to the
                // adapter.
                Message msg = mList.get(position);
                String targetId = msg.getTargetId();
                if(msg.getConversationType()== Conversation.ConversationType.PRIVATE){
                    // For private chats only the part before the first underscore is used for
                    // lookups and returned; e.g. "abc_1" becomes "abc".
                    if(!TextUtils.isEmpty(targetId)&&targetId.contains("_")){
                        targetId = targetId.split("_")[0];
                    }
                }
                // Both lookups run, but the friend result is used only for private chats and the
                // group result only for others. On a miss, name and icon are left out and the
                // title stays empty.
                ContactBean.DataBean friend = TemporaryEntity.getInstance().getMapContact(targetId);
                MessageGroupInfoBean.DataBean group = TemporaryEntity.getInstance().getMapRecentContact(targetId);
                Bundle bundle = new Bundle();
                String title = "";
                if(Conversation.ConversationType.PRIVATE==msg.getConversationType()){
                    if(friend!=null){
                        title = friend.getName();
                        bundle.putString("name",title);
                        bundle.putString("icon",friend.getFriendIcon());
                    }
                }else{
                    if(group!=null){
                        title = group.getName();
                        bundle.putString("name",title);
                        bundle.putString("icon",group.getUserIcon());
                    }
                }
                // Besides name and icon, the result always carries the id, search=true, the title
                // and the matched message's sent time as indexTime.
                bundle.putString("id",targetId);
                bundle.putBoolean("search",true);
                bundle.putString("title",title);
                bundle.putLong("indexTime",msg.getSentTime());
                setResult(Activity.RESULT_OK,new Intent().putExtras(bundle));
                finish();
            }
        });
        mBinding.layoutTitleFindMessage.setOnClickListener(new LayoutTitleActivity.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
    }

    private void findMessage(){
        Log.e("TAG", "findMessage: "+keyword+"===  id : "+id );
        // An empty keyword runs no search; it empties the existing results, if any, and resets the
        // adapter with them.
        if(TextUtils.isEmpty(keyword)){
            if (mList != null) {
                mList.clear();
            }
            mAdapter.setNewData(mList);
            return;
        }
        // Returns up to 100 matches for the keyword, starting from time 0. Errors are ignored, so
        // the last results stay on screen, and results for a keyword since changed are dropped.
        final String searched = keyword;
        RongIMClient.getInstance().searchMessages(conversationType,id,keyword,100,0L, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (!searched.equals(keyword)) return;
                for(Message message :messages){
                    HLog.e("查找到记录："+GsonUtil.toJson(message));
                }
                // Results replace mList instead of being merged, so positions in the item listener
                // match what is shown.
                mList = messages;
                mAdapter.setNewData(mList);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
