/*
 * One slice of the problem-type share: the type's label and its count (as text, "3").
 */
package hik.business.bbg.pephone.bean;

public class PieItemInfoBean {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
