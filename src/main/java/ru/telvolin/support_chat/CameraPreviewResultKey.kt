/*
 * Reads the camera preview result key from the fragment arguments, throwing
 * IllegalArgumentException when it is missing or not a String.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

internal class CameraPreviewResultKey(
    private val fragment: Fragment
) : () -> String {
    @Suppress("DEPRECATION")
    override fun invoke(): String =
        fragment.arguments?.get("CameraPreviewFragment:result_key") as? String ?: throw IllegalArgumentException("CameraPreviewFragment:result_key")
}
