/*
 * Shows a photo in a preview screen with a comment field, sends it through PhotoAttachViewModel
 * and reports closing to the parent fragment manager. onCreate restores the photo URIs from the
 * saved-state registry. It then either hands the current URI straight to the view model or waits
 * for an "image_request" fragment result to supply one. onViewCreated builds the view binding by
 * hand, wires the send, back and close controls and collects the view model's flows while the view
 * lives. The binding exists only from onViewCreated to onDestroyView, so code that reads it must
 * run inside that window.
 */
package ru.telvolin.support_chat

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.telvolin.design.RoundButton
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import pelrino.chat_domain.R

class CameraPreviewFragment : Fragment(R.layout.chat_sdk_camera_preview_fragment) {

    /**
     * Assigned only after every required child view is found and cleared again in onDestroyView;
     * readers use requireNotNull and fail fast outside that window.
     */
    internal var binding: CameraPreviewBinding? = null

    /**
     * The photo being previewed; set when an image result arrives and written out by saveState so
     * it survives recreation.
     */
    internal var currentPhotoUri: Uri? = null
    var nextPhotoUri: Uri? = null

    /**
     * Each of these dependencies is fetched from its provider on first access, not when the
     * fragment is constructed.
     */
    internal val cameraSettingsLazy: Lazy<ChatLogger?> = lazy { CameraSettingsFactory.getInstance() }
    private val customizer: Lazy<ChatCustomizer?> = lazy { ChatCustomizerProvider()() }
    private val cameraHelperLazy: Lazy<EfCameraHelper?> = lazy { EfDependencyProvider.getInstance() }
    private val previewConfigLazy: Lazy<PhotoAttachViewModelFactory?> = lazy { ServiceTypeLambda.getInstance() }

    /**
     * Created on first access with a factory from PhotoAttachViewModelFactoryProducer; onCreate
     * already touches it when a restored URI exists.
     */
    internal val viewModel: PhotoAttachViewModel by createViewModelLazy(
        PhotoAttachViewModel::class,
        FragmentViewModelStoreProducer(this),
        factoryProducer = PhotoAttachViewModelFactoryProducer(this)
    )

    /**
     * Computed once on first use; closeFragment posts the closed result under this key, so the
     * parent must listen on the same key.
     */
    internal val resultKey: String by lazy(CameraPreviewResultKey(this))

    /**
     * Registered as a property initializer, which meets the rule that activity-result launchers be
     * registered before the fragment is created; results go to CameraResultCallback.
     */
    val imagePicker =
        registerForActivityResult(
            ImageCaptureContract(),
            CameraResultCallback(this)
        )

    /**
     * Added against the view lifecycle in onViewCreated; closeFragment disables it before
     * forwarding the back press.
     */
    internal val backCallback = BackPressCallback(this)

    private fun bindClickListeners() {
        // The listeners capture this non-null local copy, so they keep working without re-reading
        // the field.
        val binding = requireNotNull(binding) { "Binding mustn't be null" }

        binding.send.setOnClickListener {
            onSendClick(
                binding,
                it
            )
        }

        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.closeButton.setOnClickListener { onCloseButtonClick(it) }
    }

