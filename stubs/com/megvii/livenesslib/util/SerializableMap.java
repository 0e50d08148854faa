// Stand-in for Megvii's SerializableMap: the liveness images (name -> JPEG bytes) carried in
// the result intent's "images" extra.
package com.megvii.livenesslib.util;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
    private Map<String, byte[]> map;

    public Map<String, byte[]> getMap() {
        return map;
    }

    public void setMap(Map<String, byte[]> map) {
        this.map = map;
    }
}
