/*
 * Plain holder for one picked file: FilePickerActivity fills path with the absolute path, name
 * with the file name and size with its length in bytes.
 */
package com.example.filepicker.model;

/**
 * 选中的文件：路径（上传后为服务器地址）、文件名、大小（字节）
 */
public class FileEntity {

    private String path;
    private String name;
    private long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
