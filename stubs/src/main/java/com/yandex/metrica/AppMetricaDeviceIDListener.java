package com.yandex.metrica;

/**
 * Stand-in for AppMetrica's device id callback.
 */
public interface AppMetricaDeviceIDListener {
    enum Reason { UNKNOWN, NETWORK, INVALID_RESPONSE }

    void onLoaded(String deviceId);

    void onError(Reason reason);
}
