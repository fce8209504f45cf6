/* SubmitRecordBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitRecordBean implements Serializable {
    private List<SugListBean> sugList;

    public List<SugListBean> getSugList() {
        return sugList;
    }

    public void setSugList(List<SugListBean> sugList) {
        this.sugList = sugList;
    }

    public static class SugListBean implements Serializable {
        private String content;
        private List<SolveListBean> solveList;
        private String state;
        private String typeText;
        private String userImg;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<SolveListBean> getSolveList() {
            return solveList;
        }

        public void setSolveList(List<SolveListBean> solveList) {
            this.solveList = solveList;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public static class SolveListBean implements Serializable {
            private String solveContent;
            private String solveImg;
            private String solvePerson;
            private String solveTime;
            private String state;

            public String getSolveContent() {
                return solveContent;
            }

            public void setSolveContent(String solveContent) {
                this.solveContent = solveContent;
            }

            public String getSolveImg() {
                return solveImg;
            }

            public void setSolveImg(String solveImg) {
                this.solveImg = solveImg;
            }

            public String getSolvePerson() {
                return solvePerson;
            }

            public void setSolvePerson(String solvePerson) {
                this.solvePerson = solvePerson;
            }

            public String getSolveTime() {
                return solveTime;
            }

            public void setSolveTime(String solveTime) {
                this.solveTime = solveTime;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
