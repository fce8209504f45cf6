/*
 * Text helpers of the patrol module: cutting long names, folding text into the lines of a
 * TextView, and marking a search key in a TextView's text.
 */
package hik.business.bbg.pephone.commonlib.utils;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class BBGStringUtil {

    private static final int HIGH_LIGHT_COLOR = 0xFF2080F7;

    /**
     * The first maxLength characters of text, followed by suffix when text was cut
     * ("星河湾小区", 4, "..." gives "星河湾小...").
     */
    public static String calString(String text, int maxLength, String suffix) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + (suffix == null ? "" : suffix);
    }

    /**
     * The text of the view with line breaks put where its width ends, so that long words wrap by
     * character; "" while the view has no width yet.
     */
    public static String autoSplitText(TextView textView) {
        String rawText = textView.getText().toString();
        Paint paint = textView.getPaint();
        float width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) {
            return "";
        }
        StringBuilder folded = new StringBuilder();
        String[] lines = rawText.replaceAll("\r", "").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (paint.measureText(line) <= width) {
                folded.append(line);
            } else {
                float lineWidth = 0;
                for (int c = 0; c < line.length(); c++) {
                    char ch = line.charAt(c);
                    lineWidth += paint.measureText(String.valueOf(ch));
                    if (lineWidth <= width) {
                        folded.append(ch);
                    } else {
                        folded.append('\n');
                        lineWidth = paint.measureText(String.valueOf(ch));
                        folded.append(ch);
                    }
                }
            }
            if (i < lines.length - 1) {
                folded.append('\n');
            }
        }
        return folded.toString();
    }

    /** Folds the view's text once it is laid out. */
    public static void autoSplitTextAndPost(final TextView textView) {
        textView.post(() -> {
            String folded = autoSplitText(textView);
            if (!TextUtils.isEmpty(folded)) {
                textView.setText(folded);
            }
        });
    }

    /** Colours each place where key stands in the view's text. */
    public static void highLight(TextView textView, String key) {
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int index = text.indexOf(key);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(HIGH_LIGHT_COLOR), index, index + key.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(key, index + key.length());
        }
        textView.setText(spannable);
    }
}
