/*
 * Callback pair: success reports a code, failure reports a message text.
 */
package hik.business.ebg.video.ptz;

/**
 * 类描述：预置点操作的响应回调
 */
public interface PresetPointCallback {
    void onSuccess(int nCode);
    void onFail(String failDes);
}
