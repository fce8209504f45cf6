/*
 * Callbacks for board operations: an uploaded image URL, operation success, or an error with its
 * status code.
 */
package mvp.view;

public interface SignBoardOperationView {
    void uploadPicSuccess(String url);

    void operationSignBoardSuccess();

    void error(int code,String message);
}
