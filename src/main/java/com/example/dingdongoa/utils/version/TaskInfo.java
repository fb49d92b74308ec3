/*
 * Describes one download by file name, target directory and URL, plus two lengths updated while it
 * runs.
 */
package com.example.dingdongoa.utils.version;

/**
 * 下载任务：文件名、保存目录、地址，以及总长度和已下载长度（下载线程写，界面线程读）
 */
public class TaskInfo {
    private String name;
    private String path;
    private String url;
    /**
     * Volatile makes each write visible to other threads and, for a long, makes each read and
     * write whole rather than split into two halves; both lengths are 0 until set.
     */
    private volatile long contentLen;
    private volatile long completedLen;

    public TaskInfo(String name, String path, String url) {
        this.name = name;
        this.path = path;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public long getContentLen() {
        return contentLen;
    }

    public void setContentLen(long contentLen) {
        this.contentLen = contentLen;
    }

    public long getCompletedLen() {
        return completedLen;
    }

    public void setCompletedLen(long completedLen) {
        this.completedLen = completedLen;
    }
}
