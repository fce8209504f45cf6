/*
 * DataBean declares no properties or methods, so its instances carry no data.
 */
package com.bradedex.housekeeper.jyqf.bean

class DataBean {
}
