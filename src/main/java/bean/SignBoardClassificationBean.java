/*
 * Plain data holder pairing a board class id with its class name.
 */
package bean;

public class SignBoardClassificationBean {

    public String boardClassId;
    public String boardClassName;
}
