/*
 * A page of a PES list: its rows, how many match in all and whether another page follows.
 */
package hik.business.bbg.pephone.bean.Res;

import java.util.List;

public class ResList<T> {
    private List<T> list;
    private int total;
    private boolean hasNextPage;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
