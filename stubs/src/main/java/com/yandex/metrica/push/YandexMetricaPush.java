package com.yandex.metrica.push;

import android.content.Context;

/**
 * Stand-in for AppMetrica Push: records that it was started.
 */
public final class YandexMetricaPush {
    private static volatile boolean initialized;

    private YandexMetricaPush() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
