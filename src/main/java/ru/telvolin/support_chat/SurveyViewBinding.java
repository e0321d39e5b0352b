/*
 * View binding for a layout whose root is the SurveyView itself, so rootView and surveyView always
 * refer to the same instance.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.support_chat.ui.survey.SurveyView;

public final class SurveyViewBinding implements ViewBinding {
    public final SurveyView rootView;
    public final SurveyView surveyView;

    public SurveyViewBinding(SurveyView surveyView, SurveyView surveyView2) {
        this.rootView = surveyView;
        this.surveyView = surveyView2;
    }

    /**
     * Casts the given view directly without child lookups; a null view throws NullPointerException
     * naming rootView, and a non-SurveyView view throws ClassCastException.
     */
    public static SurveyViewBinding bind(View view) {
        if (view != null) {
            SurveyView surveyView = (SurveyView) view;
            return new SurveyViewBinding(surveyView, surveyView);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
