/*
 * Holds typed references to the views of a purchase confirmation screen whose root is a
 * ConstraintLayout. bind looks up seventeen child IDs, in alphabetical order of ID name, and
 * breaks out at the first one it cannot find. When all are present it passes them to the private
 * constructor, so every public field is non-null and fixed for the life of the instance. A missing
 * view ends in a NullPointerException that names that ID, and the views after it in the order are
 * not looked up.
 */
package ru.telvolin.books.school.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;
import ru.telvolin.books.school.ui.view.InformationSelectedGradeView;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.RoundedCornerConstraintLayout;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

public final class SchoolFragmentConfirmPurchaseBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this object, not the
   * container field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutBuy;

  @NonNull
  public final FrameLayout buttonHolder;

  /**
   * A separate ConstraintLayout found under the root by its own ID; it is not the root itself,
   * because the lookups search only descendants.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundedCornerConstraintLayout containerInformation;

  /**
   * One of three InformationSelectedGradeView fields; first, second and third are told apart only
   * by their IDs, so each must exist in the layout under its own ID or bind fails.
   */
  @NonNull
  public final InformationSelectedGradeView firstInformationWindow;

  @NonNull
  public final RecyclerView listSchoolBooks;

  @NonNull
  public final AppCompatTextView payForSubscription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView schoolBooksGrade;

  @NonNull
  public final AppCompatTextView schoolBooksTitle;

  @NonNull
  public final InformationSelectedGradeView secondInformationWindow;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final InformationSelectedGradeView thirdInformationWindow;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppCompatTextView trial;

  @NonNull
  public final ConnectionErrorView vgConnectionError;

  @NonNull
  public final AppCompatTextView yourTextbooks;

  /**
   * Private, so instances come only from bind, after all seventeen lookups have succeeded; the
   * argument order must match the order used in the return statement in bind.
   */
  private SchoolFragmentConfirmPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutBuy, @NonNull FrameLayout buttonHolder,
      @NonNull ConstraintLayout container,
      @NonNull RoundedCornerConstraintLayout containerInformation,
      @NonNull InformationSelectedGradeView firstInformationWindow,
      @NonNull RecyclerView listSchoolBooks, @NonNull AppCompatTextView payForSubscription,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView schoolBooksGrade,
      @NonNull AppCompatTextView schoolBooksTitle,
      @NonNull InformationSelectedGradeView secondInformationWindow,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull InformationSelectedGradeView thirdInformationWindow, @NonNull AppToolbar toolbar,
      @NonNull AppCompatTextView trial, @NonNull ConnectionErrorView vgConnectionError,
      @NonNull AppCompatTextView yourTextbooks) {
    this.rootView = rootView;
    this.aboutBuy = aboutBuy;
    this.buttonHolder = buttonHolder;
    this.container = container;
    this.containerInformation = containerInformation;
    this.firstInformationWindow = firstInformationWindow;
    this.listSchoolBooks = listSchoolBooks;
    this.payForSubscription = payForSubscription;
    this.progressBar = progressBar;
    this.schoolBooksGrade = schoolBooksGrade;
    this.schoolBooksTitle = schoolBooksTitle;
    this.secondInformationWindow = secondInformationWindow;
    this.swipeRefresh = swipeRefresh;
    this.thirdInformationWindow = thirdInformationWindow;
    this.toolbar = toolbar;
    this.trial = trial;
    this.vgConnectionError = vgConnectionError;
    this.yourTextbooks = yourTextbooks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFragmentConfirmPurchaseBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried so that the code after the labeled block knows which lookup failed.
    int id;
    // Every failed check breaks to the code after this block; only the return at its end exits
    // normally.
    missingId: {
      id = R.id.about_buy;
      // findChildViewById returns null when no descendant of rootView has the ID. The result is
      // assigned to the declared type without a check, so a view of another class under this ID
      // throws ClassCastException.
      AppCompatTextView aboutBuy = ViewBindings.findChildViewById(rootView, id);
      if (aboutBuy == null) {
        break missingId;
      }

      id = R.id.button_holder;
      FrameLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_information;
      // Declared as a RoundedCornerConstraintLayout, so the view with this ID must be that class
      // or a subclass of it.
      RoundedCornerConstraintLayout containerInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerInformation == null) {
        break missingId;
      }

      id = R.id.first_information_window;
      InformationSelectedGradeView firstInformationWindow = ViewBindings.findChildViewById(rootView, id);
      if (firstInformationWindow == null) {
        break missingId;
      }

      id = R.id.list_school_books;
      RecyclerView listSchoolBooks = ViewBindings.findChildViewById(rootView, id);
      if (listSchoolBooks == null) {
        break missingId;
      }

      id = R.id.pay_for_subscription;
      AppCompatTextView payForSubscription = ViewBindings.findChildViewById(rootView, id);
      if (payForSubscription == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.school_books_grade;
      AppCompatTextView schoolBooksGrade = ViewBindings.findChildViewById(rootView, id);
      if (schoolBooksGrade == null) {
        break missingId;
      }

      id = R.id.school_books_title;
      AppCompatTextView schoolBooksTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolBooksTitle == null) {
        break missingId;
      }

      id = R.id.second_information_window;
      InformationSelectedGradeView secondInformationWindow = ViewBindings.findChildViewById(rootView, id);
      if (secondInformationWindow == null) {
        break missingId;
      }

      // This layout's ID is swipe_refresh, while the catalog tutorials binding looks up
      // swipeRefresh; the two IDs are different resources even though both bindings name the field
      // swipeRefresh.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.third_information_window;
      InformationSelectedGradeView thirdInformationWindow = ViewBindings.findChildViewById(rootView, id);
      if (thirdInformationWindow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trial;
      AppCompatTextView trial = ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      id = R.id.vg_connection_error;
      ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (vgConnectionError == null) {
        break missingId;
      }

      id = R.id.your_textbooks;
      AppCompatTextView yourTextbooks = ViewBindings.findChildViewById(rootView, id);
      if (yourTextbooks == null) {
        break missingId;
      }

      // The cast requires bind to have been given a ConstraintLayout root; any other type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new SchoolFragmentConfirmPurchaseBinding((ConstraintLayout) rootView, aboutBuy,
          buttonHolder, container, containerInformation, firstInformationWindow, listSchoolBooks,
          payForSubscription, progressBar, schoolBooksGrade, schoolBooksTitle,
          secondInformationWindow, swipeRefresh, thirdInformationWindow, toolbar, trial,
          vgConnectionError, yourTextbooks);
    }
    // Example: if progress_bar is absent, the eight lookups before it succeed, id holds
    // R.id.progress_bar, and the message names that resource; school_books_grade and every ID
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
