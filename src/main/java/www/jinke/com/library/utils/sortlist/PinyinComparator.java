/*
 * Orders SortModels by their letter: "@" first, "#" last, the rest alphabetically.
 */
package www.jinke.com.library.utils.sortlist;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String a = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String b = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (a.equals(b)) {
            return 0;
        }
        if (a.equals("@") || b.equals("#")) {
            return -1;
        }
        if (a.equals("#") || b.equals("@")) {
            return 1;
        }
        return a.compareTo(b);
    }
}
