package hik.business.ebg.video;

/**
 * 页面的视图和监听都已就绪
 */
public interface OnFragmentReadyCallback {
    void onReady();
}
