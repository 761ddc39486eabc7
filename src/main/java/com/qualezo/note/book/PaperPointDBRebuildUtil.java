/*
 * Sends pen dots stored in the Room PaperDot table to a school server, one page at a time and in
 * batches of at most 1000 dots. It can also authenticate by phone first to get studentId and
 * schoolId. The path is setCurrentCacheCountAndUpload, then identityAuth, then the private
 * saveWriteTask that walks every page. That calls the public saveWriteTask for each page, which
 * calls doUploadData per batch, then check to repair stroke markers, then uploadDot. A successful
 * batch deletes the sent rows and starts the next batch. All state is static and shared:
 * canUploadDotFlag lets only one page upload run, and the two ids feed every request body. Pages
 * with a successful batch are kept for saveWriteIcon, and pop, isShowPop and timer drive a single
 * error popup. The ids must be set, by authentication or setSchoolAndStudentId, before uploadDot
 * or saveWriteIcon runs, or they are sent as null.
 */
package com.qualezo.note.book;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.qualezo.note.bean.HttpResponseString;
import com.qualezo.note.bean.HttpResponseStudentAuth;
import com.qualezo.note.common.ICallBack;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IRequestCallback;
import com.qualezo.note.net.NetUtils;
import com.qualezo.note.net.OkHttpRequest;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.PaperDot;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.pop.NetErrorPop;
import com.qualezo.note.widget.pop.SimpleXPopupCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tqltech.tqlpencomm.bean.Dot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;

public class PaperPointDBRebuildUtil {
    /**
     * Upload gate. It is set false when a page upload starts and reset to true when the page
     * finishes, fails or has no dots. Being volatile, a write from a network callback thread is
     * seen by the next caller.
     */
    private static volatile boolean canUploadDotFlag = true;
    private static String studentId, schoolId;
    private static NetErrorPop pop;
    private static boolean isShowPop = false;
    /**
     * Minimum cached count before an automatic upload. Example: 299 dots returns at once, while
     * 300 triggers authentication.
     */
    private static final int UPLOAD_DOT_CHUNK = 300;
    private static CountDownTimer timer;
    /**
     * Page ids with at least one accepted batch, kept without duplicates by the contains check.
     * They are cleared only by saveWriteIcon(Context).
     */
    private static final ArrayList<String> allUploadPageRecords = new ArrayList<>();

