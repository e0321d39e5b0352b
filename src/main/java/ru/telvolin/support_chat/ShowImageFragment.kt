/*
 * Shows a chat image in a scalable view and lets the user download it. onCreate registers result
 * listeners for the image URL and file name and for the permission rationale card, then restores
 * the saved scale state. onViewCreated binds the view, swaps the back icon and starts collecting
 * imageResult and downloadResult from the view model. A download tap goes through
 * permissionLauncher. If permission is granted the download starts, and if it is denied a modal
 * card is shown whose primary button opens settings. binding is only non-null between
 * onViewCreated and onDestroyView.
 */
package ru.telvolin.support_chat

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.support_chat.publicapi.PermissionSet
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

import kotlin.jvm.internal.PropertyReference0Impl
import pelrino.chat_domain.R
import ru.telvolin.support_chat.helpers.PermissionHelper

/**
 * Фрагмент отображает изображение, загруженное из чата, и позволяет сделать это изображение увеличить или уменьшать в размерах
 */
class ShowImageFragment : Fragment(R.layout.chat_sdk_show_image_fragment) {

    /**
     * binding - привязка фрагмента
     */
    internal var binding: ShowImageBinding? = null

    /**
     * scaleState - состояние изображения
     */
    internal var scaleState: ParcelableImageViewState? = null

    /**
     * Read lazily, so AppComponent is queried only on first access.
     */
    internal val chatConfigLazy = lazy { AppComponent.chatConfiguration }

    /**
     * chatCustomizerLazy - кастомизация чата, из которой берётся иконка кнопки назад
     */
    private val chatCustomizerLazy = lazy { AppComponent.chatCustomizerProvider.get() }

