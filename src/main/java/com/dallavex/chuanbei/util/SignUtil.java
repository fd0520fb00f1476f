/*
 * Produces MD5 hex digests and request signatures, plus two string helpers. sign strips null and
 * empty values from the caller's map, sorts the remaining key=value pairs and joins them with &.
 * It then appends a fixed appid pair and returns the lowercase MD5 of that string. md5 turns each
 * digest byte into two hex digits, and checkMd5 compares against the uppercase form.
 */
package com.dallavex.chuanbei.util;

import org.apache.commons.lang3.StringUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtil {
    /**
     * 16进制数字
     */
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b",
            "c", "d", "e", "f"};

    /**
     * 返回小写MD5
     */
    public static String md5Lower(String origin) {
        return md5(origin).toLowerCase();
    }

    public static boolean checkMd5(String sourcesign, String key) {
        // The comparison is case-sensitive against the uppercase digest, so a lowercase signature
        // never matches.
        return sourcesign.equals(md5(key));
    }

    /**
     * 转换字节数组为十六进制字符串
     *
     * @param b 字节数组
     * @return 十六进制字符串
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 返回大写MD5，失败或输入为null时返回null
     */
    private static String md5(String origin) {
        if (origin != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // The bytes come from the platform default charset. The hex built from them is
                // lowercase and is uppercased here.
                return byteArrayToHexString(md.digest(origin.getBytes())).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static String byteToHexString(byte b) {
        // A negative byte is shifted into 0..255 so it can index the table. For example, -1
        // becomes 255, giving digits 15 and 15, that is "ff".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static int getByteLength(String str) {
        int strLength = 0;
        for (int i = 0; i < str.length(); i++) {
            // Each character inside the regex's range counts as two, and any other character
            // counts as one. For example, "ab" gives 2.
            if (str.substring(i, i + 1).matches("[\u0391-\uFFE5]")) {
                strLength += 2;
            } else {
                strLength += 1;
            }
        }
        return strLength;
    }

    public static String sign(Map<String, Object> data) {
        List<String> list = new ArrayList<>();
        for (String key : data.keySet()) {
            // Keys with empty values are collected first and removed after the loop, because
            // removing while iterating the key set would throw ConcurrentModificationException.
            // The removal changes the caller's map.
            if (data.get(key) == null || (data.get(key) instanceof String && StringUtils.isEmpty((String) data.get(key)))) { // 去除空的字段,
                list.add(key);
            }
        }
        for (String key : list) {
            data.remove(key);
        }

        // The same list is reused to hold the key=value pairs.
        list.clear();
        for (String key : data.keySet()) {
            if (data.get(key) == null || (data.get(key) instanceof String && StringUtils.isEmpty((String) data.get(key)))) { // 去除空的字段,
                data.remove(key);
                continue;
            }
            // 将参数添放入字符串中拼接key=value,并且排除sign字段和值为null的字段
            if (!key.equals("sign")) {
                list.add(key + "=" + data.get(key));
            }
        }

        // 从小到大排序key=value！！！不是根据参数长度排序的
        Collections.sort(list);
        // At least one pair must remain after filtering, or get(0) throws
        // IndexOutOfBoundsException. For example, {b=2, a=1} joins to a=1&b=2 before the appid
        // pair is added.
        StringBuilder SbforMd5 = new StringBuilder(list.get(0));
        for (int i = 1; i < list.size(); ++i) {
            SbforMd5.append(("&" + list.get(i)));
        }

        SbforMd5.append("&appid=YOUR_APP_ID");

        LogUtils.logInfo(SbforMd5.toString());

        return md5Lower(SbforMd5.toString());
    }

    /**
     * 手机号格式化
     */
    public static String maskMiddle(String phone) {
        // Null or empty input gives an empty string. With nine or more characters, the first four
        // and last four are kept and each character between becomes a star. For example,
        // abcdefghijk becomes abcd***hijk. Eight or fewer characters are returned unchanged.
        if (StringUtils.isEmpty(phone)) {
            return "";
        } else {
            int length = phone.length();
            if (length >= 9) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(phone.substring(0, 4));
                for (int i = 0; i < length - 8; i++) {
                    stringBuilder.append("*");
                }
                stringBuilder.append(phone.substring(length - 4, length));
                return stringBuilder.toString();
            } else {
                return phone;
            }
        }
    }

}
