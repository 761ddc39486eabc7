/*
 * Shows a usage terms popup whose title, title color, hint, and close or logout visibility depend
 * on the category code given at construction. Codes 5036 and 5037 show a red title, the pay hint,
 * and a logout button in place of close. Any other value shows the default title with close
 * visible and logout hidden. Other buttons open the VIP purchase screen or the activation code
 * screen without dismissing.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.qualezo.note.activity.LoginActivity;
import com.qualezo.note.activity.ModuleActivationActivity;
import com.qualezo.note.activity.VipAndPenActivity;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.PopTermOfUseBinding;

/**
 * 使用协议
 */
public class TermOfUsePop extends CenterPopupView {

    private final Context context;
    /**
     * Only 5036 and 5037 are told apart in onCreate; every other value takes the default branch.
     */
    private final int category;

    public TermOfUsePop(@NonNull Context context,int category) {
        super(context);
        this.context = context;
        this.category = category;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_term_of_use;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        // Binds to the view the base class already inflated from getImplLayoutId rather than
        // inflating again.
        PopTermOfUseBinding binding = PopTermOfUseBinding.bind(getPopupImplView());

        switch (category){
            case 5036:
                binding.title.setText(R.string.term_of_use_invalidate);
                binding.title.setTextColor(getResources().getColor(R.color.color_e84d4d));
                binding.hint.setText(R.string.tryout_date_limit_pay);
                // In these two branches close is hidden and logout is shown, but the logo handler
                // below can still dismiss.
                binding.close.setVisibility(View.GONE);
                binding.logout.setVisibility(View.VISIBLE);
                break;
            case 5037:
                binding.title.setText(R.string.tryout_welcome_invalidate);
                binding.title.setTextColor(getResources().getColor(R.color.color_e84d4d));
                binding.hint.setText(R.string.tryout_date_limit_pay);
                binding.close.setVisibility(View.GONE);
                binding.logout.setVisibility(View.VISIBLE);
                break;
            default:
                binding.title.setText(R.string.tryout_welcome);
                binding.title.setTextColor(getResources().getColor(R.color.color_212121));
                binding.hint.setText(R.string.tryout_date_limit);
                binding.close.setVisibility(View.VISIBLE);
                binding.logout.setVisibility(View.GONE);
                break;
        }

        // The logo dismisses only when TimeUtil.isFastClick() returns true, in every category,
        // including the two without a close button.
        binding.logo.setOnClickListener(v -> {
            if (TimeUtil.isFastClick()) {
                dismiss();
            }
        });
        //退出登录
        binding.logout.setOnClickListener(v -> {

            // Logout runs in a fixed order: the user, files, database and both contact maps are
            // cleared, the popup is dismissed, the login screen is opened, then the IM session is
            // logged out and an EventBean with code 22 is posted for other subscribers.
            ToastUtil.showToast(getContext().getString(R.string.logout_success));
            UserManager.cleanUser();
            FileManager.cleanFile();
            AppDatabase.getInstance().clear();
            TemporaryEntity.getInstance().clearMapContact();
            TemporaryEntity.getInstance().clearMapRecentContact();
            dismiss();
            LoginActivity.startActivity(getContext());
            RongIM.getInstance().logout();
            EventBus.getDefault().post(new EventBean(22));
        });
        //立即激活
        binding.vip.setOnClickListener(v -> VipAndPenActivity.startActivity(context));
        //激活码
        binding.code.setOnClickListener(v-> ModuleActivationActivity.startActivity(context));
        // Close is only visible in the default category; the VIP and code buttons above open their
        // screens and leave the popup showing.
        binding.close.setOnClickListener(v-> dismiss());

    }

}
