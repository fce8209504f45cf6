package com.bradedex.cjcy.bean;

public class SearchLabelBean {

    private String search_name;

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }
}
