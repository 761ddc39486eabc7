/*
 * Shows a bottom sheet with a note page's author, creation time, page position and read, like and
 * comment counts. The constructor sends the network request at once, and onCreate looks up the
 * views. parseData fills the views, or stores the data in mPendingData when the views are not yet
 * found; onCreate then applies it. A successful reply is cached through FileManager under bookId
 * plus pageId. A failed request falls back to that cached JSON.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualezo.note.bean.BookInfoBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.widget.CircleImageView;
import com.lxj.xpopup.core.BottomPopupView;

import top.renrero.note.R;

public class NoteInfoWindow extends BottomPopupView {

    private final Context mContext;

    /**
     * Holds at most one result that arrived before the views existed; a later result replaces it.
     */
    private BookInfoBean.DataBean mPendingData;

    public NoteInfoWindow(Context context, String bookId, String pageId, String studentId) {
        super(context);
        this.mContext = context;
        // The request starts in the constructor, before onCreate binds the views; a reply arriving
        // earlier is held until they are bound.
        getBookInfo(studentId, bookId, pageId);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivPopupNoteInfoPortrait = findViewById(R.id.iv_popup_note_info_portrait);
        tvPopupNoteInfoNameOnPortrait = findViewById(R.id.tv_popup_note_info_name_on_portrait);
        tvPopupNoteInfoName = findViewById(R.id.tv_popup_note_info_name);
        tvPopupNoteInfoTime = findViewById(R.id.tv_popup_note_info_time);
        tvPopupNoteInfoTimePageCount = findViewById(R.id.tv_popup_note_info_time_page_count);
        tvPopupNoteInfoReadCount = findViewById(R.id.tv_popup_note_info_read_count);
        tvPopupNoteInfoLikeCount = findViewById(R.id.tv_popup_note_info_like_count);
        tvPopupNoteInfoCommentCount = findViewById(R.id.tv_popup_note_info_comment_count);
        if (mPendingData != null) {
            parseData(mPendingData);
            // Cleared after use so the same result is not applied again.
            mPendingData = null;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_draw_note_info;
    }

    private CircleImageView ivPopupNoteInfoPortrait;
    private TextView tvPopupNoteInfoNameOnPortrait;
    private TextView tvPopupNoteInfoName;
    private TextView tvPopupNoteInfoTime;
    private TextView tvPopupNoteInfoTimePageCount;
    private TextView tvPopupNoteInfoReadCount;
    private TextView tvPopupNoteInfoLikeCount;
    private TextView tvPopupNoteInfoCommentCount;

    /**
     * Shows the server reply when it succeeds and a locally cached copy when it fails.
     */
    private void getBookInfo(String studentId, String bookId, String pageId) {
        getBookInfo(studentId, bookId, pageId, new IResponseView<BookInfoBean>() {
            @Override
            public void onSuccess(BookInfoBean result) {
                super.onSuccess(result);
                BookInfoBean.DataBean data = result.getData();
                parseData(data);

                // The cache key is the plain concatenation, for example "b12" and "p3" give
                // "b12p3", the same key read back in onFailure.
                FileManager.saveBookPage(bookId + pageId, GsonUtil.toJson(result));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                String bookInfoJson = FileManager.getBookPage(bookId + pageId);
                // Only a non-empty cached string is parsed; if nothing is cached or parsing yields
                // null, the views keep their layout defaults.
                if (bookInfoJson != null && bookInfoJson.length() > 0) {
                    // 读取本地缓存的笔迹信息
                    BookInfoBean result = GsonUtil.fromJson(bookInfoJson, BookInfoBean.class);
                    if (result != null) {
                        BookInfoBean.DataBean data = result.getData();
                        parseData(data);
                    }
                }
            }
        });
    }

    private void parseData(BookInfoBean.DataBean data) {
        // The comment-count view is the last one found in onCreate, so its being null means the
        // views are not bound yet.
        if (tvPopupNoteInfoCommentCount == null) {
            mPendingData = data;
            return;
        }
        String userIcon = data.getUserIcon();
        String userName = data.getUserName();
        // With an icon URL the image is loaded and the name overlay hidden; otherwise a default
        // portrait is shown with the name's last two characters on it.
        if (userIcon != null && userIcon.length() > 0) {
            ImageLoader.loadImage(mContext, userIcon, ivPopupNoteInfoPortrait);
            tvPopupNoteInfoNameOnPortrait.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, ivPopupNoteInfoPortrait);
            tvPopupNoteInfoNameOnPortrait.setVisibility(View.VISIBLE);
            String substring = userName;
            // Names of up to two characters are shown whole; "abcde" would show "de".
            if (userName.length() <= 2) {
                substring = userName;
            } else {
                substring = userName.substring(userName.length() - 2);
            }
            tvPopupNoteInfoNameOnPortrait.setText(substring);
        }
        tvPopupNoteInfoName.setText(userName);
        tvPopupNoteInfoTime.setText(data.getCreateDate());
        // Shows the exercise page over the total, for example page 3 of 12 gives "3/12".
        tvPopupNoteInfoTimePageCount.setText(data.getExercisePage() + "/" + data.getPageTotal());
        // Appending "" turns each count into a String; a bare int passed to setText would be taken
        // as a string resource ID.
        tvPopupNoteInfoReadCount.setText(data.getReadNum() + "");
        tvPopupNoteInfoLikeCount.setText(data.getLikesNum() + "");
        tvPopupNoteInfoCommentCount.setText(data.getCommentsNum() + "");
    }

    /**
     * Sends a JSON POST to the app API with userId set from studentId, plus bookId and pageId. The
     * reply is parsed as BookInfoBean and delivered to iResponse.
     */
    private void getBookInfo(String studentId, String bookId, String pageId, IResponseView iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_NOTE_INFO)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId", studentId)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .setOnResponseClass(BookInfoBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
