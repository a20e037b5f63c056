package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when the server could not be reached (connection refused, network unreachable).
 */
public class NetworkError extends IOException {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
