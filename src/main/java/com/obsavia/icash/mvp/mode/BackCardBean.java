/*
 * Groups the strings for one bank card request in public fields: service name, user, identity,
 * mobile, card, bank and SMS code.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class BackCardBean implements Serializable {
    public String service;
    public String userId;
    public String idNo;
    public String mobile;
    public String cardNo;
    public String bankCode;
    public String smsCode;
    public String bankName;
    public String cardName;
    public String idType;
}
