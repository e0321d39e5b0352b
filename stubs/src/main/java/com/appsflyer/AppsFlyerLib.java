/*
 * Keeps one process-wide instance that records what it is given instead of sending anything,
 * unlike the real SDK. start only sets a flag, logEvent stores a copy of the event's values, and
 * getLoggedEvents returns a snapshot of them.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.deeplink.DeepLinkListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the AppsFlyer SDK: nothing is sent; the settings and events it is given are recorded.
 */
public final class AppsFlyerLib {

    /** One logged event: its name and values. */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;

        LoggedEvent(String name, Map<String, ?> values) {
            this.name = name;
            this.values = values == null ? Collections.emptyMap() : new LinkedHashMap<>(values);
        }
    }

    private static volatile AppsFlyerLib instance;

    private final String uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getLeastSignificantBits());
    private final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());
    private volatile String devKey;
    private volatile boolean started;
    private volatile String customerUserId;
    private volatile String outOfStore;
    private volatile String uninstallToken;
    private volatile AppsFlyerConversionListener conversionListener;
    private volatile DeepLinkListener deepLinkListener;

    private AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    /**
     * Ignored, as are setLogLevel and setDebugLog, unlike the real SDK, which applies them.
     */
    public void setHost(String hostPrefix, String hostName) {
    }

    public void setOutOfStore(String sourceName) {
        outOfStore = sourceName;
    }

    public void subscribeForDeepLink(DeepLinkListener listener, long timeout) {
        deepLinkListener = listener;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public void setLogLevel(AFLogger.LogLevel level) {
    }

    public void setDebugLog(boolean enabled) {
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }

    public void logEvent(Context context, String eventName, Map<String, ?> eventValues) {
        events.add(new LoggedEvent(eventName, eventValues));
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public String getDevKey() {
        return devKey;
    }

    public boolean isStarted() {
        return started;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getOutOfStore() {
        return outOfStore;
    }

    public String getUninstallToken() {
        return uninstallToken;
    }

    public AppsFlyerConversionListener getConversionListener() {
        return conversionListener;
    }

    public DeepLinkListener getDeepLinkListener() {
        return deepLinkListener;
    }
}
