/*
 * A page of the image centre: its pictures, the count of all that match, and whether more follow.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class ImageCenterInfo {

    private List<ImageCenterBean> list;
    private int total;
    private boolean hasNextPage;

    public List<ImageCenterBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
