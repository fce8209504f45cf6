/*
 * The knowledge module's name for com.bradedex.housekeeper.bean.LibAllInfo (the same answer of the app
 * server), as its ApiStores and views know it.
 */
package com.bradedex.housekeeper.knowledge.bean;

public class LibAllInfo extends com.bradedex.housekeeper.bean.LibAllInfo {
}
