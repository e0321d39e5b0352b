/*
 * Runs a support-chat screen. onAttach builds the list adapter and view model, and onViewCreated
 * then feeds their flows into handler objects tied to the view lifecycle. Attachments arrive
 * through the camera launcher, the document picker and fragment results from selection and
 * camera-preview dialogs, and each is turned into an upload call launched in the view model. A
 * camera or storage permission that is denied shows a modal card, and that card's primary button
 * comes back through onFragmentResult to open app settings. The lateinit viewModel and adapter
 * must be set in onAttach before any later callback uses them, and autoScroll and photoUri are
 * shared across calls.
 */
package ru.telvolin.support_chat

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telvolin.design.MTSActionSheet
import ru.telvolin.design.dialogs.ActionDialog
import ru.telvolin.design.dialogs.dismissMTSActionSheet
import ru.telvolin.design.dialogs.findMTSActionSheet
import ru.telvolin.design.items.ActionItem
import ru.telvolin.support_chat.helpers.PermissionHelper
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru.telvolin.support_chat.publicapi.UserNickname
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import pelrino.chat_domain.R
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

class ChatFragment :
    BindingFragment<ChatFragmentBinding>(),
    FragmentResultListener {

    /**
     * Each dependency is resolved lazily, on first read of value, and onAttach reads the adapter's
     * five of them together.
     */
    private val messageRepositoryLazy: Lazy<DateTimeHelper> = lazy { DefaultsHolder.defaults.resolve<DateTimeHelper>() }
    private val fileStoreLazy: Lazy<ChatImageLoader> = lazy { GlideChatImageLoader() }
    val networkLazy: Lazy<ChatViewListener?> = lazy { networkStateTrackerOrNull }
    /**
     * The factory is read once, in onAttach, when the view model is first obtained from
     * ViewModelProvider.
     */
    private val viewModelFactoryLazy: Lazy<ChatViewModelProviderFactory> = lazy { chatViewModelFactory }
    /**
     * Can be null, and then both registration in onViewCreated and unregistration in onDestroyView
     * are skipped.
     */
    private val cameraReceiverLazy: Lazy<ChatBroadcastRegistrar?> = lazy { cameraReceiver }
    val uploadLazy: Lazy<UploadManager?> = lazy { attachmentUploadManagerOrNull }

    /** The permission helper, made on first use (the fragment must be attached by then). */
    val permissionHelperDelegate: Lazy<PermissionHelper> = lazy { PermissionHelper(requireContext(), uploadLazy.value) }
    val permissionHelper: PermissionHelper get() = PermissionHelperDelegateReader(this).getPermissionHelper()
    private val customizerLazy: Lazy<ChatCustomizer?> = lazy { chatCustomizerOrNull }
    private val linkFormatterLazy: Lazy<TextLinkFormatter> = lazy { textLinkFormatterOrNull ?: TextLinkFormatter(chatLoggerOrNull) }
    private val loggerLazy: Lazy<ChatLogger?> = lazy { chatLoggerOrNull }
    val lifecycleLazy: Lazy<UserNickname?> = lazy { UserNicknameProvider() as UserNickname? }
    /**
     * Set in onAttach, so any use before attach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChatViewModel

    /**
     * Also set in onAttach and replaced on each attach, while the view model returned by
     * ViewModelProvider is kept for the fragment's scope.
     */
    internal lateinit var adapter: ChatItemAdapter

    private val ui: (View) -> ChatFragmentBinding = ChatFragmentBinding::bind

    /**
     * Written to the saved-state bundle in onCreate's provider and read back from it, so it
     * survives process death and recreation.
     */
    var photoUri: Uri? = null

    /**
     * Only the context of this object is used, to resolve the three item labels in
     * showAttachDialog, and requireContext means the first read must happen while the fragment is
     * attached.
     */
    private val actionSheetLazy: Lazy<AttachActionItems> = lazy { AttachActionItems(requireContext()) }

    private val textWatcher = InputTextWatcher(this)

    /**
     * Gates every automatic scroll to position 0, both after submitList and on each messages
     * emission.
     */
    var autoScroll = true

    /**
     * Attached to the message list: each touch hides the keyboard and returns false, so the event
     * is not consumed and the list still scrolls normally.
     */
    private val touchListener = object : OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            hideSoftKeyboard(activity)
            v?.performClick()
            return false
        }
    }

    /**
     * Activity-result launchers are registered as field initializers because registration must
     * happen before the fragment reaches CREATED; calling registerForActivityResult later throws.
     */
    val cameraLauncher = registerForActivityResult(ImageCaptureContract(), ChatCameraResultCallback(this))

    val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleGalleryResult(result)
    }

    /**
     * The callback ignores the result, so granting or refusing notifications changes nothing in
     * this screen.
     */
    val notificationPermission = registerPermissionRequest(
        this,
        { requireActivity() },
        PermissionSet.NOTIFICATIONS,
        ActivityResultCallback<PermissionResult> { }
    )

    /**
     * A GRANTED result opens the camera through onCameraPermissionGranted, and DENIED shows the
     * settings rationale card.
     */
    val cameraPermission = registerPermissionRequest(
        this,
        { requireActivity() },
        PermissionSet.CAMERA,
        ActivityResultCallback<PermissionResult> { showCameraRationale(it) }
    )

    /**
     * Routes through showGalleryRationale, which opens the gallery when granted and shows a
     * rationale card when denied.
     */
    val storagePermission = registerPermissionRequest(
        this,
        { requireActivity() },
        PermissionSet.STORAGE_READ_IMAGES,
        ActivityResultCallback<PermissionResult> { showGalleryRationale(it) }
    )

    val fileErrorLazy = lazy { getString(R.string.chat_sdk_title_file_error) }

    /**
     * Results other than GRANTED and DENIED fall through to Unit and do nothing. The rationale
     * text is HTML and is flattened to a plain string by HtmlCompat before being put on the card,
     * so any markup is dropped.
     */
    private fun showGalleryRationale(permissionResult: PermissionResult) {
        when (permissionResult) {
            PermissionResult.GRANTED ->
                viewModel.launchInViewModel { viewModel.openGallery() }
            PermissionResult.DENIED -> {
                val rationaleTitle = getString(R.string.chat_sdk_rationale_title_need_gallery_permission)
                val rationaleMessage = getString(R.string.chat_sdk_rationale_need_gallery_permission, requireContext().getAppName())
                showPermissionRationale(
                    title = rationaleTitle,
                    message = HtmlCompat.fromHtml(rationaleMessage, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                    approveButton = getString(R.string.chat_sdk_rationale_go_to_settings_button),
                    cancelButton = getString(R.string.chat_sdk_rationale_not_now_button)
                )
            }
            else -> Unit
        }
    }

    /**
     * Same structure as the gallery branch. The card's result key is
     * PERMISSION_RATIONALE_REQUEST_KEY, so pressing its primary button ends in
     * onPermissionRationaleConfirmed.
     */
    private fun showCameraRationale(permissionResult: PermissionResult) {
        when (permissionResult) {
            PermissionResult.GRANTED ->
                onCameraPermissionGranted()
            PermissionResult.DENIED -> {
                val rationaleTitle = getString(R.string.chat_sdk_rationale_title_need_camera_permission)
                val rationaleMessage = getString(R.string.chat_sdk_rationale_need_camera_permission, requireContext().getAppName())
                showPermissionRationale(
                    title = rationaleTitle,
                    message = HtmlCompat.fromHtml(rationaleMessage, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                    approveButton = getString(R.string.chat_sdk_rationale_go_to_settings_button),
                    cancelButton = getString(R.string.chat_sdk_rationale_not_now_button)
                )
            }
            else -> Unit
        }
    }

    /**
     * The adapter and view model are built before super.onAttach. By the time onCreate and
     * onViewCreated run, both lateinit fields are therefore set.
     */
    override fun onAttach(context: Context) {
        adapter = ChatItemAdapter(
            messageRepositoryLazy.value,
            fileStoreLazy.value,
            customizerLazy.value,
            linkFormatterLazy.value,
            loggerLazy.value
        )
        viewModel = ViewModelProvider(this, viewModelFactoryLazy.value)[ChatViewModel::class.java]

        super.onAttach(context)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Converts 8 and 12 dp into pixels for the bottom-inset listener; on a 2.0 density screen
        // these become 16 and 24 px.
        val marginStart = resources.dpToPx(8)
        val marginEnd = resources.dpToPx(12)
        val imeController = BottomInsetsListener(marginStart, marginEnd, this)
        ViewPaddingAdjuster(view, viewLifecycleOwner, imeController)

        customizerLazy.value?.chatBackground?.let { binding.chatBackground.background = it }
        customizerLazy.value?.backIcon?.let { binding.toolbar.setBackIcon(it) }

        collectInView(viewModel.inputState, SendButtonVisibility(this))

        // The boolean combined state picks the input state: true maps to DefaultState.INSTANCE and
        // false to IdleState.INSTANCE.
        collectInView(viewModel.combinedState.map { if (it) DefaultState.INSTANCE else IdleState.INSTANCE }, ChatInputStateFunction(this))

        collectInView(viewModel.ticketStateFlow, AppealInfoToolbarBinder(this))

        collectInView(viewModel.uiEvents, FileErrorStateHandler(this))

        collectInView(viewModel.fileDownloadEvents, FileDownloadEventHandler(this))

        // Each time collection starts, onStart first copies the current draft into the input
        // field, so a recreated view shows the stored draft before any new emission arrives.
        collectInView(
            viewModel.draftTextState.onStart { binding.inputField.setText(viewModel.draftTextState.value.input) },
            DraftTextHandler(this)
        )

        collectInView(viewModel.uiState, ChatUiStateRenderer(this))

        // The empty onCollect discards every value. Only the collection itself has an effect, and
        // repeatOnLifecycle cancels it when the view drops below STARTED and restarts it on the
        // next start.
        val messageFlow = viewModel.messageStream
        val onCollect: (Any?) -> Unit = {}
        viewLifecycleOwner.lifecycleScope.launch(ChatDispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageFlow.collect { onCollect(it) }
            }
        }

        collectInView(viewModel.isSendingFlow, BackPressedCallback(this))

        binding.toolbar.setOnBackIconClickListener(OnBackPressedLambda(this))

        val historyFlow = viewModel.historyStateFlow
        val messagesFlow = viewModel.messages

        // The adapter must be set here and not earlier, because the binding only exists once the
        // view has been created.
        with(binding.messageList) {
            setHasFixedSize(true)
            adapter = this@ChatFragment.adapter
            setOnTouchListener(touchListener)
        }

        // The callback runs after the diff has been committed, so scrolling to position 0 uses the
        // new positions. With autoScroll false the list stays where the user left it.
        collectInView(viewModel.chatItems) { items ->
            adapter.submitList(items) { if (autoScroll) binding.messageList.scrollToPosition(0) }
        }

        val loadingDecorator = ChatLoadingDecorator(
            adapter = adapter,
            recyclerView = binding.messageList,
            defTopMargin = R.dimen.chat_sdk_header_bottom_margin,
            lastTopMargin = R.dimen.chat_sdk_header_top_margin,
        )

        binding.messageList.addItemDecoration(loadingDecorator)

        // The cast assumes the layout gives the list a LinearLayoutManager; any other manager
        // throws ClassCastException here.
        val layoutManager = binding.messageList.layoutManager as LinearLayoutManager
        val showScrollButton = EnsureLoadedAction(this)
        val hideScrollButton = VisiblePositionCallback(this)
        val checkAutoScroll = ViewStateSetter(this)
        val scrollListener =
            ChatScrollListener(
                    layoutManager,
                loadingDecorator,
                showScrollButton,
                hideScrollButton,
                checkAutoScroll
            )

        // Each history emission is passed to the scroll listener through onItemsUpdated, in the
        // order the flow delivers it.
        launchInView {
            historyFlow.collect { scrollListener.onItemsUpdated(it) }
        }
        launchInView {
            messagesFlow.collect {
                if (autoScroll) binding.messageList.scrollToPosition(0)
            }
        }

        (binding.messageList.itemAnimator as? SimpleItemAnimator)
            ?.also {
                it.supportsChangeAnimations = false
                it.moveDuration = 150L
            }

        bindViews()

        // A failure to register is only logged as a warning, and the rest of view setup still
        // runs.
        try {
            cameraReceiverLazy.value?.register(requireContext())
        } catch (e: Exception) {
            loggerLazy.value?.w(e)
        }

        // Adapter event flows are exposed as shared flows, so each collector started here only
        // sees events emitted while it is collecting.
        collectInView(adapter.textEvents.asSharedFlow(), ItemSelectionHandler(this))

        launchInView {
            viewModel.eventsFlow.collect(ChatEventCollector(this@ChatFragment))
        }

        launchInView {
            adapter.onItemClickFlow.collect(ItemClickCollector(this@ChatFragment))
        }

        launchInView { viewModel.fileDownloadEvents.collect(FailedAttachmentSheet(this@ChatFragment)) }

        collectInView(adapter.textLongClicks.asSharedFlow(), TextLongClickHandler(this))

        collectInView(adapter.buttonEvents.asSharedFlow(), ButtonClickHandler(this))

        collectInView(adapter.messageClicks.asSharedFlow(), MessageClickHandler(this))

        collectInView(adapter.surveyEvents.asSharedFlow(), SurveyEventHandler(this))

        collectInView(viewModel.loadRequests, ScrollButtonVisibilityUpdater(this))

        collectInView(viewModel.uiState, ChatUiStateRenderer(this))
    }

    override fun getBindingInflater() = ui

    /**
     * The saved-state provider and the restore both use SAVE_STATE_KEY. consumeRestoredStateForKey
     * returns the bundle only once and null on a fresh start, and photoUri then stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedStateRegistry.registerSavedStateProvider(SAVE_STATE_KEY) {
            bundleOf(SAVED_PHOTO_KEY to photoUri)
        }

        val savedState = savedStateRegistry.consumeRestoredStateForKey(SAVE_STATE_KEY)

        photoUri = savedState?.let {
            // On API 33 and later the type-safe getParcelable overload is used, and earlier
            // versions fall back to the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SAVED_PHOTO_KEY, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Uri>(SAVED_PHOTO_KEY)
            }
        }

        // With this fragment as lifecycle owner, results are delivered only while it is at least
        // STARTED, and the listeners are removed when it is destroyed. All three keys go to
        // onFragmentResult.
        parentFragmentManager.setFragmentResultListener(
            IMAGE_SELECTION_REQUEST_KEY,
            this,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            CAMERA_PREVIEW_REQUEST_KEY,
            this,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            PERMISSION_RATIONALE_REQUEST_KEY,
            this,
            this
        )

        // The notification request runs only on first creation, not after recreation, and only on
        // Android 13 or later.
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermission.launch(Unit)
            }
        }
    }

    /**
     * Every result first dismisses the attach action sheet, whichever key it arrives under.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        this.dismissMTSActionSheet()
        when (requestKey) {
            // A missing selection result returns early. Otherwise any text message is sent before
            // the uploads: three URIs give one uploadImages call with three contents, one URI
            // gives uploadImage, and zero URIs upload nothing.
            IMAGE_SELECTION_REQUEST_KEY -> {
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(
                        IMAGE_SELECTION_RESULT_KEY,
                        AttachmentSelectionResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<AttachmentSelectionResult>(IMAGE_SELECTION_RESULT_KEY)
                } ?: return

                data.message?.let { viewModel.sendTextMessage(it) }
                val contents = data.attachments.map { AttachmentContent(it.toString()) }
                if (contents.size > 1) {
                    viewModel.launchInViewModel { viewModel.uploadImages(contents) }
                } else if (contents.size == 1) {
                    val content = contents.first().content
                    viewModel.launchInViewModel { viewModel.uploadImage(content) }
                }
            }
            // Each attachment is launched in its own coroutine, one per URI, after any text
            // message. A null result skips sending but still checks the closed flag.
            CAMERA_PREVIEW_REQUEST_KEY -> {
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(
                        CAMERA_PREVIEW_RESULT_KEY,
                        AttachmentSelectionResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<AttachmentSelectionResult>(CAMERA_PREVIEW_RESULT_KEY)
                }

                if (data != null) {
                    loggerLazy.value?.d(
                        message = "Attachment result from CameraPreview is gotten ${data.attachments}",
                        tag = "ChatFragment"
                    )
                    data.message?.let { viewModel.sendTextMessage(it) }
                    for (uri in data.attachments) {
                        val content = uri.toString()
                        viewModel.launchInViewModel { SendFromCameraCoroutine(viewModel, content).invoke() }
                    }
                }
                // getBoolean returns false when the key is absent, so the attach dialog reopens
                // only when the preview explicitly reports that it was closed.
                if (result.getBoolean(CAMERA_PREVIEW_CLOSED_KEY)) {
                    showAttachDialog()
                }
            }
            PERMISSION_RATIONALE_REQUEST_KEY -> {
                // The button value must be a CardButtonStyle name, since valueOf throws on
                // anything else. A missing value gives null and no action.
                val role = result.getString(BUTTON_KEY)?.let { CardButtonStyle.valueOf(it) }
                // Only the PRIMARY button opens settings; the cancel button, or a missing value,
                // does nothing.
                if (role == CardButtonStyle.PRIMARY) {
                    onPermissionRationaleConfirmed()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.chat_sdk_fragment, container, false)

    /**
     * restartChatIfNeeded runs on every start, including returns from settings or from the camera.
     */
    override fun onStart() {
        super.onStart()

        viewModel.restartChatIfNeeded()

        // The action sheet can outlive the view, for example across a configuration change. Old
        // observers are removed before the new one is added, so repeated starts never stack
        // duplicate handlers.
        val actionSheet = this.findMTSActionSheet() as ActionDialog?
        actionSheet?.getActionLiveData()?.removeObservers(viewLifecycleOwner)
        actionSheet?.getActionLiveData()?.observe(viewLifecycleOwner, Observer(ActionSheetItemHandler(this)))
    }

    /**
     * Called from onViewCreated after the list setup, so every binding field exists when these
     * listeners are attached.
     */
    fun bindViews() {
        with(binding) {
            sendButton.setOnClickListener { onSendClick() }
            // Clicks closer together than 700 ms are throttled, so repeated taps cannot open
            // several attach sheets.
            attachBtn.setClickThrottle(700L) {
                showAttachDialog()
            }
            surveyButton.isEnabled = true
            surveyButton.setOnClickListener { onSurveyClick() }
            inputField.addTextChangedListener(textWatcher)
            inputField.setOnFocusChangeListener { view, hasFocus -> onInputFocusChanged(view, hasFocus) }
            inputField.setOnTouchListener { view, event -> onInputTouch(view, event) }
            startButton.setOnClickListener { startChat() }
            // The refresh spinner is cleared at once rather than tracking the restart, and only
            // restartChatIfNeeded does the work.
            historyLayout.swipeRefreshLayout.setOnRefreshListener {
                historyLayout.swipeRefreshLayout.isRefreshing = false
                viewModel.restartChatIfNeeded()
            }

            // The Ref holders are mutable boxes shared by every call of this one handler: the last
            // click time, and a click counter for a 500 ms throttle.
            toolbar.setOnClickListener(
                ToolbarClickHandler(
                    lastClickTime = Ref.LongRef(),
                    throttleInterval = 500.milliseconds,
                    debugClickCount = Ref.IntRef(),
                    fragment = this@ChatFragment
                )
            )

            reloginLayout.reloginButton.setOnClickListener { onReloginClick() }
            errorLayout.retryButton.setOnClickListener { requestChatHistoryAfterError() }
        }
    }

    /**
     * tryEmit does not suspend and its result is ignored. With a null handler the relogin request
     * is not sent, but isSending has still been set to true.
     */
    private fun onReloginClick() {
        viewModel.isSending.tryEmit(true)
        viewModel.handler?.onReloginRequested()
    }

    /**
     * Clicks only set the pending survey flag when the ticket status is RESOLVED, and in any other
     * status they do nothing.
     */
    private fun onSurveyClick() {
        if (viewModel.ticketStateFlow.value.status == AppealStatus.RESOLVED) {
            viewModel.isSurveyPending.update { true }
        }
    }

    private fun startChat() {
        viewModel.launchInViewModel { viewModel.startChatSession() }
    }

    private fun requestChatHistoryAfterError() {
        viewModel.restartChatIfNeeded()
    }

    /**
     * Focus is cleared first so the input field gives up focus before the sheet opens. The three
     * items are camera, gallery and files, in that order.
     */
    fun showAttachDialog() {
        binding.inputField.clearFocus()
        val title = getString(R.string.chat_sdk_attach_action_sheet_title)
        val items = listOf(
            ActionItem(
                actionSheetLazy.value.context.getString(R.string.chat_sdk_attach_from_camera),
                null,
                R.drawable.chat_sdk_ic_chat_attachment_photo,
                ChatAttachCameraAction(this)
            ),
            ActionItem(
                actionSheetLazy.value.context.getString(R.string.chat_sdk_attach_from_gallery),
                null,
                R.drawable.chat_sdk_ic_chat_attachment_gallery,
                ChatAttachGalleryAction(this)
            ),
            ActionItem(
                actionSheetLazy.value.context.getString(R.string.chat_sdk_attach_file),
                null,
                R.drawable.chat_sdk_ic_chat_attachment_files,
                ChatAttachFilesAction(this)
            )
        )
        MTSActionSheet.ActionBuilder()
            .title(title)
            .addItems(items)
            .build()
            .show(parentFragmentManager, MTSActionSheet.TAG)
    }

    /**
     * commitNow adds the card synchronously, and it throws IllegalStateException if the fragment
     * manager has already saved its state.
     */
    fun showInfoDialog(title: String, message: String) {
        val card = ModalCardFactory.createModalCard(
            title = title,
            message = message,
            primaryButton = getString(R.string.chat_sdk_dialog_agree),
        )
        parentFragmentManager.beginTransaction().add(card, null).commitNow()
    }

    /**
     * Giving the card PERMISSION_RATIONALE_REQUEST_KEY makes its button result return to this
     * fragment's onFragmentResult.
     */
    private fun showPermissionRationale(
        title: String,
        message: String,
        approveButton: String,
        cancelButton: String,
        onLinkClick: Boolean = true
    ) {
        val card = ModalCardFactory.createModalCard(
            title = title,
            message = message,
            primaryButton = approveButton,
            cancelButton = cancelButton,
            resultKey = PERMISSION_RATIONALE_REQUEST_KEY,
        )
        parentFragmentManager.beginTransaction().add(card, null).commitNow()
    }

    /**
     * The message names the failing file and lists every ChatFileType value, joined with ", ".
     */
    fun showFileError(errorMessage: String) {
        showInfoDialog(
            getString(R.string.chat_sdk_title_file_error),
            getString(
                R.string.chat_sdk_message_file_extension_error,
                errorMessage,
                ChatFileType.values().joinToString()
            )
        )
    }

    /**
     * The list's toString is stripped of its brackets: ["a.exe", "b.bat"] becomes "a.exe, b.bat"
     * and null entries print as "null". An empty list gives "[]", which becomes an empty string,
     * and uses the single-file title.
     */
    fun showFilesError(errorMessages: List<String?>) {
        val messagesList = errorMessages.toString().substring(1, errorMessages.toString().lastIndex)

        val title = if (errorMessages.size > 1) {
            getString(R.string.chat_sdk_title_multiple_files_error)
        } else {
            getString(R.string.chat_sdk_title_file_error)
        }

        val message = if (errorMessages.size > 1) {
            getString(
                R.string.chat_sdk_message_multiple_files_extension_error,
                messagesList,
                ChatFileType.values().joinToString()
            )
        } else {
            getString(
                R.string.chat_sdk_message_file_extension_error,
                messagesList,
                ChatFileType.values().joinToString()
            )
        }

        showInfoDialog(title, message)
    }

    /**
     * Only RESULT_OK is handled; with any other code the action sheet stays open and nothing is
     * uploaded.
     */
    private fun handleGalleryResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                this.dismissMTSActionSheet()

                // With clipData present, several items were picked, and every non-null item URI is
                // collected and uploaded in one uploadFiles call. Otherwise a single data URI goes
                // to uploadFile, and a null one is ignored.
                if (result.data?.clipData != null) {
                    val listOfItems = ArrayList<Uri>()
                    for (index in 0 until (result.data?.clipData?.itemCount ?: 0)) {
                        result.data?.clipData?.getItemAt(index)?.uri?.let(listOfItems::add)
                    }
                    val contents = listOfItems.map { AttachmentContent(it.toString()) }
                    viewModel.launchInViewModel {
                        viewModel.uploadFiles(contents)
                    }
                } else {
                    result.data?.data?.let { uri ->
                        val content = uri.toString()
                        viewModel.launchInViewModel {
                            viewModel.uploadFile(content)
                        }
                    }
                }
            }
        }
    }

    /**
     * The text is read from the view model's draft state, not from the field. Blank input is not
     * sent, but the field is always cleared.
     */
    private fun onSendClick() {
        val text = viewModel.draftTextState.value.input
        if (text.isNotEmpty()) {
            viewModel.sendTextMessage(text)
        }
        binding.inputField.text.clear()
    }

    /**
     * On gaining focus the watcher is run again with the current text, so any state derived from
     * the text is recomputed.
     */
    private fun onInputFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            textWatcher.afterTextChanged(binding.inputField.text)
        }
    }

    /**
     * Returning false leaves the touch with the EditText, so cursor placement and focus still
     * work. The view model is told about it only on ACTION_UP.
     */
    private fun onInputTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            viewModel.launchInViewModel { viewModel.onTextFieldTapped() }
        }
        return false
    }

    private fun onPermissionRationaleConfirmed() {
        viewModel.launchInViewModel {
            viewModel.openAppSettings()
        }
    }

    private fun onCameraPermissionGranted() {
        viewModel.launchInViewModel {
            viewModel.openCamera()
        }
    }

    /**
     * The watcher is removed and the keyboard hidden before super.onDestroyView, while the binding
     * is still reachable. A failed unregister is only logged.
     */
    override fun onDestroyView() {
        binding.inputField.removeTextChangedListener(textWatcher)
        hideSoftKeyboard(activity)
        try {
            cameraReceiverLazy.value?.let {
                requireContext().applicationContext.unregisterReceiver(it.receiver)
            }
        } catch (e: Exception) {
            loggerLazy.value?.w(e)
        }
        super.onDestroyView()
    }

    /**
     * The request keys are the ones registered in onCreate and matched in onFragmentResult. The
     * result keys name the entries read from each delivered Bundle.
     */
    private companion object {
        const val SAVE_STATE_KEY = "ChatFragment:saved_state"
        const val SAVED_PHOTO_KEY = "ChatFragment:saved_state:photoUri"
        const val IMAGE_SELECTION_REQUEST_KEY = "ChatFragment:gallery_dialog_result"
        const val CAMERA_PREVIEW_REQUEST_KEY = "ChatFragment:camera_preview_result"
        const val PERMISSION_RATIONALE_REQUEST_KEY = "ChatFragment:permission_rationale_result"
        const val IMAGE_SELECTION_RESULT_KEY = "ImageSelectionBottomSheet:selection_result"
        const val CAMERA_PREVIEW_RESULT_KEY = "CameraPreviewFragment:selection_result"
        const val CAMERA_PREVIEW_CLOSED_KEY = "CameraPreviewFragment:preview_closed"
        const val BUTTON_KEY = "ModalCard:button"
    }
}
