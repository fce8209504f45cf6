/*
 * The reply envelope of the drill server: a success flag, an error code and message, and the
 * payload of type T; a list answer also gives the total number of rows (totalSize, the to-do badge
 * of WaitDoActivity). ProgressSubscriber unwraps it (success, or error code 1 or 200, pass data on).
 */
package com.bradedex.housekeeper.manoeuvre.util.http;

public class HttpResult<T> {

    private boolean success;
    private String errorCode;
    private String errorMessage;
    private T data;
    private String totalSize;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }
}
