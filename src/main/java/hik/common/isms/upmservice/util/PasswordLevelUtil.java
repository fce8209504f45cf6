package hik.common.isms.upmservice.util;

/**
 * 密码强度：0 风险（少于 8 位、与用户名相同或含用户名、只有一类字符），1 弱（两类），
 * 2 中（三类），3 强（数字、小写、大写与特殊字符四类齐全）
 */
public class PasswordLevelUtil {

    public static int computePwLevel(String userName, String password) {
        if (password == null || password.length() < 8) {
            return 0;
        }
        if (userName != null && !userName.isEmpty()
                && (password.equals(userName) || password.toLowerCase().contains(userName.toLowerCase())
                || password.equals(new StringBuilder(userName).reverse().toString()))) {
            return 0;
        }
        int kinds = 0;
        if (password.matches(".*[0-9].*")) {
            kinds++;
        }
        if (password.matches(".*[a-z].*")) {
            kinds++;
        }
        if (password.matches(".*[A-Z].*")) {
            kinds++;
        }
        if (password.matches(".*[^0-9a-zA-Z].*")) {
            kinds++;
        }
        return kinds <= 1 ? 0 : kinds - 1;
    }

    /**
     * 含空格、中文等不可用字符（只允许可见 ASCII）
     */
    public static boolean isIllegal(String password) {
        return password == null || !password.matches("[\\x21-\\x7e]*");
    }
}
