package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when sending the request body failed.
 */
public class WriteException extends IOException {

    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
