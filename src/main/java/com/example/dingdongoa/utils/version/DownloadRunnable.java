/*
 * Downloads the URL in a TaskInfo into a file on its own thread, then opens the system installer
 * on the result. It updates the completed length after each write, so another thread can poll
 * progress. A zero content length means a new download: the file is truncated and the server's
 * length recorded. Otherwise a Range request resumes from the completed length at the same file
 * offset. stop() sets a flag checked between reads, so the loop ends after the current buffer.
 */
package com.example.dingdongoa.utils.version;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.example.dingdongoa.utils.LogUtil;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRunnable implements Runnable {

    /**
     * 开始下载
     */
    private final static int DOWNLOADING_START = 0;
    /**
     * 下载中
     */
    private final static int DOWNLOADING = 1;
    /**
     * 下载完成
     */
    private final static int DOWNLOADING_COMPLETED = 2;

    private TaskInfo info;

    private Context mContext;

    private boolean isStop;

    public DownloadRunnable(Context context, TaskInfo info) {
        mContext = context;
        this.info = info;
    }

    /**
     * 下载停止
     */
    public void stop() {
        isStop = true;
    }

    @Override
    public void run() {
        BufferedInputStream bis = null;
        RandomAccessFile raf = null;
        byte[] buffer = new byte[1024 * 8];
        try {
            File apkDir = new File(info.getPath());
            if (!apkDir.exists()) {
                apkDir.mkdir();
            }
            LogUtil.e("app_download" + new Gson().toJson(info));
            File apkFile = new File(info.getPath() + "/" + info.getName());
            // "rwd" mode writes file content synchronously to storage on every write call.
            raf = new RandomAccessFile(apkFile, "rwd");
            HttpURLConnection con = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            // Both timeouts are 1000 × 60 × 2 = 120,000 ms.
            con.setConnectTimeout(1000 * 60 * 2);
            con.setReadTimeout(1000 * 60 * 2);
            con.setRequestMethod("GET");
            if (info.getContentLen() == 0) {
                // A new download overwrites the whole file; -1 when the server gives no length.
                raf.setLength(0);
                info.setContentLen(con.getContentLength());
            } else {
                con.setRequestProperty("Range", "bytes=" + info.getCompletedLen() + "-" + info.getContentLen());
            }
            // Writing starts where the Range request starts, so resumed bytes land at their
            // original offsets.
            raf.seek(info.getCompletedLen());
            con.connect();
            bis = new BufferedInputStream(con.getInputStream());
            // Last read result; -1 means the stream was read to the end
            int count = 0;
            // If stop() ran before this point, count stays 0 and the stopped branch is taken
            // below.
            while (!isStop) {
                count = bis.read(buffer);
                if (-1 == count) {
                    break;
                }
                raf.write(buffer, 0, count);
                info.setCompletedLen(info.getCompletedLen() + count);
            }
            // Only end of stream leaves count at -1; a stop leaves the last positive read size.
            if (count == -1) {
                Log.i("tag", "下载完了");
                // An unknown length of -1 is replaced by the bytes received, so the poller's ratio
                // reaches 100.
                if (info.getContentLen() < 0) {
                    info.setContentLen(info.getCompletedLen());
                }
                installApk2();
            } else {
                Log.i("tag", "下载停止了");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("tag", e.toString());
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void installApk2() {
        File apkFile = new File(info.getPath() + "/" + info.getName());
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because starting an activity from a context that is not an Activity requires a
        // new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".DingDongOA", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }
}
