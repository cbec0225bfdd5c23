package com.valrarel.baselib.common.utils;

import java.util.regex.Pattern;

/**
 * Input checks for phone numbers, ID card numbers and nicknames.
 */
public class RegexUtils {

    /**
     * 11 digits starting with 1.
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    /**
     * 6-digit area code, birth date 18xx-20xx, 3-digit sequence, then a digit or X as check
     * character.
     */
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";
    /**
     * Letters, digits, underscore and Chinese characters only.
     */
    private static final String REGEX_USERNAME = "^[\\w\\u4e00-\\u9fa5]+$";

    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CARD_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    /**
     * Checks the format and the check character: the weighted sum of the first 17 digits,
     * modulo 11, selects the expected last character.
     */
    public static boolean isIDCard18(CharSequence input) {
        if (!isMatch(REGEX_ID_CARD18, input)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (input.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return Character.toUpperCase(input.charAt(17)) == ID_CARD_CHECK_CODES[sum % 11];
    }

    public static boolean isUsername(CharSequence input) {
        return isMatch(REGEX_USERNAME, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
