/*
 * Holds one node of a category tree as a plain mutable record. Each node carries its own fields
 * plus a list of child nodes of the same type, so a whole tree hangs from one root object and is
 * walked by recursing into getChildrenNodes. A child links back to its parent only through the
 * parentNode number. Nothing here checks that the children list agrees with isleafNode or that
 * parentNode matches the node that actually holds the child.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.util.List;

public class ClassifyBean {
    /**
     * Kept as a String while parentNode is an int, so matching a node's id against a child's
     * parentNode needs a conversion first; for example, id "12" must be parsed to 12 before
     * comparing.
     */
    private String id;
    /**
     * 分类名字
     * */
    private String categoryName;
    /**
     * 上级节点
     * */
    private int parentNode;
    /**
     * 是否叶子节点
     * */
    private String isleafNode;
    /**
     * 标准id
     * */
    private int standardId;
    /**
     * 是否指定点位
     * */
    private int isAppoint;
    /**
     * 点位级别分类
     * */
    private int dotLevelId;
    /**
     * 描述
     * */
    private String remark;
    /**
     * 是否被删除
     * */
    private String isDel;
    /**
     * 创建人
     * */
    private String createdBy;
    /**
     * 创建时间
     * */
    private String createdTime;
    /**
     * Stays null until set, so code walking the tree must handle a null list as well as an empty
     * one for leaf nodes.
     */
    private List<ClassifyBean> childrenNodes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getParentNode() {
        return parentNode;
    }

    public void setParentNode(int parentNode) {
        this.parentNode = parentNode;
    }

    public String getIsleafNode() {
        return isleafNode;
    }

    public void setIsleafNode(String isleafNode) {
        this.isleafNode = isleafNode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getStandardId() {
        return standardId;
    }

    public void setStandardId(int standardId) {
        this.standardId = standardId;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public int getDotLevelId() {
        return dotLevelId;
    }

    public void setDotLevelId(int dotLevelId) {
        this.dotLevelId = dotLevelId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from it changes
     * this node's children directly.
     */
    public List<ClassifyBean> getChildrenNodes() {
        return childrenNodes;
    }

    /**
     * Stores the caller's list as is; later changes the caller makes to that list show up in this
     * node.
     */
    public void setChildrenNodes(List<ClassifyBean> childrenNodes) {
        this.childrenNodes = childrenNodes;
    }
}
