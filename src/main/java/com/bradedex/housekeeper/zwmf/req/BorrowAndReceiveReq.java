/*
 * Holds a two-level request. The top object carries the note, project, user, returnTime and an int
 * type, plus a list of ListBean groups, each with an id and its own list of items.
 */
package com.bradedex.housekeeper.zwmf.req;

import java.util.ArrayList;
import java.util.List;

public class BorrowAndReceiveReq {

    /**
     * list : [{"list":[{"configId":"","formateModel":"","num":"","salesPrice":""}],"id":""}]
     * note :
     * projectId : 
     * returnTime : 
     * type : 
     * userId : 
     */

    public String note;
    public String projectId;
    public String returnTime;
    public int type;
    public String userId;
    /**
     * Starts as an empty list, as does each ListBean.list, so callers can add entries without a
     * null check.
     */
    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        /**
         * list : [{"configId":"","formateModel":"","num":"","salesPrice":""}]
         * id :
         */

        public String id;
        public List<ListXBean> list = new ArrayList<>();

        public static class ListXBean {
            /**
             * configId :
             * formateModel :
             * num :
             * salesPrice :
             */

            public String configId;
            public String formateModel;
            public int num;
            public String salesPrice;
        }
    }
}
