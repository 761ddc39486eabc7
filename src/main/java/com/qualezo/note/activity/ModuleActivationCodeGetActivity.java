/*
 * Shows how to get an activation code for one module, chosen by the "type" extra that
 * startActivity puts in the intent; the type selects both the title text and the image.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualezo.note.presenter.IBasePresenter;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityModuleActivationCodeGetBinding;

/**
 * 获取激活Activity
 */
public class ModuleActivationCodeGetActivity extends BaseActivity<IBasePresenter, ActivityModuleActivationCodeGetBinding> {

    public static void startActivity(Context mContext, String type) {
        Intent intent = new Intent(mContext, ModuleActivationCodeGetActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setOnClickListener(this::finish);

        String type = getIntent().getStringExtra("type");
        // Without a type, nothing is set beyond the title bar listener.
        if (TextUtils.isEmpty(type)) return;

        // A type other than CT, CO or CE puts an empty string into the title.
        String moduleTitle = "";
        if (TextUtils.equals(type, "CT")) {
            moduleTitle = getString(R.string.module_activation_assist_search);
        } else if (TextUtils.equals(type, "CO")) {
            moduleTitle = getString(R.string.module_activation_assist_study);
        } else if (TextUtils.equals(type, "CE")) {
            moduleTitle = getString(R.string.module_activation_english_weekly);
        }
        mBinding.title.setText(String.format(getString(R.string.activation_code_get), moduleTitle));

        // An unknown type keeps resource id 0; CE uses the same image as CT.
        int imageRes = 0;
        if (TextUtils.equals(type, "CT")) {
            imageRes = R.mipmap.module_activation_code_assist_search;
        } else if (TextUtils.equals(type, "CO")) {
            imageRes = R.mipmap.module_activation_code_assist_study;
        } else if (TextUtils.equals(type, "CE")) {
            imageRes = R.mipmap.module_activation_code_assist_search;
        }
        mBinding.imgType.setImageResource(imageRes);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
