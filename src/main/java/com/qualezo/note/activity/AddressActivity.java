/*
 * Edits the user's address: the form is prefilled from UserManager's stored address, the area
 * comes from a province-city-district picker, and saving writes all four fields back through
 * UserManager.saveAddress. The screen is started for a result with request code 1. It returns
 * RESULT_OK with an empty intent only after a successful save, so the caller gets the result code
 * but not the address.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import com.qualezo.note.bean.AddressBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAddressBinding;

/**
 * @describe: 地址填写界面
 */
public class AddressActivity extends BaseActivity<IBasePresenter, ActivityAddressBinding> {

    /**
     * Needs an Activity because startActivityForResult is an Activity method; the fixed request
     * code 1 is what the caller's onActivityResult receives.
     */
    public static void startActivity(Activity mContext) {
        mContext.startActivityForResult(new Intent(mContext, AddressActivity.class), 1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.receiver.setText(UserManager.getAddress().getReceiver());
        // When the stored address has no phone, the account's own number from
        // UserManager.getUserPhone() fills the field instead.
        mBinding.phone.setText(TextUtils.isEmpty(UserManager.getAddress().getPhone()) ? UserManager.getUserPhone() : UserManager.getAddress().getPhone());
        mBinding.area.setText(UserManager.getAddress().getArea());
        mBinding.detail.setText(UserManager.getAddress().getDetail());
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.area.setOnClickListener(v -> {
            // A new picker and config are built on every tap; PRO_CITY_DIS has the picker ask for
            // province, city and district.
            JDCityPicker cityPicker = new JDCityPicker();
            JDCityConfig cityConfig = new JDCityConfig.Builder().build();
            cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
            cityPicker.init(this);
            cityPicker.setConfig(cityConfig);
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // The names are joined with no separator, e.g. province A, city B and district
                    // C give "ABC"; cancelling leaves the field unchanged.
                    mBinding.area.setText(province.getName() + city.getName() + district.getName());
                }

                @Override
                public void onCancel() {

                }
            });
            cityPicker.showCityPicker();

        });

        mBinding.save.setOnClickListener(v -> {
            // The four checks run in form order and stop at the first empty field with that
            // field's hint, so each tap shows at most one message.
            if (TextUtils.isEmpty(mBinding.receiver.getText())) {
                ToastUtil.showToast(R.string.address_receiver_hint);
                return;
            }

            if (TextUtils.isEmpty(mBinding.phone.getText())) {
                ToastUtil.showToast(R.string.address_phone_hint);
                return;
            }

            if (TextUtils.isEmpty(mBinding.area.getText())) {
                ToastUtil.showToast(R.string.address_area_hint);
                return;
            }
            if (TextUtils.isEmpty(mBinding.detail.getText())) {
                ToastUtil.showToast(R.string.address_detail_hint);
                return;
            }

            // Only non-empty text reaches this point; the phone gets no format or length check
            // beyond the digits-only input type.
            UserManager.saveAddress(new AddressBean(mBinding.receiver.getText().toString(), mBinding.phone.getText().toString(), mBinding.area.getText().toString(), mBinding.detail.getText().toString()));

            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