    private fun onCloseButtonClick(view: View) {
        closeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // saveState supplies this bundle each time the fragment saves its state; the same key is
        // read back just below.
        savedStateRegistry.registerSavedStateProvider(
            "CameraPreviewFragment:saved_state",
            ::saveState
        )

        // Null on a first launch, which leaves both URIs null; once consumed, the key returns null
        // on later calls.
        val savedState = savedStateRegistry.consumeRestoredStateForKey("CameraPreviewFragment:saved_state")

        currentPhotoUri = savedState?.let {
            // API 33 added the typed getParcelable overload; older releases must use the
            // deprecated untyped one.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("CameraPreviewFragment:saved_state:currentPhotoUri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Uri>("CameraPreviewFragment:saved_state:currentPhotoUri")
            }
        }
        nextPhotoUri = savedState?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("CameraPreviewFragment:saved_state:nextPhotoUri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Uri>("CameraPreviewFragment:saved_state:nextPhotoUri")
            }
        }

        val uri = currentPhotoUri

        // A restored URI means the image arrived before recreation, so it goes straight to the
        // view model; otherwise the fragment waits for the parent's result, with the listener tied
        // to this fragment's lifecycle.
        if (uri != null) {
            viewModel.setPhotoUri(uri)
        } else {
            parentFragmentManager.setFragmentResultListener(
                "image_request",
                this
            ) { requestKey, bundle ->
                onImageResult(requestKey, bundle)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Looks up every required child view; on the first missing one the loop is left
        // and the id that failed is reported below.
        var missingId = R.id.closeButton
        do {
            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: break
            missingId = R.id.imageContainer
            // Checked only for presence; the view is not stored in the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
            missingId = R.id.input
            val input = ViewBindings.findChildViewById<EditText>(view, missingId) ?: break
            missingId = R.id.inputPanel
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
            missingId = R.id.photo
            val photo = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
            missingId = R.id.send
            val send = ViewBindings.findChildViewById<RoundButton>(view, missingId) ?: break
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: break

            // The layout root must be a LinearLayoutCompat, otherwise this cast throws
            // ClassCastException.
            binding = CameraPreviewBinding(
                view as LinearLayoutCompat,
                closeButton,
                input,
                photo,
                send,
                toolbar
            )

            ViewPaddingAdjuster(
                view,
                viewLifecycleOwner,
                null
            )

            // Runs only now because it requires binding to be set.
            bindClickListeners()

            // Without a customizer icon the toolbar keeps the navigation icon from the layout.
            val backIcon = customizer.value?.backIcon
            if (backIcon != null) {
                val binding = requireNotNull(binding) { "Binding mustn't be null" }
                binding.toolbar.navigationIcon = backIcon
            }

            collectOnLifecycle(
                viewModel.selectedUri,
                PhotoUriObserver(this)
            )

            collectOnLifecycle(
                viewModel.events,
                UriLaunchEventHandler(this)
            )

            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed and starts again with the next onViewCreated.
            viewModel.loadState.onEach(
                FlowActionCollector(
                    AttachmentResultHandler(this)
                )
            ).launchIn(
                viewLifecycleOwner.lifecycleScope
            )

            viewModel.uploadState.onEach(
                FlowActionCollector(
                    ErrorSnackbarShower(this)
                )
            ).launchIn(
                viewLifecycleOwner.lifecycleScope
            )

            // Tied to viewLifecycleOwner, so the callback is removed with the view and added again
            // on recreation.
            requireDispatcher().addCallback(
                viewLifecycleOwner,
                backCallback
            )
            return
        } while (false)

        // Reached only through a break, with missingId naming the first view not found, for
        // example the send button when it is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun onImageResult(
        requestKey: String,
        bundle: Bundle
    ) {
        // Reads the URI string stored under "image_uri" and keeps it in currentPhotoUri so
        // saveState can restore it.
        val uri = Uri.parse(
            bundle.getString(
                "image_uri"
            )
        )

        currentPhotoUri = uri

        viewModel.setPhotoUri(uri)
    }

    fun closeFragment() {
        // The view model's close action starts first, then the parent learns the preview closed,
        // then the back callback is disabled so the dispatcher passes the back press below to the
        // next enabled handler.
        viewModel.launchInViewModel(CloseCameraAction(viewModel))

        parentFragmentManager.setFragmentResult(
            resultKey,
            bundleOf("CameraPreviewFragment:preview_closed" to true)
        )

        backCallback.isEnabled = false

        requireDispatcher().onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the fragment holds nothing from the destroyed view
        // hierarchy.
        binding = null
    }

    private fun saveState(): Bundle {
        // Null URIs are stored as null entries, and onCreate restores them as null.
        return bundleOf(
            "CameraPreviewFragment:saved_state:currentPhotoUri" to currentPhotoUri,
            "CameraPreviewFragment:saved_state:nextPhotoUri" to nextPhotoUri
        )
    }

    private fun onSendClick(binding: CameraPreviewBinding, view: View) {
        // Sends the view model's previewUri, not currentPhotoUri; when it is null the tap does
        // nothing, and an empty comment is sent as an empty string.
        val comment = binding.input.text.toString()
        val uri = viewModel.previewUri.value
        if (uri != null) {
            // Runs in viewModelScope on the IO dispatcher, so the send continues if the view is
            // destroyed and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.sendPhoto(uri, comment)
            }
        }
    }


    private fun onBackClick(view: View) {
        // Toolbar back goes through the view model instead of closeFragment, so no closed result
        // is posted here.
        viewModel.launchInViewModel(
            BackNavigationAction(viewModel)
        )
    }
}
