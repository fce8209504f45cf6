/* FeeRankBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeeRankBean implements Serializable {
    private List<ListDataBean> listData;
    private String nationalRankings;
    private String regionRanking;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public String getNationalRankings() {
        return nationalRankings;
    }

    public void setNationalRankings(String nationalRankings) {
        this.nationalRankings = nationalRankings;
    }

    public String getRegionRanking() {
        return regionRanking;
    }

    public void setRegionRanking(String regionRanking) {
        this.regionRanking = regionRanking;
    }

    public static class ListDataBean implements Serializable {
        private String charge;
        private String income;
        private String name;
        private String projectName;
        private String ranking;

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }
}
