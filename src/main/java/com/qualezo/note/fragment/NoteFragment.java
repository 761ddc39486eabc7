/*
 * Shows the user's notebooks as a sectioned grid, plus a bottom sheet of textbook material
 * folders, and rebuilds both from the cloud book data the presenter returns. initData registers on
 * EventBus, binds the adapter to mList and asks the presenter for all book info.
 * getAllNoteFormMetaSuccess and loadFromDatabase both go on to request cloud book info.
 * getCloudBookSuccess then rebuilds mList, saves each valid book to Room and starts one material
 * request per textbook. Rename, archive, delete and QR-code creation go through popups to the
 * presenter, and each success callback requests cloud book info again. EventBus events trigger
 * reloads or pen status checks until onDestroy unregisters.
 */
package com.qualezo.note.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.activity.DrawActivity;
import com.qualezo.note.activity.GroupBookDetailActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.PenActivity;
import com.qualezo.note.activity.ScanActivity;
import com.qualezo.note.activity.ShareNoteActivity;
import com.qualezo.note.adapter.NoteAdapter;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.EventPentBean;
import com.qualezo.note.bean.NoteBookBean;
import com.qualezo.note.bean.NoteFormMetaBean;
import com.qualezo.note.bean.NoteTeaMaterialBean;
import com.qualezo.note.bean.QRBean;
import com.qualezo.note.bean.SectionNoteBook;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.dialog.EditDialog;
import com.qualezo.note.dialog.PenPromptDialog;
import com.qualezo.note.dialog.YunjiReNameDialog;
import com.qualezo.note.global.GlobalNoteBook;
import com.qualezo.note.popup.EditNamePopup;
import com.qualezo.note.popup.RenameBookPopup;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.NotePresenter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.BookArchiveAreaDao;
import com.qualezo.note.room.BookLibrary;
import com.qualezo.note.room.BookLibraryDao;
import com.qualezo.note.room.DrawDotDao;
import com.qualezo.note.room.MyBookDao;
import com.qualezo.note.room.MyBookInfo;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.NoteView;
import com.qualezo.note.widget.BottomSheetBehavior;
import com.qualezo.note.widget.ItemNoteMaterialFolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.FragmentNoteBinding;

public class NoteFragment extends BaseFragment<NotePresenter, FragmentNoteBinding> implements NoteView {
	/**
	 * Rows shared with mAdapter: section headers, notebook items and one entry with the default
	 * cover that acts as the add-notebook tile. getCloudBookSuccess rebuilds it in place, and the
	 * click listeners index it by adapter position.
	 */
	private List<SectionNoteBook> mList;
	private NoteAdapter mAdapter;
	/**
	 * Textbook entries from the last cloud response; getNoteTeaMaterialSuccess fills in each
	 * entry's data by matching bookId and then redraws the folder views from this list.
	 */
	private List<CloudBookBean.TextbookCollectionBean> materialData;
	/**
	 * Kept so that an open book menu can be dismissed before a new one is built.
	 */
	private YunjiReNameDialog yunjiReNameDialog;
	PenPromptDialog penPromptDialog;
	EditDialog editDialog;

