/*
 * A page of a PES list answer: its rows and whether another page follows.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class PesListRsp<T> {

    private List<T> list;
    private boolean canLoadMore;

    public List<T> getList() {
        return list;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }
}
