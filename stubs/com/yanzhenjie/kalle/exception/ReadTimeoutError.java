package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when the server did not answer within the read timeout.
 */
public class ReadTimeoutError extends IOException {

    public ReadTimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
