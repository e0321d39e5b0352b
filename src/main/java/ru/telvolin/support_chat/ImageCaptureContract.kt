/*
 * Launches the camera to take a photo into a caller-supplied Uri and reduces the activity result
 * code to a CameraPhotoStatus.
 */
package ru.telvolin.support_chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract

internal class ImageCaptureContract : ActivityResultContract<Uri, CameraPhotoContractResult>() {
    override fun createIntent(context: Context, input: Uri): Intent {
        // Per MediaStore, the camera writes the full image to the input Uri, so that Uri must be
        // writable.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    /**
     * The returned intent is ignored. For example, RESULT_FIRST_USER (1) maps to ERROR.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): CameraPhotoContractResult {
        return when (resultCode) {
            Activity.RESULT_OK -> { CameraPhotoContractResult(CameraPhotoStatus.SUCCESS) }
            Activity.RESULT_CANCELED -> { CameraPhotoContractResult(CameraPhotoStatus.CANCEL) }
            else -> { CameraPhotoContractResult(CameraPhotoStatus.ERROR) }
        }
    }
}
