/*
 * A centered popup that plays a frame animation from the writeAnim image in its layout, with
 * start, stop and running checks for callers. The AnimationDrawable is fetched lazily on the first
 * start or stop, so both need onCreate to have set mBinding first. On detach, the popup clears the
 * static writeAnimPop reference and the isWritePopCreating flag in MyApplication.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.qualezo.note.application.MyApplication;
import com.lxj.xpopup.core.CenterPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopWriteAnimationBinding;

public class WriteAnimPop extends CenterPopupView {

    private PopWriteAnimationBinding mBinding;
    private AnimationDrawable animationDrawable;

    public WriteAnimPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopWriteAnimationBinding.bind(getPopupImplView());
    }

    public void startAnimation() {
        if (animationDrawable == null) {
            // The cast expects the image's drawable to be an AnimationDrawable; getDrawable gives
            // null when none is set, which the next check handles.
            animationDrawable = (AnimationDrawable) mBinding.writeAnim.getDrawable();
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
    /**
     * Returns false while the drawable has not been fetched yet, that is, before any call to start
     * or stop.
     */
    public boolean isAnimationRunning(){

        if (animationDrawable != null){
            return animationDrawable.isRunning();
        }else {
            return false;
        }
    }

    public void stopAnimation() {
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) mBinding.writeAnim.getDrawable();
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the shared MyApplication references before the base detach logic runs, so they do
        // not point to a popup that is gone.
        MyApplication.writeAnimPop = null;
        MyApplication.isWritePopCreating = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_write_animation;
    }
}
