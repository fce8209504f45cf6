/*
 * Orders patrollers by their pinyin index letter, "#" last, then by their pinyin.
 */
package hik.business.bbg.pephone.utils.chinese2spell;

import java.util.Comparator;

import hik.business.bbg.pephone.bean.SearchPatrollerBean;

public class PinyinComparator implements Comparator<SearchPatrollerBean> {

    @Override
    public int compare(SearchPatrollerBean o1, SearchPatrollerBean o2) {
        String a = o1.getFirstName() == null ? "#" : o1.getFirstName();
        String b = o2.getFirstName() == null ? "#" : o2.getFirstName();
        if (!a.equals(b)) {
            if ("#".equals(a)) {
                return 1;
            }
            if ("#".equals(b)) {
                return -1;
            }
            return a.compareTo(b);
        }
        String p1 = o1.getPinyin() == null ? "" : o1.getPinyin();
        String p2 = o2.getPinyin() == null ? "" : o2.getPinyin();
        return p1.compareTo(p2);
    }
}
