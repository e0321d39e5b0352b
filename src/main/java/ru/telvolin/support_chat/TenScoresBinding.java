/*
 * View binding for eleven rate buttons numbered 0 through 10. inflate adds the layout to the given
 * parent, then looks up each button and a group by id. It throws a NullPointerException naming the
 * first id it cannot find; otherwise the fields hold the found buttons and the parent serves as
 * the root view.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelrino.chat_domain.R;

public final class TenScoresBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, not a view created by the inflation; getRoot returns it.
     */
    public final View rootView;
    public final TextView rate0Button;
    public final TextView rate1Button;
    /**
     * Fields and constructor parameters place rate10Button right after rate1Button, so positional
     * calls must follow that order.
     */
    public final TextView rate10Button;
    public final TextView rate2Button;
    public final TextView rate3Button;
    public final TextView rate4Button;
    public final TextView rate5Button;
    public final TextView rate6Button;
    public final TextView rate7Button;
    public final TextView rate8Button;
    public final TextView rate9Button;

    /**
     * Stores the views exactly as given without null checks; inflate performs those checks before
     * calling it.
     */
    public TenScoresBinding(View rootView, TextView rate0Button,
            TextView rate1Button, TextView rate10Button,
            TextView rate2Button, TextView rate3Button,
            TextView rate4Button, TextView rate5Button,
            TextView rate6Button, TextView rate7Button,
            TextView rate8Button, TextView rate9Button) {
        this.rootView = rootView;
        this.rate0Button = rate0Button;
        this.rate1Button = rate1Button;
        this.rate10Button = rate10Button;
        this.rate2Button = rate2Button;
        this.rate3Button = rate3Button;
        this.rate4Button = rate4Button;
        this.rate5Button = rate5Button;
        this.rate6Button = rate6Button;
        this.rate7Button = rate7Button;
        this.rate8Button = rate8Button;
        this.rate9Button = rate9Button;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null parent, because the layout is attached to it and every lookup searches
     * inside it.
     */
    public static TenScoresBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // The parent is checked before anything is inflated, and the message names the
            // parameter.
            throw new NullPointerException("parent");
        }
        // With a non-null parent this two-argument inflate attaches the inflated views to parent,
        // which is why the lookups below search parent.
        inflater.inflate(R.layout.chat_sdk_view_ten_scores, parent);
        // id always holds the id currently being looked up, so after a failed lookup it still
        // names the missing view.
        int id = R.id.btnTenRate0;
        TextView rate0Button = (TextView) ViewBindings.findChildViewById(parent, id);
        // Each lookup runs only if all earlier ones succeeded, so the error reports the first
        // missing id in the order 0, 1, 10, 2 through 9, then group.
        if (rate0Button != null) {
            id = R.id.btnTenRate1;
            TextView rate1Button = (TextView) ViewBindings.findChildViewById(parent, id);
            if (rate1Button != null) {
                id = R.id.btnTenRate10;
                TextView rate10Button = (TextView) ViewBindings.findChildViewById(parent, id);
                if (rate10Button != null) {
                    id = R.id.btnTenRate2;
                    TextView rate2Button = (TextView) ViewBindings.findChildViewById(parent, id);
                    if (rate2Button != null) {
                        id = R.id.btnTenRate3;
                        TextView rate3Button = (TextView) ViewBindings.findChildViewById(parent, id);
                        if (rate3Button != null) {
                            id = R.id.btnTenRate4;
                            TextView rate4Button = (TextView) ViewBindings.findChildViewById(parent, id);
                            if (rate4Button != null) {
                                id = R.id.btnTenRate5;
                                TextView rate5Button = (TextView) ViewBindings.findChildViewById(parent, id);
                                if (rate5Button != null) {
                                    id = R.id.btnTenRate6;
                                    TextView rate6Button = (TextView) ViewBindings.findChildViewById(parent, id);
                                    if (rate6Button != null) {
                                        id = R.id.btnTenRate7;
                                        TextView rate7Button = (TextView) ViewBindings.findChildViewById(parent, id);
                                        if (rate7Button != null) {
                                            id = R.id.btnTenRate8;
                                            TextView rate8Button = (TextView) ViewBindings.findChildViewById(parent,
                                                    id);
                                            if (rate8Button != null) {
                                                id = R.id.btnTenRate9;
                                                TextView rate9Button = (TextView) ViewBindings.findChildViewById(parent,
                                                        id);
                                                if (rate9Button != null) {
                                                    id = R.id.group;
                                                    // The group must be found for inflate to succeed,
                                                    // even though the binding keeps only the buttons.
                                                    Group group = (Group) ViewBindings.findChildViewById(parent, id);
                                                    if (group != null) {
                                                        // parent is passed as the root view.
                                                        return new TenScoresBinding(parent, rate0Button,
                                                                rate1Button, rate10Button, rate2Button,
                                                                rate3Button, rate4Button, rate5Button,
                                                                rate6Button, rate7Button, rate8Button,
                                                                rate9Button);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if btnTenRate5 is missing, id still
        // holds R.id.btnTenRate5 and its resource name goes into the message.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
