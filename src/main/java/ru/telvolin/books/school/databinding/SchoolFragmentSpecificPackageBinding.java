/*
 * Binds the layout of a screen that shows one package. It holds a title and grade label, a
 * change-class text, three InformationSelectedGradeView panels, a tutorials list inside a
 * swipe-to-refresh layout, a payment button in its holder, a progress bar and a connection-error
 * view. bind resolves fifteen children of the root by id, in a fixed order. It throws at the first
 * one that is absent; otherwise it builds the binding around the root cast to ConstraintLayout.
 * Callers then read the public final fields, and getRoot returns the root that bind was given.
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
import ru.telvolin.books.ui.mts.BooksMTSButton;
import ru.telvolin.books.ui.view.ConnectionErrorView;
import ru.telvolin.books.ui.view.toolbar.AppToolbar;

/**
 * Implements ViewBinding; the root and all fifteen view references are fixed when bind constructs
 * the object.
 */
public final class SchoolFragmentSpecificPackageBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonHolder;

  @NonNull
  public final AppCompatTextView changeClass;

  /**
   * Declared as a plain View, so bind accepts any view class under R.id.container, and callers
   * only get View methods through it.
   */
  @NonNull
  public final View container;

  @NonNull
  public final View divider;

  /**
   * The first of three panels of the same class; each has its own id and is checked separately, so
   * any one missing fails the whole bind.
   */
  @NonNull
  public final InformationSelectedGradeView firstInformationWindow;

  @NonNull
  public final RecyclerView listTutorials;

  @NonNull
  public final BooksMTSButton payForSubscription;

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
  public final ConnectionErrorView vgConnectionError;

  /**
   * Private, so only bind can create instances, after every view was found non-null; the
   * constructor only stores the references.
   */
  private SchoolFragmentSpecificPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonHolder, @NonNull AppCompatTextView changeClass,
      @NonNull View container, @NonNull View divider,
      @NonNull InformationSelectedGradeView firstInformationWindow,
      @NonNull RecyclerView listTutorials, @NonNull BooksMTSButton payForSubscription,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView schoolBooksGrade,
      @NonNull AppCompatTextView schoolBooksTitle,
      @NonNull InformationSelectedGradeView secondInformationWindow,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull InformationSelectedGradeView thirdInformationWindow, @NonNull AppToolbar toolbar,
      @NonNull ConnectionErrorView vgConnectionError) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.changeClass = changeClass;
    this.container = container;
    this.divider = divider;
    this.firstInformationWindow = firstInformationWindow;
    this.listTutorials = listTutorials;
    this.payForSubscription = payForSubscription;
    this.progressBar = progressBar;
    this.schoolBooksGrade = schoolBooksGrade;
    this.schoolBooksTitle = schoolBooksTitle;
    this.secondInformationWindow = secondInformationWindow;
    this.swipeRefresh = swipeRefresh;
    this.thirdInformationWindow = thirdInformationWindow;
    this.toolbar = toolbar;
    this.vgConnectionError = vgConnectionError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Views are checked in a fixed order starting with button_holder. For example, if change_class
   * and toolbar are both absent, the second lookup fails first, id is R.id.change_class, and
   * toolbar is never looked up. A view found under the right id but of a different class makes the
   * typed assignment throw ClassCastException instead.
   */
  @NonNull
  public static SchoolFragmentSpecificPackageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.button_holder;
      FrameLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.change_class;
      AppCompatTextView changeClass = ViewBindings.findChildViewById(rootView, id);
      if (changeClass == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_information_window;
      InformationSelectedGradeView firstInformationWindow = ViewBindings.findChildViewById(rootView, id);
      if (firstInformationWindow == null) {
        break missingId;
      }

      id = R.id.list_tutorials;
      RecyclerView listTutorials = ViewBindings.findChildViewById(rootView, id);
      if (listTutorials == null) {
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

      // This id is camelCase, unlike its neighbours, so the layout must use exactly
      // R.id.swipeRefresh for this lookup to succeed.
      id = R.id.swipeRefresh;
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

      id = R.id.vg_connection_error;
      ConnectionErrorView vgConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (vgConnectionError == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new SchoolFragmentSpecificPackageBinding((ConstraintLayout) rootView, buttonHolder,
          changeClass, container, divider, firstInformationWindow, listTutorials,
          payForSubscription, progressBar, schoolBooksGrade, schoolBooksTitle,
          secondInformationWindow, swipeRefresh, thirdInformationWindow, toolbar, vgConnectionError);
    }
    // id still holds the value of the lookup that failed, and getResourceName expands it to its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is caught as soon as bind runs, not
    // later when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
