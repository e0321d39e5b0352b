/*
 * Holds typed references to the views of the chat_sdk_appeal_info layout: a LinearLayout root,
 * text fields for an appeal's number, status, creation date, close date, planned solve date and
 * termination reason, and the LinearLayout containers around the last three. Both inflate
 * overloads end in bind, which hands the view to AppealInfoBinder and returns the binding it
 * builds.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;
import ru.telvolin.design.Toolbar;

/**
 * Binding of an appeal's details (chat_sdk_appeal_info).
 */
public final class ChatSdkAppealInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView closeDate;
    public final LinearLayout closeDateContainer;
    public final TextView createDate;
    public final TextView number;
    public final TextView plannedSolveDate;
    public final LinearLayout plannedSolveDateContainer;
    public final TextView status;
    public final TextView terminationReason;
    public final LinearLayout terminationReasonContainer;

    /**
     * Only stores the given views; it does no lookup or null check, so the binding holds exactly
     * what the caller passes.
     */
    public ChatSdkAppealInfoBinding(LinearLayout rootView, TextView closeDate, LinearLayout closeDateContainer, TextView createDate, TextView number, TextView plannedSolveDate, LinearLayout plannedSolveDateContainer, TextView status, TextView terminationReason, LinearLayout terminationReasonContainer) {
        this.rootView = rootView;
        this.closeDate = closeDate;
        this.closeDateContainer = closeDateContainer;
        this.createDate = createDate;
        this.number = number;
        this.plannedSolveDate = plannedSolveDate;
        this.plannedSolveDateContainer = plannedSolveDateContainer;
        this.status = status;
        this.terminationReason = terminationReason;
        this.terminationReasonContainer = terminationReasonContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ChatSdkAppealInfoBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    public static ChatSdkAppealInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false so that bind receives the layout's own root,
        // not the parent; the parent, if any, still supplies the root's layout params. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_sdk_appeal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatSdkAppealInfoBinding bind(View view) {
        // The lookup of every view is left to AppealInfoBinder; nothing is checked or added around
        // the call.
        return AppealInfoBinder.INSTANCE.invoke(view);
    }
}
