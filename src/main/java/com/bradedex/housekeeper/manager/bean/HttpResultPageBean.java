package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a manager list: the rows of the requested page with the page number, the page
 * count and the row total.
 */
public class HttpResultPageBean<T> implements Serializable {
    private PageBeanBean<T> pageBean;

    public PageBeanBean<T> getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBeanBean<T> pageBean) {
        this.pageBean = pageBean;
    }

    public static class PageBeanBean<T> implements Serializable {
        private int pageNum;
        private int pages;
        private int total;
        private List<T> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }
}
