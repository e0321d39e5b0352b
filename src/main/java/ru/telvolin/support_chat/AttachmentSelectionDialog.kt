/*
 * Runs a full-screen photo picker dialog: an album grid, a three-column photo grid, a
 * selected-count badge, a caption field and a send button. User actions go to `ChatMediaViewModel`
 * (choose album, toggle photo, create files), and the dialog redraws from its flows: albums, album
 * content, app settings and the current selection. Once `imageSelectionFlow` emits a result,
 * `AttachmentSelectionResultAdapter` returns it to the caller under `fragmentRequestKey`. The
 * window draws edge to edge, so `applyWindowInsets` keeps the content clear of the system bars and
 * the keyboard. `binding` is assigned in `onCreateView` and read only from `onViewCreated` on.
 */
package ru.telvolin.support_chat

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pelrino.chat_domain.R
import kotlin.math.max

class AttachmentSelectionDialog : AppCompatDialogFragment() {

    internal val viewModel by createViewModelLazy(
        ChatMediaViewModel::class,
        storeProducer = FragmentViewModelStoreProducer(this),
        factoryProducer = ChatMediaViewModelFactoryProducer(this)
    )

    private val dependency by lazy(ChatMediaViewModelFactoryProvider)

    internal val albumAdapter = GalleryAlbumAdapter()

    internal val photoAdapter = GalleryImageAdapter()

    private val imageSelectionResultHelper by lazy { AttachmentSelectionResultAdapter(this) }

    /** The key the picked photos are handed back under, from the arguments. */
    internal val fragmentRequestKey: String by lazy { requireNotNull(requireArguments().getString("ImageSelectionBottomSheet:result_key")) }

