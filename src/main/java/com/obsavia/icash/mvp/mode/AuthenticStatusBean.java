/*
 * Holds status values for several verification items as private fields with plain getters and
 * setters: five ints, plus the String pair si and siName.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class AuthenticStatusBean implements Serializable {
    /**
     * Each int field defaults to 0 when never set, so an unset status and an explicit 0 read the
     * same through its getter.
     */
    private int contact;
    private int idcard;
    private int mobileOperators;
    private int workIdentity;
    /**
     * si and siName are set independently, and nothing here keeps the two strings consistent.
     */
    private String siName;
    private String si;
    private int taobao;


    public int getContact() {
        return contact;
    }

    public int getIdcard() {
        return idcard;
    }

    public int getMobileOperators() {
        return mobileOperators;
    }

    public int getWorkIdentity() {
        return workIdentity;
    }

    public String getSiName() {
        return siName;
    }

    public String getSi() {
        return si;
    }

    public int getTaobao() {
        return taobao;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    public void setIdcard(int idcard) {
        this.idcard = idcard;
    }

    public void setMobileOperators(int mobileOperators) {
        this.mobileOperators = mobileOperators;
    }

    public void setWorkIdentity(int workIdentity) {
        this.workIdentity = workIdentity;
    }

    public void setSiName(String siName) {
        this.siName = siName;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public void setTaobao(int taobao) {
        this.taobao = taobao;
    }
}
