/*
 * View binding for the survey layout. inflate adds the layout into the given parent, then looks up
 * each required child by id. It returns a binding holding the views the caller uses, or throws
 * naming the first id it could not find. The parent itself serves as the root, because the layout
 * is merged into it rather than inflated as a separate tree. The binding only keeps references; it
 * does not change the views.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.support_chat.ui.survey.AnswerListView;
import ru.telvolin.support_chat.ui.survey.TenScoresView;

import pelrino.chat_domain.R;

public final class ChatSdkViewSurveyBinding implements ViewBinding {
    public final AnswerListView answerListView;
    public final AppCompatImageView closeSurvey;
    public final Group gratitudeGroup;
    public final Group npsGroup;
    /**
     * The parent ViewGroup handed to inflate, not a separately inflated view, because the layout's
     * children are added straight into that parent.
     */
    public final View rootView;
    public final TenScoresView tenScoresView;
    public final TextView tvQuestion;
    public final TextView tvRateGratitudeHeader;
    public final TextView tvRateGratitudeText;
    public final TextView tvStepNumber;

    public ChatSdkViewSurveyBinding(View view, AnswerListView answerListView, AppCompatImageView appCompatImageView, Group group, Group group2, TenScoresView tenScoresView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = view;
        this.answerListView = answerListView;
        this.closeSurvey = appCompatImageView;
        this.gratitudeGroup = group;
        this.npsGroup = group2;
        this.tenScoresView = tenScoresView;
        this.tvQuestion = textView;
        this.tvRateGratitudeHeader = textView2;
        this.tvRateGratitudeText = textView3;
        this.tvStepNumber = textView4;
    }

    /**
     * The parent is required: a null parent throws NullPointerException("parent") before anything
     * is inflated.
     */
    public static ChatSdkViewSurveyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // LayoutInflater.inflate with a non-null root attaches the inflated views to that
            // root, so every later lookup searches viewGroup itself.
            layoutInflater.inflate(R.layout.chat_sdk_view_survey, viewGroup);
            // id always holds the id being looked up, so when a check fails the exception after
            // the chain names exactly that missing view.
            int id = R.id.answerListView;
            AnswerListView answerListView = (AnswerListView) ViewBindings.findChildViewById(viewGroup, id);
            if (answerListView != null) {
                id = R.id.close_survey;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewGroup, id);
                if (appCompatImageView != null) {
                    id = R.id.fcrGroup;
                    // fcrGroup and fcrHeightAnchor must exist for the binding to succeed, but they
                    // are only checked and not kept in any field.
                    if (((Group) ViewBindings.findChildViewById(viewGroup, id)) != null) {
                        id = R.id.fcrHeightAnchor;
                        if (ViewBindings.findChildViewById(viewGroup, id) != null) {
                            id = R.id.gratitudeGroup;
                            Group gratitudeGroup = (Group) ViewBindings.findChildViewById(viewGroup, id);
                            if (gratitudeGroup != null) {
                                id = R.id.gratitudeHeightAnchor;
                                if (ViewBindings.findChildViewById(viewGroup, id) != null) {
                                    id = R.id.npsGroup;
                                    Group npsGroup = (Group) ViewBindings.findChildViewById(viewGroup, id);
                                    if (npsGroup != null) {
                                        id = R.id.tenScoresView;
                                        TenScoresView tenScoresView = (TenScoresView) ViewBindings.findChildViewById(viewGroup, id);
                                        if (tenScoresView != null) {
                                            // Both NPS label views are required in the same way,
                                            // yet neither is stored on the binding.
                                            id = R.id.tvNpsDefinitelyNo;
                                            if (((TextView) ViewBindings.findChildViewById(viewGroup, id)) != null) {
                                                id = R.id.tvNpsDefinitelyYes;
                                                if (((TextView) ViewBindings.findChildViewById(viewGroup, id)) != null) {
                                                    id = R.id.tvQuestion;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, id);
                                                    if (textView != null) {
                                                        id = R.id.tvRateGratitudeHeader;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewGroup, id);
                                                        if (textView2 != null) {
                                                            id = R.id.tvRateGratitudeText;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewGroup, id);
                                                            if (textView3 != null) {
                                                                id = R.id.tvStepNumber;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewGroup, id);
                                                                if (textView4 != null) {
                                                                    // This is the only success path; it is reached only
                                                                    // after all fourteen lookups returned non-null
                                                                    // views.
                                                                    return new ChatSdkViewSurveyBinding(viewGroup, answerListView, appCompatImageView, gratitudeGroup, npsGroup, tenScoresView, textView, textView2, textView3, textView4);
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
                }
            }
            // The resource name of the last looked-up id makes the message point at the missing
            // view, for example the tvQuestion entry if only that view was absent.
            throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(id)));
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        // Returns the parent passed to inflate.
        return this.rootView;
    }
}
