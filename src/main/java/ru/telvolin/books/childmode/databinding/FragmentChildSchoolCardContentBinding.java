/*
 * Binds a content card screen whose root must be a CoordinatorLayout to sixteen child views.
 * Thirteen of them are required and three may be absent. bind looks the required ids up in order
 * and throws a NullPointerException naming the first one it cannot find. The barrierHeader,
 * vgContentAbout and vgContentDescription lookups have no check, so their fields are simply null
 * when the inflated layout lacks those ids. Callers must therefore null-check those three fields
 * but can use the rest directly.
 */
package ru.telvolin.books.childmode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.childmode.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;
import ru.telvolin.books.ui.view.BorderRoundedCornerConstraintLayout;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.DescriptionView;
import ru.telvolin.books.ui.view.MoreTruncatableTextView;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

public final class FragmentChildSchoolCardContentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * May be null: bind stores whatever the lookup returns without failing.
     */
    @Nullable
    public final Barrier barrierHeader;

    @NonNull
    public final MoreTruncatableTextView contentAbout;

    @NonNull
    public final AppCompatTextView contentAboutTitle;

    @NonNull
    public final DescriptionView contentAuthor;

    /**
     * Declared as plain View, so any view class with the contentContainer id is accepted.
     */
    @NonNull
    public final View contentContainer;

    @NonNull
    public final BooksMTSButton contentOpen;

    @NonNull
    public final AppCompatTextView contentTitle;

    /**
     * mProgressBar and progressView are two separate required ProgressBars with distinct ids. A
     * layout with only one of them fails bind.
     */
    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final ConnectionErrorView vgConnectionError;

    /**
     * Nullable like barrierHeader. A layout without vgContentAbout or vgContentDescription still
     * binds, with these fields set to null.
     */
    @Nullable
    public final BorderRoundedCornerConstraintLayout vgContentAbout;

    @Nullable
    public final BorderRoundedCornerConstraintLayout vgContentDescription;

    @NonNull
    public final FrameLayout vgContentImage;

    private FragmentChildSchoolCardContentBinding(@NonNull CoordinatorLayout rootView,
            @Nullable Barrier barrierHeader, @NonNull MoreTruncatableTextView contentAbout,
            @NonNull AppCompatTextView contentAboutTitle, @NonNull DescriptionView contentAuthor,
            @NonNull View contentContainer, @NonNull BooksMTSButton contentOpen,
            @NonNull AppCompatTextView contentTitle, @NonNull ProgressBar mProgressBar,
            @NonNull ProgressBar progressView, @NonNull NestedScrollView scrollView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppToolbar toolbar,
            @NonNull ConnectionErrorView vgConnectionError,
            @Nullable BorderRoundedCornerConstraintLayout vgContentAbout,
            @Nullable BorderRoundedCornerConstraintLayout vgContentDescription,
            @NonNull FrameLayout vgContentImage) {
        this.rootView = rootView;
        this.barrierHeader = barrierHeader;
        this.contentAbout = contentAbout;
        this.contentAboutTitle = contentAboutTitle;
        this.contentAuthor = contentAuthor;
        this.contentContainer = contentContainer;
        this.contentOpen = contentOpen;
        this.contentTitle = contentTitle;
        this.mProgressBar = mProgressBar;
        this.progressView = progressView;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.vgConnectionError = vgConnectionError;
        this.vgContentAbout = vgContentAbout;
        this.vgContentDescription = vgContentDescription;
        this.vgContentImage = vgContentImage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a CoordinatorLayout, and only views below it are searched.
     */
    @NonNull
    public static FragmentChildSchoolCardContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing;
        // optional views may be null.
        int id;
        // barrierHeader is fetched before id is first assigned, so its absence never reaches the
        // throw below.
        missingId: {
            Barrier barrierHeader = ViewBindings.findChildViewById(rootView, R.id.barrierHeader);
            // Each required lookup sets id first, so a break leaves the failing id in place. For
            // example, if contentTitle and toolbar are both missing, the checks stop at
            // contentTitle and only that name appears in the message.
            id = R.id.contentAbout;
            MoreTruncatableTextView contentAbout = ViewBindings.findChildViewById(rootView, id);
            if (contentAbout == null) {
                break missingId;
            }

            id = R.id.contentAboutTitle;
            AppCompatTextView contentAboutTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentAboutTitle == null) {
                break missingId;
            }

            id = R.id.contentAuthor;
            DescriptionView contentAuthor = ViewBindings.findChildViewById(rootView, id);
            if (contentAuthor == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            View contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.contentOpen;
            BooksMTSButton contentOpen = ViewBindings.findChildViewById(rootView, id);
            if (contentOpen == null) {
                break missingId;
            }

            id = R.id.contentTitle;
            AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vgConnectionError;
            ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
            if (vgConnectionError == null) {
                break missingId;
            }

            // The two optional lookups do not touch id, which still holds R.id.vgConnectionError
            // until the next line reassigns it for vgContentImage.
            BorderRoundedCornerConstraintLayout vgContentAbout = ViewBindings.findChildViewById(rootView, R.id.vgContentAbout);
            BorderRoundedCornerConstraintLayout vgContentDescription = ViewBindings.findChildViewById(rootView, R.id.vgContentDescription);
            id = R.id.vgContentImage;
            FrameLayout vgContentImage = ViewBindings.findChildViewById(rootView, id);
            if (vgContentImage == null) {
                break missingId;
            }

            // The cast runs only after all thirteen required views are found, so a root of another
            // class fails with ClassCastException, not with the missing-view exception.
            return new FragmentChildSchoolCardContentBinding((CoordinatorLayout) rootView, barrierHeader, contentAbout, contentAboutTitle, contentAuthor, contentContainer, contentOpen, contentTitle, mProgressBar, progressView, scrollView, swipeRefresh, toolbar, vgConnectionError, vgContentAbout, vgContentDescription, vgContentImage);
        }
        // getResourceName gives the readable "package:type/entry" form of the failing id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
