package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

/**
 * No validation: telephone can be any String, including null or empty.
 */
public class ContactsBean$Persons implements Serializable {
    public String name;
    public String telephone;
}
