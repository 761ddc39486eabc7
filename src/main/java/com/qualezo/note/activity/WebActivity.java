/*
 * Turns the "url" extra into a page address, mapping the two agreement keys to their API URLs. It
 * sets the title bar from the "title" extra when one is given. A WebFragment is placed in a
 * container created at runtime and constrained below the title bar. The page loads once, in the
 * first onStart. Both the title bar back and the system back go to the fragment's goBack.
 * getCustomTitle and updateTitle expose the passed title and let the shown title be replaced.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.fragment.WebFragment;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.presenter.IBasePresenter;

import top.renrero.note.databinding.ActivityWebBinding;

/**
 * A web page under the title bar, shown by WebFragment. Also RongCloud's web page screen, which
 * passes the same "url" and "title" extras. Without a title the page's own title is shown.
 */
public class WebActivity extends BaseActivity<IBasePresenter, ActivityWebBinding> {

    /**
     * The address after pageUrl mapping; when it is null or empty, onStart loads nothing.
     */
    private String url;
    /**
     * Empty or null leaves the title bar as it is, so the page's own title can be shown through
     * updateTitle.
     */
    private String customTitle;
    private WebFragment webFragment;
    /**
     * Makes loadUrl run only on the first onStart, not again each time the screen returns from the
     * background.
     */
    private boolean loaded;

    public static void startActivity(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, WebActivity.class)
                .putExtra("url", url)
                .putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        url = pageUrl(getIntent().getStringExtra("url"));
        customTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(customTitle)) {
            mBinding.layoutTitleWeb.setTitle(customTitle);
        }
        // The page fills the space below the title bar.
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction places the fragment by container id, so the runtime view needs
        // a generated id.
        container.setId(View.generateViewId());
        // A width and height of 0 with the four constraints means match-constraints: the page
        // spans the full width, from the title bar's bottom to the parent's bottom.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
        lp.topToBottom = mBinding.layoutTitleWeb.getId();
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        mBinding.getRoot().addView(container, lp);
        webFragment = new WebFragment();
        // commitNow attaches the fragment synchronously, so webFragment is in place before onStart
        // calls loadUrl.
        getSupportFragmentManager().beginTransaction().add(container.getId(), webFragment).commitNow();
    }

    /** Links in the app's own texts name the agreements ("user_protocol", "privacy_protocol"). */
    private static String pageUrl(String url) {
        // "user_protocol" becomes API_USER_PROTOCOL and "privacy_protocol" becomes
        // API_PRIVACY_PROTOCOL; any other value, null included, is returned unchanged.
        if ("user_protocol".equals(url)) {
            return GlobalUrl.API_USER_PROTOCOL;
        } else if ("privacy_protocol".equals(url)) {
            return GlobalUrl.API_PRIVACY_PROTOCOL;
        }
        return url;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment's WebView exists from the activity's start on.
        if (!loaded && !TextUtils.isEmpty(url)) {
            // The flag is set before loading, so a later onStart cannot load the page a second
            // time.
            loaded = true;
            webFragment.loadUrl(url);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Routes the title bar back through onBackPressed so it unwinds the same way as the system
        // back.
        mBinding.layoutTitleWeb.setOnClickListener(this::onBackPressed);
    }

    @Override
    public void onBackPressed() {
        // Full-screen video and page history unwind first; the fragment finishes the activity last.
        webFragment.goBack();
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void updateTitle(String title) {
        mBinding.layoutTitleWeb.setTitle(title);
    }
}
