package hik.common.bbg.patrolitems;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * 文字截断与按控件宽度折行
 */
public class BBGStringUtil {

    /**
     * 超过 maxLength 个字时截断并补上 suffix（为 null 时补 "..."）
     */
    public static String calString(String text, int maxLength, String suffix) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + (suffix == null ? "..." : suffix);
    }

    /**
     * 按 TextView 的可用宽度在字符处手动折行（避免英文单词整体换行留下空白），宽度未知时返回 null
     */
    public static String autoSplitText(TextView tv) {
        String raw = tv.getText().toString();
        Paint paint = tv.getPaint();
        float width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        if (width <= 0 || TextUtils.isEmpty(raw)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String line : raw.replaceAll("\r", "").split("\n")) {
            if (paint.measureText(line) <= width) {
                sb.append(line);
            } else {
                float lineWidth = 0;
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    lineWidth += paint.measureText(String.valueOf(c));
                    if (lineWidth <= width) {
                        sb.append(c);
                    } else {
                        sb.append('\n');
                        lineWidth = paint.measureText(String.valueOf(c));
                        sb.append(c);
                    }
                }
            }
            sb.append('\n');
        }
        if (!raw.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
