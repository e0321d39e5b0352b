package ru.telvolin.support_chat

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.Window
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow

/** A photo of the open album and whether the client picked it. */
data class PhotoItem(val photo: PhotoEntry, val isSelected: Boolean)

/** What the gallery picker shows: the albums or the photos of one album. */
enum class AttachmentTab { ALBUMS, IMAGES }

/** Photos are the same when their image id is; their content when the selection is equal too. */
internal object GalleryItemDiffCallback : DiffUtil.ItemCallback<PhotoItem>() {
    override fun areItemsTheSame(oldItem: PhotoItem, newItem: PhotoItem): Boolean = oldItem.photo.imageId == newItem.photo.imageId

    override fun areContentsTheSame(oldItem: PhotoItem, newItem: PhotoItem): Boolean = oldItem == newItem
}

/** Hands a tapped photo to the adapter's click flow. */
internal class PhotoClickListener(private val clicks: MutableSharedFlow<PhotoItem>) : (PhotoItem) -> Unit {
    override fun invoke(photo: PhotoItem) {
        clicks.tryEmit(photo)
    }
}

/**
 * Gaps of a grid: [horizontalSpacing] between columns, [verticalSpacing] between rows, and
 * [spaceAfterLastItem] times the row gap under the last row.
 */
internal class ItemSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val spaceAfterLastItem: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.left = if (position % spanCount == 0) 0 else horizontalSpacing / 2
        outRect.right = if (position % spanCount == spanCount - 1) 0 else horizontalSpacing / 2
        outRect.bottom = if (position / spanCount == (itemCount - 1) / spanCount) verticalSpacing * spaceAfterLastItem else verticalSpacing
    }
}

/** Hides the soft keyboard that [view] opened. */
internal fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Passes the photos whose uri is in [selectedIds]. */
internal class SelectedPhotoFilter(private val selectedIds: Set<Uri>) : (PhotoEntry) -> Boolean {
    override fun invoke(photo: PhotoEntry): Boolean = photo.externalUri in selectedIds
}

/** The one [ItemDataSelector]. */
internal val ItemDataSelector.instance: ItemDataSelector get() = this

/** The picked photos [items] (their uris) and the typed text [query], as the picker's result. */
@Suppress("UNCHECKED_CAST")
internal fun SearchResult(query: String?, items: List<Any?>) = AttachmentSelectionResult(attachments = items as List<Uri>, message = query)

/** A result handed out once ([ConsumableValue]). */
internal fun Event(value: Any?) = ConsumableValue(value)

/** The media of a grid photo. */
internal val PhotoItem.media: PhotoEntry get() = photo

/** The content uri of a gallery image. */
internal val PhotoEntry.uri: Uri get() = externalUri

/** Reports a tapped grid photo. */
typealias GalleryPhotoClickListener = (PhotoItem) -> Unit

/** Shows the picture at [url] in [view] with [placeholder] while it loads, cropped to fill the view when [centerCrop]. */
internal fun ChatImageLoader.load(view: ImageView, url: String?, placeholder: Int, centerCrop: Boolean) {
    if (centerCrop) view.scaleType = ImageView.ScaleType.CENTER_CROP
    load(view, url, null, placeholder, 0, false, 0, 0)
}

/** The id a picked photo is kept under: its content uri. */
internal val PhotoEntry.id: Uri get() = externalUri

/** The album whose photos the gallery picker shows; null while the albums are listed. */
typealias AttachmentSelection = AlbumEntry?

/** The name an album is listed under. */
internal val AlbumEntry.displayName: String get() = bucketName

/** Emits the device's albums once per collection ([FetchFlowLambda]). */
internal class MediaLoadLambda(private val owner: ChatMediaViewModel) : suspend (FlowCollector<List<AlbumEntry>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<AlbumEntry>>) = FetchFlowLambda(owner).invoke(collector)
}

/** Logs a failed album load ([LogErrorLambda]) instead of ending the collectors with it. */
internal class MediaLoadErrorLambda(private val owner: ChatMediaViewModel) : suspend (FlowCollector<List<AlbumEntry>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<AlbumEntry>>, cause: Throwable) = LogErrorLambda(owner)(cause)
}

/** The album's photos, each marked picked when its uri is in [ids]; null without an album. */
internal fun AlbumEntry?.withIds(ids: Set<Uri>): AlbumWrapper? = this?.let { entry ->
    AlbumWrapper(entry.bucketName, entry.photos.map { PhotoItem(it, it.externalUri in ids) })
}

/** The picked photos' uris as a flow. */
class SelectedIdsFlow(ids: StateFlow<Set<Uri>>) : Flow<Set<Uri>> by ids

/** Maps each selected album to the tab that shows it. */
internal fun <T, R> Flow<T>.mapToTabTypeState(mapper: (T) -> R): Flow<R> = map(mapper)

/** The albums tab for no album, the images tab for one ([AttachmentTabMapper]). */
internal val TabTypeMapper: (AlbumEntry?) -> AttachmentTab get() = AttachmentTabMapper

/** The gallery picker's mode: the albums are listed, or an album's photos are about to be sent. */
enum class AttachmentState { ALBUMS, BEFORE_SEND }

/** What the gallery picker's controls follow. */
data class AppSettingsState(val attachmentState: AttachmentState)

/** The store of the fragment's own view models. */
internal class FragmentViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}

/** The gallery picker's view model factory, from the SDK's dependencies. */
internal class ChatMediaViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ChatMediaViewModelFactoryProvider() as ChatMediaViewModelFactory
}

/** The open album's title ([HomeStateRenderer]). */
internal val AttachmentSelectionBinding.albumTitle get() = title

/** The selected photos' count ([SelectedCountUpdater]). */
internal val AttachmentSelectionBinding.selectedCount get() = selected

/** The gallery picker's view model factory, looked up on first read. */
internal val AttachmentSelectionDialog.lazyFactory: Lazy<Any?> get() = lazy(ChatMediaViewModelFactoryProvider)

/** The taps on the grid's photos. */
internal val GalleryImageAdapter.publicEvents get() = events

/** Enables or disables the view. */
internal fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}

/** [applyNavigationBarColor], with light or dark navigation bar buttons. */
internal fun Window.applyNavigationBarColor(isAppearanceLightNavigationBars: Boolean) {
    applyNavigationBarColor()
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = isAppearanceLightNavigationBars
}
