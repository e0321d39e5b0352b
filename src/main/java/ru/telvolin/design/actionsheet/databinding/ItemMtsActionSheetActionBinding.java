/*
 * Binds the one-view action row layout, whose root is itself a TextView, so cellText and the root
 * are the same object. inflate inflates without attaching and adds the view to the parent only
 * when asked. bind wraps an existing view without any child lookup.
 */
package ru.telvolin.design.actionsheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.actionsheet.R;

public final class ItemMtsActionSheetActionBinding implements ViewBinding {
    @NonNull
    public final TextView cellText;
    @NonNull
    private final TextView rootView;

    /**
     * bind passes the same TextView as both arguments.
     */
    private ItemMtsActionSheetActionBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.cellText = textView2;
    }

    /**
     * As in the fragment binding, viewGroup must be non-null when z is true.
     */
    @NonNull
    public static ItemMtsActionSheetActionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_mts_action_sheet_action, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Casts the view straight to TextView, so a root of another type throws ClassCastException. A
     * null view throws NullPointerException with the message "rootView".
     */
    @NonNull
    public static ItemMtsActionSheetActionBinding bind(@NonNull View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemMtsActionSheetActionBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
