/*
 * Uploads pen dots stored in the local Room database to the school server, one page at a time.
 * identityAndUpload authenticates the user for the first stored page id and copies the returned
 * student, teacher and school ids into static fields. It then runs saveWriteTask, which sends that
 * page's dots in chunks of up to 1000 through doUploadData and uploadDot, deletes each
 * acknowledged chunk, and finally posts saveWriteIcon. After each page succeeds, the same
 * authentication callback starts the next page. The volatile canUploadDotFlag blocks new uploads
 * while a page is in flight.
 */
package com.qualezo.note.book;

import android.content.Context;
import android.text.TextUtils;

import com.qualezo.note.bean.HttpResponseString;
import com.qualezo.note.bean.HttpResponseStudentAuth;
import com.qualezo.note.common.ICallBack;
import com.qualezo.note.common.IResultCallBack;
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
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;

// 教师课中页
public class PaperPointTeacherDBRebuildUtil {
    /**
     * identityAndUpload does nothing below this count: 299 returns at once, while 300 or more
     * starts the chain.
     */
    private static final int UPLOAD_DOT_CHUNK = 300; // 满300点上传一次
    /**
     * Shared by every upload request; set through the setter or by each successful identity
     * response. saveWriteTask refuses to run while teacherId is empty.
     */
    private static String studentId, teacherId, schoolId;

    public static void setSchoolTeacherStudentId(String schoolId, String teacherId, String studentId) {
        PaperPointTeacherDBRebuildUtil.schoolId = schoolId;
        PaperPointTeacherDBRebuildUtil.teacherId = teacherId;
        PaperPointTeacherDBRebuildUtil.studentId = studentId;
    }

