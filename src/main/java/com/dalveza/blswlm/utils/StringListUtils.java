/*
 * Compares answer option lists and joins them into text.
 */
package com.dalveza.blswlm.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 答案选项列表工具
 */
public final class StringListUtils {

    private StringListUtils() {
    }

    /**
     * 两组选项是否相同，不计顺序；null 与空列表视为相同
     */
    public static boolean compareList(List<String> a, List<String> b) {
        // The lists are copied so sorting never reorders the callers' lists.
        List<String> x = a == null ? new ArrayList<>() : new ArrayList<>(a);
        List<String> y = b == null ? new ArrayList<>() : new ArrayList<>(b);
        Collections.sort(x);
        Collections.sort(y);
        // Duplicates count after sorting. For example, [B, A] equals [A, B], but [A, A] does not
        // equal [A].
        return x.equals(y);
    }

    /**
     * 选项按顺序连成文字，例如 [A, C] -> "AC"
     */
    public static String getStringList(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
