/*
 * One page of the problem centre's list.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class ProblemData {
    public int pageNo;
    public int pageSize;
    public int total;
    public List<Problem> list;
}
