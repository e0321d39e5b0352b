/*
 * Activity whose constructor attaches the PermissionHelper's context as its base, so
 * ContextWrapper calls delegate to that context.
 */
package ru.telvolin.support_chat;

import android.app.Activity;

import ru.telvolin.support_chat.helpers.PermissionHelper;

public final class LocalizedActivity extends Activity {

    public LocalizedActivity(PermissionHelper localizationHelper) {
        // Attaches the helper's context during construction.
        attachBaseContext(localizationHelper.getContext());
    }
}
