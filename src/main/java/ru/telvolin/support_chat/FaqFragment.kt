/*
 * Shows an FAQ page in a WebView, with the page address and visibility driven by FaqViewModel
 * flows. The view model is built through a factory that is looked up lazily in ChatDependencies on
 * first access. onViewCreated starts both collectors on the view lifecycle scope, so they stop
 * when the view is destroyed. It then enables JavaScript and installs FaqWebViewClient.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.typeOf
import pelrino.chat_domain.R

class FaqFragment : BindingFragment<ChatSdkFaqFragmentBinding>() {

    internal val lazyHolder by lazy { ChatDependencies.get(typeOf<FaqViewModelFactory>()) as FaqViewModelFactory }
    private val viewModel by viewModels<FaqViewModel> { lazyHolder }
    override fun getBindingInflater(): (View) -> ChatSdkFaqFragmentBinding = ChatSdkFaqFragmentBinding::bind

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.chat_sdk_faq_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every url emission reloads the WebView.
        viewModel.url.onEach { url ->
            binding.webView.loadUrl(url)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // GONE hides the whole fragment root, not only the WebView.
        viewModel.visible.onEach { visible ->
            binding.root.visibility = if (visible) View.VISIBLE else View.GONE
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        with(binding.webView) {
            settings.javaScriptEnabled = true
            webViewClient = FaqWebViewClient(this@FaqFragment)
        }
    }
}
