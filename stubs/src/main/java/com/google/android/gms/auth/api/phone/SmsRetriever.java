/** Stand-in for Google Play services' SmsRetriever: the constants, and a client whose requests fail because Play services are missing. */
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import com.google.android.gms.tasks.Task;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";

    private SmsRetriever() {
    }

    /**
     * Ignores the context; each request of the client gives a failed task, where the real one
     * starts listening for an SMS.
     */
    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }

    public static final class SmsRetrieverClient {
        public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
            return Task.forException(new IllegalStateException("Google Play services are not available"));
        }

        public Task<Void> startSmsRetriever() {
            return Task.forException(new IllegalStateException("Google Play services are not available"));
        }
    }
}
