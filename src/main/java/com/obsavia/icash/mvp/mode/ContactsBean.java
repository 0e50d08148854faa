/*
 * Holds an id and a list of Persons, each a public name and telephone string pair.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;
import java.util.List;

public class ContactsBean  implements Serializable{
    public String id;
    public List<ContactsBean.Persons> persons;

    public static class Persons implements Serializable {
        public String name;
        public String telephone;
    }
}
