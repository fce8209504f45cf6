/*
 * A PES server record of the patrol module (GisCameraResponse): a page of cameras (the collected
 * ones) and whether more pages follow.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class GisCameraResponse {

    private List<VideoPatrolCameraInfo> list;
    private boolean hasNext;

    public List<VideoPatrolCameraInfo> getList() {
        return list;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