	@Override
	protected NotePresenter createPresenter() {
		return new NotePresenter(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		mBinding.layoutTitleNote.setMainActivity((MainActivity) getActivity());
		mList = new ArrayList<>();
		mAdapter = new NoteAdapter(mContext, mList);
		// The grid uses 5 columns when WindowUtil.boxMode() is true and 4 otherwise.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, WindowUtil.boxMode() ? 5 : 4);
		mBinding.rvNote.setLayoutManager(gridLayoutManager);
		mBinding.rvNote.setAdapter(mAdapter);
		// Starts the load chain; the reply reaches getAllNoteFormMetaSuccess or loadFromDatabase,
		// and both of these then request cloud book info.
		mPresenter.getAllBookInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rechecks the pen connection shown in the title bar each time the page comes back to the
		// front.
		mBinding.layoutTitleNote.checkPanConnect();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receivePenType(EventPentBean events) {
		if (events == null) {
			return;
		}
		mBinding.layoutTitleNote.checkPanConnect();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void setListener() {
		super.setListener();
		// Cap on the sheet's height: screen height minus the sw_150dp dimension. For example, a
		// 1920 px screen and a 300 px dimension give a cap of 1620 px.
		int mHeight = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.sw_150dp);

		BottomSheetBehavior<View> mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.noteMaterialLabel);
		mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
				// The height is only ever reduced; a sheet shorter than the cap keeps its own
				// height.
				if (bottomSheet.getHeight() > mHeight) {
					layoutParams.height = mHeight;
					bottomSheet.setLayoutParams(layoutParams);
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {
				// The indicator is turned 180 degrees only when the offset is exactly 1 (fully
				// expanded) and is upright at any other offset.
				mBinding.ivLayoutNoteMaterialLine.setRotation(slideOffset == 1 ? 180 : 0);
				// Once the sheet is dragged below 0.3 of its range, it is sent to state 4 instead
				// of being left partway.
				if (slideOffset < 0.3) {
					mBottomSheetBehavior.setState(4);
				}
			}
		});


		mBinding.layoutTitleNote.setClickListener(() -> {
			// The title bar action opens the scanner with request code 1010, the same code the
			// add-notebook tile uses.
			ScanActivity.startActivity(getActivity(), 1010);
		});


		mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			// The position indexes mList directly, since the adapter was built on that list.
			CloudBookBean.BookCollectionBean bookCollectionBean = mList.get(position).t;
			String coverUrl = bookCollectionBean.getCover();
			HLog.e("点击:" + coverUrl + "  position:" + position);
			// The default-cover tile added in getCloudBookSuccess opens the scanner rather than a
			// book.
			if (GlobalNoteBook.DEFAULT_COVER.equals(coverUrl)) {
				ScanActivity.startActivity(getActivity(), 1010);
			} else {
				// Type 5 books (shared, per the comment in getCloudBookSuccess) open a group
				// detail page with the friend and group ids; every other type opens in
				// DrawActivity by book id.
				if (bookCollectionBean.getType() == 5) {
					GroupBookDetailActivity.startBookDetailActivity(mContext, bookCollectionBean.getFriendId(),
						bookCollectionBean.getGroupId(), bookCollectionBean.getBookId() + "", bookCollectionBean.getBookName(), bookCollectionBean.getFriendName());
					return;
				}
				DrawActivity.startActivity(mContext, bookCollectionBean.getBookId() + "", null);
			}

		});

		mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
			CloudBookBean.BookCollectionBean bookCollectionBean = mList.get(position).t;
			String coverUrl = bookCollectionBean.getCover();
			// The add tile gets no menu; both branches return false.
			if (GlobalNoteBook.DEFAULT_COVER.equals(coverUrl)) {
				return false;
			}

			showPopupWindow(bookCollectionBean.getBookId() + "", bookCollectionBean.getIsSealed(), bookCollectionBean);
			return false;
		});
	}

	private void showPopupWindow(final String bookId, final String isArchive, CloudBookBean.BookCollectionBean bookCollectionBean) {
		// An open menu is closed first so that only one is on screen at a time.
		if (yunjiReNameDialog != null && yunjiReNameDialog.isShowing()) {
			yunjiReNameDialog.dismiss();
			yunjiReNameDialog = null;
		}
		// The dialog gets the book's archive flag and type, and each of its four actions routes to
		// a helper below with this book's id.
		yunjiReNameDialog = new YunjiReNameDialog(mContext, isArchive, bookCollectionBean.getType());
		yunjiReNameDialog.setClickListener(new RenameBookPopup.ClickListener() {
			@Override
			public void onClickRename() {
				showPopupWindowRename(bookId, bookCollectionBean.getBookName());
			}

			@Override
			public void onClickBack() {
				showPopupWindowBack(bookId);
			}

			@Override
			public void onClickDelete() {
				showPopupWindowDelete(bookId, bookCollectionBean.getType());
			}

			@Override
			public void onClickShareNoteBook() {
				gotoShareActivity(bookId);
			}
		});
		yunjiReNameDialog.show();
	}

	private void gotoShareActivity(String bookId) {
		// With an empty book id, a notice is shown instead of opening the share screen.
		if (TextUtils.isEmpty(bookId)) {
			ToastUtil.showToast(getString(R.string.share_note_book_no_select_notice));
			return;
		}
		// The book is shared within the group that UserManager reports as current.
		ShareNoteActivity.startShareActivity(getContext(), UserManager.getCurrentGroupId(), bookId);
	}

	private void showPopupWindowRename(final String bookId, String bookName) {
		// The window is dimmed to half alpha while the popup is up; the dismiss listener restores
		// full alpha.
		WindowUtil.setBgAlpha(mContext, 0.5f);
		EditNamePopup popup = new EditNamePopup(mContext, bookName);
		popup.setTitle("重命名");
		popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		popup.setOnDismissListener(() -> {
			WindowUtil.setBgAlpha(mContext, 1.0f);
		});
		popup.setEditNameListener(name -> {
			// A null or empty name sends no request.
			if (name == null || name.length() == 0) {
				return;
			}
			// The loading indicator stays up until renameBookSuccess or renameBookFailure hides
			// it.
			mPresenter.renameBook(bookId, name);
			showLoading();
		});
	}

	private void showPopupWindowBack(final String bookId) {
		WindowUtil.setBgAlpha(mContext, 0.5f);
		TipPopup popup = new TipPopup(mContext);
		popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		popup.setTip("是否确认归档", "归档后，内容无法进行修改，仅查阅");
		popup.setOnDismissListener(() -> {
			WindowUtil.setBgAlpha(mContext, 1.0f);
		});

		popup.setClickListener(new TipPopup.ClickListener() {
			@Override
			public void onClickSure() {
				//封存的时候需要删除该笔记本里面所有页面对应的笔迹
				DrawDotDao drawDotDao = AppDatabase.getInstance().drawDotDao();
				List<MyBookInfo> allBookInfoWithSBookId = AppDatabase.getInstance().myBookInfoDao().getAllBookInfoWithSBookId(bookId);
				for (MyBookInfo myBookInfo : allBookInfoWithSBookId) {
					// pageId is split on a literal dot into a class and a number. For example,
					// "12.3" gives page class 12 and page number 3, and the strokes for that page
					// are deleted.
					String[] split = myBookInfo.pageId.split("\\.");
					int pageClass = NumberUtil.parseInt(split[0]);
					int pageNumber = NumberUtil.parseInt(split[1]);
					// Local strokes for every page of the book are removed before the archive
					// request is sent.
					drawDotDao.deleteAllWithBookAndPageID(pageClass, pageNumber);
				}
				showLoading();
				// The reply goes to sealedBookSuccess or sealedBookFailure, and both hide the
				// loading indicator.
				mPresenter.sealedBook(bookId);
			}

			@Override
			public void onClickCancel() {
			}

		});
	}

	private void showPopupWindowDelete(final String bookId, final int type) {
		WindowUtil.setBgAlpha(mContext, 0.5f);
		TipPopup popup = new TipPopup(mContext);
		popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		popup.setTip("是否删除笔记本", "");
		popup.setButton("取消", "删除");
		popup.setButtonColor(0, ContextCompat.getColor(mContext, R.color.color_e94949));
		popup.setOnDismissListener(() -> {
			WindowUtil.setBgAlpha(mContext, 1.0f);
		});
		popup.setClickListener(new TipPopup.ClickListener() {
			@Override
			public void onClickSure() {
				//删除的时候需要删除该笔记本里面所有页面对应的笔迹
				DrawDotDao drawDotDao = AppDatabase.getInstance().drawDotDao();
				List<MyBookInfo> allBookInfoWithSBookId = AppDatabase.getInstance().myBookInfoDao().getAllBookInfoWithSBookId(bookId);
				for (MyBookInfo myBookInfo : allBookInfoWithSBookId) {
					// Uses the same per-page stroke cleanup as archiving; the delete request also
					// carries the book type.
					String[] split = myBookInfo.pageId.split("\\.");
					int pageClass = NumberUtil.parseInt(split[0]);
					int pageNumber = NumberUtil.parseInt(split[1]);
					drawDotDao.deleteAllWithBookAndPageID(pageClass, pageNumber);
				}
				showLoading();
				mPresenter.deleteBook(bookId, type);
			}

			@Override
			public void onClickCancel() {
			}

		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveLoadFriend(EventBean events) {
		if (events == null) {
			return;
		}
		// Each handled code reloads data: 45 and 20 request cloud book info with true and false,
		// and 24 restarts from getAllBookInfo. Any other code is ignored.
		switch (events.getCode()) {
			case 45:
				mPresenter.getCloudBookInfo(true);
				break;
			case 24:
				mPresenter.getAllBookInfo();
				break;
			case 20:
				mPresenter.getCloudBookInfo(false);
				break;

		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void ReceiveCodeCreatBookMsg(Events.ReceiveCodeCreatBookMsg msg) {
		QRBean qrBean = msg.qrBean;
		// A book is created only when the QR data has a non-empty classify type and edition id and
		// the classify type is "2". It is created with an empty name.
		if (qrBean == null || TextUtils.isEmpty(qrBean.getClassifyType()) || TextUtils.isEmpty(qrBean.getEditionId())) {
			return;
		}
		if (qrBean.getClassifyType().equals("2")) {
			mPresenter.toCodeCreatBook(qrBean, "");
		}
	}

	private void showPenDialog() {
		// Any earlier prompt is dismissed so that repeated calls don't stack dialogs.
		if (penPromptDialog != null)
			penPromptDialog.dismiss();
		penPromptDialog = new PenPromptDialog(getActivity());
		penPromptDialog.show();
		penPromptDialog.setOnclickListener(() -> {
			PenActivity.startActivity(requireActivity());

		});

	}

	private void showEditDialog(QRBean qrBean) {
		if (editDialog != null)
			editDialog.dismiss();
		editDialog = new EditDialog(getActivity());
		editDialog.show();
		editDialog.setOnclickListener(name -> {
			// The name typed into the dialog is sent along with the scanned QR data.
			mPresenter.toCodeCreatBook(qrBean, name);
		});

	}

	@Override
	public void getAllBookMetaDataSuccess(NoteBookBean bookBean) {

	}

	@Override
	public void getAllNoteFormMetaSuccess(List<NoteFormMetaBean> noteFormMetaList) {
		// Cloud book info is requested first, so the grid refreshes even when the metadata list is
		// null or empty.
		mPresenter.getCloudBookInfo(false);
		if (noteFormMetaList == null || noteFormMetaList.size() == 0) {
			return;
		}
		BookLibraryDao dao = AppDatabase.getInstance().bookLibraryDao();
		BookArchiveAreaDao bookArchiveAreaDao = AppDatabase.getInstance().bookArchiveAreaDao();
		for (NoteFormMetaBean noteFormMeta : noteFormMetaList) {
			// Only entries with a printing id are stored, each as a BookLibrary row plus an
			// archive-area record keyed by book id and page.
			if (!TextUtils.isEmpty(noteFormMeta.getPrintingId())) {
				dao.insertWrap(new BookLibrary(noteFormMeta.getBookId(), noteFormMeta.getCountSize(), noteFormMeta.getPrintingId(), noteFormMeta.getQrCode(), noteFormMeta.getHeight(), noteFormMeta.getWidth()));
				bookArchiveAreaDao.insertWrap(noteFormMeta.getBookId(), noteFormMeta.getPage());
			}
		}
	}

	@Override
	public void loadFromDatabase() {
		mPresenter.getCloudBookInfo(false);
	}

	@Override
	public void getCloudBookSuccess(CloudBookBean cloudBookBean, boolean needNotify) {
		// Rebuilds the rows in a fixed order: the personal header, personal books, the add tile,
		// shared header and books, then group header and books.
		mList.clear();
		List<CloudBookBean.BookCollectionBean> listSelf = new ArrayList<>();
		List<CloudBookBean.BookCollectionBean> listShare = new ArrayList<>();
		List<CloudBookBean.BookCollectionBean> listGroup = new ArrayList<>();
		List<CloudBookBean.BookCollectionBean> bookCollectionBeans = cloudBookBean.getData().getBookCollection();
		// Type 5 goes to shared, type 4 to group, and every other type to personal.
		for (CloudBookBean.BookCollectionBean data : bookCollectionBeans) {
			if (data.getType() == 5) {//共享类型为5
				listShare.add(data);
			}else if (data.getType() == 4) {//团队类型为4
				listGroup.add(data);
			} else {
				listSelf.add(data);
			}
		}

		// The personal header is always added, even when there are no personal books.
		mList.add(new SectionNoteBook(true, "个人笔记"));
		for (CloudBookBean.BookCollectionBean data : listSelf) {
			// Books with a zero id, width or height are skipped here, in the other sections and in
			// the database save below.
			if (data.getBookId() != 0 && data.getWidth() != 0 && data.getHeight() != 0) {
				mList.add(new SectionNoteBook(data));
			}
		}

		// The add-notebook tile is left out in box mode.
		if (!WindowUtil.boxMode()) {
			CloudBookBean.BookCollectionBean newBook = new CloudBookBean.BookCollectionBean();
			newBook.setCover(GlobalNoteBook.DEFAULT_COVER);// 默认新增笔记
			mList.add(new SectionNoteBook(newBook));
		}
		// The shared and group headers depend on the unfiltered lists, so a header can appear with
		// no items if all of its books fail the non-zero check.
		if (!listShare.isEmpty()) {
			mList.add(new SectionNoteBook(true, "共享笔记"));
			for (CloudBookBean.BookCollectionBean data : listShare) {
				if (data.getBookId() != 0 && data.getWidth() != 0 && data.getHeight() != 0) {
					mList.add(new SectionNoteBook(data));
				}
			}
		}
		if (!listGroup.isEmpty()) {
			mList.add(new SectionNoteBook(true, "团队笔记"));
			for (CloudBookBean.BookCollectionBean data : listGroup) {
				if (data.getBookId() != 0 && data.getWidth() != 0 && data.getHeight() != 0) {
					mList.add(new SectionNoteBook(data));
				}
			}
		}
		mAdapter.setNewData(mList);

		MyBookDao myBookDao = AppDatabase.getInstance().myBookDao();
		BookLibraryDao bookLibraryDao = AppDatabase.getInstance().bookLibraryDao();
		List<CloudBookBean.BookCollectionBean> bookCollection = cloudBookBean.getData().getBookCollection();
		// Every valid book, of any type, is saved through MyBookDao, and its library row is
		// updated with the exercise id and ip.
		for (CloudBookBean.BookCollectionBean data : bookCollection) {
			if (data.getBookId() != 0 && data.getWidth() != 0 && data.getHeight() != 0) {
				myBookDao.insertWrap(data);
				bookLibraryDao.updateWrap(data.getExerciseId(), data.getIp());
			}
		}

		materialData = cloudBookBean.getData().getTextbookCollection();
		//加载教辅资料信息
		if (mBinding.llLayoutNoteMaterial.getChildCount() > 0)
			mBinding.llLayoutNoteMaterial.removeAllViews();
		// The folder views are cleared above and rebuilt here, one per textbook entry; a null
		// collection leaves the area empty.
		if (materialData != null) {
			for (CloudBookBean.TextbookCollectionBean bean : materialData) {
				ItemNoteMaterialFolder itemNoteMaterialFolder = new ItemNoteMaterialFolder(requireActivity());
				itemNoteMaterialFolder.setData(bean);
				mBinding.llLayoutNoteMaterial.addView(itemNoteMaterialFolder);
			}
		}
		// The empty view shows when the collection is null or empty.
		mBinding.empty.setVisibility(materialData == null || materialData.isEmpty() ? View.VISIBLE : View.GONE);
		// Sends one material request per textbook, and each reply arrives in
		// getNoteTeaMaterialSuccess.
		getNoteTeaMaterial(materialData);

	}

	@Override
	public void getCloudBookFailure(String msg) {
		// A null message is dropped without a toast.
		if (msg == null) {
			return;
		}
		ToastUtil.showToast(msg);
	}

	@Override
	public void getCodeCreatBookSuccess() {
		mPresenter.getCloudBookInfo(false);
		// After a QR-created book, the pen prompt appears only when no device is connected.
		if (!MyApplication.getInstance().isDeviceConnected()) {
			showPenDialog();
		}
	}

	/**
	 * 获取所有教辅资料目录信息
	 */
	private void getNoteTeaMaterial(List<CloudBookBean.TextbookCollectionBean> list) {
		// A null or empty list sends no requests.
		if (list == null || list.size() <= 0) return;
		for (CloudBookBean.TextbookCollectionBean data : list) {
			mPresenter.getNoteTeaMaterial(data.getBookId());
		}

	}

	@Override
	public void getNoteTeaMaterialSuccess(NoteTeaMaterialBean bean, String bookId) {
		// A reply that arrives before any cloud data has loaded is ignored.
		if (materialData == null) {
			return;
		}
		for (CloudBookBean.TextbookCollectionBean data : materialData) {
			// Matching uses TextUtils.equals, so two null ids count as equal.
			if (TextUtils.equals(data.getBookId(), bookId)) {
				data.setData(bean.getData());
			}
		}
		// All folders are rebuilt on every reply, not only the matching one. With 3 textbooks, 3
		// replies build 9 folder views in total.
		if (mBinding.llLayoutNoteMaterial.getChildCount() > 0)
			mBinding.llLayoutNoteMaterial.removeAllViews();
		for (CloudBookBean.TextbookCollectionBean bean1 : materialData) {
			ItemNoteMaterialFolder itemNoteMaterialFolder = new ItemNoteMaterialFolder(requireActivity());
			itemNoteMaterialFolder.setData(bean1);
			mBinding.llLayoutNoteMaterial.addView(itemNoteMaterialFolder);
		}

	}

	@Override
	public void getNoteTeaMaterialFailure(String msg) {

	}

	@Override
	public void renameBookSuccess(BaseStringBean model) {
		// Reloads the cloud data so the new name shows, then hides the indicator.
		mPresenter.getCloudBookInfo(false);
		hideLoading();
	}

	@Override
	public void renameBookFailure(String msg) {
		// The indicator is hidden before the null check, so it is cleared even when there is no
		// message to show.
		hideLoading();
		if (msg == null) {
			return;
		}
		ToastUtil.showToast(msg);
	}

	@Override
	public void sealedBookSuccess(BaseStringBean model) {
		mPresenter.getCloudBookInfo(false);
		hideLoading();
	}

	@Override
	public void sealedBookFailure(String msg) {
		hideLoading();
		if (msg == null) {
			return;
		}
		ToastUtil.showToast(msg);
	}

	@Override
	public void deleteBookSuccess(BaseStringBean model) {
		mPresenter.getCloudBookInfo(false);
		hideLoading();
	}

	@Override
	public void deleteBookFailure(String msg) {
		hideLoading();
		if (msg == null) {
			return;
		}
		ToastUtil.showToast(msg);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in initData so that events stop reaching a destroyed
		// fragment.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 获取当前的笔记本数据
	 */
	public List<CloudBookBean.BookCollectionBean> getNoteBookList() {
		// Returns a new list of real notebooks, skipping headers and the add tile. It is empty
		// before initData has run.
		List<CloudBookBean.BookCollectionBean> result = new ArrayList<>();
		if (mList == null) {
			return result;
		}
		for (SectionNoteBook noteBook : mList) {
			if (noteBook.isHeader) {
				continue;
			}
			if (GlobalNoteBook.DEFAULT_COVER.equals(noteBook.t.getCover())) {
				continue;
			}
			result.add(noteBook.t);
		}
		return result;
	}

}
