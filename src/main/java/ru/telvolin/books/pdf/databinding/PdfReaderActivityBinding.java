/*
 * Gives typed references to every view of the PDF reader screen layout. inflate builds the tree
 * from R.layout.pdf_reader_activity and hands its root to bind. bind looks up 22 required children
 * by ID in a fixed order and stops at the first one not found, throwing a NullPointerException
 * that names it. It builds the binding only when every lookup succeeds, so each public field of a
 * returned instance refers to a real view. The root must itself be a LinearLayoutCompat, because
 * bind casts it without a check.
 */
package ru.telvolin.books.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView;
import ru.telvolin.books.pdf.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;
import ru.telvolin.books.ui.view.BrightnessLayout;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.RoundedCornerImageView;
import ru.telvolin.books.ui.view.VerticalSeekBar;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

/**
 * All fields are final and set once by the private constructor, so instances come only from
 * inflate or bind, after every lookup has passed.
 */
public final class PdfReaderActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final ConstraintLayout bookCoverGroup;
    @NonNull
    public final BrightnessLayout brightnessLayout;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FrameLayout contentHolder;
    @NonNull
    public final RoundedCornerImageView ivBookCover;
    /**
     * Both a horizontal and a vertical progress container, and below them both a SeekBar and a
     * VerticalSeekBar with their own title views, are required by bind. The layout must therefore
     * contain both orientations, or binding fails.
     */
    @NonNull
    public final RelativeLayout pdfHorizontalProgressContainer;
    @NonNull
    public final ProgressBar pdfProgress;
    @NonNull
    public final AppCompatTextView pdfProgressText;
    @NonNull
    public final RelativeLayout pdfProgressViews;
    @NonNull
    public final AppCompatTextView pdfReload;
    @NonNull
    public final SeekBar pdfSeekbar;
    @NonNull
    public final AppCompatTextView pdfSeekbarTitle;
    @NonNull
    public final AppCompatTextView pdfSeekbarTitleVertical;
    @NonNull
    public final VerticalSeekBar pdfSeekbarVertical;
    @NonNull
    public final BooksMTSButton pdfSubscription;
    @NonNull
    public final RelativeLayout pdfVerticalProgressContainer;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ComposeView timeLeftDialog;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final AppCompatTextView tvLoading;
    @NonNull
    public final ConnectionErrorView vgConnectionError;

    /**
     * Private so the lookups in bind cannot be skipped. The 23 views are passed by position, so
     * the order here must match the constructor call in bind.
     */
    private PdfReaderActivityBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout bookCoverGroup,
            @NonNull BrightnessLayout brightnessLayout, @NonNull ComposeView composeView,
            @NonNull FrameLayout contentHolder, @NonNull RoundedCornerImageView ivBookCover,
            @NonNull RelativeLayout pdfHorizontalProgressContainer, @NonNull ProgressBar pdfProgress,
            @NonNull AppCompatTextView pdfProgressText, @NonNull RelativeLayout pdfProgressViews,
            @NonNull AppCompatTextView pdfReload, @NonNull SeekBar pdfSeekbar,
            @NonNull AppCompatTextView pdfSeekbarTitle, @NonNull AppCompatTextView pdfSeekbarTitleVertical,
            @NonNull VerticalSeekBar pdfSeekbarVertical, @NonNull BooksMTSButton pdfSubscription,
            @NonNull RelativeLayout pdfVerticalProgressContainer, @NonNull PDFView pdfView,
            @NonNull ProgressBar progressBar, @NonNull ComposeView timeLeftDialog, @NonNull AppToolbar toolbar,
            @NonNull AppCompatTextView tvLoading, @NonNull ConnectionErrorView vgConnectionError) {
        this.rootView = rootView;
        this.bookCoverGroup = bookCoverGroup;
        this.brightnessLayout = brightnessLayout;
        this.composeView = composeView;
        this.contentHolder = contentHolder;
        this.ivBookCover = ivBookCover;
        this.pdfHorizontalProgressContainer = pdfHorizontalProgressContainer;
        this.pdfProgress = pdfProgress;
        this.pdfProgressText = pdfProgressText;
        this.pdfProgressViews = pdfProgressViews;
        this.pdfReload = pdfReload;
        this.pdfSeekbar = pdfSeekbar;
        this.pdfSeekbarTitle = pdfSeekbarTitle;
        this.pdfSeekbarTitleVertical = pdfSeekbarTitleVertical;
        this.pdfSeekbarVertical = pdfSeekbarVertical;
        this.pdfSubscription = pdfSubscription;
        this.pdfVerticalProgressContainer = pdfVerticalProgressContainer;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.timeLeftDialog = timeLeftDialog;
        this.toolbar = toolbar;
        this.tvLoading = tvLoading;
        this.vgConnectionError = vgConnectionError;
    }

    /**
     * Inflates with no parent, so no parent supplies layout params for the root. The caller must
     * add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static PdfReaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView below is called without a
     * check.
     */
    @NonNull
    public static PdfReaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout params.
        // With true, LayoutInflater would return the parent, and bind would then search the wrong
        // root.
        View view = inflater.inflate(R.layout.pdf_reader_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind receives the layout's own root, whether or not it was just added to parent.
        return bind(view);
    }

    /**
     * Also accepts a tree inflated elsewhere. rootView must be a LinearLayoutCompat, and each ID
     * must sit below it, since findChildViewById searches the root's children and their subtrees.
     */
    @NonNull
    public static PdfReaderActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it can report which lookup
        // failed. It always holds the ID of the last lookup tried.
        int id;
        // Labelled block used as a jump target. A failed lookup breaks out to the throw and skips
        // construction, and reaching the return means all 22 lookups found a view.
        missingId: {
            // Because the order is fixed, the first absent ID is the one reported. For example, a
            // tree lacking both book_cover_group and toolbar reports book_cover_group, since it is
            // checked first and toolbar nineteenth.
            id = R.id.book_cover_group;
            // findChildViewById is generic, so the assignment casts the result to the declared
            // type. A view of another class under this ID throws ClassCastException here instead
            // of the missing-view message.
            ConstraintLayout bookCoverGroup = ViewBindings.findChildViewById(rootView, id);
            if (bookCoverGroup == null) {
                break missingId;
            }

            id = R.id.brightnessLayout;
            BrightnessLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
            if (brightnessLayout == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.content_holder;
            FrameLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.iv_book_cover;
            RoundedCornerImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
            if (ivBookCover == null) {
                break missingId;
            }

            id = R.id.pdf_horizontal_progress_container;
            RelativeLayout pdfHorizontalProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (pdfHorizontalProgressContainer == null) {
                break missingId;
            }

            id = R.id.pdf_progress;
            ProgressBar pdfProgress = ViewBindings.findChildViewById(rootView, id);
            if (pdfProgress == null) {
                break missingId;
            }

            id = R.id.pdf_progress_text;
            AppCompatTextView pdfProgressText = ViewBindings.findChildViewById(rootView, id);
            if (pdfProgressText == null) {
                break missingId;
            }

            id = R.id.pdf_progress_views;
            RelativeLayout pdfProgressViews = ViewBindings.findChildViewById(rootView, id);
            if (pdfProgressViews == null) {
                break missingId;
            }

            id = R.id.pdf_reload;
            AppCompatTextView pdfReload = ViewBindings.findChildViewById(rootView, id);
            if (pdfReload == null) {
                break missingId;
            }

            id = R.id.pdf_seekbar;
            SeekBar pdfSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (pdfSeekbar == null) {
                break missingId;
            }

            id = R.id.pdf_seekbar_title;
            AppCompatTextView pdfSeekbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (pdfSeekbarTitle == null) {
                break missingId;
            }

            id = R.id.pdf_seekbar_title_vertical;
            AppCompatTextView pdfSeekbarTitleVertical = ViewBindings.findChildViewById(rootView, id);
            if (pdfSeekbarTitleVertical == null) {
                break missingId;
            }

            id = R.id.pdf_seekbar_vertical;
            VerticalSeekBar pdfSeekbarVertical = ViewBindings.findChildViewById(rootView, id);
            if (pdfSeekbarVertical == null) {
                break missingId;
            }

            id = R.id.pdf_subscription;
            BooksMTSButton pdfSubscription = ViewBindings.findChildViewById(rootView, id);
            if (pdfSubscription == null) {
                break missingId;
            }

            id = R.id.pdf_vertical_progress_container;
            RelativeLayout pdfVerticalProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (pdfVerticalProgressContainer == null) {
                break missingId;
            }

            id = R.id.pdf_view;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.timeLeftDialog;
            ComposeView timeLeftDialog = ViewBindings.findChildViewById(rootView, id);
            if (timeLeftDialog == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.vg_connection_error;
            ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
            if (vgConnectionError == null) {
                break missingId;
            }

            // Unchecked cast of the root, reached only after all child lookups have passed. A root
            // of another class throws ClassCastException here.
            return new PdfReaderActivityBinding((LinearLayoutCompat) rootView, bookCoverGroup,
                    brightnessLayout, composeView, contentHolder, ivBookCover, pdfHorizontalProgressContainer,
                    pdfProgress, pdfProgressText, pdfProgressViews, pdfReload, pdfSeekbar, pdfSeekbarTitle,
                    pdfSeekbarTitleVertical, pdfSeekbarVertical, pdfSubscription, pdfVerticalProgressContainer,
                    pdfView, progressBar, timeLeftDialog, toolbar, tvLoading, vgConnectionError);
        }
        // getResourceName turns the int ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException instead if the ID is not in the app's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the root that bind received, which contains every child field of this binding.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
