/*
 * Address of the SaaS patrol server (UrlConfig's patrolUrl), for the requests that are posted by
 * hand rather than through HttpMethods.
 */
package com.bradedex.housekeeper.saas.patrol.http;

import www.bradedex.com.library.Config.UrlConfig;

public class Api {
    public static final String BASE_URL = UrlConfig.getPatrolUrl();
}
