/*
 * The PES envelope of the task list and the organisation tree: unifiedParams (code "0" on success
 * and a message) and the data under resultSet.
 */
package hik.business.bbg.pephone.bean;

public class PesBaseResponse<T> {

    private UnifiedParams unifiedParams;
    private T resultSet;

    public UnifiedParams getUnifiedParams() {
        return unifiedParams;
    }

    public T getResultSet() {
        return resultSet;
    }

    public static class UnifiedParams {
        private String code;
        private String message;

        public boolean isSuccess() {
            return "0".equals(code);
        }

        public String getMessage() {
            return message;
        }
    }
}