    public static void setCurrentCacheCountAndUpload(Context context, int dotCount, ICallBack iCallBack) {
        if (dotCount < UPLOAD_DOT_CHUNK) {
            return;
        }
        // Here the gate is only read. The per-page saveWriteTask checks it again and closes it, so
        // two overlapping calls here can both authenticate, but only one page upload proceeds.
        if (!canUploadDotFlag) {
            return;
        }
        identityAuth(UserManager.getUserPhone(), new IRequestCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    HttpResponseStudentAuth bean = GsonUtil.fromJson(json, HttpResponseStudentAuth.class);
                    if (bean == null) {
                        ToastUtil.showToast("数据解析异常");
                        return;
                    }
                    // TextUtils.equals tolerates a null result. Any reply other than "success"
                    // with data shows the server's error text instead of uploading.
                    if (!TextUtils.equals(bean.getResult(), "success") || bean.getData() == null) {
                        showNetError(context, bean.getErrorMsg());
                        return;
                    }
                    studentId = bean.getData().getStudentId();
                    schoolId = bean.getData().getSchoolId();
                    saveWriteTask(context, iCallBack);
                } catch (Exception e) {
                    showNetError(context, null);
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                showNetError(context, null);
            }

            @Override
            public void onFailure(Throwable e) {
                showNetError(context, null);
            }
        }, context);
    }

    public static void setSchoolAndStudentId(String schoolId, String studentId) {
        PaperPointDBRebuildUtil.schoolId = schoolId;
        PaperPointDBRebuildUtil.studentId = studentId;
    }

    /**
     * Refuses with onFail when a request tagged for this page is still running, when another
     * upload holds the gate, or when the page or user id is empty. Otherwise it closes the gate
     * and uploads the page's stored dots in batches.
     */
    public static void saveWriteTask(Context context, String pageId, ICallBack iCallBack) {
        if (OkHttpRequest.requestIsRunning("paper_write_task_" + pageId)) {
            if (iCallBack != null)
                iCallBack.onFail();
            return;
        }
        if (!canUploadDotFlag) {
            if (iCallBack != null)
                iCallBack.onFail();
            return;
        }
        String userId = UserManager.getUserId();
        if (TextUtils.isEmpty(pageId) || TextUtils.isEmpty(userId)) {
            if (iCallBack != null)
                iCallBack.onFail();
            return;
        }
        canUploadDotFlag = false;
        AppDatabase.getInstance().paperDotDao().deleteAllUploaded();
        List<PaperDot> list = AppDatabase.getInstance().paperDotDao().getAllWithPage(pageId);
        if (list != null && list.size() > 0) {
            LinkedList<PaperDot> allNeedUploadData = new LinkedList<>(list);
            Map<Integer, LinkedList<PaperDot>> nextUploadData = new HashMap<>();
            // The handler passes itself to each following doUploadData, so every batch of the page
            // lands in this same success and failure logic. nextUploadData is the state shared
            // between them.
            doUploadData(allNeedUploadData, pageId, nextUploadData, new IRequestCallback() {
                @Override
                public void onSuccess(String json) {
                    try {
                        HttpResponseString bean = GsonUtil.fromJson(json, HttpResponseString.class);
                        if (bean == null || !TextUtils.equals(bean.getResult(), "success")) {
                            // On a rejected batch, if the server's pageId contains this page, the
                            // page's local dots are deleted before the failure is reported. The
                            // throw sends control to the catch below, which reopens the gate,
                            // calls onFail and shows the message.
                            if (bean != null && !TextUtils.isEmpty(bean.getPageId())
                                    && bean.getPageId().contains(pageId))
                                AppDatabase.getInstance().paperDotDao().deleteAllWithPageID(pageId);
                            throw new Exception(bean != null ? bean.getErrorMsg() : context.getString(R.string.network_error));
                        }
                        if (!allUploadPageRecords.contains(pageId)) {
                            allUploadPageRecords.add(pageId);
                        }
                        // The gate stays closed between batches so that no second upload starts
                        // mid-page.
                        canUploadDotFlag = false;
                        List<PaperDot> delete = nextUploadData.get(1);
                        // Only slot 1, the stored rows sent in this request, is deleted; synthetic
                        // dots made by check are not in it. Example with 2500 dots: batches of
                        // 1000, 1000 and 500 are sent, and after the third slot 0 is null so the
                        // page completes.
                        AppDatabase.getInstance().paperDotDao().delete(delete.toArray(new PaperDot[0]));
                        if (nextUploadData.get(0) != null) {
                            doUploadData(nextUploadData.get(0), pageId, nextUploadData, this, context);
                            return;
                        }
                        canUploadDotFlag = true;
                        if (iCallBack != null)
                            iCallBack.onSuccess();
                    } catch (Exception e) {
                        canUploadDotFlag = true;
                        if (iCallBack != null)
                            iCallBack.onFail();
                        showNetError(context, e.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    canUploadDotFlag = true;
                    if (iCallBack != null)
                        iCallBack.onFail();
                    showNetError(context, null);
                }

                @Override
                public void onFailure(Throwable e) {
                    canUploadDotFlag = true;
                    if (iCallBack != null)
                        iCallBack.onFail();
                    showNetError(context, null);
                }
            }, context);
        } else {
            // A page with no stored dots counts as success and reopens the gate.
            canUploadDotFlag = true;
            if (iCallBack != null)
                iCallBack.onSuccess();
        }
    }

    /**
     * Posts a request for every recorded page and ignores each result. The list is cleared right
     * after the requests are started, not after they answer, so a failed request is not retried
     * from here.
     */
    public static void saveWriteIcon(Context context) {
        for (String pageId : allUploadPageRecords) {
            saveWriteIcon(pageId, new IRequestCallback() {
                @Override
                public void onSuccess(String json) {
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }, context);
        }
        allUploadPageRecords.clear();
    }

    /**
     * Takes the page list from the DAO, uploads the head page, and on success removes it and
     * reuses this same callback for the next page. The first failure ends the chain, and the
     * remaining pages wait for a later call.
     */
    private static void saveWriteTask(Context context, ICallBack iCallBack) {
        LinkedList<String> allPage = new LinkedList<>(AppDatabase.getInstance().paperDotDao().getAll());
        if (allPage.isEmpty()) {
            if (iCallBack != null)
                iCallBack.onSuccess();
            return;
        }
        saveWriteTask(context, allPage.getFirst(), new ICallBack() {
            @Override
            public void onSuccess() {
                allPage.remove();
                if (allPage.isEmpty()) {
                    if (iCallBack != null) {
                        iCallBack.onSuccess();
                    }
                } else {
                    String nextPage = allPage.getFirst();
                    saveWriteTask(context, nextPage, this);
                }
            }

            @Override
            public void onFail() {
                if (iCallBack != null) {
                    iCallBack.onFail();
                }
            }
        });
    }

    private static final int UPLOAD_DATA_MAX_SIZE = 1000;

    /**
     * allNeedUploadData must be non-empty, since getFirst and getLast throw otherwise. Both
     * callers pass either a list checked above zero or the remainder of a list that had more than
     * 1000 items. For more than 1000 dots, the first 1000 are removed from the head of the
     * caller's list, so that list becomes the remainder.
     */
    private static void doUploadData(LinkedList<PaperDot> allNeedUploadData, String pageId, Map<Integer, LinkedList<PaperDot>> nextUploadData, IRequestCallback callback, Context context) {
        int size = allNeedUploadData.size();
        if (size <= UPLOAD_DATA_MAX_SIZE) {
            HLog.e("paper point " + allNeedUploadData.getFirst().getId() + "=>" + allNeedUploadData.getLast().getId());
            LinkedList<PaperDot> checkedList = check(allNeedUploadData);
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String jsonList = gson.toJson(checkedList);
            // Gson writes a JSON array of the @Expose fields. Cutting the first and last
            // characters drops the brackets, so "[{a},{b}]" becomes "{a},{b}" for the text field.
            jsonList = jsonList.substring(1, jsonList.length() - 1);
            uploadDot(jsonList, pageId, checkedList.size(), callback, context);
            // slot 0: remaining dots still to upload, slot 1: stored dots sent in this request
            nextUploadData.put(0, null);
            nextUploadData.put(1, allNeedUploadData);
        } else {
            LinkedList<PaperDot> uploadList = new LinkedList<>();
            for (int i = 0; i < UPLOAD_DATA_MAX_SIZE; i++) {
                uploadList.add(allNeedUploadData.remove());
            }
            LinkedList<PaperDot> checkedList = check(uploadList);
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String jsonList = gson.toJson(checkedList);
            jsonList = jsonList.substring(1, jsonList.length() - 1);
            uploadDot(jsonList, pageId, checkedList.size(), callback, context);
            nextUploadData.put(0, allNeedUploadData);
            nextUploadData.put(1, uploadList);
        }
    }

    /**
     * Copies only position, fx, fy and force with the given type. The id is left at PaperDot's
     * default, so synthetic dots never match stored rows.
     */
    private static PaperDot generateDot(PaperDot dot, int type) {
        PaperDot paperDot = new PaperDot();
        paperDot.setX(dot.getX());
        paperDot.setY(dot.getY());
        paperDot.setFx(dot.getFx());
        paperDot.setFy(dot.getFy());
        paperDot.setForce(dot.getForce());
        paperDot.setType(type);
        return paperDot;
    }

    /**
     * Two passes. The first copies each dot and, for interior dots only, adds a PEN_UP copy when
     * the next id is not consecutive and the dot is not already PEN_UP. A gap right after the
     * first dot is therefore not marked. Example: ids 5, 6, 9, all moves, give 5, 6, UP(6), 9.
     */
    public static LinkedList<PaperDot> check(LinkedList<PaperDot> source) {
        LinkedList<PaperDot> temp = new LinkedList<>(), result = new LinkedList<>();
        for (int i = 0; i < source.size(); i++) {
            PaperDot dot = source.get(i);
            temp.add(dot);
            if (i == 0 || i == source.size() - 1)
                continue;
            long id = source.get(i + 1).getId();
            if (id != (dot.getId() + 1) && dot.getType() != Dot.DotType.PEN_UP.ordinal()) {
                temp.add(generateDot(dot, Dot.DotType.PEN_UP.ordinal()));
            }
        }
        // The second pass makes strokes well formed by inserting copies of the current dot. The
        // list starts with PEN_DOWN and ends with PEN_UP, each PEN_DOWN follows a PEN_UP, and each
        // PEN_UP is followed by a PEN_DOWN. Continuing the example gives DOWN(5), 5, 6, UP(6),
        // DOWN(6), 9, UP(9), so the new stroke's PEN_DOWN sits at dot 6's position. A single dot
        // only gets a PEN_DOWN in front, because the index-0 branch wins.
        for (int i = 0; i < temp.size(); i++) {
            PaperDot dot = temp.get(i);
            if (i == 0) {
                if (dot.getType() != Dot.DotType.PEN_DOWN.ordinal())
                    result.add(generateDot(dot, Dot.DotType.PEN_DOWN.ordinal()));
                result.add(dot);
            } else if (i == temp.size() - 1) {
                result.add(dot);
                if (dot.getType() != Dot.DotType.PEN_UP.ordinal())
                    result.add(generateDot(dot, Dot.DotType.PEN_UP.ordinal()));
            } else if (dot.getType() == Dot.DotType.PEN_DOWN.ordinal()) {
                PaperDot last = temp.get(i - 1);
                if (last.getType() != Dot.DotType.PEN_UP.ordinal())
                    result.add(generateDot(dot, Dot.DotType.PEN_UP.ordinal()));
                result.add(dot);
            } else if (dot.getType() == Dot.DotType.PEN_UP.ordinal()) {
                result.add(dot);
                PaperDot next = temp.get(i + 1);
                if (next.getType() != Dot.DotType.PEN_DOWN.ordinal())
                    result.add(generateDot(dot, Dot.DotType.PEN_DOWN.ordinal()));
            } else {
                result.add(dot);
            }
        }
        return result;
    }

    /**
     * Keeps one popup at a time. While one is flagged, later errors only replace its text and
     * restart its countdown. A new popup cannot be closed by an outside touch or by back, and gets
     * its message in onShow. onDismiss clears pop and the flag, so the next error builds a fresh
     * popup.
     */
    public static void showNetError(Context context, String msg) {
        if (isShowPop) {
            updateMsg(context, msg);
            return;
        }
        isShowPop = true;
        if (pop == null) {
            pop = new NetErrorPop(context);
        }
        if (pop.isShow()) {
            updateMsg(context, msg);
        } else {
            new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .setPopupCallback(new SimpleXPopupCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            pop = null;
                            isShowPop = false;
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            updateMsg(context, msg);
                        }
                    })
                    .asCustom(pop)
                    .show();

        }
    }

    /**
     * A null or empty message falls back to the network_error string. post queues each setText on
     * the view's message queue. Any earlier countdown is cancelled, so each new error restarts the
     * 3-second auto-dismiss.
     */
    private static void updateMsg(Context context, String msg) {
        try {
            TextView textView = pop.getPopupImplView().findViewById(R.id.msg);
            TextView sure = pop.getPopupImplView().findViewById(R.id.sure);
            textView.post(() -> textView.setText(TextUtils.isEmpty(msg) ? context.getString(R.string.network_error) : msg));
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the seconds left, rounded up: at 2400 ms, 2400/1000+1 gives 3.
                    sure.post(() -> sure.setText(String.format(context.getString(R.string.sure_timer), millisUntilFinished / 1000 + 1)));
                }

                @Override
                public void onFinish() {
                    pop.dismiss();
                    pop = null;
                    isShowPop = false;
                    timer = null;
                }
            };
            timer.start();
        } catch (Exception e) {
        }
    }

    public static void identityAuth(String phone, IRequestCallback callback, Context mContext) {
        Map<String, String> params = new HashMap<>();
        params.put("userMobile", phone);
        String url = GlobalUrl.BASE_URL_SCHOOL + GlobalUrl.API_SCHOOL_IDENTITY_AUTHENTICATION;
        NetUtils.getInstance().post(url, GsonUtil.toJson(params), callback, mContext);
    }

    /**
     * The tag "paper_write_task_"+pageId is the same key saveWriteTask checks with
     * requestIsRunning, so a page cannot be uploaded twice at once. dataCount is the checked size,
     * including synthetic dots.
     */
    public static void uploadDot(String jsonList, String pageId, int count, IRequestCallback callback, Context mContext) {
        String url = GlobalUrl.BASE_URL_SCHOOL + GlobalUrl.API_SCHOOL_PAPER_SAVE_POINT;

        Map<String, Object> params = new HashMap<>();
        params.put("studentId", studentId);

        params.put("dataCount", count);
        params.put("text", jsonList);
        params.put("addressId", pageId);
        params.put("schoolId", schoolId);

        String body = GsonUtil.toJson(params);
        NetUtils.getInstance().post(url, body, "paper_write_task_" + pageId, callback, mContext);
    }

    /**
     * Sends type "0" with the page and the current ids; the caller's callback receives the reply.
     */
    public static void saveWriteIcon(String pageId, IRequestCallback callback, Context mContext) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("type", "0");
        params.put("pageId", pageId);
        params.put("schoolId", schoolId);
        String url = GlobalUrl.BASE_URL_SCHOOL + GlobalUrl.API_SCHOOL_PAPER_SAVE_WRITE_ICON;
        NetUtils.getInstance().post(url, GsonUtil.toJson(params), callback, mContext);
    }
}
