/*
 * Input filter that deletes every character matching a regex character class from inserted text.
 * It uses either a basic set or a broader strict set covering most ASCII and full-width
 * punctuation.
 */
package hik.business.bbg.hipublic.base.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框标点符号过滤器
 */
public class PunctuationFilter implements InputFilter {
	/**
	 * 基本标点符号过滤规则
	 */
	private static final String STANDARD_REG = "[\\\\ /:*?\"<|'%>]";

	/**
	 * 严格标点符号过滤规则
	 */
	private static final String STRICT_REG = "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！\\\\￥…（）—【】｛｝‘；：”“’。，、？-]";

	/**
	 * 获取严格标点符号过滤器
	 */
	public static PunctuationFilter strict() {
		return new PunctuationFilter(STRICT_REG);
	}

	/**
	 * 获取标准标点符号过滤器
	 */
	public static PunctuationFilter standard() {
		return new PunctuationFilter(STANDARD_REG);
	}

	private String mPunctuationReg;

	/**
	 * The no-argument constructor behaves like standard().
	 */
	public PunctuationFilter() {
		setPunctuationReg(PunctuationFilter.STANDARD_REG);
	}

	public PunctuationFilter(String punctuationReg) {
		this.mPunctuationReg = punctuationReg;
	}

	public void setPunctuationReg(String punctuationReg) {
		this.mPunctuationReg = punctuationReg;
	}

	@Override
	public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
		// Every match is removed, so with the standard set, typing "a:b" yields "ab".
		String string = charSequence.toString().replaceAll(mPunctuationReg, "");
		return string;
	}
}
