/*
 * View binding for a layout whose root is itself the CustomFlexBoxLayout, so content and rootView
 * always refer to the same view instance.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.support_chat.customviews.CustomFlexBoxLayout;

public final class CustomFlexBoxLayoutBinding implements ViewBinding {
    public final CustomFlexBoxLayout content;
    public final CustomFlexBoxLayout rootView;

    public CustomFlexBoxLayoutBinding(CustomFlexBoxLayout customFlexBoxLayout, CustomFlexBoxLayout customFlexBoxLayout2) {
        this.rootView = customFlexBoxLayout;
        this.content = customFlexBoxLayout2;
    }

    /**
     * No child lookup takes place: the view is cast directly. A null view throws
     * NullPointerException naming rootView, and a view of any other class throws
     * ClassCastException.
     */
    public static CustomFlexBoxLayoutBinding bind(View view) {
        if (view != null) {
            CustomFlexBoxLayout customFlexBoxLayout = (CustomFlexBoxLayout) view;
            return new CustomFlexBoxLayoutBinding(customFlexBoxLayout, customFlexBoxLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
