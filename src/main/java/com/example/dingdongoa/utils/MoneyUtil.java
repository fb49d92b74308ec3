/*
 * Spells an amount in Chinese capital numerals: a negative sign becomes 负, the value is rounded to
 * whole cents, integerPart spells the yuan in four-digit sections, and convertMoney appends the 角
 * and 分 digits or 整.
 */
package com.example.dingdongoa.utils;

import java.math.BigDecimal;

/**
 * 金额转中文大写，例如 1234.5 → 壹仟贰佰叁拾肆元伍角，100 → 壹佰元整
 */
public class MoneyUtil {

    private static final String[] NUMS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万"};

    public static String convertMoney(double money) {
        StringBuilder sb = new StringBuilder();
        if (money < 0) {
            sb.append("负");
            money = -money;
        }
        // 四舍五入到分
        long cents = BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).longValue();
        long yuan = cents / 100;
        int jiao = (int) (cents / 10 % 10);
        int fen = (int) (cents % 10);
        if (yuan > 0) {
            sb.append(integerPart(yuan)).append("元");
        }
        if (jiao == 0 && fen == 0) {
            if (yuan == 0) {
                sb.append("零元");
            }
            return sb.append("整").toString();
        }
        if (jiao > 0) {
            sb.append(NUMS[jiao]).append("角");
        } else if (yuan > 0) {
            sb.append("零");
        }
        if (fen > 0) {
            sb.append(NUMS[fen]).append("分");
        }
        return sb.toString();
    }

    /**
     * 整数部分：每四位一节（万、亿），中间连续的零只读一个“零”
     */
    private static String integerPart(long num) {
        String digits = String.valueOf(num);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int pos = digits.length() - 1 - i;
            if (d == 0) {
                zero = true;
            } else {
                if (zero) {
                    sb.append("零");
                    zero = false;
                }
                // Zeros only set a flag, so a run of them adds a single 零 before the next nonzero
                // digit, e.g. 100005 gives 壹拾万零伍.
                sb.append(NUMS[d]).append(UNITS[pos % 4]);
            }
            if (pos % 4 == 0 && pos > 0) {
                int section = pos / 4;
                // The value of the section this position closes, e.g. 100000000 at position 4
                // gives 0, so 万 is skipped and the result is 壹亿.
                long sectionValue = (num / (long) Math.pow(10000, section)) % 10000;
                // 亿 is always named; 万 only when its section holds a digit
                if (section == 2 || sectionValue != 0) {
                    sb.append(SECTIONS[section]);
                }
            }
        }
        return sb.toString();
    }
}
