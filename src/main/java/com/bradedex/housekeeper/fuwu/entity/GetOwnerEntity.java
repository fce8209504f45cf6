/*
 * The owners of one house (tbSyncOwner/getowner); check is the screen's own selection state.
 */
package com.bradedex.housekeeper.fuwu.entity;

import java.util.List;

public class GetOwnerEntity {

    private List<OwnersBean> owners;

    public List<OwnersBean> getOwners() {
        return owners;
    }

    public static class OwnersBean {
        private String ownerId;
        private String ownerName;
        private String ownerPhone;
        private boolean check;

        public String getOwnerId() {
            return ownerId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
