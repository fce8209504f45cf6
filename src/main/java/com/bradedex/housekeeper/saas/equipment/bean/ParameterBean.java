/*
 * A meter-reading task: when and where it is read, and each meter (parameter) with its unit and
 * last reading.
 */
package com.bradedex.housekeeper.saas.equipment.bean;

import java.util.List;

public class ParameterBean {
    private String taskId;
    private String meterTime;
    private String meterSite;
    private List<ParameterListBean> parameterList;

    public String getTaskId() {
        return taskId;
    }

    public String getMeterTime() {
        return meterTime;
    }

    public String getMeterSite() {
        return meterSite;
    }

    public List<ParameterListBean> getParameterList() {
        return parameterList;
    }

    public static class ParameterListBean {
        private String parameterId;
        private String parameterName;
        private String unit;
        private String lastValue;

        public String getParameterId() {
            return parameterId;
        }

        public String getParameterName() {
            return parameterName;
        }

        public String getUnit() {
            return unit;
        }

        public String getLastValue() {
            return lastValue;
        }
    }
}
