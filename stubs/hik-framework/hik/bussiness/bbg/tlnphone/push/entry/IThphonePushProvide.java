/*
 * Stand-in for the Hik push module's provider interface (not served): whether push is on, and
 * turning it on or off.
 */
package hik.bussiness.bbg.tlnphone.push.entry;

public interface IThphonePushProvide {
    boolean getPushStatus();

    void openPush(boolean open);
}
