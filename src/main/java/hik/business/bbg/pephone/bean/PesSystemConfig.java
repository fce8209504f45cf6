/*
 * A PES server record of the patrol module (PesSystemConfig); its fields join with the screens that read it.
 */
package hik.business.bbg.pephone.bean;

public class PesSystemConfig {
}
