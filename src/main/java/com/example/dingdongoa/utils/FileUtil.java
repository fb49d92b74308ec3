/*
 * Deletes a single file by path and logs the outcome, returning whether the file was removed.
 */
package com.example.dingdongoa.utils;

import java.io.File;

public class FileUtil {
    /**
     * 删除文件（仅删除单个文件，不删除文件夹）
     *
     * @param path 文件绝对路径
     */
    public static boolean delete(String path) {
        // A missing path logs and returns false; a directory returns false without logging.
        File file = new File(path);
        if (!file.exists()) {
            LogUtil.e("删除文件失败:" + path + "不存在！");
            return false;
        }
        if (file.isFile())
            return deleteSingleFile(path);
        return false;
    }

    /**
     * 删除单个文件
     *
     * @param path 绝对路径
     */
    private static boolean deleteSingleFile(String path) {
        // Checks again that the file exists and is a regular file, then returns the result of
        // File.delete.
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogUtil.e("delete_success: " + "删除单个文件" + path + "成功！");
                return true;
            } else {
                LogUtil.e("删除单个文件" + path + "失败！");
                return false;
            }
        } else {
            LogUtil.e("删除单个文件失败：" + path + "不存在！");
            return false;
        }
    }
}
