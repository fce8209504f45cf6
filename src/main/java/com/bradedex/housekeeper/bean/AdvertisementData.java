/*
 * Holds one paged response of advertisement records. It has a numeric error code and message, a
 * page descriptor, and a list of entries whose fields are all Strings. Every member is a plain
 * field with a getter and setter and no checks, so values are read back exactly as they were set.
 * Unset references stay null and unset ints stay 0.
 */
package com.bradedex.housekeeper.bean;

import java.util.List;

public class AdvertisementData {

    /**
     * errcode reads 0 when it was never set, so a reader cannot tell an unset code from a received
     * 0.
     */
    private int errcode;
    private String errmsg;
    private PageInfoBean pageInfo;
    /**
     * setData stores the caller's list reference and getData returns that same instance, so
     * changes made through either side are seen by every later reader. The list is null until
     * setData runs.
     */
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Page descriptor with total, page and size as plain ints, each 0 until set. No relation among
     * them is enforced, so page 3 with size 10 and total 5 is accepted as it is.
     */
    public static class PageInfoBean {

        private int total;
        private int page;
        private int size;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * One advertisement entry in which every field is a String, including isowncompany, so any
     * flag or number in it stays text and callers must parse it themselves. The getters appear in
     * a different order from the fields, but each one returns exactly its own field.
     */
    public static class DataBean {

        private String adlistuuid;
        private String adfile;
        private String isowncompany;
        private String adfile1;
        private String adtitle;
        private String adlinkpic;
        /**
         * adfile and adfile1 through adfile5 are six separate fields with no list or index access,
         * so code that wants all of them must call each getter by name.
         */
        private String adfile3;
        private String adfile2;
        private String adfile5;
        private String adfile4;
        private String adlink;
        private String customeruuid;
        private String customername;

        public String getAdtitle() {
            return adtitle;
        }

        public void setAdtitle(String adtitle) {
            this.adtitle = adtitle;
        }

        public String getCustomeruuid() {
            return customeruuid;
        }

        public void setCustomeruuid(String customeruuid) {
            this.customeruuid = customeruuid;
        }

        public String getAdlink() {
            return adlink;
        }

        public void setAdlink(String adlink) {
            this.adlink = adlink;
        }

        public String getAdfile() {
            return adfile;
        }

        public void setAdfile(String adfile) {
            this.adfile = adfile;
        }

        public String getIsowncompany() {
            return isowncompany;
        }

        public void setIsowncompany(String isowncompany) {
            this.isowncompany = isowncompany;
        }

        public String getAdlistuuid() {
            return adlistuuid;
        }

        public void setAdlistuuid(String adlistuuid) {
            this.adlistuuid = adlistuuid;
        }

        public String getAdfile5() {
            return adfile5;
        }

        public void setAdfile5(String adfile5) {
            this.adfile5 = adfile5;
        }

        public String getAdfile4() {
            return adfile4;
        }

        public void setAdfile4(String adfile4) {
            this.adfile4 = adfile4;
        }

        public String getAdfile3() {
            return adfile3;
        }

        public void setAdfile3(String adfile3) {
            this.adfile3 = adfile3;
        }

        public String getAdfile2() {
            return adfile2;
        }

        public void setAdfile2(String adfile2) {
            this.adfile2 = adfile2;
        }

        public String getAdlinkpic() {
            return adlinkpic;
        }

        public void setAdlinkpic(String adlinkpic) {
            this.adlinkpic = adlinkpic;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getAdfile1() {
            return adfile1;
        }

        public void setAdfile1(String adfile1) {
            this.adfile1 = adfile1;
        }
    }
}
