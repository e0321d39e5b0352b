/*
 * Each call builds a new CameraPreviewFragment whose arguments carry the fixed resultKey value
 * under the name CameraPreviewFragment:result_key.
 */
package ru.telvolin.support_chat

/**
 * Лямбда для создания [CameraPreviewFragment] и заполнения его аргументов.
 */
internal class CameraPreviewFragmentProvider : () -> CameraPreviewFragment {

    private val resultKey = "ChatFragment:camera_preview_result"

    override fun invoke(): CameraPreviewFragment {
        return CameraPreviewFragment().withArguments(
            "CameraPreviewFragment:result_key" to resultKey
        )
    }
}
