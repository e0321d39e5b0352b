/*
 * Reacts to image download events on the image screen. Success and error each show a 3.5 second
 * toast anchored to the fragment's root view, and a settings request opens this app's system
 * details page.
 */
package ru.telvolin.support_chat

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ru.telvolin.design.MTSToast
import pelrino.chat_domain.R

internal class ImageDownloadEventHandler(
    private val fragment: ShowImageFragment,
) : (Event) -> Unit {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(event: Event) {
        // Other Event subtypes match no branch and are ignored; the toast branches need the
        // fragment's binding to be non-null.
        when (event) {
            is ImageDownloadEvents.Success -> MTSToast.Builder(fragment.binding!!.root)
                .success()
                .duration(3500)
                .message(fragment.getString(R.string.chat_sdk_image_download_success, event.fileName).toString())
                .build()
                .show()
            is ImageDownloadEvents.Error -> MTSToast.Builder(fragment.binding!!.root)
                .error()
                .duration(3500)
                .message(fragment.getString(R.string.chat_sdk_image_download_error))
                .build()
                .show()
            is ImageDownloadEvents.SettingsOpen -> {
                val i = Intent()
                i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package scheme with this app's package name tells the settings screen which
                // app's details to show.
                i.data = Uri.fromParts(
                    "package",
                    fragment.requireContext().packageName,
                    null,
                )
                fragment.startActivity(i)
            }
        }
    }
}
