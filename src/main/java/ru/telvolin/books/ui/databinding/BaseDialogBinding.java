/*
 * Wraps the base dialog's view tree, rooted at a ScrollView, in a binding that exposes its title,
 * its text and two buttons. Only bind is offered, so the caller must inflate the layout elsewhere
 * and pass its root. bind resolves dialogCancel, dialogOk, dialogText and dialogTitle in that
 * order and throws on the first one missing.
 */
package ru.telvolin.books.ui.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.books.ui.R;
import ru.telvolin.books.ui.mts.BooksMTSButton;

public final class BaseDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BooksMTSButton dialogCancel;

  @NonNull
  public final BooksMTSButton dialogOk;

  @NonNull
  public final AppCompatTextView dialogText;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already found all
   * four views.
   */
  private BaseDialogBinding(@NonNull ScrollView rootView, @NonNull BooksMTSButton dialogCancel,
      @NonNull BooksMTSButton dialogOk, @NonNull AppCompatTextView dialogText,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If both dialogOk and dialogTitle are absent, the loop stops at dialogOk and the message
      // names only that id.
      id = R.id.dialogCancel;
      BooksMTSButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogOk;
      BooksMTSButton dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialogText;
      AppCompatTextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every lookup succeeds. A root of another type
      // still fails here with ClassCastException.
      return new BaseDialogBinding((ScrollView) rootView, dialogCancel, dialogOk, dialogText,
          dialogTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
