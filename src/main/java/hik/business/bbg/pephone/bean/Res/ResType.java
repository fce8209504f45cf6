/*
 * A PES server record of the patrol module (ResType); its fields join with the screens that read it.
 */
package hik.business.bbg.pephone.bean.Res;

public class ResType {
}
