/*
 * Pulls the used amount out of a usage text message. The operator code picks the end marker, the
 * text after 已使用 up to that marker is cut out, and its first number is returned. An unknown code
 * or no match gives an empty string.
 */
package com.dalvebex.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UsageParser {
    public static String extractUsage(String content, String operator) {
        String ref = "";
        if (operator.equals("10001")) {
            ref = extractNumberBetween(content, "已使用", "兆字节；");
        } else if (operator.equals("10086")) {
            ref = extractNumberBetween(content, "已使用", "M");
        } else if (operator.equals("10010")) {
            ref = extractNumberBetween(content, "已使用", "M");
        }
        return ref;
    }

    private static String extractNumberBetween(String str, String frontReference, String backReference) {
        String ref = "";
        // The markers go into the regex unescaped, and the lazy group stops at the first end
        // marker after the first 已使用.
        Pattern pattern = Pattern.compile(frontReference + "(.*?)" + backReference);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            ref = matcher.group();
            ref = ref.replace(frontReference, "");
            ref = ref.replace(backReference, "");
            // The fractional part is optional: "已使用12.5M" gives "12.5", and "已使用120M" gives "120".
            pattern = Pattern.compile("\\d+(\\.\\d+)?");
            matcher = pattern.matcher(ref);
            ref = "";
            if (matcher.find()) {
                ref = matcher.group(0);
            }
        } else {
            ref = "";
        }
        return ref;
    }
}
