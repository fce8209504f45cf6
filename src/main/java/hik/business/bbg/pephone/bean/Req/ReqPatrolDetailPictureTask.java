/*
 * A PES server record of the patrol module (ReqPatrolDetailPictureTask); its fields join with the screens that read it.
 */
package hik.business.bbg.pephone.bean.Req;

public class ReqPatrolDetailPictureTask {
}
