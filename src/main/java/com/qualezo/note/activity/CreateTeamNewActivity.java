/*
 * Collects a team name, a trade picked from a fixed category list, and a group size picked from
 * BaseConstant.NUM_GROUP, then asks CreateTeamNewPresenter to create the team. Both pickers are
 * SelectDialogs posted after the keyboard is hidden, and the chosen trade position is kept in
 * index so the next picker can preselect it. On submit, checkInfo checks the three fields and
 * checkCanCreateGroup checks the user's VIP type before the presenter is called. The presenter
 * answers through createTeamSuccess, which stores the returned team data and opens member
 * invitation, or through createTeamFailure.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.qualezo.note.bean.ClassicBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.presenter.CreateTeamNewPresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.CreateTeamNewView;
import com.qualezo.note.widget.BuyVipDialog;
import com.qualezo.note.widget.SelectDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCreateTeamNewBinding;

public class CreateTeamNewActivity extends BaseActivity<CreateTeamNewPresenter, ActivityCreateTeamNewBinding> implements CreateTeamNewView {
    /**
     * Mutable copy of the size options; the size picker lists these and getFirstLevelIndex1 looks
     * the current text up in it.
     */
    private List<String> groupNums;
    /**
     * Trade names in category order, filled by parseClassify and shown as the picker's first
     * level.
     */
    private List<String> datas;
    /**
     * Passed to the trade picker as its second level; parseClassify creates it empty and adds
     * nothing to it.
     */
    private Map<String, List<String>> totalDatas;
    private List<ClassicBean> beanList;
    /**
     * Position of the last picked trade, null until the first pick, passed back to the trade
     * picker on each open.
     */
    private Integer index;
    private boolean clickFinish;

    public static void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, CreateTeamNewActivity.class);
        // Request code 0 together with RESULT_OK is what makes CreateOrJoinTeamActivity finish.
        mContext.startActivityForResult(intent, 0);
    }

    @Override
    protected CreateTeamNewPresenter createPresenter() {
        return new CreateTeamNewPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fixed category list; each entry has an id, a name, empty children and an empty icon, and
        // only the names are used further on.
        String json = "[{\"id\":1007,\"name\":\"教育\",\"children\":[],\"icon\":\"\"},{\"id\":1009,\"name\":\"医疗\",\"children\":[],\"icon\":\"\"},{\"id\":1010,\"name\":\"政府\",\"children\":[],\"icon\":\"\"},{\"id\":1011,\"name\":\"金融\",\"children\":[],\"icon\":\"\"},{\"id\":1004,\"name\":\"生活服务\",\"children\":[],\"icon\":\"\"}]";
        beanList = GsonUtil.parseString2List(json, ClassicBean.class);
        parseClassify(beanList);
        // Copying into an ArrayList gives a resizable list, unlike the fixed-size view returned by
        // Arrays.asList.
        groupNums = new ArrayList<>(Arrays.asList(BaseConstant.NUM_GROUP));

    }

    /**
     * Rebuilds both collections from scratch and appends each bean's name in list order; a null or
     * empty list leaves datas empty.
     */
    private void parseClassify(List<ClassicBean> beanList) {
        datas = new ArrayList<>();
        totalDatas = new HashMap<>();
        if (beanList != null && beanList.size() != 0) {
            for (ClassicBean bean : beanList) {
                String name = bean.getName();
                datas.add(name);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_create_team_trade:
                String sectrade = mBinding.tvCreateTeamTrade.getText().toString();
                // The keyboard is hidden before the fast-click check, so even a rejected repeat
                // tap still closes it.
                WindowUtil.hideKeyboard(this);
                if (TimeUtil.isFastClick()) return;
                // The dialog is built and shown 100 ms later through a Handler bound to the main
                // looper, because onClick runs on the UI thread.
                new Handler().postDelayed(() -> {
                    SelectDialog dialog = new SelectDialog(CreateTeamNewActivity.this, datas, totalDatas, mContext.getResources().getString(R.string.create_team_new_classic_tip), "", index);
                    // The lambda's index parameter shadows the field, hence this.index; storing it
                    // lets the next opening preselect the same trade.
                    dialog.setOnItemSelectedListener((s, index) -> {
                        this.index = index;
                        mBinding.tvCreateTeamTrade.setText(s);
                    });
                    dialog.show();
                }, 100);
                break;
            case R.id.tv_create_team_num:
                String num = mBinding.tvCreateTeamNum.getText().toString();
                // The shown size text is mapped to its position in groupNums before posting, so
                // the delayed lambda captures a fixed value; empty text or no match gives null.
                Integer firstLevelIndex1 = getFirstLevelIndex1(num, groupNums);
                WindowUtil.hideKeyboard(this);
                if (TimeUtil.isFastClick()) return;
                new Handler().postDelayed(() -> {
                    SelectDialog dialog = new SelectDialog(CreateTeamNewActivity.this, groupNums, mContext.getResources().getString(R.string.create_team_new_num_tip), firstLevelIndex1);
                    // Only the text is stored; its position is recomputed from that text each time
                    // the picker opens.
                    dialog.setOnItemSelectedListener((s, integer) -> mBinding.tvCreateTeamNum.setText(s)
                    );
                    dialog.show();
                }, 100);
                break;

            case R.id.tv_create_team_finish:
                int result = checkInfo();
                if (result == 0) {
                    // The presenter gets the raw text of all three fields, and only when
                    // checkCanCreateGroup passes.
                    if (checkCanCreateGroup()) {
                        mPresenter.createTeam(mBinding.etCreateTeamName.getText().toString(), mBinding.tvCreateTeamTrade.getText().toString(), mBinding.tvCreateTeamNum.getText().toString());
                    }
                } else if (result == 1) {
                    ToastUtil.showToast(getResources().getString(R.string.create_team_new_noname));
                } else if (result == 2) {
                    ToastUtil.showToast(getResources().getString(R.string.create_team_new_notrade));
                } else if (result == 3) {
                    ToastUtil.showToast(getResources().getString(R.string.create_team_new_nonum));
                }
                break;
        }
    }

    private void showVipDialog() {
        BuyVipDialog dialog = new BuyVipDialog(this);
        dialog.setOnMenuClickListener(new BuyVipDialog.OnMenuClickListener() {
            @Override
            public void onSubmitClicked() {
                VipCenterActivity.startActivity(CreateTeamNewActivity.this, UserManager.getUserId(), "");
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * True only for a VIP type of 2 or higher; for example, type 1 gives false and no create
     * request is made.
     */
    private boolean checkCanCreateGroup() {
        int type = UserManager.getUserVip().getType();
        if (type >= 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fields are checked in order name, trade, size, so only the first empty one is reported: 1, 2
     * or 3, or 0 when all are filled.
     */
    private int checkInfo() {
        if (TextUtils.isEmpty(mBinding.etCreateTeamName.getText())) {
            return 1;
        } else if (TextUtils.isEmpty(mBinding.tvCreateTeamTrade.getText())) {
            return 2;
        } else if (TextUtils.isEmpty(mBinding.tvCreateTeamNum.getText())) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Linear search that returns the position of the first entry equal to the text, or null for
     * empty text, a null or empty list, or no match.
     */
    private Integer getFirstLevelIndex1(String trade, List<String> datas) {
        if (TextUtils.isEmpty(trade) || datas == null || datas.size() == 0) {
            return null;
        }
        for (int i = 0; i < datas.size(); i++) {
            String s = datas.get(i);
            if (trade.equals(s)) {
                return i;
            }
        }
        return null;
    }

    private Integer getSeclevelIndex(String sectrade, Map<String, List<String>> totalDatas, List<String> datas, Integer index) {
        if (index == null || totalDatas == null || totalDatas.size() == 0 || TextUtils.isEmpty(sectrade) || datas == null || datas.size() == 0) {
            return null;
        }
        List<String> list = totalDatas.get(datas.get(index));
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                if (sectrade.equals(s)) {
                    return i;
                }
            }
        }
        return null;
    }

    @Override
    public void setListener() {
        super.setListener();
        // The two pickers and the submit button share onClick, which dispatches on the view id.
        mBinding.tvCreateTeamTrade.setOnClickListener(this);
        mBinding.tvCreateTeamNum.setOnClickListener(this);
        mBinding.layoutTitleCreateTeam.setOnClickListener(() -> finish());
        mBinding.tvCreateTeamFinish.setOnClickListener(this);
    }

    @Override
    public void createTeamSuccess(ServerUserGroupBean bean) {
        // With no response or no data, nothing is stored and the screen stays open.
        if (bean == null || bean.getData() == null) {
            return;
        }
        UserManager.updateUserGroupInfo(bean.getData());
        // The stored user id is replaced with the team id only when teamType is 2, while the icon
        // and Rong token are replaced in every case.
        if (bean.getData().getTeamType() == 2) {
            UserManager.saveUserId(bean.getData().getId() + "");
        }
        UserManager.saveUserIcon(bean.getData().getIcon());
        UserManager.saveRongToken(bean.getData().getRongToken());
        // FileManager always gets the team id as the current user id, whatever the team type.
        FileManager.saveCurreatUserId(bean.getData().getId() + "");
        AddTeamMemberActivity.startActivity(this, bean.getData().getId() + "", bean.getData().getTeamName());
        // Code 26 is not the code 2 that CreateOrJoinTeamActivity.receiveLoadFriend reacts to.
        EventBus.getDefault().post(new EventBean(26));
        // RESULT_OK lets CreateOrJoinTeamActivity close too.
        setResult(RESULT_OK);
        // runOnUiThread runs finish at once when already on the UI thread and otherwise posts it
        // there.
        runOnUiThread(this::finish);

    }

    @Override
    public void createTeamFailure(String code, String msg) {
        // For code "225" nothing is shown; any other code shows the message the presenter passed
        // in.
        if ("225".equals(code)) {
            return;
        }
        ToastUtil.showToast(msg);
    }
}
