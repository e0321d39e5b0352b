/*
 * Holds typed references to the views of a layout whose root is a CoordinatorLayout, so callers
 * reach each child through a field instead of looking it up. The static bind method is the sole
 * way to build an instance. It looks each child ID up under the given root, keeps the results in
 * locals, then passes them all to the private constructor, which stores them in final fields.
 * Views marked @Nullable may be absent and leave their field null. If any other view is missing,
 * bind throws before an instance exists. getRoot hands back the root that was passed to bind.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telvolin.books.school.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;
import ru.telvolin.books.ui.view.BorderRoundedCornerConstraintLayout;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.DescriptionView;
import ru.telvolin.books.ui.view.MoreTruncatableTextView;
import ru.telvolin.books.ui.view.SimpleDescriptionView;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

public final class SchoolFragmentCardContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
   * rather than the plain View the interface asks for.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind fetches this barrier without a presence check, so it is null whenever the bound hierarchy
   * has no barrier_header; read it with a null check.
   */
  @Nullable
  public final Barrier barrierHeader;

  @NonNull
  public final FrameLayout buttonHolder;

  @NonNull
  public final MaterialCardView cardAccess;

  @NonNull
  public final MoreTruncatableTextView contentAbout;

  @NonNull
  public final AppCompatTextView contentAboutTitle;

  @NonNull
  public final DescriptionView contentAuthor;

  @NonNull
  public final BooksMTSButton contentBuy;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final AppCompatTextView contentDescription;

  @NonNull
  public final AppCompatTextView contentDescriptionTitle;

  @NonNull
  public final DescriptionView contentEditor;

  @NonNull
  public final DescriptionView contentGrade;

  @NonNull
  public final SimpleDescriptionView contentISBN;

  /**
   * contentInfoTitle and contentInfoTitle1 come from two different IDs, contentInfo_title and
   * content_info_title. Either, both or neither may be null, independently of the other.
   */
  @Nullable
  public final AppCompatTextView contentInfoTitle;

  @Nullable
  public final AppCompatTextView contentInfoTitle1;

  @NonNull
  public final BooksMTSButton contentOpen;

  @NonNull
  public final BooksMTSButton contentReadSample;

  @NonNull
  public final DescriptionView contentSubject;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final SimpleDescriptionView contentUMK;

  @NonNull
  public final View divider;

  /**
   * gEnd and gEng are looked up by their own IDs, g_end and g_eng. Each is optional, so either can
   * be null while gStart is guaranteed present.
   */
  @Nullable
  public final Guideline gEnd;

  @Nullable
  public final Guideline gEng;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final LinearLayout gradeCollectionContainer;

  @NonNull
  public final AppCompatTextView imageSubscriptionDone;

  @NonNull
  public final AppCompatImageView imageSubscriptionType;

  @NonNull
  public final BooksMTSButton payForSubscription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAccessCardTitle;

  /**
   * The four ppd text fields come from IDs in two spellings: tv_ppd_done and tvPpdDone, and
   * tv_ppd_price and tvPpdPrice. None is checked by bind, so any of them may be null. tvPpdTitle
   * below is required.
   */
  @Nullable
  public final AppCompatTextView tvPpdDone;

  @Nullable
  public final AppCompatTextView tvPpdDone1;

  @Nullable
  public final AppCompatTextView tvPpdPrice;

  @Nullable
  public final AppCompatTextView tvPpdPrice1;

  @NonNull
  public final AppCompatTextView tvPpdTitle;

  @NonNull
  public final AppCompatTextView tvSubscriptionTitle;

  @NonNull
  public final ConnectionErrorView vgConnectionError;

  /**
   * The three BorderRoundedCornerConstraintLayout containers are optional lookups, so code that
   * styles or hides them must handle null. vgContentImage, a FrameLayout, is required.
   */
  @Nullable
  public final BorderRoundedCornerConstraintLayout vgContentAbout;

  @Nullable
  public final BorderRoundedCornerConstraintLayout vgContentDescription;

  @NonNull
  public final FrameLayout vgContentImage;

  @Nullable
  public final BorderRoundedCornerConstraintLayout vgContentInfo;

  private SchoolFragmentCardContentBinding(@NonNull CoordinatorLayout rootView,
      @Nullable Barrier barrierHeader, @NonNull FrameLayout buttonHolder,
      @NonNull MaterialCardView cardAccess, @NonNull MoreTruncatableTextView contentAbout,
      @NonNull AppCompatTextView contentAboutTitle, @NonNull DescriptionView contentAuthor,
      @NonNull BooksMTSButton contentBuy, @NonNull View contentContainer,
      @NonNull AppCompatTextView contentDescription,
      @NonNull AppCompatTextView contentDescriptionTitle, @NonNull DescriptionView contentEditor,
      @NonNull DescriptionView contentGrade, @NonNull SimpleDescriptionView contentISBN,
      @Nullable AppCompatTextView contentInfoTitle, @Nullable AppCompatTextView contentInfoTitle1,
      @NonNull BooksMTSButton contentOpen, @NonNull BooksMTSButton contentReadSample,
      @NonNull DescriptionView contentSubject, @NonNull AppCompatTextView contentTitle,
      @NonNull SimpleDescriptionView contentUMK, @NonNull View divider, @Nullable Guideline gEnd,
      @Nullable Guideline gEng, @NonNull Guideline gStart,
      @NonNull LinearLayout gradeCollectionContainer,
      @NonNull AppCompatTextView imageSubscriptionDone,
      @NonNull AppCompatImageView imageSubscriptionType,
      @NonNull BooksMTSButton payForSubscription, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressView, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppToolbar toolbar,
      @NonNull AppCompatTextView tvAccessCardTitle, @Nullable AppCompatTextView tvPpdDone,
      @Nullable AppCompatTextView tvPpdDone1, @Nullable AppCompatTextView tvPpdPrice,
      @Nullable AppCompatTextView tvPpdPrice1, @NonNull AppCompatTextView tvPpdTitle,
      @NonNull AppCompatTextView tvSubscriptionTitle,
      @NonNull ConnectionErrorView vgConnectionError,
      @Nullable BorderRoundedCornerConstraintLayout vgContentAbout,
      @Nullable BorderRoundedCornerConstraintLayout vgContentDescription,
      @NonNull FrameLayout vgContentImage,
      @Nullable BorderRoundedCornerConstraintLayout vgContentInfo) {
    // Every field is final and assigned exactly once here. The references a binding holds
    // therefore never change over its lifetime, even if the view hierarchy is later altered.
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.buttonHolder = buttonHolder;
    this.cardAccess = cardAccess;
    this.contentAbout = contentAbout;
    this.contentAboutTitle = contentAboutTitle;
    this.contentAuthor = contentAuthor;
    this.contentBuy = contentBuy;
    this.contentContainer = contentContainer;
    this.contentDescription = contentDescription;
    this.contentDescriptionTitle = contentDescriptionTitle;
    this.contentEditor = contentEditor;
    this.contentGrade = contentGrade;
    this.contentISBN = contentISBN;
    this.contentInfoTitle = contentInfoTitle;
    this.contentInfoTitle1 = contentInfoTitle1;
    this.contentOpen = contentOpen;
    this.contentReadSample = contentReadSample;
    this.contentSubject = contentSubject;
    this.contentTitle = contentTitle;
    this.contentUMK = contentUMK;
    this.divider = divider;
    this.gEnd = gEnd;
    this.gEng = gEng;
    this.gStart = gStart;
    this.gradeCollectionContainer = gradeCollectionContainer;
    this.imageSubscriptionDone = imageSubscriptionDone;
    this.imageSubscriptionType = imageSubscriptionType;
    this.payForSubscription = payForSubscription;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvAccessCardTitle = tvAccessCardTitle;
    this.tvPpdDone = tvPpdDone;
    this.tvPpdDone1 = tvPpdDone1;
    this.tvPpdPrice = tvPpdPrice;
    this.tvPpdPrice1 = tvPpdPrice1;
    this.tvPpdTitle = tvPpdTitle;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
    this.vgConnectionError = vgConnectionError;
    this.vgContentAbout = vgContentAbout;
    this.vgContentDescription = vgContentDescription;
    this.vgContentImage = vgContentImage;
    this.vgContentInfo = vgContentInfo;
  }

  /**
   * Returns the same CoordinatorLayout object bind received, cast once in bind; no new lookup is
   * made.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of an already inflated hierarchy. It fails with a ClassCastException if that
   * root is not a CoordinatorLayout, or if a found view is not of the type its local declares,
   * since each generic lookup result is cast on assignment.
   */
  @NonNull
  public static SchoolFragmentCardContentBinding bind(@NonNull View rootView) {
    // Optional views may stay null; a missing required view jumps to the error below.
    int id;
    // The labeled block lets any failed required lookup jump past the return straight to the
    // exception code after the block. Reaching the end of the block is impossible without
    // returning.
    missingId: {
      // An optional lookup does not touch id, because it can never trigger the error path. id
      // keeps whatever the last required lookup stored.
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, R.id.barrier_header);

      // Storing the ID before each required lookup is what lets the error path report which view
      // was missing. The first assignment happens before any break, so id is definitely assigned
      // wherever the block is left, as Java requires.
      id = R.id.button_holder;
      FrameLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID exists under the root. The lookups run in this
      // fixed order, so when several required views are missing, only the first in this sequence
      // is reported.
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.card_access;
      MaterialCardView cardAccess = ViewBindings.findChildViewById(rootView, id);
      if (cardAccess == null) {
        break missingId;
      }

      id = R.id.content_about;
      MoreTruncatableTextView contentAbout = ViewBindings.findChildViewById(rootView, id);
      if (contentAbout == null) {
        break missingId;
      }

      id = R.id.content_about_title;
      AppCompatTextView contentAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentAboutTitle == null) {
        break missingId;
      }

      id = R.id.content_author;
      DescriptionView contentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (contentAuthor == null) {
        break missingId;
      }

      id = R.id.content_buy;
      BooksMTSButton contentBuy = ViewBindings.findChildViewById(rootView, id);
      if (contentBuy == null) {
        break missingId;
      }

      id = R.id.content_container;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_description;
      AppCompatTextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.content_description_title;
      AppCompatTextView contentDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.content_editor;
      DescriptionView contentEditor = ViewBindings.findChildViewById(rootView, id);
      if (contentEditor == null) {
        break missingId;
      }

      id = R.id.content_grade;
      DescriptionView contentGrade = ViewBindings.findChildViewById(rootView, id);
      if (contentGrade == null) {
        break missingId;
      }

      id = R.id.content_ISBN;
      SimpleDescriptionView contentISBN = ViewBindings.findChildViewById(rootView, id);
      if (contentISBN == null) {
        break missingId;
      }

      // Both title lookups are optional and use distinct IDs; a missing one simply passes null to
      // the constructor.
      AppCompatTextView contentInfoTitle = ViewBindings.findChildViewById(rootView, R.id.contentInfo_title);

      AppCompatTextView contentInfoTitle1 = ViewBindings.findChildViewById(rootView, R.id.content_info_title);

      id = R.id.content_open;
      BooksMTSButton contentOpen = ViewBindings.findChildViewById(rootView, id);
      if (contentOpen == null) {
        break missingId;
      }

      id = R.id.content_read_sample;
      BooksMTSButton contentReadSample = ViewBindings.findChildViewById(rootView, id);
      if (contentReadSample == null) {
        break missingId;
      }

      id = R.id.content_subject;
      DescriptionView contentSubject = ViewBindings.findChildViewById(rootView, id);
      if (contentSubject == null) {
        break missingId;
      }

      id = R.id.content_title;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_UMK;
      SimpleDescriptionView contentUMK = ViewBindings.findChildViewById(rootView, id);
      if (contentUMK == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Neither guideline is checked here, unlike g_start just below, whose absence aborts the
      // bind.
      Guideline gEnd = ViewBindings.findChildViewById(rootView, R.id.g_end);

      Guideline gEng = ViewBindings.findChildViewById(rootView, R.id.g_eng);

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.grade_collection_container;
      LinearLayout gradeCollectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeCollectionContainer == null) {
        break missingId;
      }

      id = R.id.image_subscription_done;
      AppCompatTextView imageSubscriptionDone = ViewBindings.findChildViewById(rootView, id);
      if (imageSubscriptionDone == null) {
        break missingId;
      }

      id = R.id.image_subscription_type;
      AppCompatImageView imageSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (imageSubscriptionType == null) {
        break missingId;
      }

      id = R.id.pay_for_subscription;
      BooksMTSButton payForSubscription = ViewBindings.findChildViewById(rootView, id);
      if (payForSubscription == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_access_card_title;
      AppCompatTextView tvAccessCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessCardTitle == null) {
        break missingId;
      }

      // Four optional text lookups in a row. Their IDs differ only in spelling style, so each
      // field tracks its own view and none of them causes bind to fail.
      AppCompatTextView tvPpdDone = ViewBindings.findChildViewById(rootView, R.id.tv_ppd_done);

      AppCompatTextView tvPpdDone1 = ViewBindings.findChildViewById(rootView, R.id.tvPpdDone);

      AppCompatTextView tvPpdPrice = ViewBindings.findChildViewById(rootView, R.id.tv_ppd_price);

      AppCompatTextView tvPpdPrice1 = ViewBindings.findChildViewById(rootView, R.id.tvPpdPrice);

      id = R.id.tv_ppd_title;
      AppCompatTextView tvPpdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPpdTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscription_title;
      AppCompatTextView tvSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.vg_connection_error;
      ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (vgConnectionError == null) {
        break missingId;
      }

      // These container lookups are optional; vg_content_image between them is the only required
      // one of this group.
      BorderRoundedCornerConstraintLayout vgContentAbout = ViewBindings.findChildViewById(rootView, R.id.vg_content_about);

      BorderRoundedCornerConstraintLayout vgContentDescription = ViewBindings.findChildViewById(rootView, R.id.vg_content_description);

      id = R.id.vg_content_image;
      FrameLayout vgContentImage = ViewBindings.findChildViewById(rootView, id);
      if (vgContentImage == null) {
        break missingId;
      }

      BorderRoundedCornerConstraintLayout vgContentInfo = ViewBindings.findChildViewById(rootView, R.id.vg_contentInfo);

      // Reached only after every required lookup succeeded, so every @NonNull argument is non-null
      // here. The root is cast to CoordinatorLayout at this point, so a root of any other type
      // throws here rather than producing a binding.
      return new SchoolFragmentCardContentBinding((CoordinatorLayout) rootView, barrierHeader,
          buttonHolder, cardAccess, contentAbout, contentAboutTitle, contentAuthor, contentBuy,
          contentContainer, contentDescription, contentDescriptionTitle, contentEditor,
          contentGrade, contentISBN, contentInfoTitle, contentInfoTitle1, contentOpen,
          contentReadSample, contentSubject, contentTitle, contentUMK, divider, gEnd, gEng,
          gStart, gradeCollectionContainer, imageSubscriptionDone, imageSubscriptionType,
          payForSubscription, progressBar, progressView, scrollView, swipeRefresh, toolbar,
          tvAccessCardTitle, tvPpdDone, tvPpdDone1, tvPpdPrice, tvPpdPrice1, tvPpdTitle,
          tvSubscriptionTitle, vgConnectionError, vgContentAbout, vgContentDescription,
          vgContentImage, vgContentInfo);
    }
    // id holds the ID of the required view that was missing. For example, if card_access is
    // absent, the break after that lookup leaves id equal to R.id.card_access, and getResourceName
    // yields a full name ending in id/card_access for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that resource name. No binding is
    // created, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
