package com.yanzhenjie.kalle;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The bytes the server answered with, already read in full, so they can be read more than once.
 */
public class ResponseBody {

    private final String contentType;
    private final byte[] bytes;

    public ResponseBody(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** The body as text, in the charset of its Content-Type, UTF-8 when it names none. */
    public String string() throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    charset = Charset.forName(part.substring(8).replace("\"", "").trim());
                }
            }
        }
        return new String(bytes, charset);
    }
}
