/*
 * Binds the views of the pushsdk_activity_alert layout. inflate builds the view tree and passes
 * its root to bind. bind looks up the action button, text and title by ID and keeps them, with the
 * root, in final fields. The root is cast to LinearLayout and serves as both getRoot and
 * pushsdkAlertContainer. A missing child ends in a NullPointerException that names that child's
 * resource.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.promocode.roadmap.R;

public final class PushsdkActivityAlertBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton pushsdkAlertAction;
    @NonNull
    public final LinearLayout pushsdkAlertContainer;
    @NonNull
    public final TextView pushsdkAlertText;
    @NonNull
    public final TextView pushsdkAlertTitle;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static PushsdkActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushsdkActivityAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so root is the layout's own top view and not
        // the parent; attaching is then done by hand. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.pushsdk_activity_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private PushsdkActivityAlertBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton pushsdkAlertAction, @NonNull LinearLayout pushsdkAlertContainer, @NonNull TextView pushsdkAlertText, @NonNull TextView pushsdkAlertTitle) {
        this.rootView = rootView;
        this.pushsdkAlertAction = pushsdkAlertAction;
        this.pushsdkAlertContainer = pushsdkAlertContainer;
        this.pushsdkAlertText = pushsdkAlertText;
        this.pushsdkAlertTitle = pushsdkAlertTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PushsdkActivityAlertBinding bind(@NonNull View rootView) {
        // Children are checked in the order action, text, title, and id is reassigned before each
        // lookup. On the first miss, the code after the nested ifs therefore reports that view's
        // ID: if the text view is absent, id still holds pushsdk_alert_text.
        int id = R.id.pushsdk_alert_action;
        AppCompatButton pushsdkAlertAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (pushsdkAlertAction != null) {
            LinearLayout pushsdkAlertContainer = (LinearLayout) rootView;
            id = R.id.pushsdk_alert_text;
            TextView pushsdkAlertText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pushsdkAlertText != null) {
                id = R.id.pushsdk_alert_title;
                TextView pushsdkAlertTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (pushsdkAlertTitle != null) {
                    return new PushsdkActivityAlertBinding(pushsdkAlertContainer, pushsdkAlertAction, pushsdkAlertContainer, pushsdkAlertText, pushsdkAlertTitle);
                }
            }
        }
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
