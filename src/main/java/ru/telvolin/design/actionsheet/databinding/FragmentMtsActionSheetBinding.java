/*
 * Wraps an inflated action sheet fragment layout and holds typed references to its root
 * ConstraintLayout and six child views. A caller either uses inflate, which inflates the layout
 * and optionally attaches it to a parent, or passes an existing view to bind. Both paths end in
 * bind, which looks up each child by ID and stops at the first one missing. The fields never
 * change after construction, and getRoot returns the root view.
 */
package ru.telvolin.design.actionsheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.RoundButton;
import ru.telvolin.design.actionsheet.R;
import ru.telvolin.design.actionsheet.R;

public final class FragmentMtsActionSheetBinding implements ViewBinding {
    @NonNull
    public final RoundButton closeButton;
    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    public final TextView negativeButton;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private FragmentMtsActionSheetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RoundButton roundButton, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.closeButton = roundButton;
        this.itemsRecyclerView = recyclerView;
        this.negativeButton = textView;
        this.subtitle = textView2;
        this.title = textView3;
        this.titleContainer = linearLayout;
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the layout root and not the
     * parent. It then attaches by hand only when z is true, so viewGroup must be non-null in that
     * case or addView is called on null.
     */
    @NonNull
    public static FragmentMtsActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_mts_action_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the children in a fixed order: closeButton, itemsRecyclerView, negativeButton,
     * subtitle, title, titleContainer. i always holds the ID last looked up. If subtitle is
     * missing, for example, the nested checks stop there with i equal to R.id.subtitle, and the
     * exception names that resource. The root view must be a ConstraintLayout, or the cast in the
     * constructor call throws ClassCastException.
     */
    @NonNull
    public static FragmentMtsActionSheetBinding bind(@NonNull View view) {
        int i = R.id.closeButton;
        RoundButton roundButton = (RoundButton) ViewBindings.findChildViewById(view, i);
        if (roundButton != null) {
            i = R.id.itemsRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.negativeButton;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.subtitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.titleContainer;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                return new FragmentMtsActionSheetBinding((ConstraintLayout) view, roundButton, recyclerView, textView, textView2, textView3, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID in i into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same ConstraintLayout that bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
