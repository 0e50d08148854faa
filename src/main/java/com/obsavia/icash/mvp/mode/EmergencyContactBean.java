/*
 * Holds a list of emergency contacts, each a public name, telephone and type string; nothing here
 * checks the type value or the list length.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class EmergencyContactBean implements Serializable {
    public List<EmergencyContactBean.EmergencyContact> emergencyContact;

    public static class EmergencyContact implements Serializable {
        public String name;
        public String telephone;
        public String type;
    }
}
