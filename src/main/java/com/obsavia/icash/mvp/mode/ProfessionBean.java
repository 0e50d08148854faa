/*
 * Serializable holder for the selected profession id, kept in one public field with no accessors.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class ProfessionBean implements Serializable {
    public String socialIdentity;//职业选择选中id

}
