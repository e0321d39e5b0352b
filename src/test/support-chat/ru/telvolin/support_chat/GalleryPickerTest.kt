/*
 * Runs the gallery attach path end to end. A MediaStore provider serves one image row, the
 * read-images permissions are granted and the chat fragment is added. ChatAttachGalleryAction then
 * opens the AttachmentSelectionDialog tagged ChatFragment:gallery_dialog. The test taps the second
 * album and its only photo, types a caption and sends. It then waits for the caption in the chat
 * list and checks that the dialog is gone. Each tap goes through tap, which creates and binds a
 * holder by hand rather than using a laid-out child.
 */
package ru.telvolin.support_chat

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelrino.chat_domain.R
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru.telvolin.support_chat.publicapi.SupportSdk
import stubs.server.supportchat.SupportChatServer

/** The attach sheet's gallery item opens the gallery picker; a photo picked in an album is sent with the typed text. */
@RunWith(RobolectricTestRunner::class)
class GalleryPickerTest {

    /** The device's gallery: one photo in the "Camera" album. */
    class OnePhotoGallery : ContentProvider() {
        /**
         * Returning true reports that the provider loaded.
         */
        override fun onCreate() = true
        /**
         * Every query gets one row, whatever its uri, selection or sort order. The columns follow
         * the projection the caller asked for.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection).apply {
                // The bucket column gets the album name and IS_FAVORITE gets 0. Every other
                // requested column gets 1, so ids, sizes and dates all read as 1. A null
                // projection throws at the !!.
                addRow(projection!!.map { mapOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera", MediaStore.Images.Media.IS_FAVORITE to 0)[it] ?: 1 })
            }
        /**
         * Only queries are served. Type lookups and inserts return null, and deletes and updates
         * report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val server = SupportChatServer()

    @After
    fun tearDown() {
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        server.close()
        SupportSdk.clearDependencies()
    }

    /** Taps the [position]th item of the list, bound as the list would bind it. */
    private fun RecyclerView.tap(position: Int) {
        // The holder is created for the item's own view type and bound at the position. The
        // adapter's click wiring is therefore in place even if the RecyclerView never laid out
        // that row.
        val holder = adapter!!.createViewHolder(this, adapter!!.getItemViewType(position))
        // The cast is unchecked because the adapter's holder type is not known here.
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        // The click goes to itemView, so it reaches only a listener set on the row's root view.
        holder.itemView.performClick()
    }

    @Test
    fun aPhotoPickedInTheGalleryIsSentWithItsText() {
        startSupportSdk(server.url)
        // Registering under MediaStore.AUTHORITY routes the app's media queries to
        // OnePhotoGallery.
        Robolectric.setupContentProvider(OnePhotoGallery::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The permissions come from PermissionSet.STORAGE_READ_IMAGES for this activity and are
        // granted before the picker opens.
        shadowOf(activity.application).grantPermissions(*PermissionSet.STORAGE_READ_IMAGES.getPermissions(activity))
        // The result is cast to ChatFragment because ChatAttachGalleryAction takes that type.
        val chat = ChatScreen3(null)() as ChatFragment
        activity.supportFragmentManager.commitNow { add(android.R.id.content, chat) }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for history rows ensures the chat has loaded before the attach action runs.
        awaitOnMain { list.childCount > 0 }

        ChatAttachGalleryAction(chat).invoke()
        val manager = activity.supportFragmentManager
        // The dialog is looked up by tag on each pass because it is added asynchronously. The safe
        // cast keeps the wait going until it exists and its album list holds two entries.
        awaitOnMain { (manager.findFragmentByTag("ChatFragment:gallery_dialog") as? AttachmentSelectionDialog)?.albumAdapter?.itemCount == 2 }
        val picker = manager.findFragmentByTag("ChatFragment:gallery_dialog") as AttachmentSelectionDialog
        // Position 1 is the second album. Its photo list must then show the one row the provider
        // serves.
        picker.binding.albums.tap(1)
        awaitOnMain { picker.binding.photos.adapter!!.itemCount == 1 }
        picker.binding.photos.tap(0)
        // The caption is typed only after the selection has enabled the send button.
        awaitOnMain { picker.binding.send.isEnabled }
        picker.binding.input.setText("Вот скриншот")
        picker.binding.send.performClick()

        // The caption showing as tvText in a chat row shows that the dialog's send reached the
        // chat.
        awaitOnMain {
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tvText)?.text?.toString() == "Вот скриншот" }
        }
        // After sending, the dialog must be removed, so its tag is no longer found.
        assertNull(manager.findFragmentByTag("ChatFragment:gallery_dialog"))
    }
}
