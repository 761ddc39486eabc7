/*
 * Uploads pen dots to the server in batches of at most 1000, one request at a time, either from
 * the DrawDot rows stored for one page or from a buffer of offline pen dots. For a stored page,
 * rows are read from the Room database and a batch is sent. On success that batch is deleted
 * locally and the next one is sent from the same callback, with each address guarded by
 * canUploadDotFlag and the "write_task_"+address request tag. Offline dots gather in
 * offlineDotDatas and are split into notebook pages and paper pages. Notebook chunks go first,
 * then pages are marked written and may be sealed, then paper chunks follow after an identity
 * check, with progress and results sent as local broadcasts.
 */
package com.qualezo.note.book;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.BookPageBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.HttpResponseStudentAuth;
import com.qualezo.note.bean.NoteFormMetaPageFrameBean;
import com.qualezo.note.bean.SealedPageDataBean;
import com.qualezo.note.common.ICallBack;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IRequestCallback;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.NetUtils;
import com.qualezo.note.net.OkHttpRequest;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.BookArchiveArea;
import com.qualezo.note.room.BookLibrary;
import com.qualezo.note.room.DrawDot;
import com.qualezo.note.room.PaperDot;
import com.qualezo.note.util.ColorUtil;
import com.qualezo.note.util.DotUtils;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.broadcast.LocalBroadcastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tqltech.tqlpencomm.bean.Dot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;

public class BookPointDBRebuildUtil {

    /**
     * Memo caches shared by all callers. getColorInt and getColorString fill them lazily, so
     * ColorUtil converts each distinct value once and later calls read the map.
     */
    public static Map<String, Integer> mapColorGetInt = new ArrayMap<>();
    public static Map<Integer, String> mapColorGetString = new ArrayMap<>();

    /**
     * Filled by receiveOfflineDot and read by uploadOfflineData. Only clearOfflineDot empties it;
     * uploading leaves it as it is.
     */
    public static List<Dot> offlineDotDatas = new ArrayList<>();

    /**
     * Returns the cached int for a hex colour string, converting and storing it on first request.
     * A repeated string is answered from the map without calling ColorUtil again.
     */
    public static int getColorInt(String colorStr) {
        if (!mapColorGetInt.containsKey(colorStr)) {
            int color = ColorUtil.hex2Int(colorStr);
            mapColorGetInt.put(colorStr, color);
        }
        return mapColorGetInt.get(colorStr);
    }

    /**
     * Reverse of getColorInt. processDot2Serverdatas uses it to turn each dot's int colour into
     * the string the server payload carries.
     */
    public static String getColorString(int color) {
        if (!mapColorGetString.containsKey(color)) {
            String colorStr = ColorUtil.int2Hex(color);
            mapColorGetString.put(color, colorStr);
        }
        return mapColorGetString.get(color);
    }

    public static int currentColor = -16777216;
    /**
     * Per-address gate for stored-row uploads. An absent key means no run has happened yet and
     * uploads are allowed. False means a run for that address is in progress, so new calls fail at
     * once. True means the last run finished or failed and a new one may start.
     */
    private final static HashMap<String, Boolean> canUploadDotFlag = new HashMap<>();

