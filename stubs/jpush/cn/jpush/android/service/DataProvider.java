/*
 * Stand-in for the JPush SDK (cn.jpush.android): the SDK's data provider class. The project only names
 * it as a type (BaseViewModel imports it, apparently in place of com.bradedex.housekeeper.newhttp.DataProvider),
 * so it carries nothing.
 */
package cn.jpush.android.service;

public class DataProvider {
}
