/*
 * Message banner that inflates its own layout and shows one line of text, given at construction or
 * replaced later with setNewValue.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import top.renrero.note.databinding.LayoutWindowMessageBinding;

public class LayoutWindowMessage extends ConstraintLayout {
	private final LayoutWindowMessageBinding mBinding;

	public LayoutWindowMessage(Context context, AttributeSet attr) {
		super(context, attr);
		mBinding = LayoutWindowMessageBinding.inflate(LayoutInflater.from(context), this, true);
	}

	/**
	 * Same as the two-argument constructor, then sets the initial text.
	 */
	public LayoutWindowMessage(Context context, AttributeSet attr, String tip) {
		super(context, attr);
		mBinding = LayoutWindowMessageBinding.inflate(LayoutInflater.from(context), this, true);
		mBinding.tvUnReadMessage.setText(tip);
	}

	public void setNewValue(String tip) {
		mBinding.tvUnReadMessage.setText(tip);
	}
}
