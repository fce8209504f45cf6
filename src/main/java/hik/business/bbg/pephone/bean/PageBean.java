/*
 * A page of a list: its rows and whether it is the last page.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class PageBean<T> {

    private List<T> rows;
    private boolean lastPage;

    public List<T> getRows() {
        return rows;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
