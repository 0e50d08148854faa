/*
 * Read-only result of an ID-card recognition: which side was read, the name and the ID number,
 * exposed through getters only.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

/**
 * Face++ 身份证OCR返回参数，也作为 checkResult 上传
 */
public class FaceIDcardBean implements Serializable {

    private String side;
    private String name;
    private String id_card_number;

    public String getSide() {
        return side;
    }

    public String getName() {
        return name;
    }

    public String getId_card_number() {
        return id_card_number;
    }
}
