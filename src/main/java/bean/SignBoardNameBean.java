/*
 * Plain data holder pairing an id with a board name string.
 */
package bean;

public class SignBoardNameBean {

    public String id;
    public String board_name;
}
