/*
 * A PES server record of the patrol module (VideoTaskScene); its fields join with the screens that read it.
 */
package hik.business.bbg.pephone.bean;

public class VideoTaskScene {
}
