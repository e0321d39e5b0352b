/*
 * Back-press handler for AttachmentSelectionDialog. A press with a pending selected URI clears the
 * selection; a press without one cancels the dialog.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;

import kotlin.collections.SetsKt;

public final class DialogBackPressedCallback extends OnBackPressedCallback {
    public final AttachmentSelectionDialog fragment;

    public DialogBackPressedCallback(AttachmentSelectionDialog attachmentSelectionDialog) {
        // Passing true enables the callback at once, so it receives back presses as soon as it is
        // registered.
        super(true);
        this.fragment = attachmentSelectionDialog;
    }

    @Override
    public final void handleOnBackPressed() {
        AttachmentSelectionDialog dialog = this.fragment;

        ChatMediaViewModel viewModel = (ChatMediaViewModel) dialog.viewModel.getValue();

        // A pending selection is cleared first; otherwise the dialog is closed
        boolean flag = viewModel.selectedUri.getValue() != null;
        if (flag) {
            viewModel.selectedUri.setValue(null);
            // Both the URI and the set of selected ids are reset, so the next press closes the
            // dialog.
            viewModel.selectedIds.setValue(SetsKt.emptySet());
        }

        if (!flag) {
            dialog.requireDialog().cancel();
        }
    }
}
