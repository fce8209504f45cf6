/*
 * The knowledge module's answer envelope: the app server's (errcode 1 = success, errmsg, data).
 */
package com.bradedex.housekeeper.knowledge.http;

public class HttpResult<T> extends com.bradedex.housekeeper.http.HttpResult<T> {
}
