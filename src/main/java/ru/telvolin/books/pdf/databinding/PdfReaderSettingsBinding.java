/*
 * Gives typed references to the views of the reader settings layout, in the same way as the
 * activity binding. inflate builds R.layout.pdf_reader_settings, and bind looks up eight children
 * by ID, throwing a NullPointerException that names the first one missing. dialogContainer is not
 * looked up: it is the root FrameLayout, so it and getRoot return the same object. The root must
 * be a FrameLayout, because bind casts it without a check.
 */
package ru.telvolin.books.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.pdf.R;
import ru.telvolin.books.ui.view.RightCheckBox;

public final class PdfReaderSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Typed only as View, like gestureDisabler, so a view of any class under this ID passes the
     * lookup.
     */
    @NonNull
    public final View brightnessDisabler;
    @NonNull
    public final FrameLayout dialogContainer;
    @NonNull
    public final View gestureDisabler;
    @NonNull
    public final SwitchCompat pdfSettingsBrChange;
    @NonNull
    public final AppCompatImageView pdfSettingsBrHigh;
    @NonNull
    public final AppCompatImageView pdfSettingsBrLow;
    @NonNull
    public final AppCompatSeekBar pdfSettingsBrProgress;
    @NonNull
    public final SwitchCompat pdfSettingsDirection;
    @NonNull
    public final RightCheckBox systemBrightness;

    /**
     * bind passes the same root object as both rootView and dialogContainer.
     */
    private PdfReaderSettingsBinding(@NonNull FrameLayout rootView, @NonNull View brightnessDisabler,
            @NonNull FrameLayout dialogContainer, @NonNull View gestureDisabler,
            @NonNull SwitchCompat pdfSettingsBrChange, @NonNull AppCompatImageView pdfSettingsBrHigh,
            @NonNull AppCompatImageView pdfSettingsBrLow, @NonNull AppCompatSeekBar pdfSettingsBrProgress,
            @NonNull SwitchCompat pdfSettingsDirection, @NonNull RightCheckBox systemBrightness) {
        this.rootView = rootView;
        this.brightnessDisabler = brightnessDisabler;
        this.dialogContainer = dialogContainer;
        this.gestureDisabler = gestureDisabler;
        this.pdfSettingsBrChange = pdfSettingsBrChange;
        this.pdfSettingsBrHigh = pdfSettingsBrHigh;
        this.pdfSettingsBrLow = pdfSettingsBrLow;
        this.pdfSettingsBrProgress = pdfSettingsBrProgress;
        this.pdfSettingsDirection = pdfSettingsDirection;
        this.systemBrightness = systemBrightness;
    }

    @NonNull
    public static PdfReaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must attach getRoot itself, and no parent supplies layout
        // params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfReaderSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's own FrameLayout.
        // Attaching here would make inflate return the parent, and bind would receive that
        // instead.
        View view = inflater.inflate(R.layout.pdf_reader_settings, parent, false);
        // attachToParent true needs a non-null parent; addView is called without a check.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PdfReaderSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which ID is reported when several are missing:
            // brightnessDisabler is checked first and systemBrightness last.
            id = R.id.brightnessDisabler;
            View brightnessDisabler = ViewBindings.findChildViewById(rootView, id);
            if (brightnessDisabler == null) {
                break missingId;
            }

            // The root layout itself serves as the dialog container
            FrameLayout dialogContainer = (FrameLayout) rootView;

            id = R.id.gestureDisabler;
            View gestureDisabler = ViewBindings.findChildViewById(rootView, id);
            if (gestureDisabler == null) {
                break missingId;
            }

            id = R.id.pdf_settings_br_change;
            SwitchCompat pdfSettingsBrChange = ViewBindings.findChildViewById(rootView, id);
            if (pdfSettingsBrChange == null) {
                break missingId;
            }

            id = R.id.pdf_settings_br_high;
            AppCompatImageView pdfSettingsBrHigh = ViewBindings.findChildViewById(rootView, id);
            if (pdfSettingsBrHigh == null) {
                break missingId;
            }

            id = R.id.pdf_settings_br_low;
            AppCompatImageView pdfSettingsBrLow = ViewBindings.findChildViewById(rootView, id);
            if (pdfSettingsBrLow == null) {
                break missingId;
            }

            id = R.id.pdf_settings_br_progress;
            AppCompatSeekBar pdfSettingsBrProgress = ViewBindings.findChildViewById(rootView, id);
            if (pdfSettingsBrProgress == null) {
                break missingId;
            }

            id = R.id.pdf_settings_direction;
            SwitchCompat pdfSettingsDirection = ViewBindings.findChildViewById(rootView, id);
            if (pdfSettingsDirection == null) {
                break missingId;
            }

            id = R.id.systemBrightness;
            RightCheckBox systemBrightness = ViewBindings.findChildViewById(rootView, id);
            if (systemBrightness == null) {
                break missingId;
            }

            // A root that is not a FrameLayout has already thrown ClassCastException at the
            // dialogContainer cast. That happens right after the brightnessDisabler lookup and
            // before any later missing ID can be reported.
            return new PdfReaderSettingsBinding((FrameLayout) rootView, brightnessDisabler, dialogContainer,
                    gestureDisabler, pdfSettingsBrChange, pdfSettingsBrHigh, pdfSettingsBrLow,
                    pdfSettingsBrProgress, pdfSettingsDirection, systemBrightness);
        }
        // id still holds the ID of the lookup that returned null, so the message names the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The same object as the dialogContainer field.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
