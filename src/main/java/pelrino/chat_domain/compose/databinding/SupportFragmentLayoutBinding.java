/*
 * View binding for the support_fragment_layout layout, whose root is itself a
 * FragmentContainerView, so the binding holds only that root view.
 */
package pelrino.chat_domain.compose.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;

/**
 * Binding of the Compose host of the support screen: a container holding SupportFragment (support_fragment_layout).
 */
public final class SupportFragmentLayoutBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    public SupportFragmentLayoutBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SupportFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent still supplies layout parameters, then adds the
     * view itself when asked; attachToParent true needs a non-null parent.
     */
    public static SupportFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.support_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static SupportFragmentLayoutBinding bind(View view) {
        // The view must be a FragmentContainerView, or this cast throws ClassCastException.
        return new SupportFragmentLayoutBinding((FragmentContainerView) view);
    }

    /**
     * Searches the view's descendants for id and turns a missing view into an exception carrying
     * the resource name instead of returning null.
     */
    private static View require(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
