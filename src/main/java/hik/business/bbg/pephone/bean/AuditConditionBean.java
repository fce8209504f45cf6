/*
 * A filter of the audit list: its name and the problem state it asks for (null for all).
 */
package hik.business.bbg.pephone.bean;

public class AuditConditionBean {

    private final String name;
    private final Integer state;

    public AuditConditionBean(String name, Integer state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public Integer getState() {
        return state;
    }
}
