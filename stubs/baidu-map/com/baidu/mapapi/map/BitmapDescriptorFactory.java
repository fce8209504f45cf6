/* Stand-in for the Baidu Map SDK (com.baidu.mapapi): builds BitmapDescriptors, written from the project's calls. */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
