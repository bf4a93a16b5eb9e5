/*
 * Static helpers for checking and reformatting text. Regular expressions validate phone numbers,
 * passwords, names, postal codes and digit strings. Other helpers convert between full-width and
 * half-width characters, and wrap DecimalFormat or SimpleDateFormat to format money, whole
 * numbers, percentages and the current hour. The validators call matcher or matches on their
 * argument, so passing null throws.
 */
package com.dorrito.supplychain.utils;

import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能说明：字符串工具类
 */
public class StringUtils {
    /**
     * 功能说明：判断是否为手机格式
     *
     * @param phone 手机号码
     * @return 是否为手机格式
     */
    @SuppressWarnings("static-access")
    public static boolean isMobileNum(String phone) {
        // Accepts exactly 11 digits starting with 1, since matches() needs the whole string to
        // fit.
        Pattern p = Pattern.compile("^((1[0-9][0-9]))\\d{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }


    /**
     * 功能说明：正则表达式密码 由 数字+字母 6-20位组成
     */
    public static boolean fitPassword(String passwd) {
        // The two lookaheads reject strings of only digits or only letters, so "abc123" passes
        // while "123456" and "abcdef" fail; the length must be 6 to 20, and no other characters
        // are allowed.
        return passwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
    }


    /**
     * 功能说明：判断是否为名字
     *
     * @param name 名字
     * @return name 是否为名字
     */
    @SuppressWarnings("static-access")
    public static boolean isNameRight(String name) {
        // Allows 1 to 16 characters, each a digit, an ASCII letter or a character from U+4E00 to
        // U+9F5A.
        Pattern p = Pattern.compile("^[\\da-zA-Z\u4e00-\u9f5a]{1,16}$");
        Matcher m = p.matcher(name);
        return m.matches();
    }

    /**
     * 功能说明：将对象转为字符串，null转为空字符串
     *
     * @param obj 要转换的对象
     * @return 转换后的字符串
     */
    public static String nullStrToEmpty(Object obj) {
        if (obj == null) {
            return "";
        }

        if (obj instanceof String) {
            return (String) obj;
        } else {
            return obj.toString();
        }
    }

    /**
     * 功能说明：判断字符串是否为空
     *
     * @param cs 字符串
     * @return true：空字符串 false：非空字符串
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串
     */
    public static String fullWidthToHalfWidth(String input) {
        if (isEmpty(input)) {
            return input;
        }

        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The full-width space becomes an ordinary space; other full-width forms from 65281 to
            // 65374 shift down by 65248, so '！' (65281) becomes '!' (33).
            if (c[i] == 12288)
            // 全角空格
            {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) // 其他全角字符
                c[i] = (char) (c[i] - 65248);
            else
                c[i] = c[i];
        }

        return new String(c);
    }

    /**
     * 半角转全角
     *
     * @param input String.
     * @return 全角字符串.
     */
    public static String halfWidthToFullWidth(String input) {
        if (isEmpty(input)) {
            return input;
        }

        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) // 半角空格
            {
                c[i] = (char) 12288;
                continue;
            }
            // 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
            if (c[i] > 32 && c[i] < 127)
                c[i] = (char) (c[i] + 65248);
            else
                c[i] = c[i];
        }
        return new String(c);
    }

    /**
     * 获取年月日时
     *
     * @return 年月日时
     */
    public static String getNowTime() {
        // Minutes and seconds are literal zeros, so every moment within an hour formats the same;
        // 14:37 gives a string ending in "14:00:00".
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00:00", Locale.getDefault());
        return sDateFormat.format(System.currentTimeMillis());
    }

    /**
     * 邮政编码
     */

    public static boolean isZipNO(String zipString) {
        String str = "^[1-9][0-9]{5}$";
        if (Pattern.compile(str).matcher(zipString).matches()) {
            return true;
        }
        return false;
    }

    /**
     * 10位或12位数字
     */
    public static boolean isNum(String taxNumber) {
        // matches() needs the whole input to fit one branch, so exactly 10 or exactly 12 digits
        // pass and 11 do not.
        String str = "^\\d{10}|\\d{12}$";
        if (Pattern.compile(str).matcher(taxNumber).matches()) {
            return true;
        }
        return false;
    }

    /**
     * 油卡
     */
    public static boolean isOilCard(String taxNumber) {
        String str = "^\\d{19}$";
        if (Pattern.compile(str).matcher(taxNumber).matches()) {
            return true;
        }
        return false;
    }


    /* 格式化千分位 */
    public static String formatMoney(double value) {
        try {
            // Groups thousands and keeps two decimals: 1234567.8 gives "1,234,567.80", using the
            // default locale's separators.
            DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
            return decimalFormat.format(value);
        } catch (Exception e) {
            return "0.00";
        }
    }

    /* 格式化为整数 */
    public static String formNum(double value) {
        try {
            // Drops the fraction using DecimalFormat's default half-even rounding, so 2.5 gives
            // "2" and 3.5 gives "4".
            DecimalFormat decimalFormat = new DecimalFormat("###");
            return decimalFormat.format(value);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 验证是不是json格式
     */
    public static boolean isJson(String value) {
        try {
            // Any failure to parse the value as a JSON object counts as not JSON.
            JSONObject.parseObject(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 百分比
     */

    public static String forPercentage(double overallEvaluation) {
        // The % suffix multiplies by 100 and keeps up to two decimals, so 0.1234 gives "12.34%"
        // and 0.5 gives "50%".
        DecimalFormat df = new DecimalFormat("###.##%");
        return df.format(overallEvaluation);
    }

}
