/*
 * The answer to a reform handed in (nothing of it is read).
 */
package hik.business.bbg.pephone.bean.Res;

public class ResReform {
}
