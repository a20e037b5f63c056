package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.SimpleRequest;

/**
 * Entry point: Kalle.setConfig(config) once, then Kalle.get(url) / Kalle.post(url) ... .perform(callback).
 */
public final class Kalle {

    private static KalleConfig config;

    private Kalle() {
    }

    public static void setConfig(KalleConfig kalleConfig) {
        config = kalleConfig;
    }

    public static KalleConfig getConfig() {
        return config;
    }

    /**
     * Real Kalle returns SimpleUrlRequest.Api here; this stub returns SimpleRequest.
     */
    public static SimpleRequest get(String url) {
        return new SimpleRequest(url, RequestMethod.GET);
    }

    public static SimpleRequest post(String url) {
        return new SimpleRequest(url, RequestMethod.POST);
    }
}
