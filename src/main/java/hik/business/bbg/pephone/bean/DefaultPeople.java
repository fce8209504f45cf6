/*
 * A PES server record of the patrol module (DefaultPeople): an organisation's default reformers
 * (rectify) and the people copied on its problems (copy).
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class DefaultPeople {

    private List<People> rectify;
    private List<People> copy;

    public List<People> getRectify() {
        return rectify;
    }

    public List<People> getCopy() {
        return copy;
    }
}
