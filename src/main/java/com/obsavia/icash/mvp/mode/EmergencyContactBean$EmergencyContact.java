package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class EmergencyContactBean$EmergencyContact implements Serializable {
    public String name;
    public String telephone;
    /**
     * type is free text, and nothing here limits its values.
     */
    public String type;
}
