package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Thrown when the converter could not turn the response into a result.
 */
public class ParseError extends IOException {

    public ParseError(String message, Throwable cause) {
        super(message, cause);
    }
}
