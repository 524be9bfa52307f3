/*
 * Breaks text into lines of at most columnCount characters by inserting newlines, restarting the
 * count after each newline already in the text.
 */
package com.cyvelix.b.util;

public class TextWrapper {

    public static String wrap(String sourceStr, int columnCount) {
        if (sourceStr.length() < columnCount) {
            return sourceStr;
        }
        char[] chars = sourceStr.toCharArray();
        StringBuffer sb = new StringBuffer();
        int column = 0;
        for (int i = 0; i < chars.length; i++) {
            sb.append(chars[i]);
            if (chars[i] == '\n') {
                column = 0;
                continue;
            }
            // With columnCount 3, "abcdefg" becomes "abc\ndef\ng". No newline is added after the
            // last character, and none is added before a newline that is already there.
            if (column == columnCount - 1) {
                if (i < chars.length - 1) {
                    if (chars[i + 1] == '\n') {
                        column = 0;
                    } else {
                        sb.append('\n');
                        column = 0;
                    }
                }
            } else {
                column++;
            }
        }
        return sb.toString();
    }
}
