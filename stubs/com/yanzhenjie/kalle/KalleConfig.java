package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.simple.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Global settings: the converter that turns every Response into a SimpleResponse, and the interceptors
 * that wrap the network call, in the order they were added.
 */
public class KalleConfig {

    /**
     * Fixed in this stub; in Kalle the Builder sets connectionTimeout and readTimeout instead.
     */
    public static final int CONNECT_TIMEOUT_MS = 10000;
    public static final int READ_TIMEOUT_MS = 20000;

    private final Converter converter;
    private final List<Interceptor> interceptors;

    private KalleConfig(Builder builder) {
        this.converter = builder.converter;
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Converter getConverter() {
        return converter;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public static class Builder {
        private Converter converter;
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder converter(Converter converter) {
            this.converter = converter;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}
