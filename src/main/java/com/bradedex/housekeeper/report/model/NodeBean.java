/*
 * Pairs a text content with LocalMedia files from the picture library.
 */
package com.bradedex.housekeeper.report.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class NodeBean {

    public String content;
    public List<LocalMedia> fileList;
}
