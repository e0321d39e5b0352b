/*
 * Wraps a connection error layout made of a retry button, a no-internet view and the root
 * ConstraintLayout itself. bind fetches the two children by id, throwing a NullPointerException
 * naming the first that is absent, and otherwise stores the root twice, as rootView and
 * vgConnectionError. FragmentSubscriptionPaymentBinding calls this bind on its included view.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;
import ru.telvolin.books.ui.view.NoInternetView;

public final class LayoutSubscriptionConnectionErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BooksMTSButton btnConnectionErrorRepeat;

    @NonNull
    public final NoInternetView noInternet;

    /**
     * Same object as rootView after bind, so changing its visibility hides or shows the whole
     * layout.
     */
    @NonNull
    public final ConstraintLayout vgConnectionError;

    private LayoutSubscriptionConnectionErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull BooksMTSButton btnConnectionErrorRepeat, @NonNull NoInternetView noInternet,
            @NonNull ConstraintLayout vgConnectionError) {
        this.rootView = rootView;
        this.btnConnectionErrorRepeat = btnConnectionErrorRepeat;
        this.noInternet = noInternet;
        this.vgConnectionError = vgConnectionError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubscriptionConnectionErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnConnectionErrorRepeat;
            // findChildViewById searches beneath rootView, not rootView itself, and returns null
            // when rootView is not a ViewGroup, so a plain View root fails here on the first id.
            BooksMTSButton btnConnectionErrorRepeat = ViewBindings.findChildViewById(rootView, id);
            if (btnConnectionErrorRepeat == null) {
                break missingId;
            }

            id = R.id.noInternet;
            NoInternetView noInternet = ViewBindings.findChildViewById(rootView, id);
            if (noInternet == null) {
                break missingId;
            }

            // The root layout itself is the connection error container.
            ConstraintLayout vgConnectionError = (ConstraintLayout) rootView;

            return new LayoutSubscriptionConnectionErrorBinding((ConstraintLayout) rootView,
                    btnConnectionErrorRepeat, noInternet, vgConnectionError);
        }
        // getResourceName yields the full name, such as package:id/noInternet, which is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
