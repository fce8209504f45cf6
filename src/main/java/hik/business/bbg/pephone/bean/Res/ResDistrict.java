/*
 * A PES server record of the patrol module (ResDistrict): a page of the district tree.
 */
package hik.business.bbg.pephone.bean.Res;

import hik.business.bbg.pephone.bean.District;

import java.util.List;

public class ResDistrict {

    private boolean lastPage;
    private List<District> rows;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<District> getRows() {
        return rows;
    }
}
