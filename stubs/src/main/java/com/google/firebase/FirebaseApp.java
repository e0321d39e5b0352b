package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase app: one instance per process, created on first initialisation.
 */
public final class FirebaseApp {
    private static volatile FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
