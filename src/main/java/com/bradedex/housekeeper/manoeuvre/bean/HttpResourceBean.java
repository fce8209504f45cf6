/*
 * Request body of planStep/execute: the executed step (plan, step, chosen next step) and the resources it records (type 1 picture, 2 video, 3 audio, 4 text, 5 judgement; content, URL, true-or-false).
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

public class HttpResourceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int planId;
        private int stepId;
        private String nextStepId;
        private List<ResourceListBean> resourceList;

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public int getStepId() {
            return stepId;
        }

        public void setStepId(int stepId) {
            this.stepId = stepId;
        }

        public String getNextStepId() {
            return nextStepId;
        }

        public void setNextStepId(String nextStepId) {
            this.nextStepId = nextStepId;
        }

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        public void setResourceList(List<ResourceListBean> resourceList) {
            this.resourceList = resourceList;
        }

        public static class ResourceListBean {
            private String content;
            private int resourceType;
            private String resourceUrl;
            private int trueOrFalse;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public String getResourceUrl() {
                return resourceUrl;
            }

            public void setResourceUrl(String resourceUrl) {
                this.resourceUrl = resourceUrl;
            }

            public int getTrueOrFalse() {
                return trueOrFalse;
            }

            public void setTrueOrFalse(int trueOrFalse) {
                this.trueOrFalse = trueOrFalse;
            }
        }
    }
}
