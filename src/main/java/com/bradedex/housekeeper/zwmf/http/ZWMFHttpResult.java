/*
 * The envelope of every equipment-operations answer: the same shape as the storage service's
 * HttpResult ({code, serviceSuccess, data, errors}), which ZWMFProgressSubscriber unwraps.
 */
package com.bradedex.housekeeper.zwmf.http;

import com.bradedex.housekeeper.storage.net.HttpResult;

public class ZWMFHttpResult<T> extends HttpResult<T> {
}
