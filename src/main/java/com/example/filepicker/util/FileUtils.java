/*
 * Formats byte counts as short, human-readable sizes.
 */
package com.example.filepicker.util;

import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 文件大小的可读形式，例如 1536 → 1.5 KB
     */
    public static String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Power of 1024 to divide by; for example, 3,000,000 gives 2.15, so group 2 and "2.9 MB".
        int group = (int) (Math.log10(size) / Math.log10(1024));
        group = Math.min(group, units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
