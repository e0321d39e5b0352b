/*
 * Binds the support phone numbers screen, a LinearLayout root holding one RecyclerView. Both
 * inflate overloads end in bind, which leaves the lookup to CallsFragmentBinder and returns its
 * binding.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;

/**
 * Binding of the support phone numbers screen (chat_sdk_calls_fragment).
 */
public final class ChatSdkCallsFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public ChatSdkCallsFragmentBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ChatSdkCallsFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root detached and without a container's layout params.
        return inflate(inflater, null, false);
    }

    public static ChatSdkCallsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind gets the layout's root; attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_sdk_calls_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatSdkCallsFragmentBinding bind(View view) {
        // Nothing is checked here; the result is whatever CallsFragmentBinder builds from view.
        return CallsFragmentBinder.INSTANCE.invoke(view);
    }
}
