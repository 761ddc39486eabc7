/*
 * Edits one text value, either a team name or the user's nickname in a team or group, starting
 * from the text passed in. The input goes to EditDataPresenter.editTeamName. On success the screen
 * shows the server's message, closes and posts EventBean(1); on failure it shows the error.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.presenter.EditDataPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.EditDataView;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityEditDataBinding;

/*
 * 修改数据
 */
public class EditDataActivity extends BaseActivity<EditDataPresenter, ActivityEditDataBinding> implements EditDataView {

    private boolean isTeam;
    private String teamId;
    /**
     * The type constants pick the title and are also the request code the caller receives.
     */
    public static final int TYPE_EDIT_TEAM_NAME = 0;
    public static final int TYPE_EDIT_MY_NIKE_NAME = 1;
    private int type;

    public static void startActivity(Activity mContext, String teamId, String data, int type, boolean isTeam) {
        Intent intent = new Intent(mContext, EditDataActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        intent.putExtra("isTeam", isTeam);
        // type doubles as the request code, so the caller's onActivityResult can tell which edit
        // returned.
        mContext.startActivityForResult(intent, type);
    }

    @Override
    protected EditDataPresenter createPresenter() {
        return new EditDataPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String data = getIntent().getStringExtra("data");
        isTeam = getIntent().getBooleanExtra("isTeam", false);
        teamId = getIntent().getStringExtra("teamId");
        type = getIntent().getIntExtra("type", 0);
        mBinding.etEditData.setText(data);
        if (type == TYPE_EDIT_TEAM_NAME) {
            mBinding.layoutTitleEditData.setTitle("修改名称");
            mBinding.tvEditDataFinish.setText(getString(R.string.sure));
        } else if (TYPE_EDIT_MY_NIKE_NAME == type) {
            // For a nickname edit, isTeam picks between the team and group title.
            mBinding.layoutTitleEditData.setTitle(isTeam ? "团队昵称" : "群昵称");
            mBinding.tvEditDataFinish.setText(getString(R.string.sure));
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleEditData.setOnClickListener(this::finish);
        mBinding.tvEditDataFinish.setOnClickListener(view -> {
            String editData = mBinding.etEditData.getText().toString();
            // Only a fully empty input is rejected; whitespace-only text is still sent.
            if (editData.length() == 0) {
                ToastUtil.showToast("输入内容为空");
                return;
            }
            // Both edit types use the same presenter call, and type tells it which value is being
            // changed.
            mPresenter.editTeamName(teamId, editData, type);
        });
    }

    @Override
    public void editTeamNameSuccess(BaseStringBean bean, String teamName) {
        ToastUtil.showToast(bean.getData());
        // Closes the screen, then posts EventBean(1) so that subscribers can refresh the edited
        // value.
        finish();
        EventBus.getDefault().post(new EventBean(1));
    }

    @Override
    public void editTeamNameFailure(String errorMsg) {
        // A null error message closes nothing and shows no toast.
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }
}
