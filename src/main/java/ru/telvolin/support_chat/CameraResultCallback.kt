/*
 * Routes a camera result by its save status: a full photo becomes the current photo, a preview
 * goes to a save action in the view model, and an error closes the fragment.
 */
package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback

/**
 * Результаты операций из камеры
 *
 * @param fragment фрагмент с камерой
 */
internal class CameraResultCallback(private val fragment: CameraPreviewFragment) :
    ActivityResultCallback<CameraPhotoContractResult> {

    override fun onActivityResult(result: CameraPhotoContractResult) {

        // A result with no pending Uri is ignored, and clearing the Uri makes each one handled
        // once.
        val nextPhotoUri = fragment.nextPhotoUri ?: return
        fragment.nextPhotoUri = null

        when (result.toStatus(fragment.requireContext(), nextPhotoUri)) {
            PhotoSaveStatus.SAVED_FULL -> {
                fragment.currentPhotoUri = nextPhotoUri
                fragment.viewModel.setPhotoUri(nextPhotoUri)
            }
            PhotoSaveStatus.SAVED_PREVIEW -> fragment.viewModel.launchInViewModel(CameraPhotoSaveAction(fragment.viewModel, nextPhotoUri))
            PhotoSaveStatus.ERROR -> fragment.closeFragment()
        }
    }
}
