/*
 * Where a search screen keeps its keywords: the list newest first, adding, moving a picked one to
 * the front, deleting one and clearing all.
 */
package hik.business.bbg.pephone.search;

import java.util.List;

public interface ISearchHistory {

    List<String> getHistoryRecordList();

    void add(String record);

    /** Moves the record to the front; answers the new list. */
    List<String> update(String record);

    void del(String record);

    void clear();
}
