/*
 * Callback of a task's upload (the readings that complete it).
 */
package com.bradedex.housekeeper.saas.equipment.http.listener;

public interface CompleteTaskOnRequestListener {
    void onUploadDataSuccess(Object data);

    void onError(String errorCode, String message);
}
