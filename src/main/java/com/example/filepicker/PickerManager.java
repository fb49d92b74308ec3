/*
 * Holds the files last confirmed in FilePickerActivity in one lazily created, synchronized
 * singleton whose public files list callers read directly.
 */
package com.example.filepicker;

import com.example.filepicker.model.FileEntity;

import java.util.ArrayList;

/**
 * 文件选择结果：FilePickerActivity 确定后写入 files，调用方读取后自行清空
 */
public class PickerManager {

    private static PickerManager instance;

    public ArrayList<FileEntity> files = new ArrayList<>();

    public static synchronized PickerManager getInstance() {
        if (instance == null) {
            instance = new PickerManager();
        }
        return instance;
    }
}
