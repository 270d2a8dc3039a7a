/*
 * Checks that a push tag or alias uses only letters, digits, CJK ideographs and a fixed set of
 * symbols. An empty string fails, since the pattern needs at least one character, and null throws.
 */
package cn.solmevia.liji.jpush;

import java.util.regex.Pattern;

/**
 * 极光推送工具
 */
public class JpushUtils {
    /**
     * 字母、数字、汉字和 _!@#$&*+=.|
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * 校验tag和alias是否合法
     */
    public static boolean isValidTagAndAlias(String s) {
        return TAG_ALIAS.matcher(s).matches();
    }
}
