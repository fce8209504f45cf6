/*
 * Empty class with no fields or methods, so it carries no behaviour.
 */
package hik.business.ebg.video.realplay;

public class CameraInfoTransfer {
}
