/*
 * The picture task distribution chart: one value of the chosen measure (type: total, finish,
 * finish_rate, expire, expire_rate) for each day in times. The chart page reads it as JSON.
 */
package hik.business.bbg.pephone.bean;

public class ImageTaskStatisticsChartBean {

    private String type;
    private String[] times;
    private float[] values;

    public String getType() {
        return type;
    }

    public String[] getTimes() {
        return times;
    }

    public float[] getValues() {
        return values;
    }
}
