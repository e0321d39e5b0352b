/** Stand-in for the Cast framework's NotificationOptions: the Cast media notification's settings (none are set by the app). */
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    protected NotificationOptions() {
    }
}
