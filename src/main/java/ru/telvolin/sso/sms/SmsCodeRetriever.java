package ru.telvolin.sso.sms;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/**
 * Each create method returns a handle bound to one host kind: an activity, a fragment, or an
 * existing launcher. Use handleResult only when results come through your own launcher. Set the
 * callback before results arrive so a found code has somewhere to go.
 */
public interface SmsCodeRetriever {

    @NotNull
    SmsLauncherHandle createForActivity(@NotNull ComponentActivity activity);

    @NotNull
    SmsLauncherHandle createForFragment(@NotNull Fragment fragment);

    @NotNull
    SmsLauncherHandle createForLauncher(@NotNull ActivityResultLauncher<Intent> activityResultLauncher);

    /**
     * Call this function to stop waiting for the sms with the verification code:
     * unregisters the receiver of the pending request (IncomingSmsListener.launch starts one)
     *
     * @param activity - current host activity
     */
    void startRetriever(@NotNull Activity activity);

    /**
     * Call this function to process result.
     * Use this one if you have your own launcher
     *
     * @param activity - current host activity
     * @param result - result from sms launcher
     */
    void handleResult(@NotNull Activity activity, @NotNull ActivityResult result);

    /**
     * Use this function to set callback for this sms handler
     *
     * @param callback - Sms receiving callback
     */
    void setCallback(@NotNull SmsCodeCallback callback);

    /**
     * Call this function to detach from the pending process.
     *
     * @param fragment - current host fragment
     */
    void detach(@NotNull Fragment fragment);

    interface SmsCodeCallback {
        /**
         * @param code - the code that has been found, to set to sms form
         */
        void onCodeReceived(@NotNull String code);

        /**
         * Separate from code delivery, so a callback can drop its state without receiving a code.
         */
        void release();
    }
}
