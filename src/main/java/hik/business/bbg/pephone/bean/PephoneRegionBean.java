/*
 * A PES server record of the patrol module (PephoneRegionBean): a shop (patrol entity) found by
 * name under an organisation, with its path and, when the phone's position was sent, its distance
 * in metres.
 */
package hik.business.bbg.pephone.bean;

public class PephoneRegionBean {

    private String regionIndexCode;
    private String regionName;
    private String regionPathDes;
    private Integer distance;

    public String getRegionIndexCode() {
        return regionIndexCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionPathDes() {
        return regionPathDes;
    }

    public Integer getDistance() {
        return distance;
    }
}
