/*
 * The answer envelope of the building-waste inspection service: the same {code, serviceSuccess,
 * data, errors} as the storage service's HttpResult, whose ErrorsBean JZProgressSubscriber reads.
 */
package com.bradedex.housekeeper.jzxj.http;

import com.bradedex.housekeeper.storage.net.HttpResult;

public class JZHttpResult<T> extends HttpResult<T> {
}
