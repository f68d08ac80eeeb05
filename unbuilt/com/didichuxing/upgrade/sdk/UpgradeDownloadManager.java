/*
 * Downloads an upgrade APK through the ServiceManager downloader and reports each stage to an
 * IUpgradeCallback. startDownload builds a DownloadRequest whose listener turns download events
 * into Messages, and after completion verifyAndRename checks MD5, free space and file handling
 * before posting success or a numeric failure code. Every callback call goes through the handler,
 * so callbacks run on the main looper whatever thread posts the message. The single shared
 * instance keeps the context, callback and downloader from the latest startDownload, so a new
 * download replaces the previous callback.
 */
package com.didichuxing.upgrade.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

import mz.ServiceManager;
import mz.ServiceManagerBuilder;

import oz.DownloadCache;
import oz.DownloadListener;
import oz.DownloadRequest;

import u40.UpgradeEntity;

import z40.FileUtils;
import z40.Logger;
import z40.StorageUtils;

public class UpgradeDownloadManager {

    public final static String TAG = "UpgradeSDK_DownLoad";

    /**
     * Each code maps to one callback in handleMessage; arg1 carries the progress or error code,
     * and obj carries the error text or the resulting APK File.
     */
    public final static int MSG_START = 1;
    public final static int MSG_PROGRESS = 2;
    public final static int MSG_FINISH = 3;
    public final static int MSG_ERROR = 4;
    public final static int MSG_CHECKING = 5;
    public final static int MSG_FAILED = 6;
    public final static int MSG_SUCCESS = 7;

    public static UpgradeDownloadManager instance;

    /**
     * Only the handler writes this: it becomes true on start or progress and false on finish or
     * error, and verification messages leave it unchanged. isDownloading therefore reflects the
     * last message handled, not messages still queued.
     */
    public boolean downloading = false;
    public IUpgradeCallback callback;
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    downloading = true;
                    if (callback != null) {
                        callback.onStart();
                    }
                    break;
                case MSG_PROGRESS:
                    downloading = true;
                    if (callback != null) {
                        callback.onDownloadProgress(msg.arg1);
                    }
                    break;
                case MSG_FINISH:
                    downloading = false;
                    if (callback != null) {
                        callback.onFinish();
                    }
                    break;

                case MSG_FAILED:
                    if (callback != null) {
                        callback.onVerifyFailed(msg.arg1);
                    }
                    break;

                case MSG_ERROR:
                    downloading = false;
                    if (callback != null) {
                        callback.onError(msg.arg1, (String) msg.obj);
                    }
                    break;

                case MSG_CHECKING:
                    if (callback != null) {
                        callback.onVerifying();
                    }
                    break;

                // The media scan of the APK path runs only when a callback is set, because it sits
                // inside the null check.
                case MSG_SUCCESS: {
                    if (callback != null) {
                        File apkFile = (File) msg.obj;
                        callback.onSuccess(apkFile);
                        FileUtils.scanFile(context, apkFile.getAbsolutePath());
                    }
                }
                break;

