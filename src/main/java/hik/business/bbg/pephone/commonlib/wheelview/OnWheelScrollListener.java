/* Told when a wheel starts turning and when it comes to rest on an item. */
package hik.business.bbg.pephone.commonlib.wheelview;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
