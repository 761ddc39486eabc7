/*
 * Gives page fragments their shared setup. onCreateView fills mBinding by reflection, and only
 * afterwards does onViewCreated create mPresenter and call the subclass hooks, so both fields are
 * usable from onViewCreated on. Visibility is worked out from both the resumed and the hidden
 * state. Each fragment owns at most one lazily built loading pop-up, which is shown and dismissed
 * through posted runnables and torn down with the view.
 */
package com.qualezo.note.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.qualezo.note.popup.LoadingPopupWindow;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.view.IBaseView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base fragment for every page fragment, the counterpart of BaseActivity: it inflates the view
 * binding named by the second type argument, creates the presenter, then runs initData and
 * setListener. onVisible runs whenever the fragment comes into sight: on resume while shown, and
 * when a hidden fragment is shown again (the main tabs are switched by show and hide).
 */
public abstract class BaseFragment<T extends IBasePresenter, W extends ViewBinding> extends Fragment
        implements IBaseView, View.OnClickListener {
    public boolean firstCome = true;
    protected W mBinding;
    protected T mPresenter;
    protected Activity mContext;

    /**
     * Built on the first showLoading and set back to null by hideLoading, so each show after a
     * hide builds a new pop-up.
     */
    private LoadingPopupWindow mLoading;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity: dialogs built by the fragments take an Activity
        mContext = requireActivity();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // As in BaseActivity, a subclass must extend BaseFragment directly with a concrete binding
        // type; the binding's static inflate(LayoutInflater, ViewGroup, boolean) is called.
        Type superclass = getClass().getGenericSuperclass();
        // Index 1 is W, while index 0 would be T. For a subclass declared as BaseFragment<P,
        // FooBinding> this yields FooBinding.class.
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[1];
        try {
            Method inflate = ((Class<?>) type).getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The method is static, hence the null receiver; attachToParent is false because the
            // fragment manager adds the returned root itself.
            mBinding = (W) inflate.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + getClass().getName(), e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter exists before initData so data loading can call it, and listeners are
        // attached last.
        mPresenter = createPresenter();
        initData(savedInstanceState);
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden behind another tab is skipped here and gets onVisible
        // later from onHiddenChanged.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Requiring isResumed stops a show made while the fragment is stopped from firing twice;
        // onResume covers that case on return.
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    /**
     * Called each time the fragment comes into sight.
     */
    protected void onVisible() {
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract T createPresenter();

    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Shows the loading pop-up over the host activity, building it on first use.
     */
    protected void showLoading() {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new LoadingPopupWindow(activity);
        }
        if (!mLoading.isShowing()) {
            View decor = activity.getWindow().getDecorView();
            // Showing is posted to the decor view and runs later; any exception while showing is
            // swallowed, leaving the pop-up unshown.
            decor.post(() -> {
                try {
                    mLoading.showAtLocation(decor, Gravity.CENTER, 0, 0);
                } catch (Exception ignored) {
                }
            });
        }
    }

    protected void hideLoading() {
        if (mLoading != null) {
            LoadingPopupWindow loading = mLoading;
            // The field is cleared first and the dismissal uses a local copy, so a showLoading
            // called before the posted dismissal runs builds a fresh pop-up instead of reusing the
            // closing one.
            mLoading = null;
            loading.getViewRoot().post(() -> {
                try {
                    loading.dismiss();
                } catch (Exception ignored) {
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Hiding before super keeps the pop-up from outliving the fragment's view.
        hideLoading();
        super.onDestroyView();
    }
}