    /**
     * Uploads every stored DrawDot of one page, given as "bookId.pageId". The address needs at
     * least one dot because both split parts are read. iCallBack gets exactly one onSuccess or
     * onFail, and after onSuccess all of that page's pending rows have been deleted locally.
     */
    public static void saveWriteTask(Context context, final String lastAddressId, boolean isClear, ICallBack iCallBack){
        // Two guards: a request tagged by uploadDot for this address is still running, or an
        // earlier run of this method has not yet reset the flag to true.
        if (OkHttpRequest.requestIsRunning("write_task_" + lastAddressId) || //点阵上传任务在运行中则不允许更多的点阵上传
                Boolean.FALSE.equals(canUploadDotFlag.get(lastAddressId))){ // 如果是false，屏蔽数据提交
            if (iCallBack != null) iCallBack.onFail();
            return;
        }

        String userId = UserManager.getUserId();

        // A missing user id or address fails before the gate is closed, so the flag is left as it
        // was and a later call can retry.
        if (TextUtils.isEmpty(lastAddressId) || TextUtils.isEmpty(userId)) {
            if (iCallBack != null) iCallBack.onFail();
            return;
        }
        /**
         * 1.先设置flag为false，屏蔽数据提交
         * 2.当需要清空历史数据，需要全部清空
         * 3.查询本地需要上传的数据
         * 4.设置数据每次最多1000
         * 5.将数据转成json，只保留标注了@Expose的字段
         */

        canUploadDotFlag.put(lastAddressId, false);

        // deleteAllUploaded takes no address, so with isClear it is not limited to this page. It
        // runs before the pending rows are read.
        if (isClear) AppDatabase.getInstance().drawDotDao().deleteAllUploaded();

        // For example "100.5" gives book 100 and page 5, the same key format uploadOfflineData
        // builds for notebook dots.
        String[] last = lastAddressId.split("\\.");
        List<DrawDot> drawDotList = AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(NumberUtil.parseInt(last[0]), NumberUtil.parseInt(last[1]));

        // Nothing to send, so the gate is reopened before reporting success. Otherwise the false
        // set above would block every later call for this address.
        if (drawDotList == null || drawDotList.size() <= 0) {
            canUploadDotFlag.put(lastAddressId, true);
            if (iCallBack != null) iCallBack.onSuccess();
            return;
        }

        // A LinkedList copy is used because doUploadDatas removes the head rows from it.
        // nextUploadDatas is shared with the callback to hand back the batch just sent (key 1) and
        // what remains (key 0).
        LinkedList<DrawDot> drawDots = new LinkedList<>(drawDotList);
        Map<Integer, LinkedList<DrawDot>> nextUploadDatas = new HashMap<>();

        doUploadDatas(drawDots, lastAddressId, nextUploadDatas, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean baseResponse) {
                super.onSuccess(baseResponse);
                // Keeps the gate closed while the chain of batches continues.
                canUploadDotFlag.put(lastAddressId, false);
                // Only the batch the server accepted is deleted. Rows from a later batch that
                // fails stay in the database for the next run.
                List<DrawDot> updatedDotList = nextUploadDatas.get(1);
                AppDatabase.getInstance().drawDotDao().delete(updatedDotList.toArray(new DrawDot[0]));
                LinkedList<DrawDot> nextList = nextUploadDatas.get(0);
                if (nextList != null) { //有下次需要提交的数据
                    // Reuses this same callback, so batch follows batch until key 0 is null. With
                    // 2500 rows that is three requests of 1000, 1000 and 500.
                    doUploadDatas(nextList, lastAddressId, nextUploadDatas, this);
                } else {
                    canUploadDotFlag.put(lastAddressId, true);
                    if (iCallBack != null) iCallBack.onSuccess();
                }
            }

            @Override
            public void onFailure(String code, String content) {
                super.onFailure(code, content);
                // Failure reopens the gate so the rows still stored can be retried by a later
                // call.
                canUploadDotFlag.put(lastAddressId, true);
                if (iCallBack != null) iCallBack.onFail();
            }
        });
    }

    /**
     * Same batched upload as saveWriteTask, but success is reported only after saveWriteIcon has
     * posted this address. Every early exit and every upload failure reaches iCallBack.onFailure
     * with a plain Throwable.
     */
    public static void saveWriteTaskMustSaveIcon(Context context, final String lastAddressId, boolean isClear, IRequestCallback iCallBack){
        if (OkHttpRequest.requestIsRunning("write_task_" + lastAddressId) || //点阵上传任务在运行中则不允许更多的点阵上传
                Boolean.FALSE.equals(canUploadDotFlag.get(lastAddressId))){ // 如果是false，屏蔽数据提交
            if (iCallBack != null) iCallBack.onFailure(new Throwable("error"));
            return;
        }

        String userId = UserManager.getUserId();

        if (TextUtils.isEmpty(lastAddressId) || TextUtils.isEmpty(userId)) {
            if (iCallBack != null) iCallBack.onFailure(new Throwable("error"));
            return;
        }
        /**
         * 1.先设置flag为false，屏蔽数据提交
         * 2.当需要清空历史数据，需要全部清空
         * 3.查询本地需要上传的数据
         * 4.设置数据每次最多1000
         * 5.将数据转成json，只保留标注了@Expose的字段
         */

        canUploadDotFlag.put(lastAddressId, false);

        if (isClear) AppDatabase.getInstance().drawDotDao().deleteAllUploaded();

        String[] last = lastAddressId.split("\\.");
        List<DrawDot> drawDotList = AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(NumberUtil.parseInt(last[0]), NumberUtil.parseInt(last[1]));

        if (drawDotList == null || drawDotList.size() <= 0) {
            canUploadDotFlag.put(lastAddressId, true);
            // Even with no rows to send, the page still goes through saveWriteIcon, and its
            // outcome is what iCallBack receives.
            saveWriteIcon(lastAddressId, iCallBack, context);
            return;
        }

        LinkedList<DrawDot> drawDots = new LinkedList<>(drawDotList);
        Map<Integer, LinkedList<DrawDot>> nextUploadDatas = new HashMap<>();

        doUploadDatas(drawDots, lastAddressId, nextUploadDatas, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean baseResponse) {
                super.onSuccess(baseResponse);
                canUploadDotFlag.put(lastAddressId, false);
                List<DrawDot> updatedDotList = nextUploadDatas.get(1);
                AppDatabase.getInstance().drawDotDao().delete(updatedDotList.toArray(new DrawDot[0]));
                LinkedList<DrawDot> nextList = nextUploadDatas.get(0);
                if (nextList != null) { //有下次需要提交的数据
                    doUploadDatas(nextList, lastAddressId, nextUploadDatas, this);
                } else {
                    canUploadDotFlag.put(lastAddressId, true);
                    // Completion is delegated to saveWriteIcon, which calls iCallBack on the main
                    // thread 500 ms after its own request succeeds, or passes its error or failure
                    // through.
                    saveWriteIcon(lastAddressId, iCallBack, context);
                }
            }

            @Override
            public void onFailure(String code, String content) {
                super.onFailure(code, content);
                canUploadDotFlag.put(lastAddressId, true);
                if (iCallBack != null) iCallBack.onFailure(new Throwable("error"));
            }
        });
    }

    /*
     * 每次最多上传1000条，key 0 为剩余待上传数据，key 1 为本次上传的数据
     */
    private static void doUploadDatas(LinkedList<DrawDot> drawDots, String lastAddressId, Map<Integer, LinkedList<DrawDot>> nextUploadDatas, IResponseView<BaseStringBean> iResponseView) {
        // Sends at most 1000 rows and records in nextUploadDatas what was sent (key 1) and what
        // remains (key 0, null when nothing remains). drawDots must not be empty, because getFirst
        // and getLast are called on it. The map is written after uploadDot has been started.
        if (drawDots.size() <= 1000) {//如果可以一次性上传
            HLog.e(drawDots.getFirst().getId() + "=>" + drawDots.getLast().getId());
            // Only @Expose fields are serialized. Cutting the first and last character removes the
            // JSON array brackets, so "text" carries comma-separated objects.
            String jsonDrawDot = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(drawDots);
            uploadDot(jsonDrawDot.substring(1, jsonDrawDot.length() - 1), lastAddressId, drawDots.size(), iResponseView);
            nextUploadDatas.put(0, null);
            nextUploadDatas.put(1, drawDots);
        } else {//需要去掉第一个1000条数据上传
            LinkedList<DrawDot> linkedList = new LinkedList<>();
            // Takes rows from the head, so batches go out in the order the DAO returned them, and
            // drawDots is left holding the remainder for the next call.
            for (int i = 0; i < 1000; i++) {
                DrawDot drawDot = drawDots.remove();
                linkedList.add(drawDot);
            }
            String jsonDrawDot = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(linkedList);
            uploadDot(jsonDrawDot.substring(1, jsonDrawDot.length() - 1), lastAddressId, linkedList.size(), iResponseView);
            nextUploadDatas.put(0, drawDots);
            nextUploadDatas.put(1, linkedList);
        }
    }


    /*
     * 接收离线点阵
     */
    public static void receiveOfflineDot(Dot dot) {
        // Called once per received dot and appended in arrival order; uploadOfflineData later
        // groups the dots by page.
        offlineDotDatas.add(dot);
    }

    /*
     * 清理离线点阵数据
     */
    public static void clearOfflineDot() {
        offlineDotDatas.clear();
    }



    /*
     * 上传离线点阵
     */
    public static void uploadOfflineData(Context context) {
        // With nothing buffered, success is broadcast straight away so listeners waiting for a
        // result are released.
        if (offlineDotDatas == null || offlineDotDatas.size() == 0) {
            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_SUCCESS");
            return;
        }

        Map<String, List<Dot>> uploadDatas = new HashMap<>();//上传到笔记本中
        Map<String, List<Dot>> uploadPaperDatas = new HashMap<>();//上传到纸面数据中

        for (Dot dot : offlineDotDatas) {
            //笔记本点阵，其余归为纸面数据
            if (32 == dot.OwnerID ||
                    ( 0 == dot.SectionID && 0 == dot.OwnerID && 100 == dot.BookID && dot.PageID >= 0 && dot.PageID <= 255)) {
                String key = "" + dot.BookID+"."+dot.PageID;
                if(uploadDatas.keySet().contains(key)){
                    List<Dot> dots = uploadDatas.get(key);
                    if (dots != null) {
                        dots.add(dot);
                    }
                }else{
                    List<Dot> dots = new ArrayList<>();
                    dots.add(dot);
                    uploadDatas.put(key, dots);
                }
            } else {
                // Personal users skip paper dots entirely, so for them only notebook pages are
                // uploaded.
                if (UserManager.isPersonal()) continue;
                String key = "" + dot.SectionID+"."+dot.OwnerID+"."+dot.BookID+"."+dot.PageID;
                if(uploadPaperDatas.keySet().contains(key)) {
                    List<Dot> dots = uploadPaperDatas.get(key);
                    if (dots != null) {
                        dots.add(dot);
                    }
                }else{
                    List<Dot> dots = new ArrayList<>();
                    dots.add(dot);
                    uploadPaperDatas.put(key, dots);
                }
            }
        }

        // Drops notebook pages whose book the local library reports as not supported. Removing
        // through the iterator keeps the walk over the key set valid.
        Iterator<String> iterator = uploadDatas.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            if (TextUtils.isEmpty(key) || !key.contains(".")){
                continue;
            }
            final String[] last = key.split("\\.");
            boolean notSupported = AppDatabase.getInstance().bookLibraryDao().notSupportedBook(NumberUtil.parseInt(last[0]), NumberUtil.parseInt(last[1]));
            if (notSupported){
                HLog.e("not support book " + key);
                iterator.remove();
            }
        }

        // Both maps can end up empty after the personal filter and the unsupported-book removal,
        // and that still counts as success.
        if (uploadDatas.isEmpty() && uploadPaperDatas.isEmpty()) {
            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_SUCCESS");
            return;
        }

        // Notebook pages go first and start the paper upload from their final callback. When there
        // are only paper pages, their upload starts directly.
        if (!uploadDatas.isEmpty()) startNoteOfflineDataUpload(context, uploadDatas, uploadPaperDatas);
        else startPaperOfflineDataUpload(context, uploadPaperDatas);
    }

    /*
    * 开始上传笔记本中的离线数据
    */
    private static void startNoteOfflineDataUpload(Context context, Map<String, List<Dot>> uploadDatas, Map<String, List<Dot>> uploadPaperDatas) {
        // uploadDatas is non-empty and each of its lists holds at least one dot, so finalResult
        // has at least one chunk and get(0) is valid. position is a one-element array so the
        // anonymous callback can advance it.
        List<OfflineUploadDotBean> finalResult = subSection(uploadDatas);
        int count = finalResult.size();
        int[] position = {0};

        // Chunks go one at a time. Each success sends the next chunk with the same callback, and
        // any failure broadcasts fail and ends the chain.
        uploadDot(processDot2Serverdatas(finalResult.get(position[0]).getDotList()), finalResult.get(0).getPage(), finalResult.get(0).getDotList().size(), new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean baseResponse) {
                super.onSuccess(baseResponse);
                position[0]++;
                Intent intent = new Intent("CODE_OFFLINE_DATA_UPLOAD_PROGRESS");
                // After the last chunk the whole page set is marked written in one request and
                // pages whose dots hit an archive frame are sealed. Only then is success broadcast
                // or the paper upload started.
                if (position[0] >= count) {
                    // 整本都提交
                    saveWriteIconList(uploadDatas.keySet(), null, context);
                    doSealedOperate(uploadDatas);
                    intent.putExtra("progress", 100);
                    if(uploadPaperDatas.isEmpty()){
                        LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_SUCCESS");
                    }else{
                        startPaperOfflineDataUpload(context, uploadPaperDatas);
                    }
                } else {
                    // Integer percentage of chunks done. With 3 chunks the broadcasts read 33, 66
                    // and then 100.
                    intent.putExtra("progress", position[0] * 100 / count);
                }
                LocalBroadcastUtil.sendBroadcast(intent);

                if (position[0] < count) {
                    uploadDot(processDot2Serverdatas(finalResult.get(position[0]).getDotList()), finalResult.get(position[0]).getPage(), finalResult.get(position[0]).getDotList().size(), this);
                }
            }

            @Override
            public void onFailure(String code, String content) {
                super.onFailure(code, content);
                LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
            }
        });
    }

    /*
     * 开始上传纸面数据中的离线数据
     */
    private static void startPaperOfflineDataUpload(Context context, Map<String, List<Dot>> uploadDatas) {
        // A 0% progress broadcast with the paper title moves listeners to the paper stage before
        // any request is made.
        Intent intent = new Intent("CODE_OFFLINE_DATA_UPLOAD_PROGRESS");
        intent.putExtra("progress", 0);
        intent.putExtra("title", context.getString(R.string.main_activity_upload_offline_data_paper));
        LocalBroadcastUtil.sendBroadcast(intent);

        List<OfflineUploadDotBean> finalResult;
        int count;

        // Teachers authenticate once per chunk, using that chunk's page. Other users authenticate
        // once for the whole run.
        if(UserManager.isTeacher()){
            finalResult = subSection(uploadDatas);
            count = finalResult.size();
            final int[] position = {0};
            // Holds the authentication callback so the upload callback can reuse it for the next
            // chunk. It is set on the first successful authentication, before anything reads it.
            final IRequestCallback[] callback = new IRequestCallback[1];
            PaperPointTeacherDBRebuildUtil.identityAuth(UserManager.getUserPhone(), finalResult.get(position[0]).getPage(), new IRequestCallback() {
                @Override
                public void onSuccess(String json) {
                    callback[0] = this;
                    HttpResponseStudentAuth httpResponseStudentAuth = GsonUtil.fromJson(json, HttpResponseStudentAuth.class);
                    if (httpResponseStudentAuth == null || !TextUtils.equals(httpResponseStudentAuth.getResult(), "success") || httpResponseStudentAuth.getData() == null) {
                        LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                        return;
                    }
                    // The ids from each authentication answer are stored on
                    // PaperPointTeacherDBRebuildUtil before it uploads the chunk.
                    PaperPointTeacherDBRebuildUtil.setSchoolTeacherStudentId(httpResponseStudentAuth.getData().getSchoolId(), httpResponseStudentAuth.getData().getTeacherId(), httpResponseStudentAuth.getData().getStudentId());
                    PaperPointTeacherDBRebuildUtil.uploadDot(BookPointDBRebuildUtil.processDot2Serverdatas2(finalResult.get(position[0]).getDotList()), finalResult.get(position[0]).getPage(), finalResult.get(position[0]).getDotList().size(), new IRequestCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // The page is marked written after every chunk, so a page split into
                            // several chunks is posted more than once.
                            PaperPointTeacherDBRebuildUtil.saveWriteIcon(finalResult.get(position[0]).getPage(), null, context);
                            position[0]++;
                            Intent intent = new Intent("CODE_OFFLINE_DATA_UPLOAD_PROGRESS");
                            if (position[0] >= count) {
                                intent.putExtra("progress", 100);
                                LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_SUCCESS");
                            } else {
                                intent.putExtra("progress", position[0] * 100 / count);
                            }
                            LocalBroadcastUtil.sendBroadcast(intent);
                            if (position[0] < count){
                                // The next chunk starts with a new authentication for its own
                                // page, reusing the stored callback. The cycle of authenticate,
                                // upload and mark repeats until all chunks are sent.
                                PaperPointTeacherDBRebuildUtil.identityAuth(UserManager.getUserPhone(), finalResult.get(position[0]).getPage(), callback[0], context);
                            }
                        }

                        @Override
                        public void onError(String code, String content) {
                            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                        }

                    }, context);
                }

                @Override
                public void onError(String code, String content) {
                    LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                }

                @Override
                public void onFailure(Throwable t) {
                    LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                }
            }, context);
        } else{
            // One authentication covers all chunks. A non-success answer shows the server's error
            // message as a toast and broadcasts fail.
            PaperPointDBRebuildUtil.identityAuth(UserManager.getUserPhone(), new IRequestCallback() {
                @Override
                public void onSuccess(String json) {
                    // Any exception thrown while parsing the answer or starting the upload is
                    // turned into a fail broadcast.
                    try {
                        HttpResponseStudentAuth httpResponseStudentAuth = GsonUtil.fromJson(json, HttpResponseStudentAuth.class);
                        if (httpResponseStudentAuth == null) {
                            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                            return;
                        }

                        if(TextUtils.equals(httpResponseStudentAuth.getResult(), "success") && httpResponseStudentAuth.getData() != null){
                            PaperPointDBRebuildUtil.setSchoolAndStudentId(httpResponseStudentAuth.getData().getSchoolId(), httpResponseStudentAuth.getData().getStudentId());
                        }else{
                            ToastUtil.showToast(httpResponseStudentAuth.getErrorMsg());
                            LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                            return;
                        }

                        // Chunks are computed only after authentication succeeds, using the same
                        // 1000-dot split as the notebook path.
                        List<OfflineUploadDotBean> finalResult = subSection(uploadDatas);
                        int count = finalResult.size();
                        int[] position = {0};
                        PaperPointDBRebuildUtil.uploadDot(BookPointDBRebuildUtil.processDot2Serverdatas2(finalResult.get(position[0]).getDotList()), finalResult.get(0).getPage(), finalResult.get(0).getDotList().size(), new IRequestCallback() {
                            @Override
                            public void onSuccess(String json) {
                                position[0]++;
                                Intent intent = new Intent("CODE_OFFLINE_DATA_UPLOAD_PROGRESS");
                                if (position[0] >= count) {
                                    // Each page is marked written in its own request with empty
                                    // callbacks, so success is broadcast without waiting for those
                                    // results.
                                    Set<String> keys = uploadDatas.keySet();
                                    //分页提交
                                    for (String key : keys) {
                                        PaperPointDBRebuildUtil.saveWriteIcon(key, new IRequestCallback() {
                                            @Override
                                            public void onSuccess(String json) {

                                            }

                                            @Override
                                            public void onError(String code, String content) {

                                            }

                                            @Override
                                            public void onFailure(Throwable t) {

                                            }
                                        }, context);
                                    }

                                    intent.putExtra("progress", 100);
                                    LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_SUCCESS");
                                } else {
                                    intent.putExtra("progress", position[0] * 100 / count);
                                }
                                LocalBroadcastUtil.sendBroadcast(intent);

                                if (position[0] < count) {
                                    PaperPointDBRebuildUtil.uploadDot(BookPointDBRebuildUtil.processDot2Serverdatas2(finalResult.get(position[0]).getDotList()), finalResult.get(position[0]).getPage(), finalResult.get(position[0]).getDotList().size(), this, context);
                                }
                            }

                            @Override
                            public void onError(String code, String content) {
                                LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                            }
                        }, context);
                    } catch (Exception e) {
                        LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                    }
                }

                @Override
                public void onError(String code, String content) {
                    LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                }

                @Override
                public void onFailure(Throwable t) {
                    LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_UPDATE_FAIL");
                }
            }, context);
        }
    }

    /*
     * 拆分上传数据
     */
    private static List<OfflineUploadDotBean> subSection(Map<String, List<Dot>> uploadDatas){
        // Splits each page's dots into chunks of at most 1000 that keep the page key. For 2500
        // dots, groupNumber is 3 and len is 500, giving chunks [0,1000), [1000,2000) and
        // [2000,2500). For 2000 dots len is 0, so the third pass breaks and two chunks remain.
        List<OfflineUploadDotBean> result = new ArrayList<>();
        Set<Map.Entry<String, List<Dot>>> set = uploadDatas.entrySet();
        Iterator<Map.Entry<String, List<Dot>>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<Dot>> entry = iterator.next();
            List<Dot> dots = entry.getValue();
            // A null or empty list gives no chunk.
            if (dots == null || dots.isEmpty()) continue;

            int dotSize = dots.size();
            int intDotGroup = dotSize / 1000;
            int groupNumber = intDotGroup + 1;
            int len = dotSize % 1000;
            //刚好整数倍
            boolean isWholeNum = (len == 0);
            for (int r = 0; r < groupNumber; r++) {
                //处理最后一组数据
                List<Dot> dotList;
                if (r == (groupNumber - 1)) {
                    if(isWholeNum) {//如果刚好整数倍，就不处理最后一组数据
                        break;
                    }
                    // subList returns views over the page's list, so that list must not be
                    // structurally changed while the chunks are in use.
                    dotList = dots.subList(1000 * r, dotSize);
                } else {
                    dotList = dots.subList(1000 * r, 1000 * (r + 1));
                }
                OfflineUploadDotBean model = new OfflineUploadDotBean(entry.getKey(), dotList);
                result.add(model);
            }
        }
        return result;
    }

    /*
     * 封存笔记本
     */
    private static void doSealedOperate(Map<String, List<Dot>> uploadDatas) {
        // Seals a page when at least one of its uploaded dots falls inside an archive frame of its
        // book. Pages with no library entry, no archive area, an empty frame string or no parsed
        // frames are skipped.
        if (uploadDatas == null) return;
        Set<Map.Entry<String, List<Dot>>> set = uploadDatas.entrySet();
        Iterator<Map.Entry<String, List<Dot>>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<Dot>> entry = iterator.next();
            List<Dot> dots = entry.getValue();
            if (dots == null || dots.isEmpty() || TextUtils.isEmpty(entry.getKey()) || !entry.getKey().contains(".")){
                continue;
            }

            final String[] last = entry.getKey().split("\\.");
            BookLibrary bookLibrary = AppDatabase.getInstance().bookLibraryDao().getTargetBookLibrary(NumberUtil.parseInt(last[0]), NumberUtil.parseInt(last[1]));
            if (bookLibrary == null){
                continue;
            }

            // The archive area is looked up by the library's sBookId and the page number. Its
            // frame field holds a JSON list of frame rectangles.
            BookArchiveArea archiveArea = AppDatabase.getInstance().bookArchiveAreaDao().getTargetBookArea(bookLibrary.sBookId, NumberUtil.parseInt(last[1]));
            if (archiveArea == null || TextUtils.isEmpty(archiveArea.frame)){
                continue;
            }

            List<NoteFormMetaPageFrameBean> metaPageFrames = new Gson().fromJson(archiveArea.frame, new TypeToken<List<NoteFormMetaPageFrameBean>>() {}.getType());
            if (metaPageFrames == null || metaPageFrames.isEmpty()){
                continue;
            }

            // Stops at the first dot found inside a frame, since one hit is enough to seal the
            // page.
            boolean isSealed = false;
            for (Dot dot : dots){
                if (checkEachDotInArea(bookLibrary, dot, metaPageFrames)){
                    isSealed = true;
                    break;
                }
            }
            if (isSealed){
                doSealedPage(bookLibrary.sBookId, entry.getKey());
            }
        }
    }

    /**
     * Converts a dot's combined coordinate into pixels at 150 dpi and tests it against each frame
     * rectangle, with edges inclusive. realWidth is width / 150 * 25.4 mm, so width * factor
     * reduces to dotSpace * 150 / 25.4. With countSize 12, an x of 10 gives 10 * 1.524 * 5.906 =
     * 90.
     */
    private static boolean checkEachDotInArea(BookLibrary bookLibrary, Dot dot, List<NoteFormMetaPageFrameBean> metaPageFrames){
        float realWidth = bookLibrary.width / 150f * 25.4f;//图像的物理宽度，单位为毫米
        float realHeight = bookLibrary.height / 150f * 25.4f;
        // countSize 12 uses a spacing of 1.524 and any other value uses 2.031; both axes always
        // get the same spacing.
        float dotSpaceInWidth = bookLibrary.countSize == 12 ? 1.524f:2.031f;
        float dotSpaceInHeight = bookLibrary.countSize != 12 ? 2.031f:1.524f;
        //px乘以此系数，计算得到实际的点阵坐标值
        float xPixelToPosXFactor = 1f / (realWidth/dotSpaceInWidth);
        float yPixelToPosYFactor = 1f / (realHeight/dotSpaceInHeight);

        // x with fx, and y with fy, are merged by DotUtils.joiningTogether into single float
        // coordinates before scaling.
        float _x = DotUtils.joiningTogether(dot.x, dot.fx);
        float _y = DotUtils.joiningTogether(dot.y, dot.fy);

        // If width or height is 0, the factor becomes infinity and the product NaN. Every
        // comparison below is then false, so no frame matches.
        float _posX = _x * bookLibrary.width * xPixelToPosXFactor;
        float _posY = _y * bookLibrary.height * yPixelToPosYFactor;

        for (NoteFormMetaPageFrameBean noteFormMetaPageFrameBean : metaPageFrames) {

            // Null entries in the parsed frame list are skipped.
            if (noteFormMetaPageFrameBean == null) continue;

            if (_posX >= noteFormMetaPageFrameBean.getLeftUpX() && _posY >= noteFormMetaPageFrameBean.getLeftUpY()) {
                if (_posX <= noteFormMetaPageFrameBean.getLeftUpX() + noteFormMetaPageFrameBean.getWidth() &&
                        _posY <= noteFormMetaPageFrameBean.getLeftUpY() + noteFormMetaPageFrameBean.getHeight()) {// 在区域内
                    return true;
                }
            }
        }
        return false;
    }

    private static void doSealedPage(String sBookId, String addresssId){
        // Builds a body for one page with a single frame holding fixed area and page type values.
        // The page id sent is the whole "book.page" key, and the book id is the library's sBookId.
        BookPageBean bookPageBean = new BookPageBean();
        List<BookPageBean.BookPage> bookPageList = new ArrayList<>();
        BookPageBean.BookPage bookPage = new BookPageBean.BookPage();
        bookPage.setPageId(addresssId);
        bookPage.setBookId(sBookId);
        List<BookPageBean.Frame> frameList = new ArrayList<>();
        BookPageBean.Frame frame = new BookPageBean.Frame();
        frame.setAreaValue("1");
        frame.setPageType(4);
        frame.setAreaType(13);
        frameList.add(frame);
        bookPage.setFrameList(frameList);
        bookPageList.add(bookPage);
        bookPageBean.setBookPageList(bookPageList);

        new RequestParams()
                .setUrl(GlobalUrl.API_AUTO_SEALED)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(SealedPageDataBean.class)
                .setOnResponse(new IResponseView<SealedPageDataBean>() {
                    @Override
                    public void onSuccess(SealedPageDataBean baseResponse) {
                        super.onSuccess(baseResponse);
                        // Success posts an EventBean with code 20 on the default EventBus; failure
                        // only runs the base handler.
                        EventBus.getDefault().post(new EventBean(20));
                    }

                    @Override
                    public void onFailure(String code, String content) {
                        super.onFailure(code, content);
                    }
                })
                .addParamsClass(bookPageBean)
                .request();
    }

    /**
     * Converts pen dots to DrawDot for notebook uploads. PEN_DOWN, PEN_MOVE and PEN_UP become 0, 1
     * and 2, and any other type leaves type at its default. Colour becomes a cached hex string and
     * alpha is fixed at 1. The result is comma-separated JSON objects without the surrounding
     * brackets.
     */
    private static String processDot2Serverdatas(List<Dot> dots){
        List<DrawDot> drawDots = new ArrayList<>();
        for(Dot dot : dots){
            DrawDot drawDot = new DrawDot();
            drawDot.x = dot.x;
            drawDot.y = dot.y;
            drawDot.fx = dot.fx;
            drawDot.fy = dot.fy;
            if (dot.type == Dot.DotType.PEN_DOWN) {
                drawDot.type = 0;
            } else if (dot.type == Dot.DotType.PEN_MOVE) {
                drawDot.type = 1;
            } else if (dot.type == Dot.DotType.PEN_UP) {
                drawDot.type = 2;
            }
            drawDot.force = dot.force;
            drawDot.color = getColorString(dot.color);
            drawDot.alpha = 1;
            drawDots.add(drawDot);
        }
        String jsonDrawDot = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(drawDots);
        return jsonDrawDot.substring(1, jsonDrawDot.length() - 1);
    }

    /**
     * Same mapping for paper uploads, into PaperDot and without colour or alpha; the brackets are
     * stripped in the same way.
     */
    private static String processDot2Serverdatas2(List<Dot> dots){
        List<PaperDot> paperDots = new ArrayList<>();
        for(Dot dot : dots){
            PaperDot paperDot = new PaperDot();
            paperDot.x = dot.x;
            paperDot.y = dot.y;
            paperDot.fx = dot.fx;
            paperDot.fy = dot.fy;
            if (dot.type == Dot.DotType.PEN_DOWN) {
                paperDot.type = 0;
            } else if (dot.type == Dot.DotType.PEN_MOVE) {
                paperDot.type = 1;
            } else if (dot.type == Dot.DotType.PEN_UP) {
                paperDot.type = 2;
            }
            paperDot.force = dot.force;
            paperDots.add(paperDot);
        }
        String jsonPaperDot = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(paperDots);
        return jsonPaperDot.substring(1, jsonPaperDot.length() - 1);
    }

    /**
     * The "write_task_"+addressId tag is what saveWriteTask checks with requestIsRunning, so any
     * upload in flight for an address blocks a new stored-row run for it. Callers pass as
     * dataCount the size of the list they serialized.
     */
    public static void uploadDot(String dotJsonString, String addressId, int dataCount, IResponseView iResponseView){
        new RequestParams()
                .setUrl(GlobalUrl.API_UPLOAD_DOT)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("text", dotJsonString)
                .addParams("addressId", addressId)
                .addParams("dataCount", dataCount)
                .addParams("listID"," ")
                .addParams("studentId",  UserManager.getUserId())
                .addTag("write_task_" + addressId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponseView)
                .request();
    }

    /*
    * 分页提交
    */
    private static void saveWriteIcon(String key, IRequestCallback callback, Context mContext){
        // Marks one page as written by posting a "pageIds" list holding only that key.
        Map<String, Object> params = new ArrayMap<>();
        List<String> list = new ArrayList<>();
        list.add(key);
        params.put("pageIds", list);
        String json = GsonUtil.toJson(params);
        String url = GlobalUrl.BASE_URL + GlobalUrl.API_SAVE_WRITE_ICON_V2;
        NetUtils.getInstance().post(url, json, new IRequestCallback() {
            @Override
            public void onSuccess(String json) {
                //在主线程延迟500毫秒后回调
                if (callback != null)new Handler(Looper.getMainLooper()).postDelayed(()->callback.onSuccess(json), 500);
            }

            @Override
            public void onError(String code, String content) {
                // Errors and failures go to the caller at once, without the main-thread delay used
                // for success.
                if (callback != null) callback.onError(code, content);
            }

            @Override
            public void onFailure(Throwable t) {
                if (callback != null) callback.onFailure(t);
            }
        }, mContext);
    }

    /*
     * 整本一起提交
     */
    private static void saveWriteIconList(Set<String> datas, IRequestCallback callback, Context mContext){
        // Posts the whole key set as "pageIds" in one request. callback is passed straight to
        // NetUtils, and the only caller here passes null.
        Map<String, Object> params = new ArrayMap<>();
        params.put("pageIds", datas);
        String json = GsonUtil.toJson(params);
        String url = GlobalUrl.BASE_URL + GlobalUrl.API_SAVE_WRITE_ICON_V2;
        NetUtils.getInstance().post(url, json, callback, mContext);
    }
}
