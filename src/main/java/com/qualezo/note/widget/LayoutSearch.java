/*
 * Shows one titled section of search results in a vertical list, hosted by a SearchActivity.
 * setData builds the adapter and layout manager and then binds the click handler. The section
 * title fixed at construction decides what a tap does. The contacts section opens a conversation
 * with the whole bean; any other section opens a record by the bean's target id.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.activity.SearchActivity;
import com.qualezo.note.adapter.LayoutSearchAdapter;
import com.qualezo.note.bean.SearchBean;

import java.util.List;

import top.renrero.note.databinding.LayoutSearchBinding;

public class LayoutSearch extends ConstraintLayout {
	private final LayoutSearchBinding mBinding;
	private final SearchActivity mActivity;
	private final Context mContext;
	private final String title;
	private List<SearchBean> mList;
	private LayoutSearchAdapter mAdapter;

	public LayoutSearch(Context context, String title) {
		super(context);
		this.title = title;
		// Any other context type fails here with a ClassCastException.
		mActivity = (SearchActivity) context;
		mContext = context;
		mBinding = LayoutSearchBinding.inflate(LayoutInflater.from(context), this, true);
		mBinding.tvLayoutSearchTitle.setText(title);
	}

	public void setData(List<SearchBean> beans) {
		// The adapter and the click handler share this list, so tap positions line up with
		// entries.
		mList = beans;
		mAdapter = new LayoutSearchAdapter(beans);
		mBinding.rvLayoutSearch.setAdapter(mAdapter);
		mBinding.rvLayoutSearch.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter.notifyDataSetChanged();

		setListener();
	}

	private void setListener() {
		mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
					// This title literal is the only switch between the two behaviours; a section
					// with any other title goes to records.
					if ("联系人".equals(title)) {
						mActivity.toConversation(mList.get(position));
					} else {
						mActivity.toRecord(mList.get(position).getTargetId());
					}
				}
		);
	}
}
