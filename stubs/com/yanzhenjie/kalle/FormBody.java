package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A form body: application/x-www-form-urlencoded from the params, or multipart/form-data
 * (params as text parts, then the files) when there is at least one file.
 */
public class FormBody implements RequestBody {

    private final Map<String, String> params;
    private final Map<String, FileBinary> files;
    private final String boundary = "KalleBoundary" + UUID.randomUUID().toString().replace("-", "");

    public FormBody(Map<String, String> params, Map<String, FileBinary> files) {
        this.params = params;
        this.files = files;
    }

    /** key=value pairs joined with '&', url-encoded in UTF-8 (a null value is sent empty). */
    public static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private boolean isMultipart() {
        return !files.isEmpty();
    }

    @Override
    public String contentType() {
        return isMultipart() ? "multipart/form-data; boundary=" + boundary
                : "application/x-www-form-urlencoded; charset=utf-8";
    }

    @Override
    public long length() {
        if (!isMultipart()) {
            return encode(params).getBytes(StandardCharsets.UTF_8).length;
        }
        long length = 0;
        for (byte[] text : textParts()) {
            length += text.length;
        }
        for (Map.Entry<String, FileBinary> entry : files.entrySet()) {
            length += fileHead(entry.getKey(), entry.getValue()).length + entry.getValue().length() + 2;
        }
        return length + end().length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        if (!isMultipart()) {
            out.write(encode(params).getBytes(StandardCharsets.UTF_8));
            return;
        }
        for (byte[] text : textParts()) {
            out.write(text);
        }
        for (Map.Entry<String, FileBinary> entry : files.entrySet()) {
            out.write(fileHead(entry.getKey(), entry.getValue()));
            entry.getValue().writeTo(out);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(end());
    }

    private List<byte[]> textParts() {
        List<byte[]> parts = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            parts.add(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n"
                    + "Content-Type: text/plain; charset=utf-8\r\n\r\n"
                    + value + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        return parts;
    }

    private byte[] fileHead(String key, FileBinary file) {
        return ("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + file.name() + "\"\r\n"
                + "Content-Type: " + file.contentType() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    private byte[] end() {
        return ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }
}