                default:
                    break;
            }
        }
    };
    /**
     * Taken from the latest startDownload; the handler uses it for the media scan and
     * verifyAndRename uses it to create the output file.
     */
    public Context context;
    public ServiceManager downloader;

    private UpgradeDownloadManager() {
    }

    public static UpgradeDownloadManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeDownloadManager.class) {
                if (instance == null) {
                    instance = new UpgradeDownloadManager();
                }
            }
        }
        return instance;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * The int parameter goes into arg1, not obj; for example, sendMessage(MSG_PROGRESS, 42, null)
     * reaches onDownloadProgress(42).
     */
    public final void sendMessage(int type, int obj, Object msgBody) {
        Message msg = new Message();
        msg.what = type;
        msg.arg1 = obj;
        msg.obj = msgBody;
        handler.sendMessage(msg);
    }

    public final void postEmptyMessage(int type) {
        handler.sendEmptyMessage(type);
    }

    /**
     * Does nothing before the first startDownload, because downloader is still null.
     */
    public void release() {
        if (null != downloader) {
            downloader.release();
        }
    }

    /**
     * 开始下载
     *
     * @param entity 升级信息
     */
    public void startDownload(final Context context, final UpgradeEntity entity,
                              final IUpgradeCallback callback) {
        this.context = context;
        this.callback = callback;
        downloader = new ServiceManagerBuilder(context).create();
        // A one-element array lets the anonymous listener update the value. Progress is forwarded
        // only when it is strictly greater than the last value: reports 10, 10, 9, 11 forward only
        // 10 and 11, and a first report of 0 is dropped.
        final int[] lastProgress = {0};
        DownloadRequest downloadRequest = new DownloadRequest.Builder()
                .setListener(new DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (progress <= lastProgress[0]) {
                            return;
                        }
                        lastProgress[0] = progress;
                        sendMessage(MSG_PROGRESS, progress, null);
                    }

                    @Override
                    public void onComplete(File file) {
                        // MSG_FINISH is queued before verification starts, so onFinish arrives
                        // before onVerifying. Verification then runs on whatever thread calls
                        // onComplete.
                        postEmptyMessage(MSG_FINISH);
                        downloader.release();
                        verifyAndRename(entity, file);
                    }

                    @Override
                    public void onError(Throwable throwable, int errorCode) {
                        // A null throwable gives an empty message rather than null.
                        String errMsg = throwable != null ? throwable.getMessage() : "";
                        sendMessage(MSG_ERROR, errorCode, errMsg);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .setMaxProgress(100)
                .setUrl(entity.url)
                .setMd5(entity.md5)
                .build();
        // Posted before download is called, so onStart is queued ahead of any progress message.
        postEmptyMessage(MSG_START);
        downloader.download(downloadRequest);
    }

    /**
     * 检查md5，重新命名
     *
     * @param entity 升级信息
     * @param target 下载apk镜像
     */
    public final void verifyAndRename(UpgradeEntity entity, File target) {
        postEmptyMessage(MSG_CHECKING);

        // For a full APK, a matching MD5 reports the downloaded file itself as the result; a
        // mismatch sends failure code 7.
        boolean needMerge = entity.isPatch;
        if (!needMerge) {
            if (FileUtils.checkMd5(entity.md5, target)) {
                sendMessage(MSG_SUCCESS, 0, target);
            } else {
                sendMessage(MSG_FAILED, 7, null);
            }
            return;
        }

        // In the patch path, the downloaded file is the patch. A patch MD5 mismatch sends code 6,
        // too little space sends code 5 and deletes the patch, and failing to create the output
        // file sends code 9.
        final File patchFile = target;
        if (!FileUtils.checkMd5(entity.patchMd5, target)) {
            Logger.log(TAG, "patch md5 = ");
            sendMessage(MSG_FAILED, 6, null);
            return;
        }
        if (!StorageUtils.hasEnoughSpace(entity.requiredSpace)) {
            sendMessage(MSG_FAILED, 5, null);
            FileUtils.delete(patchFile);
            Logger.log(TAG, "文件空间不足");
            return;
        }
        DownloadCache downloadCache = DownloadCache.getInstance();
        File apkFile = FileUtils.createFile(context, "upgrade.apk");
        if (apkFile == null) {
            Logger.log(TAG, "文件创建失败");
            sendMessage(MSG_FAILED, 9, null);
            return;
        }

        FileUtils.delete(apkFile);

        // 验证文件md5
        if (FileUtils.checkMd5(entity.md5, apkFile)) {
            final File cacheFile = downloadCache.getCacheFile("");
            File realApk = apkFile;
            if (cacheFile != null) {
                realApk = cacheFile;
            }
            // 校验成功，命名文件
            if (apkFile.renameTo(realApk)) {
                // 重命名成功
                sendMessage(MSG_SUCCESS, 0, realApk);
            } else {
                // 重命名失败
                Logger.log(TAG, "apk 重新命名失败");
                // A failed rename sends code 4 and leaves the files in place.
                sendMessage(MSG_FAILED, 4, null);
            }
        } else {
            // md5校验失败
            Logger.log(TAG, "apk 文件md5 校验失败");
            // An MD5 mismatch here sends code 7 and also deletes the downloaded patch.
            sendMessage(MSG_FAILED, 7, null);
            FileUtils.delete(patchFile);
        }
    }
}
