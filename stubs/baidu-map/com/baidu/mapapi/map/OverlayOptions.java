/* Stand-in for the Baidu Map SDK (com.baidu.mapapi): the options an overlay is added to the map with. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay(BaiduMap map);
}
