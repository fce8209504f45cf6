/*
 * Pretty-prints JSON text in one character pass. Commas and opening braces or brackets are
 * followed by a newline, and closers go on their own line, indented two spaces per depth via
 * getEmpty. Quoted strings are copied unchanged, and whitespace already in the input is kept.
 */
package com.bradedex.housekeeper.report.utils;

/**
 * @Description: JSon格式处理工具类
 */
public class JsonFormat {

    private static final String empty="  ";

    /**
     * 格式化json
     *
     * @param json
     * @return
     */
    public static String format(String json){
        try {
            // A null json throws here, and the catch below then returns the input, null.
            char[] chars=json.toCharArray();
            StringBuilder builder=new StringBuilder();
            // Current depth. For example, {"a":[1,2]} becomes {, then "a":[ at two spaces, 1, and
            // 2 at four, ] at two and } at none.
            int count=0;
            for (int i = 0; i < chars.length; i++) {
                if (chars[i]=='"'){
                    builder.append(chars[i]);
                    while (++i<chars.length&&!(chars[i]=='"'&&isDoubleSerialBackslash(chars,i-1))) {
                        builder.append(chars[i]);
                    }
                    // 未闭合的字符串直接结束
                    if (i<chars.length) {
                        builder.append(chars[i]);
                    }
                }else if (chars[i]==','){
                    builder.append(',');
                    builder.append('\n');
                    builder.append(getEmpty(count));
                }else if (chars[i]=='{'||chars[i]=='['){
                    count++;
                    builder.append(chars[i]);
                    builder.append('\n');
                    builder.append(getEmpty(count));
                }else if (chars[i]=='}'||chars[i]==']'){
                    // Unbalanced closers can push count below zero; getEmpty then returns an empty
                    // string.
                    count--;
                    builder.append('\n');
                    builder.append(getEmpty(count));
                    builder.append(chars[i]);
                } else{
                    builder.append(chars[i]);
                }
            }
            return builder.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Called with the index just before a quote. Two backslashes there form an escaped backslash,
     * so the quote closes the string; one means the quote itself is escaped.
     */
    private static boolean isDoubleSerialBackslash(char[] chars,int i){
        //判断 \ 符号的个数，如果是偶数（包括0），那么is双数斜杠为true，如果为奇数，那么为false
        boolean result=false;
        int count=0;
        while (i>-1){
            if (chars[i]!='\\'){
                break;
            }
            i--;
            count++;
        }
        if (count%2==0){
            result=true;
        }
        return result;
    }

    private static String getEmpty(int count){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(empty);
        }
        return builder.toString();
    }

}
