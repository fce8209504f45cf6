/* Stand-in for the Baidu Location SDK (com.baidu.location): the abstract-class form of the location listener. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