    internal lateinit var binding: AttachmentSelectionBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), R.style.ChatSdkDsRoundedFixedDialogTheme)

        // Back press is routed to `onDismissClick`, so it dismisses with state loss allowed
        // instead of running the dialog's default back handling.
        dialog.onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onDismissClick()
                }
            }
        )

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout sits inside a full-size wrapper carrying the rounded sheet
        // background; the wrapper is the fragment's view, and the binding points at the inner
        // layout.
        val root = FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            background = AppCompatResources.getDrawable(context, R.drawable.mts_action_sheet_background)
        }
        val view = inflater.inflate(R.layout.chat_sdk_dialog_attachment_selection, root, false)

        root.addView(view)
        binding = AttachmentSelectionBinding.bind(view)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and adapters are set up before the flows are collected, so the first emissions
        // find their adapters attached.
        initViews()

        viewModel.apply {
            albumListFlow.collectWithLifecycle {
                observeAlbums(it)
            }
            contentFlow.collectWithLifecycle {
                observeContent(it)
            }
            appSettingsStateFlow.collectWithLifecycle {
                observeAppSettings(it)
            }
            selectionHelper.collectWithLifecycle {
                // Only the size of the selection is shown: it sets the badge text and the send
                // button state.
                observeSelectedCount(it.size)
            }

            // The result is handled in `onEach`, which lets it suspend; the terminal collector has
            // nothing left to do.
            imageSelectionFlow
                .onEach { successUserSelection(it) }
                .collectWithLifecycle { }
        }
    }

    private fun initViews() {
        binding.apply {
            albums.addItemDecoration(
                ItemSpacingDecoration(
                    horizontalSpacing = requireContext().resources.dpToPx(2),
                    verticalSpacing = requireContext().resources.dpToPx(1),
                    spaceAfterLastItem = 2
                )
            )
            albums.adapter = albumAdapter
            // Albums are laid out in two columns, photos in three.
            albums.layoutManager = GridLayoutManager(requireContext(), 2)

            photos.addItemDecoration(
                ItemSpacingDecoration(
                    horizontalSpacing = requireContext().resources.dpToPx(3),
                    verticalSpacing = requireContext().resources.dpToPx(1),
                    spaceAfterLastItem = 3
                )
            )
            photos.adapter = photoAdapter
            photos.layoutManager = GridLayoutManager(requireContext(), 3)
            // With no item animator, changes to the photo list, such as a toggled selection,
            // appear without animation.
            photos.itemAnimator = null

            close.setOnClickListener { onDismissClick() }

            send.setOnClickListener { onSendClick(binding) }

            // Both adapter event streams are tied to the view lifecycle scope, so they stop when
            // the view is destroyed.
            albumAdapter.albumClickFlow
                .onEach(::setAlbumContent)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            photoAdapter.publicEvents
                .onEach(::togglePhotoSelection)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            val window: Window = requireDialog().window!!
            // Because the window no longer fits system windows, its content extends under the
            // status and navigation bars, and `applyWindowInsets` must supply the spacing.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // On API 30+ the keyboard is handled through the IME insets in applyWindowInsets
            window.setSoftInputMode(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                } else {
                    @Suppress("DEPRECATION")
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                },
            )
            window.applyNavigationBarColor(isAppearanceLightNavigationBars = true)

            // The listener is set on the wrapper root, so its margins and padding move the whole
            // sheet.
            ViewCompat.setOnApplyWindowInsetsListener(requireView(), ::applyWindowInsets)

            imageAttachmentBackIcon.setOnClickListener {
                onClearOrDismissClick()
            }
        }
    }

    /**
     * Side and top margins come from the system bars, measured even while they are hidden, and the
     * bottom padding is the larger of the navigation bar and the keyboard. With a 48 px navigation
     * bar and an 800 px keyboard the padding is 800; with the keyboard closed the IME inset is 0,
     * so it is 48. Returning `CONSUMED` stops the insets from reaching child views.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val innerPadding = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

        (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            innerPadding.left,
            innerPadding.top,
            innerPadding.right,
            0,
        )

        view.setPadding(0, 0, 0, max(innerPadding.bottom, ime.bottom))

        view.requestLayout()

        return WindowInsetsCompat.CONSUMED
    }

    /**
     * The back icon, caption input and input panel appear only in the `BEFORE_SEND` attachment
     * state; every other state hides all three.
     */
    private fun observeAppSettings(mode: AppSettingsState) {
        binding.apply {
            imageAttachmentBackIcon.isVisible = mode.attachmentState == AttachmentState.BEFORE_SEND
            input.isVisible = mode.attachmentState == AttachmentState.BEFORE_SEND
            inputPanel.isVisible = mode.attachmentState == AttachmentState.BEFORE_SEND
        }
    }

    private fun observeAlbums(albums: List<AlbumEntry>) {
        albumAdapter.submitList(albums)
    }

    private fun observeContent(content: List<PhotoItem>) {
        photoAdapter.submitList(content)
    }

    /**
     * With 0 items the send button is disabled and the badge is invisible but keeps its space;
     * with 3 the badge reads "3" and sending is enabled.
     */
    private fun observeSelectedCount(items: Int) {
        binding.selected.text = items.toString()
        binding.send.setEnabledState(items > 0)
        binding.selected.isInvisible = items <= 0
    }

    /**
     * The open photo and the selected ids are cleared before the new album loads, so no selection
     * carries over from the previous album.
     */
    private fun setAlbumContent(album: AlbumEntry) {
        binding.title.text = album.displayName
        viewModel.selectedUri.value = null
        viewModel.selectedIds.value = emptySet()
        setPhotosContent(album)
    }

    private fun setPhotosContent(album: AlbumEntry) {
        viewModel.setPhotosContent(album)
    }

    private fun togglePhotoSelection(photoRetControl: PhotoItem) {
        viewModel.togglePhotoSelection(photoRetControl)
    }

    /** Collects the flow with [action] while the view is at least STARTED. */
    private fun <T> Flow<T>.collectWithLifecycle(action: (T) -> Unit) = collectFlow(this, action)

    /** Hands the picked photos back and closes the dialog. */
    private suspend fun successUserSelection(result: AttachmentSelectionResult) = imageSelectionResultHelper(result)

    private fun onDismissClick() {
        dismissAllowingStateLoss()
    }

    /**
     * While a photo is open (`selectedUri` set), this only closes it and clears the selection;
     * with no photo open it cancels the dialog.
     */
    private fun onClearOrDismissClick() {
        if (viewModel.selectedUri.value != null) {
            viewModel.selectedUri.value = null
            viewModel.selectedIds.value = emptySet()
        } else {
            requireDialog().cancel()
        }
    }

    private fun onSendClick(binding: AttachmentSelectionBinding) {
        // The caption is read on the calling thread before the launch, because views must not be
        // touched from the IO dispatcher.
        val message = binding.input.text.toString()
        viewModel.apply {
            // The caption is stored before `createFiles` runs in the same coroutine. The work runs
            // in the view model's scope, not the view's, and the keyboard is hidden without
            // waiting for it.
            viewModelScope.launch(Dispatchers.IO) {
                textSelectionInSheet = message
                createFiles()
            }
        }
        hideKeyboard(binding.input)
    }
}
