/*
 * Serializable response for a deferral confirmation: the result field holds a static nested
 * ResultBean with six string fields named as the sample keys, read and written through plain
 * accessors with no conversion.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class ServerToAppDeferredConfirmBean implements Serializable{

    /**
     * result : {"CONTR_NBR":"20181607149","STMT_DATE":"20180715","TOTAL_AMT":"1104","PRINCIPAL":"1000","TXN_FEE":"100","ADD_INTEREST":"4"}
     */
    private ResultBean result;

    /**
     * Returns null until setResult is called, so check it before reading any amount.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable{
        /**
         * CONTR_NBR : 20181607149
         * STMT_DATE : 20180715
         * TOTAL_AMT : 1104
         * PRINCIPAL : 1000
         * TXN_FEE : 100
         * ADD_INTEREST : 4
         */

        private String CONTR_NBR;
        /**
         * STMT_DATE is an eight-digit date string like the sample, kept as text.
         */
        private String STMT_DATE;
        /**
         * In the sample the total equals the other three amounts added up, 1000 + 100 + 4 = 1104;
         * nothing here computes or checks that, so all four must come from the same source.
         */
        private String TOTAL_AMT;
        private String PRINCIPAL;
        private String TXN_FEE;
        private String ADD_INTEREST;

        public String getADD_INTEREST() {
            return ADD_INTEREST;
        }

        public String getCONTR_NBR() {
            return CONTR_NBR;
        }

        public String getPRINCIPAL() {
            return PRINCIPAL;
        }

        public String getSTMT_DATE() {
            return STMT_DATE;
        }

        public String getTOTAL_AMT() {
            return TOTAL_AMT;
        }

        public String getTXN_FEE() {
            return TXN_FEE;
        }

        public void setADD_INTEREST(String ADD_INTEREST) {
            this.ADD_INTEREST = ADD_INTEREST;
        }

        public void setCONTR_NBR(String CONTR_NBR) {
            this.CONTR_NBR = CONTR_NBR;
        }

        public void setPRINCIPAL(String PRINCIPAL) {
            this.PRINCIPAL = PRINCIPAL;
        }

        public void setSTMT_DATE(String STMT_DATE) {
            this.STMT_DATE = STMT_DATE;
        }

        public void setTOTAL_AMT(String TOTAL_AMT) {
            this.TOTAL_AMT = TOTAL_AMT;
        }

        public void setTXN_FEE(String TXN_FEE) {
            this.TXN_FEE = TXN_FEE;
        }
    }
}
