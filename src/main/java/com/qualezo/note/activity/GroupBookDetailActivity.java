/*
 * Shows a friend's shared book page by page within a group. The presenter's detail response fills
 * mList with pages. From mList a horizontal strip of page labels is built, with gap markers where
 * page numbers skip, and the large page image and its voice-comment overlay follow realPosition.
 * The initial load, swipes on the overlay and taps on the strip all move realPosition, and
 * mapIndex then puts the strip selection back in step. Voice comments are recorded, played or
 * deleted through popups, and presenter callbacks edit the current page's comment list in place
 * before reloadData redraws the overlay.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.adapter.PageMenuAdapter;
import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.GroupBookPicBean;
import com.qualezo.note.bean.VoiceBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalNoteBook;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.popup.VoiceCommentPopup;
import com.qualezo.note.presenter.GroupBookDetailPresenter;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.GroupBookDetailView;
import com.qualezo.note.widget.CenterLayoutManager;
import com.qualezo.note.widget.LayoutTouchVoiceCommentWithSlide;
import com.qualezo.note.widget.pop.BubbleAttachPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityGroupBookDetailBinding;

public class GroupBookDetailActivity extends BaseActivity<GroupBookDetailPresenter, ActivityGroupBookDetailBinding> implements GroupBookDetailView {
    private final List<GroupBookPicBean.BookDetail> mList = new ArrayList<>();
    private PageMenuAdapter adapter;
    private String bookId;
    private String groupId;
    private String friendId;
    /**
     * Position of the last long press on the overlay. Type 1 popups opened by a short click reuse
     * whatever values were stored last.
     */
    private int clickX, clickY;
    private VoiceCommentPopup popup;
    private CenterLayoutManager manager;
    /**
     * Index into the strip's label list, which includes gap markers, so it usually differs from
     * realPosition.
     */
    private int showIndex;
    private String bookName, friendName;
    /**
     * Maps an index in mList to that page's label text, so a page can be found again among the
     * strip labels.
     */
    private final Map<Integer, String> mapIndex = new ArrayMap<>();
    private int realPosition;//列表真实index
    /**
     * Page number of the previously processed entry while the strip is built. It is a field
     * starting at -1, and the first entry never reads it.
     */
    private int lastPage = -1;

    public static void startBookDetailActivity(Context context, String friendId, String groupId, String bookId, String bookName, String friendName) {
        Intent intent = new Intent(context, GroupBookDetailActivity.class);
        intent.putExtra("friendId", friendId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookName", bookName);
        intent.putExtra("friendName", friendName);
        context.startActivity(intent);
    }

    @Override
    protected GroupBookDetailPresenter createPresenter() {
        return new GroupBookDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        friendId = getIntent().getStringExtra("friendId");
        groupId = getIntent().getStringExtra("groupId");
        bookId = getIntent().getStringExtra("bookId");
        bookName = getIntent().getStringExtra("bookName");
        friendName = getIntent().getStringExtra("friendName");
        // Only teachers see the reply hint and can tap the overlay to place comments.
        mBinding.commentReplyHint.setVisibility(UserManager.isTeacher() ? View.VISIBLE : View.INVISIBLE);
        mBinding.layoutTouchVoice.setIsClick(UserManager.isTeacher());
        adapter = new PageMenuAdapter(this, new ArrayList<>());
        mBinding.layoutTitleBookName.setTitle(friendName + "-" + bookName);
        mBinding.layoutTitleBookName.setOnClickListener(this::finish);
        manager = new CenterLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvBookDetailIndexlist.setLayoutManager(manager);
        mBinding.rvBookDetailIndexlist.setAdapter(adapter);
        mPresenter.getGroupBookDetails(friendId, groupId, bookId);
    }

    @Override
    public void onGetBookDetailSuccess(GroupBookPicBean entity) {
        if (entity == null) {
            mBinding.layoutTouchVoice.setIsClick(false);
            return;
        }
        mList.clear();
        mapIndex.clear();
        mList.addAll(entity.getData());
        // An empty page list returns before any index of mList is read, and it also disables
        // overlay clicks.
        if (mList.size() == 0) {
            mBinding.layoutTouchVoice.setIsClick(false);
            return;
        }
        List<String> strings = new ArrayList<>();
        // Example: pages 1, 2, 5 with a page total of 8 give the labels "1", "2", NO_PAGE, "5",
        // NO_PAGE. Page 5 does not follow 2, so a marker goes before it, and the last page is not
        // 8, so a marker goes after it. A single entry always gets one trailing marker.
        for (int j = 0; j < mList.size(); j++) {//根据返回结果判断真实的展示index
            GroupBookPicBean.BookDetail bookDetail = mList.get(j);
            int exercisePage = bookDetail.getExercisePage();
            if (j == 0) {
                if (exercisePage == 1) {
                    strings.add("1");
                } else {
                    strings.add(GlobalNoteBook.NO_PAGE);
                    strings.add(exercisePage + "");
                }

                if (mList.size() == 1) {
                    strings.add(GlobalNoteBook.NO_PAGE);
                }
            } else {
                if (lastPage == exercisePage - 1) {
                    strings.add(exercisePage + "");
                } else {
                    strings.add(GlobalNoteBook.NO_PAGE);
                    strings.add(exercisePage + "");
                }

                if (j == mList.size() - 1) {
                    if (exercisePage != bookDetail.getPageTotalNum()) {
                        strings.add(GlobalNoteBook.NO_PAGE);
                    }
                }
            }
            lastPage = exercisePage;
            // The label is stored as text so it can be compared with strip entries by string
            // equality.
            mapIndex.put(j, exercisePage + "");
        }

        adapter.setNewData(strings);
        showIndex = 0;
        realPosition = 0;
        // The strip index of the first page is found by its label. If the first page is 3, the
        // labels start NO_PAGE, "3", so showIndex becomes 1.
        String jumpTo = String.valueOf(mList.get(0).getExercisePage());

        // The image view's aspect ratio is height divided by width of the page image, set before
        // loading so the view sizes itself to the page.
        mBinding.ivBookDetailPage.setRatio(mList.get(0).getHeight() * 1.0f / mList.get(0).getWidth());
        ImageLoader.loadImage(this, mList.get(0).getWriteIcon(), mBinding.ivBookDetailPage);

        for (int i = 0; i < strings.size(); i++) {
            if (TextUtils.equals(jumpTo, strings.get(i))) {
                showIndex = i;
                break;
            }
        }
        adapter.setSelectPosition(showIndex);
        manager.smoothScrollToPosition(mBinding.rvBookDetailIndexlist, new RecyclerView.State(), showIndex);
        adapter.setOnItemChildClickListener(listener);
        // Posted rather than called directly, so reloadData runs after the current main-thread
        // task and reads the page view's size later.
        new Handler(Looper.getMainLooper()).post(this::reloadData);
    }

    /**
     * Sends the current page's comments to the overlay, with scale factors from the page image to
     * the view. For example, a 1000-pixel-wide view over a 2000-pixel-wide image gives 0.5.
     */
    private void reloadData() {
        mBinding.layoutTouchVoice.setData(mList.get(realPosition).getVoiceCorrection(), mBinding.ivBookDetailPage.getWidth() * 1.0f / mList.get(realPosition).getWidth(),
                mBinding.ivBookDetailPage.getHeight() * 1.0f / mList.get(realPosition).getHeight());
    }

    @Override
    public void onGetBookDetailFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void deleteCorrectingSuccess(BaseBooleanBean bean, String id) {
        // Removes every comment on the current page whose voice id matches, then redraws the
        // overlay from the shortened list.
        List<WindowDetailBean.VoiceCorrectionBean> list = mList.get(realPosition).getVoiceCorrection();
        for (Iterator<WindowDetailBean.VoiceCorrectionBean> iterator = list.iterator(); iterator.hasNext(); ) {
            WindowDetailBean.VoiceCorrectionBean bookDetail = iterator.next();
            if (TextUtils.equals(bookDetail.getVoiceId(), id)) {
                iterator.remove();
            }
        }

        reloadData();
        hideLoading();
    }

    @Override
    public void correctingTaskSuccess(VoiceBean bean) {
        List<WindowDetailBean.VoiceCorrectionBean> list = mList.get(realPosition).getVoiceCorrection();
        WindowDetailBean.VoiceCorrectionBean data = bean.getData();
        // The current user's id and name are stamped on the returned comment. onShotClick compares
        // that id, so a later tap opens the owner popup instead of playback.
        data.setUserId(UserManager.getUserId());
        data.setUserName(UserManager.getUserName());
        list.add(data);
        mList.get(realPosition).setVoiceCorrection(list);

        reloadData();
        hideLoading();
    }

    @Override
    public void failure(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTouchVoice.setListener(new LayoutTouchVoiceCommentWithSlide.ClickListener() {
            @Override
            public void onLongClick(int x, int y, WindowDetailBean.VoiceCorrectionBean bean) {
                clickX = x;
                clickY = y;
                // A long press opens a popup of type 2, anchored at the stored press position.
                showVoicePopup(2, bean);
            }

            @Override
            public void onShotClick(WindowDetailBean.VoiceCorrectionBean voice) {
                try {
                    // Tapping one of your own comments opens the type 1 popup. Any other comment
                    // plays in a bubble near its marker.
                    if (TextUtils.equals(voice.getUserId(), UserManager.getUserId())) {
                        showVoicePopup(1, voice);
                    } else {
                        VoicePlayerManager manager = VoicePlayerManager.getInstance();

                        manager.setData(voice.getVoice());

                        // Converts the comment's image coordinates to view coordinates with the
                        // same width and height ratios that reloadData uses.
                        float pX = mBinding.ivBookDetailPage.getWidth() * 1.0f / mList.get(realPosition).getWidth() * NumberUtil.parseFloat(voice.getCoordinateX());
                        float pY = mBinding.ivBookDetailPage.getHeight() * 1.0f / mList.get(realPosition).getHeight() * NumberUtil.parseFloat(voice.getCoordinateY());

                        // Markers in the right half get model 0 and a larger left offset, so the
                        // bubble opens leftward. For example, a 1000-pixel view and pX 800 give
                        // model 0.
                        int model = pX >= (mBinding.ivBookDetailPage.getWidth() / 2f) ? 0 : 1;
                        new XPopup.Builder(mContext)
                                .atView(mBinding.popFakePos)
                                .offsetX((int) (pX - (model == 0 ? getResources().getDimension(R.dimen.sw_135dp) : getResources().getDimension(R.dimen.sw_18dp))))
                                .offsetY((int) (pY - getResources().getDimension(R.dimen.sw_20dp)))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                        // Dismissing the bubble stops playback, clears the
                                        // player's source and clears the overlay's selection.
                                        manager.stop();
                                        manager.setData("");
                                        mBinding.layoutTouchVoice.cleanSelect();
                                    }
                                })
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(false)
                                .isViewMode(true)
                                .asCustom(new BubbleAttachPopup(mContext, manager, voice, model))
                                .show();
                    }
                } catch (Exception exception) {

                }
            }

            @Override
            public void moveLeft() {

                // Repeated quick swipes are ignored, so one gesture moves only one page.
                if (TimeUtil.isFastClick()) return;

                // At the first page the index stays unchanged and a message is shown.
                if (realPosition <= 0) {
                    ToastUtil.showToast(R.string.load_all_data);
                    return;
                }

                realPosition--;
                reloadData();
                // The current drawable is passed along with the new URL, which lets the loader
                // keep showing the previous page while the next one loads.
                ImageLoader.loadImageShowPrev(GroupBookDetailActivity.this, mList.get(realPosition).getWriteIcon(), mBinding.ivBookDetailPage.getDrawable(), mBinding.ivBookDetailPage);

                // The strip selection follows the new page: its label is looked up among the strip
                // entries and scrolled into view.
                String target = mapIndex.get(realPosition);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(target, adapter.getData().get(i))) {
                        showIndex = i;
                        break;
                    }
                }

                adapter.setSelectPosition(showIndex);
                manager.smoothScrollToPosition(mBinding.rvBookDetailIndexlist, new RecyclerView.State(), showIndex);

            }

            @Override
            public void moveRight() {
                if (TimeUtil.isFastClick()) return;

                // At the last page the index stays unchanged and a message is shown.
                if (realPosition >= mList.size() - 1) {
                    ToastUtil.showToast(R.string.load_all_data);
                    return;
                }

                realPosition++;
                reloadData();
                ImageLoader.loadImageShowPrev(GroupBookDetailActivity.this, mList.get(realPosition).getWriteIcon(), mBinding.ivBookDetailPage.getDrawable(), mBinding.ivBookDetailPage);

                String target = mapIndex.get(realPosition);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(target, adapter.getData().get(i))) {
                        showIndex = i;
                        break;
                    }
                }
                adapter.setSelectPosition(showIndex);
                manager.smoothScrollToPosition(mBinding.rvBookDetailIndexlist, new RecyclerView.State(), showIndex);
            }
        });


        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int permissionCode) {
                HLog.e("授权了所有权限");
                // Once audio permission is granted, the open voice popup, if any, is told so it
                // can proceed.
                if (popup != null) popup.hasPermission();
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要录音权限才可正常使用");
                builder.setPositiveButton("去授权", (dialog, which) -> {
                    PermissionUtil.skipPermissionPage(mActivity);
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.show();
            }
        });
    }

    private void showVoicePopup(int type, WindowDetailBean.VoiceCorrectionBean bean) {
        // Any earlier popup is destroyed first, so only one voice popup exists at a time.
        if (popup != null) popup.destroy();

        // The window is dimmed to half alpha while the popup is shown, and dismissing the popup
        // restores full alpha.
        WindowUtil.setBgAlpha(mActivity, 0.5f);

        popup = new VoiceCommentPopup(mActivity, type, bean);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.END | Gravity.BOTTOM, 0, 0);
        popup.setCoordinate(clickX, clickY);

        popup.setOnDismissListener(() -> {
            WindowUtil.setBgAlpha(mActivity, 1.0f);
            mBinding.layoutTouchVoice.cleanSelect();
            popup.destroy();
        });

        popup.setClickListener(new VoiceCommentPopup.ClickListener() {
            @Override
            public void onCLickDelete(String id) {
                // The literal id "id" is removed only from the overlay, with no server call. Any
                // other id goes to the presenter, and the local list is updated in
                // deleteCorrectingSuccess.
                if ("id".equals(id)) {
                    mBinding.layoutTouchVoice.delete(id);
                } else {
                    showLoading();
                    mPresenter.deleteCorrectingVoice(id);
                }
            }

            @Override
            public void onClickStart() {
                // Recording starts only after the RECORD_AUDIO request. The result arrives in the
                // permission listener registered in setListener.
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }

            @Override
            public void onClickFinish(File file, String second) {
                List<File> list = new ArrayList<>();
                list.add(file);
                showLoading();
                // The recording is attached to the page shown now, using its page id together with
                // the book and friend ids.
                mPresenter.correctingTask(bookId, mList.get(realPosition).getPageId(), friendId, list);
            }

            @Override
            public void onClickStop() {
            }

            @Override
            public void onClickPlay() {

            }
        });

    }

    private final BaseQuickAdapter.OnItemChildClickListener listener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
            // Taps on gap markers do nothing. Any other label selects that strip position and
            // scrolls it toward the center.
            if (GlobalNoteBook.NO_PAGE.equals(adapter.getData().get(position))) return;
            adapter.setSelectPosition(position);
            manager.smoothScrollToPosition(mBinding.rvBookDetailIndexlist, new RecyclerView.State(), position);
            String url = null;
            String adapterItem = adapter.getData().get(position);

            // Maps the tapped strip label back to a page in mList; taps on a gap marker are
            // ignored above.
            for (int i = 0; i < mList.size(); i++) {
                GroupBookPicBean.BookDetail detail = mList.get(i);
                if (TextUtils.equals(String.valueOf(detail.getExercisePage()), adapterItem)) {
                    url = detail.getWriteIcon();
                    realPosition = i;
                    break;
                }
            }

            // If no page matches the label, realPosition is left unchanged and a null URL is
            // passed to the loader.
            reloadData();
            String finalUrl = url;
            ImageLoader.loadImageShowPrev(GroupBookDetailActivity.this, finalUrl, mBinding.ivBookDetailPage.getDrawable(), mBinding.ivBookDetailPage);
        }
    };
}
