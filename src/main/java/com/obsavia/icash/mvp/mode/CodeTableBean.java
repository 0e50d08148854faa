/*
 * Read-only holder for a code-table reply: a list of ResultBean entries, each with a typecode,
 * name and code. With no setters or constructors, the fields are filled only by deserialization or
 * reflection.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 码表返回参数：{"result":[{"typecode","name","code"}]}
 */
public class CodeTableBean implements Serializable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String typecode;
        private String name;
        private String code;

        public String getTypecode() {
            return typecode;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
