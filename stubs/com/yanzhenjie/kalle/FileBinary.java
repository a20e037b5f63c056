package com.yanzhenjie.kalle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * A file sent as one part of a multipart/form-data body.
 */
public class FileBinary {

    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    public String name() {
        return file.getName();
    }

    public String contentType() {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }

    public long length() {
        return file.length();
    }

    public void writeTo(OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
