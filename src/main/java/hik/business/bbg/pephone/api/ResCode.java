/* The PES envelope's result codes. */
package hik.business.bbg.pephone.api;

public interface ResCode {

    /** The call did what was asked. */
    String SUCCESS = "0";
}
