/*
 * A page of a PES list: its rows and whether it is the last one.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class BasePageResp<T> {
    private List<T> list;
    private boolean lastPage;

    public List<T> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
