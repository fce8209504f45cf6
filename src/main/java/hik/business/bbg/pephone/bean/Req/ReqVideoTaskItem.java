/*
 * A PES server record of the patrol module (ReqVideoTaskItem); its fields join with the screens that read it.
 */
package hik.business.bbg.pephone.bean.Req;

public class ReqVideoTaskItem {
}
