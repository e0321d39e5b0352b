/*
 * Hosts the support chat screens in a child container and drives navigation through a
 * ChatNavigator. onAttach obtains the HostViewModel, and onCreate picks the start screen and
 * builds the navigator. onViewCreated adjusts the window's soft-input mode and bar colors, then
 * wires the navigator to back presses and to the view lifecycle. Dependencies come from lazy
 * properties, so each provider runs on first access.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.HostSupportConfig
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem
import pelrino.chat_domain.R

abstract class HostFragment : Fragment(R.layout.chat_sdk_fragment_host) {

    companion object

    private lateinit var navigator: ChatNavigator

    private val initialScreen: InitialScreenItem? by lazy(InitialScreenItemType)
    private val hostConfig: HostSupportConfig? by lazy(HostSupportConfigProvider)
    private val chatUiConfig: ChatViewListener by lazy(ChatViewListenerProvider)
    private val chatCustomizer: ChatCustomizer? by lazy { ChatCustomizerProvider2() as ChatCustomizer? }
    private val viewModelFactory: ExitChatViewModelFactory by lazy { exitChatViewModelFactoryProvider() as ExitChatViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Стартовый экран задаётся только при первом создании, после восстановления стек берётся из FragmentManager
        val startScreen = if (savedInstanceState == null) {
            // A non-null host config forces the Home screen regardless of initialScreen.
            if (hostConfig != null) {
                ChatScreen("Home", HomeScreen)
            } else {
                when (initialScreen) {
                    InitialScreenItem.Chat ->
                        @Suppress("DEPRECATION")
                        (arguments?.get("HostFragment:extra_actions") as? ChatAppeal).let {
                            ChatScreen("Chat_${it?.number ?: "online"}", ChatScreen3(it))
                        }
                    InitialScreenItem.Faq -> ChatScreen("Faq", FaqFragmentFactory)
                    InitialScreenItem.Appeals -> ChatScreen("Appeals", AppealsFragmentFactoryLambda)
                    is InitialScreenItem.Calls -> ChatScreen(
                        screenKey = "Calls",
                        fragment = CallsScreen(
                            (initialScreen as InitialScreenItem.Calls).phones,
                            requireContext()
                        )
                    )
                    null -> ChatScreen("Home", HomeScreen)
                }
            }
        } else {
            null
        }

        // The navigator uses childFragmentManager and support_container, so chat screens live
        // inside this fragment's own layout.
        navigator = ChatNavigator(
            router = chatUiConfig,
            initial = startScreen,
            fragmentManager = childFragmentManager,
            containerId = R.id.support_container,
            customizer = chatCustomizer
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window

        applySoftInputMode(window, viewLifecycleOwner)
        window.applyStatusBarColor(viewLifecycleOwner)
        window.applyNavigationBarColor(viewLifecycleOwner)

        val chatNavigator = navigator
        val dispatcher = backPressedDispatcher(this)
        val lifecycleOwner = viewLifecycleOwner
        // The callback is registered against the view's lifecycle owner, so its activity follows
        // the view rather than the fragment.
        dispatcher.addCallback(lifecycleOwner, chatNavigator.backStackObserver)
        // observeLifecycle runs in the view's lifecycleScope, which is cancelled when the view is
        // destroyed; a recreated view launches it again.
        lifecycleOwner.lifecycleScope.launch {
            chatNavigator.observeLifecycle(lifecycleOwner)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The HostViewModel is created in, or fetched from, this fragment's ViewModelStore and is
        // not kept; this call is also the first read of viewModelFactory.
        ViewModelProvider(this, viewModelFactory)[HostViewModel::class.java]
    }

    // Переключает окно на adjustResize (на API 30+ — adjustNothing) и возвращает исходный режим при уничтожении владельца
    private fun applySoftInputMode(window: Window, owner: LifecycleOwner) {
        // Every state except DESTROYED is at least INITIALIZED, so this returns only for an owner
        // that is already destroyed.
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            return
        }

        val currentSoftInput = window.attributes.softInputMode
        val adjustMode = currentSoftInput and 240
        val isApi30OrHigher = Build.VERSION.SDK_INT >= 30

        // && binds tighter than ||: UNSPECIFIED and PAN are always changed, and NOTHING is changed
        // only below API 30. For example, PAN on API 29 becomes RESIZE, while PAN on API 33
        // becomes NOTHING.
        if (adjustMode == SOFT_INPUT_ADJUST_UNSPECIFIED ||
            adjustMode == SOFT_INPUT_ADJUST_PAN ||
            adjustMode == SOFT_INPUT_ADJUST_NOTHING && !isApi30OrHigher
        ) {
            val newMode = if (isApi30OrHigher) {
                // Clearing the 240 bits first keeps every other softInputMode bit unchanged while
                // the new adjust value is set.
                currentSoftInput and 240.inv() or SOFT_INPUT_ADJUST_NOTHING
            } else {
                currentSoftInput and 240.inv() or SOFT_INPUT_ADJUST_RESIZE
            }
            window.setSoftInputMode(newMode)
            owner.lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        window.setSoftInputMode(currentSoftInput)
                    }
                }
            )
        }
    }
}
