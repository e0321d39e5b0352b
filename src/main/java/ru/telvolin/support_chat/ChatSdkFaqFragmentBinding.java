/*
 * Binds the FAQ screen, a LinearLayout root with a WebView and a FrameLayout that holds the
 * progress indicator. inflate inflates the layout and may attach it, then bind leaves the lookup
 * of both views to FaqFragmentBinder and returns the binding it builds.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;
import ru.telvolin.design.Toolbar;

/**
 * Binding of the FAQ web page screen (chat_sdk_faq_fragment).
 */
public final class ChatSdkFaqFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout progressContainer;
    public final WebView webView;

    public ChatSdkFaqFragmentBinding(LinearLayout rootView, FrameLayout progressContainer, WebView webView) {
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ChatSdkFaqFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container and leaves it detached.
        return inflate(inflater, null, false);
    }

    public static ChatSdkFaqFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's root as the view bind receives;
        // adding it to parent is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_sdk_faq_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatSdkFaqFragmentBinding bind(View view) {
        // This method only forwards view to FaqFragmentBinder; no check or cast happens here.
        return FaqFragmentBinder.INSTANCE.invoke(view);
    }
}
