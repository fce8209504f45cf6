/*
 * The server's answer when a picture of the image centre is looked at (kept by the apply screen;
 * nothing of it is read).
 */
package hik.business.bbg.pephone.bean;

public class ImageSwitchBean {
}
