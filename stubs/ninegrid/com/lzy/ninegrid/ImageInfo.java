/* Stand-in for NineGridView (com.lzy.ninegrid): a small working replacement written from the project's calls. */
package com.lzy.ninegrid;

import java.io.Serializable;

/** One picture of the grid: the thumbnail shown in the cell and the big image shown in the preview. */
public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
