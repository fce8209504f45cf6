/*
 * Upload payload for one file option of a node. It holds the option id and its files as ArrayFile
 * entries whose srcPath holds device paths. It also carries the option's type, save and required
 * flags, which mirror NodeActionBean.
 */
package com.bradedex.housekeeper.report.model;

import java.util.List;

public class NodePicUploadBean {
    /**
     * optionId : 1259802409352167425
     * filePaths : [{"srcPath":"/storage/emulated/0/DCIM/Camera/IMG_20190111_163547.jpg"},{"srcPath":"/storage/emulated/0/DCIM/Camera/IMG_20190111_163623.jpg"},{"srcPath":"/storage/emulated/0/DCIM/Camera/IMG_20191205_151756.jpg"}]
     * isSaveToOrder : 1
     * actionDataPsdType : 3
     * isWrite : 1
     */

    public String optionId;
    public List<ArrayFile> filePaths;
    public int isSaveToOrder;
    public int actionDataPsdType;
    public int isWrite;

    public String filePath;
}
