/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.teldera.FengRuiNong;

public final class Manifest
{
    public static final class permission
    {
        public static final String FengRuiNong = "getui.permission.GetuiService.com.teldera.FengRuiNong";
    }
}
