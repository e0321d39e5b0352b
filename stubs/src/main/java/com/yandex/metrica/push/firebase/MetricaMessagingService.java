package com.yandex.metrica.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AppMetrica Push's FCM handler: the pushes handed to it are recorded.
 */
public class MetricaMessagingService {
    private static final List<RemoteMessage> PROCESSED = Collections.synchronizedList(new ArrayList<>());

    public void processPush(Context context, RemoteMessage message) {
        PROCESSED.add(message);
    }

    public static List<RemoteMessage> getProcessedPushes() {
        synchronized (PROCESSED) {
            return new ArrayList<>(PROCESSED);
        }
    }
}
