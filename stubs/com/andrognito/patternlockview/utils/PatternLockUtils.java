// Stand-in for PatternLockView's utilities (com.andrognito.patternlockview, not served): turns a
// drawn pattern into the string the app stores and compares.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    /** One digit per dot, row * 3 + column, in the order drawn (e.g. the top row is "012"). */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            sb.append(dot.getRow() * PatternLockView.DOT_COUNT + dot.getColumn());
        }
        return sb.toString();
    }
}
