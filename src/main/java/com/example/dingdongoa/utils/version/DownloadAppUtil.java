/*
 * Shows the update dialog and, once its button is clicked, downloads the APK on a background
 * thread while a main-looper Handler polls progress every 200 ms. All state is static and shared
 * between the callback and the download thread. The TaskInfo is created once and reused, and the
 * runnable and thread are cleared after each attempt so the next click starts a new thread.
 * showUpdateVersionDialog must run first, because it sets the context and dialog that later steps
 * use.
 */
package com.example.dingdongoa.utils.version;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.example.dingdongoa.utils.FileUtil;
import com.example.dingdongoa.view.dialog.UpdateDialog;

public class DownloadAppUtil {

    private static Handler handler;

    private static Context mContext;

    private static TaskInfo info;

    private static DownloadRunnable runnable;
    private static Thread mThread;

    private static UpdateDialog updateDialog;

    static {
        // Message 1 keeps re-posting itself, so polling continues until downLoadCompleted removes
        // every pending message.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Read before the progress, so that a thread found ended has counted all it read.
                boolean running = mThread.isAlive();
                // Re-posts before the checks below, so a finished or failed attempt must cancel
                // this pending message through downLoadCompleted.
                handler.sendEmptyMessageDelayed(1, 200);
                // Ratio of bytes written to total: 5,000,000 of 20,000,000 gives 0.25 × 100 = 25.
                int progress = (int) ((float) info.getCompletedLen() / info.getContentLen() * 100.0F);
                updateDialog.setProgress(progress);
                if (progress >= 100) {
                    downLoadCompleted();
                } else if (!running) {
                    // The download failed or stopped: polling ends and the dialog offers it again.
                    downLoadCompleted();
                    updateDialog.downloadFailed();
                }
                return true;
            }
        });
    }

    public static void showUpdateVersionDialog(Context context, int isForce, String version,
                                               String description, String url) {
        mContext = context;
        updateDialog = new UpdateDialog(context, isForce, version, description, new UpdateDialog.ClickListenerCallBack() {
            @Override
            public void clickListener() {
                startDownload(url);
            }
        });
        updateDialog.show();
    }

    private static void startDownload(String url) {
        // Only the first attempt in a process deletes the old APK and builds the TaskInfo. Later
        // attempts reuse it with lengths zeroed, so the runnable truncates the file itself.
        if (info == null) {
            try {
                FileUtil.delete(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/Download/" + "DingDongOA.apk");
            } catch (Exception e) {
                e.printStackTrace();
            }
            info = new TaskInfo("DingDongOA.apk", Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Download/", url);
        }
        if (runnable == null) {
            runnable = new DownloadRunnable(mContext, info);
        }
        // mThread is set to null only in downLoadCompleted, so a click during a running download
        // starts no second thread.
        if (mThread == null) {
            mThread = new Thread(runnable);
            mThread.start();
        }
        handler.sendEmptyMessageDelayed(1, 0);
    }

    /**
     * Zeroing both lengths makes the next run treat the download as new, with no Range header and
     * the file truncated.
     */
    private static void downLoadCompleted() {
        handler.removeCallbacksAndMessages(null);
        info.setContentLen(0);
        info.setCompletedLen(0);
        runnable = null;
        mThread = null;
    }
}
