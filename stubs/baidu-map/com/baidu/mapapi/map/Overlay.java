/* Stand-in for the Baidu Map SDK (com.baidu.mapapi): an item shown on the map. */
package com.baidu.mapapi.map;

public class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }
}
