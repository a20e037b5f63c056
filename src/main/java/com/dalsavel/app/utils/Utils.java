/*
 * Static helpers for input checks, version numbers, colors, clipboard and device info, and text
 * shown in views. The two version comparisons share versionParts, which turns a dotted string into
 * ints so that segments compare by number rather than as text.
 */
package com.dalsavel.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.TextView;

public class Utils {

    /*中国大陆手机号*/
    public static boolean isMobileNo(String mobile) {
        // Requires exactly 11 digits that start with 1 and have a second digit from 3 to 9. A
        // number whose second digit is 2 fails, and so does one with 10 or 12 digits.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /*比较版本号（如 1.2.10 与 1.3.0）：v1 新返回 1，相同返回 0，v1 旧返回 -1*/
    public static int compareVersion(String v1, String v2) {
        int[] a = versionParts(v1);
        int[] b = versionParts(v2);
        // Missing trailing segments count as 0, so "1.2" equals "1.2.0". For "1.2.10" against
        // "1.3.0", index 1 gives 2 < 3, so the result is -1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /*新版本 newVersion 比当前版本 curVersion 高出多少：在第一个不同的位上 newVersion - curVersion，相同返回 0*/
    public static int compareVersionDiff(String curVersion, String newVersion) {
        int[] a = versionParts(curVersion);
        int[] b = versionParts(newVersion);
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) {
                // Only the first differing segment counts. Current "1.2.9" and new "1.4.0" give 4
                // - 2 = 2, and a lower new version gives a negative number.
                return y - x;
            }
        }
        return 0;
    }

    private static int[] versionParts(String version) {
        String[] parts = version.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Non-digit characters are stripped from each segment, so "v2" reads as 2 and an
            // all-letter segment reads as 0.
            String digits = parts[i].replaceAll("\\D", "");
            result[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
        return result;
    }

    /*护眼模式滤光层颜色：blueFilterPercent 越大越不透明、越偏黄*/
    public static int getFilterColor(int blueFilterPercent) {
        // The percent is clamped to 10..80 and scaled to 0.125..1. At 40, f = 0.5 gives alpha 90
        // and RGB (105, 95, 30); at 80 the result is alpha 180 and RGB (10, 10, 0).
        float f = Math.max(10, Math.min(80, blueFilterPercent)) / 80f;
        int a = (int) (f * 180);
        int r = (int) (200 - f * 190);
        int g = (int) (180 - f * 170);
        int b = (int) (60 - f * 60);
        return Color.argb(a, r, g, b);
    }

    /*剪贴板中的文本，没有时返回空串*/
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Only the first clip item is read; coerceToText also yields text for URI or intent
            // items.
            CharSequence text = clip.getItemAt(0).coerceToText(context);
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }

    /*设备名称：厂商 + 型号*/
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-insensitive prefix check stops the manufacturer from being repeated when the
        // model string already begins with it.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /*服务器存的文章内容是转义过的 HTML：还原成 HTML，并去掉 <style> 块*/
    public static String translation(String content) {
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not "<". (?s) lets a style
        // block span several lines, and the lazy match ends at the first closing tag.
        return content.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&copy;", "©")
                .replace("&amp;", "&")
                .replaceAll("(?s)<style.*?(</style>|<style/>)", "");
    }

    /*用数据替换 TextView 的文字，null 显示为空*/
    public static void setReplaceTextView(TextView textView, Object value) {
        // String.valueOf lets numbers and other objects be shown directly.
        textView.setText(value == null ? "" : String.valueOf(value));
    }
}
