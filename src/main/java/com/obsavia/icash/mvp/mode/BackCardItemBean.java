/*
 * Wraps a list of cards typed only as Object, so callers must cast each element.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class BackCardItemBean implements Serializable {
    public List<Object> cardList;
}
