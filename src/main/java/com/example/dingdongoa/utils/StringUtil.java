package com.example.dingdongoa.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class StringUtil {

    public static boolean isEmpty(String string) {
        return (string == null || string.length() == 0);
    }

    // List<String> 转成 ，分割的String
    public static String listToString(List<String> list) {
        String str = "";
        if (list == null)
            return str;
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            str += iterator.next() + ",";
        }

        // A non-empty list always leaves one trailing comma to drop, e.g. [a, b] gives "a,b". A
        // null or empty list gives "".
        if (str.length() == 0)
            return str;
        else
            return str.substring(0, str.length() - 1);
    }

    // 用千分位显示数字
    public static String parseNumber(int num) {
        BigDecimal bigDecimal = new BigDecimal(num);
        // Grouping follows the default locale's symbols, e.g. 1234567 gives "1,234,567".
        DecimalFormat decimalFormat = new DecimalFormat(",###,###");
        String str = decimalFormat.format(bigDecimal);
        return str;
    }
    // double类型转换为String, 不用科学计数法表示(主要处理 0.2E-8 问题)
    public static String doubleToString(double d) {
        if (0.0 == d)
            return "0.00";
        DecimalFormat decimalFormat=new DecimalFormat("#.00");
        // "#.00" drops the leading zero for fractions between -1 and 1, so it is put back after
        // the sign: 0.5 becomes ".50", then "0.50", and -0.5 becomes "-0.50".
        if (1.0 > Math.abs(d))
            return (d < 0 ? "-0" : "0") + decimalFormat.format(Math.abs(d));
        return decimalFormat.format(d);
    }
}
