/*
 * Shows a newer version passed in the "data" extra (version name, size and notes), and closes at
 * once when the extra is missing. The update button hands the package URL to DownloadUtil, and the
 * later button closes the screen.
 */
package com.qualezo.note.activity;

import android.os.Bundle;

import com.qualezo.note.bean.UpgradeEntity;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.DownloadUtil;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityUpgradeBinding;

/**
 * A newer version found by CheckUpdateService ("data" extra): its name, size and notes, with
 * update (downloads the package) and later.
 */
public class UpgradeActivity extends BaseActivity<IBasePresenter, ActivityUpgradeBinding> {

    /**
     * Read from the Serializable "data" extra; when it is null the screen finishes before any text
     * is set.
     */
    private UpgradeEntity.DataBean data;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        data = (UpgradeEntity.DataBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            // The return stops the text setup below from reading the missing entity.
            return;
        }
        mBinding.versionName.setText(getString(R.string.newest_version, data.getVersionName()));
        mBinding.size.setText(getString(R.string.upgrade_size, data.getSize()));
        mBinding.info.setText(data.getInfo());
        mBinding.upgrade.setText(R.string.upgrade_now);
        mBinding.cancel.setText(R.string.upgrade_later);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Every tap builds a new DownloadUtil and starts a download of data.getUrl().
        mBinding.upgrade.setOnClickListener(v -> new DownloadUtil(this).download(data.getUrl()));
        mBinding.cancel.setOnClickListener(v -> finish());
    }
}
