/*
 * Bottom bar showing like and comment counts with comment, like and share buttons. The constructor
 * inflates the binding and wires the three buttons to onClick, which forwards each tap to the
 * ClickListener given to setClickListener. setData fills in the counts and the like state from a
 * WindowDetailBean, and setCommentCount updates the comment label alone.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.bean.WindowDetailBean;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutWindowDetailBinding;

public class LayoutWindowDetail extends ConstraintLayout implements View.OnClickListener {

	private final LayoutWindowDetailBinding mBinding;
	private ClickListener mListener;

	public LayoutWindowDetail(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mBinding = LayoutWindowDetailBinding.inflate(LayoutInflater.from(context), this, true);
		setListener();
	}

	private void setListener() {
		mBinding.ivWindowDetailComment.setOnClickListener(this);
		mBinding.ivWindowDetailLike.setOnClickListener(this);
		mBinding.ivWindowDetailShared.setOnClickListener(this);
	}

	public void setData(WindowDetailBean data) {
		WindowDetailBean.DataBean bean = data.getData();

		// The like icon shows its selected state only when isLike is exactly 1.
		mBinding.ivWindowDetailLike.setSelected(bean.getIsLike() == 1);
		int likeNum = bean.getLikesNum();
		int commentNum = bean.getCommentsNum();

		// Counts of zero or below show a fixed text label instead of a number.
		String strLike = likeNum > 0 ? likeNum+"" : "点赞";
		String strComment = commentNum > 0 ? commentNum+"" : "评论";

		mBinding.tvWindowDetailComment.setText(strComment);
		mBinding.tvWindowDetailLike.setText(strLike);
	}

	/**
	 * Applies the same zero-or-below rule as setData to the comment label only.
	 */
	public void setCommentCount(int count) {
		String strComment = count > 0 ? count+"" : "评论";
		mBinding.tvWindowDetailComment.setText(strComment);
	}

	@Override
	public void onClick(View v) {
		// Clicks made before a listener is set are dropped.
		if (mListener == null) {
			return;
		}
		switch (v.getId()) {
			case R.id.iv_window_detail_comment:
				mListener.onClickComment();
				break;
			case R.id.iv_window_detail_like:
				mListener.onClickLike();
				break;
			case R.id.iv_window_detail_shared:
				mListener.onClickShared();
				break;
		}
	}

	public void setClickListener(ClickListener listener) {
		mListener = listener;
	}

	public interface ClickListener {
		void onClickComment();

		void onClickLike();

		void onClickShared();
	}

}
