/*
 * Holds the values of a deferral confirmation: service, user, contract number, type, the deferral
 * fee, the last payment date, STMT_DATE and a total amount, each behind a plain getter and setter.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class DeferredConfirmBean implements Serializable {
    private String service;
    private String userId;
    private String contrNbr;//合同号
    private String type;
    private String currentLoadSum;//本次延期服务费
    private String lastrepaymentDate;//最后付款日
    /**
     * STMT_DATE and lastrepaymentDate are plain strings, and nothing here parses them or checks a
     * date format.
     */
    private String STMT_DATE;
    /**
     * TOTAL_AMT is an int, unlike the String amounts beside it. It holds whole numbers only and
     * defaults to 0 when unset, so a value such as 12.50 cannot be stored without loss.
     */
    private int TOTAL_AMT;

    public String getContrNbr() {
        return contrNbr;
    }

    public String getCurrentLoadSum() {
        return currentLoadSum;
    }

    public String getLastrepaymentDate() {
        return lastrepaymentDate;
    }

    public String getSTMT_DATE() {
        return STMT_DATE;
    }

    public String getService() {
        return service;
    }

    public int getTOTAL_AMT() {
        return TOTAL_AMT;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setContrNbr(String contrNbr) {
        this.contrNbr = contrNbr;
    }

    public void setCurrentLoadSum(String currentLoadSum) {
        this.currentLoadSum = currentLoadSum;
    }

    public void setLastrepaymentDate(String lastrepaymentDate) {
        this.lastrepaymentDate = lastrepaymentDate;
    }

    public void setSTMT_DATE(String STMT_DATE) {
        this.STMT_DATE = STMT_DATE;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setTOTAL_AMT(int TOTAL_AMT) {
        this.TOTAL_AMT = TOTAL_AMT;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
