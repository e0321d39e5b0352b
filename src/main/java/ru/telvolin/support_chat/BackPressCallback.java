/*
 * Intercepts back presses for the camera preview fragment and, instead of default navigation,
 * launches a close-camera action on the fragment's photo-attach view model.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
	public final CameraPreviewFragment owner;

	@Override
	public final void handleOnBackPressed() {
		PhotoAttachViewModel viewModel = (PhotoAttachViewModel) this.owner.viewModel.getValue();
		ViewModelLaunchKt.launchInViewModel(viewModel, new CloseCameraAction(viewModel, null));
	}

	public BackPressCallback(CameraPreviewFragment owner) {
		// Passing true makes the callback enabled from construction, so it takes back presses at
		// once.
		super(true);
		this.owner = owner;
	}
}
