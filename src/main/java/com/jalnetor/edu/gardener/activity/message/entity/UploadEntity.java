/*
 * Holds one pending upload: a numeric type and the file path, plus a cover path that only the
 * three-argument constructor sets, leaving it null otherwise.
 */
package com.jalnetor.edu.gardener.activity.message.entity;

public class UploadEntity {
    // path: 要上传的文件路径
    public String path;

    // cover: 封面路径
    public String cover;

    public int type;


    public UploadEntity(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public UploadEntity(int type, String path, String cover) {
        this.type = type;
        this.path = path;
        this.cover = cover;
    }
}
