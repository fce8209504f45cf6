/*
 * Plain data holder pairing an id with a board code and sign board string.
 */
package bean;

public class QRSignBoardBean {

    public String id;
    public String boardCode;
    public String signBoard;
}
