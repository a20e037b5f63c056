package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Response;

import java.lang.reflect.Type;

/**
 * Turns the server's Response into the result handed to the Callback; succeed and failed are the
 * callback's result types.
 */
public interface Converter {

    <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) throws Exception;
}
