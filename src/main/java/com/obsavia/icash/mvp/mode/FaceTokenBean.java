/*
 * Face detection reply holding a list of faces, each with a token; FaceDetectSubscriber uses the
 * first face's token.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Face++ 人脸检测返回参数，token 用于人脸比对
 */
public class FaceTokenBean implements Serializable {

    private List<Face> faces;

    public List<Face> getFaces() {
        return faces;
    }

    public static class Face implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
