/*
 * Two groups of the same shape, directCharge and mainCharge, each carrying a name, a role and a
 * list of people.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class VipChargeListEntity {

    public DirectCharge directCharge;
    public DirectCharge mainCharge;

    public static class DirectCharge {

        public List<ListBean> list;
        public String name;
        public String role;

    }

    public static class ListBean implements Serializable {

        public String id;
        public String name;
        public String projectId;
        public String role;
        public String roleName;
        public String userName;
        public String userPhone;


        /**
         * Shows userName when the object is turned into text, so lists of people display by user
         * name; it returns null when userName is unset.
         */
        @Override
        public String toString() {
            return userName;
        }
    }
}
