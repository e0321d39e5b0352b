/*
 * Shows a title-less dialog whose window fills the screen edge to edge, with a transparent
 * background, a transparent status bar and dark status-bar icons. onCreate styles the window. When
 * an on-screen navigation bar is detected, it pads the view R.id.dialog_container by that bar's
 * height. It also makes a tap on that container dismiss the dialog. Navigation-bar detection
 * combines hardware key checks with the platform's config_showNavigationBar resource.
 */
package ru.telvolin.books.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import ru.telvolin.books.ui.R;

public class BaseDialog extends Dialog {

    private View mLayout;

    public BaseDialog(@NonNull Context context, DismissDialogListener listener) {
        super(context);
        // requestWindowFeature must be called before any content is set, so it runs in the
        // constructor, ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public interface DismissDialogListener {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever content is shown must contain R.id.dialog_container. Otherwise findViewById
        // returns null and the calls below throw.
        if (mLayout != null) {
            setContentView(mLayout);
        }
        setDarkStatusToDialog(getWindow());
        if (isNavigationBarAvailable()) {
            // The window is laid out full screen, so without this bottom padding the container's
            // content would sit under the navigation bar.
            findViewById(R.id.dialog_container).setPadding(0, 0, 0, getNavigationBarHeight());
        }
        // Only taps that reach the container itself, such as those on its empty area, dismiss the
        // dialog; child views that handle their own clicks consume them first.
        findViewById(R.id.dialog_container).setOnClickListener(v -> dismiss());
    }

    private void setDarkStatusToDialog(Window window) {
        // A transparent background removes the default dialog frame, so the MATCH_PARENT layout
        // covers the whole screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flag changes precede it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        View decor = window.getDecorView();
        // ORing keeps the existing flags; LIGHT_STATUS_BAR asks for dark icons so they stay
        // visible over light content behind the transparent bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private boolean isNavigationBarAvailable() {
        // Example: a device reporting both BACK and HOME keys returns false whatever the config
        // says; a device with neither returns true only when config_showNavigationBar exists and
        // is true.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
        // getIdentifier returns 0 when the platform resource is absent, and the id > 0 check then
        // keeps getBoolean from being called with it.
        int id = getContext().getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasOnScreenNavBar = id > 0 && getContext().getResources().getBoolean(id);
        return !(hasBackKey && hasHomeKey) && id > 0 && hasOnScreenNavBar;
    }

    private int getNavigationBarHeight() {
        // This rechecks availability, so the method returns 0 on its own even when called without
        // the caller's guard.
        if (!isNavigationBarAvailable()) {
            return 0;
        }
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // If the platform has no navigation_bar_height dimension, resourceId is 0 and the
            // method falls through to return 0.
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
