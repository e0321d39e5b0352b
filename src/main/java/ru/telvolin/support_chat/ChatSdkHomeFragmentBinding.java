/*
 * Binds the support home screen, a ConstraintLayout root with a ProgressBar loader and the
 * RecyclerView of service rows. Both inflate overloads end in bind, which leaves the lookup to
 * ChatHomeBinder and returns the binding it builds.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;
import ru.telvolin.design.Toolbar;

/**
 * Binding of the support home screen (chat_sdk_home_fragment).
 */
public final class ChatSdkHomeFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar loader;
    public final RecyclerView recyclerView;

    public ChatSdkHomeFragmentBinding(ConstraintLayout rootView, ProgressBar loader, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loader = loader;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ChatSdkHomeFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root detached and without a container's layout params.
        return inflate(inflater, null, false);
    }

    public static ChatSdkHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's own root; adding it to the
        // parent is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_sdk_home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatSdkHomeFragmentBinding bind(View view) {
        // Nothing is checked or cast here; the result is whatever ChatHomeBinder builds from view.
        return ChatHomeBinder.INSTANCE.invoke(view);
    }
}
