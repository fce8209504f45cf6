/*
 * A page of the knowledge library (Appinterface/getLore): title, summary, picture and time of each entry.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class KnowledgeInfo implements Serializable {
    private List<ListObjBean> listObj;
    private int totalItems;

    public List<ListObjBean> getListObj() {
        return listObj;
    }

    public void setListObj(List<ListObjBean> listObj) {
        this.listObj = listObj;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public static class ListObjBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String img;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
