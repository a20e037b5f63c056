package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when the host name could not be resolved.
 */
public class HostError extends IOException {

    public HostError(String message, Throwable cause) {
        super(message, cause);
    }
}
