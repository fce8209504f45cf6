/*
 * A PES server record of the patrol module (Pagination): one page of records and whether it is
 * the last.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class Pagination<T> {

    private List<T> records;
    private boolean lastPage;

    public List<T> getRecords() {
        return records;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
