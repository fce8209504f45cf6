/*
 * One measure of the picture task distribution chart (total, finished, finish rate, expired,
 * expire rate, or the cancel row): its shown name and the key sent to the server.
 */
package hik.business.bbg.pephone.bean;

public class StatisticsTaskMode {

    private String name;
    private String value;

    public StatisticsTaskMode(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
