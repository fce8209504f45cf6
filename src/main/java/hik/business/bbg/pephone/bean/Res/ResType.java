/*
 * A PES server record of the patrol module (ResType): a page of the report type tree.
 */
package hik.business.bbg.pephone.bean.Res;

import hik.business.bbg.pephone.bean.TypeNodeBean;

import java.util.List;

public class ResType {

    private boolean lastPage;
    private List<TypeNodeBean> rows;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<TypeNodeBean> getRows() {
        return rows;
    }
}
