/*
 * Puts the "全部" (all) row first and keeps the order of the others.
 */
package hik.business.bbg.pephone.utils.chinese2spell;

import java.util.Comparator;

import hik.business.bbg.pephone.bean.SearchPatrollerBean;

public class NamePinyinComparator implements Comparator<SearchPatrollerBean> {

    private static final String ALL = "全部";

    @Override
    public int compare(SearchPatrollerBean o1, SearchPatrollerBean o2) {
        boolean all1 = ALL.equals(o1.getName());
        boolean all2 = ALL.equals(o2.getName());
        return all1 == all2 ? 0 : (all1 ? -1 : 1);
    }
}