    /**
     * 身份识别并创建 课中页 数据
     */
    public static void identityAndUpload(Context mContext, int count, IResultCallBack mCallBack) {
        // Skips when too few dots have been collected or when a page upload is already running.
        if (count < UPLOAD_DOT_CHUNK || !canUploadDotFlag) {
            return;
        }
        // 获取数据库中所有pageId
        LinkedList<String> allPage = new LinkedList<>(AppDatabase.getInstance().paperDotDao().getAll());
        IRequestCallback[] mCallback = new IRequestCallback[1];

        IRequestCallback callback = new IRequestCallback() {
            @Override
            public void onSuccess(String result) {
                mCallback[0] = this;
                try {
                    HttpResponseStudentAuth responseStudentAuth = GsonUtil.fromJson(result, HttpResponseStudentAuth.class);
                    if (responseStudentAuth == null) {
                        ToastUtil.showToast("数据解析异常");
                        return;
                    }
                    // Both a "success" result and a non-null data body are required before the ids
                    // are trusted.
                    if (!TextUtils.equals(responseStudentAuth.getResult(), "success") || responseStudentAuth.getData() == null) {
                        PaperPointDBRebuildUtil.showNetError(mContext, responseStudentAuth.getErrorMsg());
                        return;
                    }
                    PaperPointTeacherDBRebuildUtil.studentId = responseStudentAuth.getData().getStudentId();
                    PaperPointTeacherDBRebuildUtil.teacherId = responseStudentAuth.getData().getTeacherId();
                    PaperPointTeacherDBRebuildUtil.schoolId = responseStudentAuth.getData().getSchoolId();
                    // Uploads only the head page. The page is removed from the queue only on
                    // success, so the pages run strictly in sequence. onFail is empty, so the
                    // chain simply stops and the remaining pages keep their dots in the database.
                    saveWriteTask(mContext, allPage.getFirst(), new ICallBack() {
                        @Override
                        public void onSuccess() {
                            // 上传成功后，去掉Key，处理下一条
                            allPage.remove();
                            if (allPage.isEmpty()) {
                                if (mCallBack != null) {
                                    mCallBack.onSuccess(null);
                                }
                                return;
                            }
                            // Re-authenticates with the same callback for the next page, so each
                            // page gets fresh ids before its dots are sent.
                            identityAuth(UserManager.getUserPhone(), allPage.getFirst(), mCallback[0], mContext);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } catch (Exception e) {
                    PaperPointDBRebuildUtil.showNetError(mContext, null);
                }
            }

            @Override
            public void onError(String tag, String logMSG) {
                PaperPointDBRebuildUtil.showNetError(mContext, null);
            }

            @Override
            public void onFailure(Throwable e) {
                PaperPointDBRebuildUtil.showNetError(mContext, null);
            }
        };
        // Requires at least one stored page id, because getFirst on an empty LinkedList throws
        // NoSuchElementException.
        identityAuth(UserManager.getUserPhone(), allPage.getFirst(), callback, mContext);
    }


    /**
     * Busy gate shared by both upload paths: it is cleared when a page upload starts and set again
     * on every terminal path, whether success, error or exception.
     */
    private static volatile boolean canUploadDotFlag = true;

    public static void saveWriteTask(final Context mContext, String pageId, final ICallBack iCallBack) {
        // This tag matches the tag uploadDot gives its request, so a second call for a page
        // already being sent fails immediately.
        if (OkHttpRequest.requestIsRunning("paper_write_task_" + pageId) || !canUploadDotFlag) {
            if (iCallBack != null) {
                iCallBack.onFail();
            }
            return;
        }
        if (TextUtils.isEmpty(pageId) || TextUtils.isEmpty(teacherId)) {
            if (iCallBack != null) {
                iCallBack.onFail();
            }
            return;
        }
        // Cleared before any database work, so a concurrent identityAndUpload or saveWriteTask
        // call backs off.
        canUploadDotFlag = false;
        // 清除已上传点
        AppDatabase.getInstance().paperDotDao().deleteAllUploaded();
        List<PaperDot> allWithPage = AppDatabase.getInstance().paperDotDao().getAllWithPage(pageId);
        // A page with no pending dots counts as success, which lets the page loop in
        // identityAndUpload move on.
        if (allWithPage == null || allWithPage.size() <= 0) {
            canUploadDotFlag = true;
            if (iCallBack != null) {
                iCallBack.onSuccess();
            }
            return;
        }
        LinkedList<PaperDot> list = new LinkedList<>(allWithPage);
        // Key 0 holds the dots still to send (null once the last chunk is out) and key 1 holds the
        // chunk just sent. doUploadData writes both keys and onSuccess reads them.
        Map<Integer, LinkedList<PaperDot>> nextUploadDatas = new HashMap<>();

        IRequestCallback mCallBack = new IRequestCallback() {
            @Override
            public void onError(String tag, String logMSG) {
                canUploadDotFlag = true;
                if (iCallBack != null) {
                    iCallBack.onFail();
                }
                PaperPointDBRebuildUtil.showNetError(mContext, null);
            }

            @Override
            public void onFailure(Throwable e) {
                canUploadDotFlag = true;
                if (iCallBack != null) {
                    iCallBack.onFail();
                }
                PaperPointDBRebuildUtil.showNetError(mContext, null);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    HttpResponseString responseString = GsonUtil.fromJson(result, HttpResponseString.class);
                    if (responseString == null || !TextUtils.equals(responseString.getResult(), "success")) {
                        // If the failing response names this page in its pageId, that page's local
                        // dots are dropped before the failure is reported.
                        if (responseString != null && !TextUtils.isEmpty(responseString.getPageId()) && responseString.getPageId().contains(pageId)) {
                            AppDatabase.getInstance().paperDotDao().deleteAllWithPageID(pageId);
                        }
                        // The throw routes into the catch below, which restores the flag, calls
                        // onFail and shows the message.
                        throw new Exception(responseString != null ? responseString.getErrorMsg() : mContext.getString(R.string.network_error));
                    }
                    // The flag stays cleared while further chunks of this page remain to be sent.
                    canUploadDotFlag = false;
                    // 从数据库移除
                    List<PaperDot> removeList = nextUploadDatas.get(1);
                    AppDatabase.getInstance().paperDotDao().delete(removeList.toArray(new PaperDot[0]));
                    if (nextUploadDatas.get(0) != null) {
                        // Passes this same callback, so chunks chain one after another. Example:
                        // 2500 dots go out as 1000, then 1000, then 500. The third call stores
                        // null at key 0, so the chain ends.
                        doUploadData(nextUploadDatas.get(0), pageId, nextUploadDatas, this, mContext);
                        return;
                    }
                    canUploadDotFlag = true;
                    // 点发送完成，保存写题差值
                    saveWriteIcon(pageId, null, mContext);
                    // 回调
                    if (iCallBack != null) {
                        iCallBack.onSuccess();
                    }
                } catch (Exception e) {
                    canUploadDotFlag = true;
                    if (iCallBack != null) {
                        iCallBack.onFail();
                    }
                    PaperPointDBRebuildUtil.showNetError(mContext, e.getMessage());
                }
            }
        };
        doUploadData(list, pageId, nextUploadDatas, mCallBack, mContext);
    }

    private static void doUploadData(LinkedList<PaperDot> list, String pageId, Map<Integer, LinkedList<PaperDot>> nextUploadDatas, IRequestCallback mCallBack, Context mContext) {
        // The test is strictly greater than 1000, so a list of exactly 1000 dots goes out in one
        // final request.
        if (list.size() > 1000) {
            // list中一次处理1000个点
            LinkedList<PaperDot> uploadList = new LinkedList<>();
            for (int i = 0; i < 1000; i++) {
                // Removing from the head shrinks the shared list, so the remainder stored under
                // key 0 holds only the dots not yet sent.
                uploadList.add(list.remove());
            }
            String preStr = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create().toJson(uploadList);
            // Strips the outer brackets of the JSON array, leaving comma-separated objects:
            // "[{a},{b}]" becomes "{a},{b}". Only fields marked with @Expose are serialized.
            preStr = preStr.substring(1, preStr.length() - 1);
            uploadDot(preStr, pageId, uploadList.size(), mCallBack, mContext);
            nextUploadDatas.put(0, list);
            nextUploadDatas.put(1, uploadList);
        } else {
            // Logs the first and last dot ids of the final chunk. The list is non-empty here
            // because saveWriteTask checks for an empty page, and any remainder left after a
            // 1000-dot chunk has at least one dot.
            HLog.e("paper point " + pageId + " " + list.getFirst().getId() + "=>" + list.getLast().getId());
            String preStr = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create().toJson(list);
            preStr = preStr.substring(1, preStr.length() - 1);
            uploadDot(preStr, pageId, list.size(), mCallBack, mContext);
            nextUploadDatas.put(0, null);
            nextUploadDatas.put(1, list);
        }
    }

    /**
     * 身份识别
     */
    public static void identityAuth(String phone, String pageId, IRequestCallback callback, Context mContext) {
        Map<String, String> params = new HashMap<>();
        // The server resolves the identity from the phone number together with the page id, so
        // each page can map to different ids.
        params.put("userMobile", phone);
        params.put("pageId", pageId);
        String url = GlobalUrl.BASE_URL_SCHOOL + GlobalUrl.API_SCHOOL_IDENTITY_AUTHENTICATION_TEACHER;
        String json = GsonUtil.toJson(params);
        NetUtils.getInstance().post(url, json, callback, mContext);
    }

    /**
     * 上传点
     */
    public static void uploadDot(String text, String pageId, int dataCount, IRequestCallback callback, Context mContext) {
        String url = GlobalUrl.BASE_URL_SCHOOL + GlobalUrl.API_SCHOOL_SAVE_POINT_TEACHER;
        Map<String, Object> param = new HashMap<>();
        // teacherId is sent as userId. These fields read the shared statics at request time, so
        // they reflect the most recent authentication.
        param.put("userId", teacherId);
        param.put("studentId", studentId);
        param.put("dataCount", dataCount);
        param.put("text", text);
        param.put("pageId", pageId);
        param.put("schoolId", schoolId);
        param.put("source", "rzNote"); // 数据来源
        String json = GsonUtil.toJson(param);
        // Tagged per page, which is what requestIsRunning checks in saveWriteTask.
        NetUtils.getInstance().post(url, json, "paper_write_task_" + pageId, callback, mContext);
    }

    /**
     * 保存写题差值，显示写题icon
     */
    public static void saveWriteIcon(String pageId, IRequestCallback callback, Context mContext) {
        Map<String, String> params = new HashMap<>();
        // Posted after all of a page's dots are acknowledged, using the same shared ids as the dot
        // upload.
        params.put("studentId", studentId);
        params.put("teacherId", teacherId);
        params.put("type", "1");
        params.put("pageId", pageId);
        params.put("schoolId", schoolId);
        String url = GlobalUrl.BASE_URL_SCHOOL + GlobalUrl.API_SCHOOL_PAPER_SAVE_WRITE_ICON;
        String json = GsonUtil.toJson(params);
        NetUtils.getInstance().post(url, json, callback, mContext);
    }
}
