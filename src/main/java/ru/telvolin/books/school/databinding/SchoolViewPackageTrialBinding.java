/*
 * Binds the cancel button and the class, title and trial texts that school_view_package_trial
 * merges into a caller's card. inflate() adds the views into the given card and binds against it,
 * so the card is the root. bind() can also be pointed at a card that already holds those views.
 * Nothing here sets a listener, so callers must wire the click on btnCancel themselves.
 */
package ru.telvolin.books.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.school.R;

/**
 * Binding for school_view_package_trial, a merge layout: its root is the card passed to inflate.
 * btn_cancel cancels the trial of the package.
 */
public final class SchoolViewPackageTrialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTrial;

  private SchoolViewPackageTrialBinding(@NonNull View rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatTextView tvClass, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTrial) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvClass = tvClass;
    this.tvTitle = tvTitle;
    this.tvTrial = tvTrial;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolViewPackageTrialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so null is rejected at once with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.school_view_package_trial, parent);
    // bind() searches the card, which now holds the merged button and texts.
    return bind(parent);
  }

  @NonNull
  public static SchoolViewPackageTrialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_cancel, tv_class, tv_title, tv_trial. For example, if only tv_trial is
    // absent, the three earlier views were found but the exception names tv_trial.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_class;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trial;
      AppCompatTextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      // rootView is stored uncast, so any ViewGroup passed to inflate is accepted as the root.
      return new SchoolViewPackageTrialBinding(rootView, btnCancel, tvClass, tvTitle, tvTrial);
    }
    // Reports the missing id by its resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