    /**
     * Makes the [ShowImageViewModel] with the application context it saves pictures through.
     */
    internal val tagLazy = lazy {
        // The application context is captured, so the view model does not hold the activity it may
        // outlive.
        val context = requireContext().applicationContext
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ShowImageViewModel(context) as T
        }
    }

    /**
     * The view model is created on first read, through [ShowImageViewModelFactory].
     */
    private val viewModelLazy = createViewModelLazy(
        ShowImageViewModel::class,
        { viewModelStore },
        factoryProducer = ChatAdapterProvider(this)
    )

    /**
     * imageLoaderLazy - загрузчик картинки-заглушки, пока увеличиваемое изображение не готово
     */
    internal val imageLoaderLazy: Lazy<ChatImageLoader> = lazy { GlideChatImageLoader() }

    /**
     * permissionLauncher - проверяет, получает ли разрешение
     */
    private val permissionLauncher = registerPermissionRequest(
        this,
        object : PropertyReference0Impl(this, ShowImageFragment::class.java, "permissionHelper", "getPermissionHelper()Lru/telvolin/support_chat/helpers/PermissionHelper;", 0) {
            // The helper is built from requireContext() when read, so reading it needs an attached
            // fragment.
            override fun get(): Any? = PermissionHelper(requireContext(), null)
        },
        PermissionSet.STORAGE_WRITE
    ) { result ->
        when (result) {
            PermissionResult.GRANTED -> {
                // Granted: the no-argument downloadImage overload starts the download directly.
                viewModelLazy.value.downloadImage()
            }

            PermissionResult.DENIED -> {
                // Denied: the rationale card is built from string resources. The description is
                // formatted with the app name, and its HTML is reduced to plain text.
                val title = getString(R.string.chat_sdk_rationale_title_need_download_permission)
                val description = HtmlCompat.fromHtml(
                    getString(
                        R.string.chat_sdk_rationale_need_download_permission,
                        requireContext().getAppName()
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString()
                val goToSettingsButtonText =
                    getString(R.string.chat_sdk_rationale_go_to_settings_button)
                val notNowButtonText = getString(R.string.chat_sdk_rationale_not_now_button)
                val fragment = ModalCardFactory.createModalCard(
                    title,
                    description,
                    goToSettingsButtonText,
                    notNowButtonText,
                    requestKey = "chat_sdk_permission_rationale"
                )
                // The card reports its button under the key chat_sdk_permission_rationale, which
                // the listener from onCreate reads. commitNow adds the card before this callback
                // returns.
                parentFragmentManager.beginTransaction().add(fragment, null).commitNow()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set here and cleared in onDestroyView. getBinding throws if it is read
        // outside that span.
        binding = ShowImageBinding.bind(view)
        // создаётся ради побочного эффекта в конструкторе
        ViewPaddingAdjuster(view, viewLifecycleOwner, null)
        bindListeners()
        // The back icon is replaced only when the customizer is a ChatCustomizer whose backIcon is
        // non-null. Otherwise the layout's icon stays.
        val chatCustomizer = this.chatCustomizerLazy.value
        if (chatCustomizer is ChatCustomizer) {
            val drawable = chatCustomizer.backIcon
            if (drawable != null) {
                getBinding().toolbar.navigationIcon = drawable
            }
        }
        // Collection starts after binding and listeners are in place, so an update that arrives at
        // once already finds a bound view.
        collectFlow(viewModelLazy.value.imageResult, ImageStateHandler(this))
        collectFlow(viewModelLazy.value.downloadResult, ImageDownloadEventHandler(this))
    }

    /**
     * bindListeners вешает слушатели
     */
    private fun bindListeners() {
        getBinding().toolbar.setNavigationOnClickListener {
            getDefault().onBackPressed()
        }
        // Taps are throttled with a 300 ms timeout, so a quick burst of taps starts one request.
        // The launcher is passed along so the request can use the permission flow above.
        getBinding().downloadButton.setClickThrottle(timeout = 300L) {
            viewModelLazy.value.downloadImage(permissionLauncher)
        }
        getBinding().scaleImage.setOnImageEventListener(
            StaticImageReadyListener(this)
        )
    }

    /**
     * getBinding проверяет наличие привязки для фрагмента
     */
    private fun getBinding(): ShowImageBinding = requireNotNull(binding) {
        "Binding mustn't be null"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both listeners sit on the parent fragment manager and are tied to this fragment's
        // lifecycle. A bundle that lacks either the URL or the file name is ignored.
        parentFragmentManager.setFragmentResultListener(
            "chat_sdk_show_image_request",
            this,
        ) { _, bundle ->
            val imageUrl = bundle.getString("chat_sdk_show_image_url") ?: return@setFragmentResultListener
            val fileName = bundle.getString("chat_sdk_show_image_filename") ?: return@setFragmentResultListener
            viewModelLazy.value.setImageData(imageUrl, fileName)
        }
        parentFragmentManager.setFragmentResultListener(
            "chat_sdk_permission_rationale",
            this,
        ) { _, bundle ->
            val buttonResult = bundle.getString("ModalCard:button")?.let { CardButtonStyle.valueOf(it) }
            if (buttonResult == CardButtonStyle.PRIMARY) {
                viewModelLazy.value.openSettings()
            }
        }
        savedStateRegistry.registerSavedStateProvider(
            "ShowImageFragment:saved_state",
        ) {
            val binding = this.binding
            val scaledImage = binding?.scaleImage
            val state = scaledImage?.state
            // On save, the live state of the scaled image wins. If the view or its state is gone,
            // for example after onDestroyView, the last known scaleState is saved and kept.
            val newState = if (binding == null || scaledImage == null || state == null) {
                this.scaleState
            } else {
                ParcelableImageViewState(state)
            }
            this.scaleState = newState
            bundleOf("ShowImageFragment:saved_state:scaleState" to newState)
        }
        val restoredState =
            savedStateRegistry.consumeRestoredStateForKey("ShowImageFragment:saved_state")
        // API 33 and up use the typed getParcelable, while older levels use the deprecated untyped
        // one. If nothing is restored, the current scaleState is kept.
        scaleState = (if (restoredState == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            restoredState.getParcelable(
                "ShowImageFragment:saved_state:scaleState",
                ParcelableImageViewState::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            restoredState.getParcelable<ParcelableImageViewState>("ShowImageFragment:saved_state:scaleState")
        }) ?: scaleState
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the view hierarchy, which is destroyed while the fragment
        // instance can live on, for example in the back stack.
        binding = null
    }
}
