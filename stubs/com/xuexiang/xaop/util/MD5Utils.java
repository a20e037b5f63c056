package com.xuexiang.xaop.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class MD5Utils {

    private MD5Utils() {
    }

    /** The MD5 of the UTF-8 bytes of text, as 32 lowercase hex digits; null if it cannot be computed. */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
