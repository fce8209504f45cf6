/*
 * A message from the decoration-patrol web pages (JsBridge): the method the page asks for and its parameters; each parameter's value carries the page's data as JSON, handed on as it is.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class DecorationBean implements Serializable {
    private String method;
    private List<ParametersBean> parameters;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<ParametersBean> getParameters() {
        return parameters;
    }

    public void setParameters(List<ParametersBean> parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean implements Serializable {
        private String name;
        private ValueBean value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ValueBean getValue() {
            return value;
        }

        public void setValue(ValueBean value) {
            this.value = value;
        }

    }

    public static class ValueBean implements Serializable {
        private Object data;

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

    }
}
