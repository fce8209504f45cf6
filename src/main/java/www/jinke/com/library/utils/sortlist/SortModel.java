/*
 * A row of a letter-sorted list: its name and the capital letter it is filed under ("#" for
 * names that do not start with a letter).
 */
package www.jinke.com.library.utils.sortlist;

import java.io.Serializable;

public class SortModel implements Serializable {
    private String name;
    private String sortLetters;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSortLetters() { return sortLetters; }
    public void setSortLetters(String sortLetters) { this.sortLetters = sortLetters; }
}
