/*
 * All state is static: reports go into synchronized collections, getters return copies, and reset
 * clears everything except the device id.
 */
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AppMetrica SDK: nothing leaves the device; what the app reports is recorded here.
 */
public final class YandexMetrica {

    /** One reported event: its name and parameters. */
    public static final class ReportedEvent {
        public final String name;
        public final Map<String, Object> params;

        ReportedEvent(String name, Map<String, ?> params) {
            this.name = name;
            this.params = params == null ? Collections.emptyMap() : new LinkedHashMap<>(params);
        }
    }

    private static final List<ReportedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Revenue> REVENUES = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> ENVIRONMENT = Collections.synchronizedMap(new LinkedHashMap<>());
    private static volatile YandexMetricaConfig config;
    private static volatile String userProfileId;
    private static volatile boolean sessionActive;
    private static volatile String deviceId = "appmetrica-device-0001";
    private static volatile String deferredDeeplink;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig activationConfig) {
        config = activationConfig;
    }

    /**
     * The body is empty here, so the session flag changes only through resumeSession and
     * pauseSession, whereas AppMetrica tracks activity lifecycles from this call.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName, Map<String, ?> attributes) {
        EVENTS.add(new ReportedEvent(eventName, attributes));
    }

    public static void reportRevenue(Revenue revenue) {
        REVENUES.add(revenue);
    }

    public static void setUserProfileID(String profileId) {
        userProfileId = profileId;
    }

    public static void putAppEnvironmentValue(String key, String value) {
        ENVIRONMENT.put(key, value);
    }

    public static void resumeSession(Activity activity) {
        sessionActive = true;
    }

    public static void pauseSession(Activity activity) {
        sessionActive = false;
    }

    /**
     * The listener runs synchronously on the calling thread, getting the fixed id once activate
     * has run and UNKNOWN before that.
     */
    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        if (config == null) {
            listener.onError(AppMetricaDeviceIDListener.Reason.UNKNOWN);
        } else {
            listener.onLoaded(deviceId);
        }
    }

    /** Answers with the link set by {@link #setDeferredDeeplink}, or with NO_REFERRER. */
    public static void requestDeferredDeeplink(DeferredDeeplinkListener listener) {
        String link = deferredDeeplink;
        if (link == null) {
            listener.onError(DeferredDeeplinkListener.Error.NO_REFERRER, null);
        } else {
            listener.onDeeplinkLoaded(link);
        }
    }

    public static List<ReportedEvent> getReportedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static List<Revenue> getReportedRevenues() {
        synchronized (REVENUES) {
            return new ArrayList<>(REVENUES);
        }
    }

    public static Map<String, String> getAppEnvironment() {
        synchronized (ENVIRONMENT) {
            return new LinkedHashMap<>(ENVIRONMENT);
        }
    }

    public static YandexMetricaConfig getConfig() {
        return config;
    }

    public static String getUserProfileId() {
        return userProfileId;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void setDeferredDeeplink(String link) {
        deferredDeeplink = link;
    }

    /** Forgets everything recorded, as after a fresh install. */
    public static void reset() {
        EVENTS.clear();
        REVENUES.clear();
        ENVIRONMENT.clear();
        config = null;
        userProfileId = null;
        sessionActive = false;
        deferredDeeplink = null;
    }
}
