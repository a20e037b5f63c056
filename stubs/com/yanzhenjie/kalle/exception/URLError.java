package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when the url is malformed.
 */
public class URLError extends IOException {

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
