package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body of a request: its length in bytes, its Content-Type and its bytes.
 */
public interface RequestBody {

    long length();

    String contentType();

    void writeTo(OutputStream out) throws IOException;
}
