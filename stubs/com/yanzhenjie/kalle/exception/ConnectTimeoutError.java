package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when the connection to the server timed out.
 */
public class ConnectTimeoutError extends IOException {

    public ConnectTimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
