/*
 * Binds a date row whose root must be a FrameLayout holding a TextView with id tvDate, which the
 * binding exposes as a field.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelrino.chat_domain.R;

public final class DateItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView tvDate;

    public DateItemBinding(FrameLayout rootView2, TextView tvDate2) {
        this.rootView = rootView2;
        this.tvDate = tvDate2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The cast to FrameLayout runs before the lookup, so a wrong root type fails with
     * ClassCastException even when tvDate exists; a missing tvDate throws NullPointerException
     * naming its id.
     */
    public static DateItemBinding bind(View rootView2) {
        FrameLayout layout = (FrameLayout) rootView2;
        int i = R.id.tvDate;
        TextView tvDate2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
        if (tvDate2 != null) {
            return new DateItemBinding(layout, tvDate2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
