/*
 * The {errcode, errmsg, data} envelope of the report system's newer requests: the house
 * manager's HousingResult under the name ApiStores and ApiCallback use.
 */
package com.bradedex.housekeeper.saas.report.http.new_http;

public class HousingResult<T> extends com.bradedex.housekeeper.housemanger.new_http.HousingResult<T> {
}
