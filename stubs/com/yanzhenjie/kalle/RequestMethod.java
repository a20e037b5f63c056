package com.yanzhenjie.kalle;

/**
 * Only GET and POST, unlike Kalle, which also has PUT, DELETE and other methods.
 */
public enum RequestMethod {
    GET,
    POST
}
