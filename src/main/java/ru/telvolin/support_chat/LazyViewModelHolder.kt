package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.collect
import pelrino.chat_domain.R

/**
 * The support home screen: one cell per service of the support config; a tap opens that
 * service's screen through the chat's router, or dials the only support number.
 */
internal class LazyViewModelHolder : BindingFragment<ChatSdkHomeFragmentBinding>() {

    internal val lazyFactory: Lazy<SupportConfigViewModelFactory> = lazy { ChatStateLookup() as SupportConfigViewModelFactory }
    internal val viewModel: Lazy<SupportConfigViewModel> = viewModels(factoryProducer = LazyChatStateGetter(this))
    internal val chatListener: Lazy<ChatViewListener> = lazy(ChatViewListenerProvider)

    override fun getBindingInflater(): (View) -> ChatSdkHomeFragmentBinding = ChatHomeBinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.chat_sdk_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stateCollector = UiStateCollector(this)
        launchInView { viewModel.value.state.collect { stateCollector.collect(it as HomeScreenState) } }
        launchInView { collectChatEvents(this@LazyViewModelHolder) }
    }
}

/** Factory of the home screen for the chat's navigator. */
internal object HomeScreen : () -> androidx.fragment.app.Fragment {
    override fun invoke(): androidx.fragment.app.Fragment = LazyViewModelHolder()
}
