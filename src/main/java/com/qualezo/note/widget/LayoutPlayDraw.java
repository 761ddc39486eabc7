/*
 * Provides playback controls, namely close, a play/stop toggle and a seek bar, and forwards user
 * actions to a single ClickListener. The play button's selected state serves as the playing flag.
 * A tap flips it and then calls onClickPlay or onClickStop, while setStart and setStop change the
 * same flag without firing any callback. The seek bar reports only the start of a drag and the
 * final progress on release, so setProgress calls from code raise no callback.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import top.renrero.note.databinding.LayoutPlayDrawBinding;

public class LayoutPlayDraw extends ConstraintLayout {
    private final LayoutPlayDrawBinding mBinding;
    private ClickListener mClickListener;

    public LayoutPlayDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutPlayDrawBinding.inflate(LayoutInflater.from(context), this, true);
        setListener();
    }

    private void setListener() {
        mBinding.ivIvPlayDrawClose.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onClickClose();
            }
        });

        mBinding.ivIvPlayDrawPlay.setOnClickListener(v -> {
            // With no listener set, taps are ignored and the button state is left unchanged.
            if (mClickListener == null) return;
            // Selected means playing, so a tap while selected stops playback and clears the flag.
            if (mBinding.ivIvPlayDrawPlay.isSelected()) {
                mBinding.ivIvPlayDrawPlay.setSelected(false);
                mClickListener.onClickStop();
            } else {
                mBinding.ivIvPlayDrawPlay.setSelected(true);
                mClickListener.onClickPlay();
            }
        });

        mBinding.pbWindowVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mClickListener != null) {
                    mClickListener.onSeekBarStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mClickListener != null) {
                    mClickListener.onSeekBarStop(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Changes only the toggle's look and state; the listener is not called.
     */
    public void setStop() {
        mBinding.ivIvPlayDrawPlay.setSelected(false);
    }

    public void setStart() {
        mBinding.ivIvPlayDrawPlay.setSelected(true);
    }

    public void setProgress(int progress) {
        mBinding.pbWindowVideo.setProgress(progress);
    }

    /**
     * Only one listener is kept. A new call replaces the previous one, and passing null silences
     * every callback.
     */
    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void onClickClose();
        void onClickStop();
        void onClickPlay();
        void onSeekBarStart();
        void onSeekBarStop(int progress);
    }
}
