/*
 * Builds two inverse lookup maps and two regex alternations from a static table when the class
 * loads. Each replace call scans text with one pattern and swaps every match for its value in the
 * matching map. Because both patterns are built only from the map keys, every match has a
 * replacement.
 */
package cn.solmevia.liji.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unicode表情与cheat-sheet代码(如 ":smile:")互相转换, 两个方向互为逆操作.
 * 发送前用replaceUnicodeEmojis, 显示前用replaceCheatSheetEmojis.
 */
public class EmojiMapUtil {
    /**
     * 代码 码点(十六进制)
     */
    private static final String[] TABLE = {
            "smile 1F604", "smiley 1F603", "grinning 1F600", "grin 1F601", "laughing 1F606",
            "sweat_smile 1F605", "joy 1F602", "blush 1F60A", "innocent 1F607", "wink 1F609",
            "relieved 1F60C", "heart_eyes 1F60D", "kissing_heart 1F618", "kissing 1F617", "yum 1F60B",
            "stuck_out_tongue 1F61B", "stuck_out_tongue_winking_eye 1F61C", "sunglasses 1F60E",
            "smirk 1F60F", "neutral_face 1F610", "expressionless 1F611", "unamused 1F612",
            "pensive 1F614", "confused 1F615", "disappointed 1F61E", "worried 1F61F", "angry 1F620",
            "rage 1F621", "cry 1F622", "sleepy 1F62A", "sob 1F62D", "fearful 1F628", "weary 1F629",
            "tired_face 1F62B", "cold_sweat 1F630", "scream 1F631", "astonished 1F632",
            "flushed 1F633", "sleeping 1F634", "dizzy_face 1F635", "mask 1F637", "see_no_evil 1F648",
            "thumbsup 1F44D", "thumbsdown 1F44E", "ok_hand 1F44C", "clap 1F44F", "wave 1F44B",
            "pray 1F64F", "muscle 1F4AA", "v 270C", "heart 2764", "broken_heart 1F494",
            "two_hearts 1F495", "kiss 1F48B", "ring 1F48D", "sparkles 2728", "star 2B50",
            "fire 1F525", "100 1F4AF", "zzz 1F4A4", "tada 1F389", "gift 1F381", "birthday 1F382",
            "cake 1F370", "rose 1F339", "sunny 2600", "cloud 2601", "zap 26A1", "umbrella 2614",
            "coffee 2615", "beer 1F37A", "dog 1F436", "cat 1F431", "pig 1F437"
    };
    /**
     * Maps ":name:" to the emoji string. Its inverse is the map below.
     */
    private static final Map<String, String> CODE_TO_UNICODE = new HashMap<String, String>();
    /**
     * If two table rows share a name or code point, the later row overwrites the earlier one in
     * each map.
     */
    private static final Map<String, String> UNICODE_TO_CODE = new HashMap<String, String>();
    /**
     * Both patterns are assigned once, in the static block below. Code that uses them must run
     * after that block, which class loading guarantees.
     */
    private static final Pattern CODE_PATTERN;
    private static final Pattern UNICODE_PATTERN;

    static {
        StringBuilder codes = new StringBuilder();
        StringBuilder unicodes = new StringBuilder();
        // Each row must hold exactly one space, between the name and the hexadecimal code point. A
        // malformed row throws during class initialisation, which makes the whole class unusable.
        for (String row : TABLE) {
            String[] pair = row.split(" ");
            String code = ":" + pair[0] + ":";
            // Turns the hex text into a code point and then into a String. Code points above FFFF
            // become a two-char surrogate pair, so "1F604" yields a length-2 string while "2764"
            // yields length 1.
            String unicode = new String(Character.toChars(Integer.parseInt(pair[1], 16)));
            CODE_TO_UNICODE.put(code, unicode);
            UNICODE_TO_CODE.put(unicode, code);
            // Pattern.quote keeps characters in a code, or in an emoji, from being read as regex
            // syntax. The separator is left out before the first entry, so the result reads like
            // ":smile:|:smiley:|…" with each entry quoted.
            codes.append(codes.length() == 0 ? "" : "|").append(Pattern.quote(code));
            unicodes.append(unicodes.length() == 0 ? "" : "|").append(Pattern.quote(unicode));
        }
        CODE_PATTERN = Pattern.compile(codes.toString());
        UNICODE_PATTERN = Pattern.compile(unicodes.toString());
    }

    /**
     * 把文本中的Unicode表情换成cheat-sheet代码, null返回null
     */
    public static String replaceUnicodeEmojis(String text) {
        return replace(text, UNICODE_PATTERN, UNICODE_TO_CODE);
    }

    /**
     * 把文本中的cheat-sheet代码换成Unicode表情, null返回null
     */
    public static String replaceCheatSheetEmojis(String text) {
        return replace(text, CODE_PATTERN, CODE_TO_UNICODE);
    }

    /**
     * Returns text unchanged when nothing matches, because appendTail then copies the whole input.
     */
    private static String replace(String text, Pattern pattern, Map<String, String> map) {
        if (text == null) {
            return null;
        }
        Matcher m = pattern.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // m.group() is always a map key, since the pattern lists only keys. quoteReplacement
            // stops any "$" or "\" in a value from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(map.get(m.group())));
        }
        // Copies the text after the last match. Without this, the end of the string would be lost.
        m.appendTail(sb);
        return sb.toString();
    }
}
