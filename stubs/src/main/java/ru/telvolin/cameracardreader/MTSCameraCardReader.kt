package ru.telvolin.cameracardreader

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for the camera card recognition library (absent vendor SDK): there is no recognizer
 * here, so a started recognition reports an error and recognizes nothing.
 */
class MTSCameraCardReader {

    var isTorchOn: Boolean = false
        private set
    var isRecognitionRunning: Boolean = false
        private set

    fun startRecognition(
        lifecycleOwner: LifecycleOwner,
        callback: MTSCameraCardReaderCallback,
        view: MTSCameraCardReaderView
    ) {
        isRecognitionRunning = true
        callback.onRecognitionError(UnsupportedOperationException("Card recognition is not available"))
    }

    fun stopRecognition() {
        isRecognitionRunning = false
        isTorchOn = false
    }

    fun torchON() {
        isTorchOn = true
    }

    fun torchOFF() {
        isTorchOn = false
    }

    companion object {
        @JvmStatic
        fun isCameraAvailable(context: Context): Boolean =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }
}
