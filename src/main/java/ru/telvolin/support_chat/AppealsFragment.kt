/*
 * Shows the user's list of support appeals and opens an appeal's details when it is tapped. The
 * view model's `appeals` flow drives the screen: each emitted state goes through `applyState` to
 * `AppealsStateHandler`, while taps from `AppealAdapter` are collected into `AppealDetailsOpener`.
 * The binding comes from `getBindingInflater`, so `binding` is usable only once the view exists.
 * The view model factory, event bus and nickname are resolved lazily, on first access rather than
 * at construction. The toolbar subtitle shows the user's nickname only when a `UserNickname` is
 * registered and has a non-null name.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.UserNickname
import pelrino.chat_domain.R

class AppealsFragment : BindingFragment<AppealsFragmentBinding>(), SupportListener {

    override fun getBindingInflater(): (View) -> AppealsFragmentBinding {
        return clickListener
    }

    internal val viewModelFactory by lazy(SupportServiceProvider)

    internal val eventBus by lazy(ChatViewListenerProvider)

    private val clickListener = AppealsFragmentBinder

    internal val viewModel by createViewModelLazy(
        AppealsViewModel::class,
        storeProducer = ViewModelStoreProvider2(lazyOf(this)),
        factoryProducer = { AppealsViewModelProviderFactory(this) }
    )

    private val userNickprovider by lazy {
        // `resolveOrNull` makes the nickname optional: with nothing registered this is null and
        // the subtitle keeps its layout default.
        DefaultsHolder.defaults.resolveOrNull(typeOf<UserNickname>()) as UserNickname?
    }

    /**
     * Synchronization is turned off, so the adapter must be touched from the main thread only.
     */
    internal val adapter by lazy(LazyThreadSafetyMode.NONE, ::AppealAdapter)

    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = layoutInflater.inflate(R.layout.chat_sdk_appeals_fragment, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets for this screen are handled by ViewPaddingAdjuster, tied to the view lifecycle.
        ViewPaddingAdjuster(view, viewLifecycleOwner, null)
        binding.apply {
            toolbar.title = getString(R.string.chat_sdk_appeals_title)
            userNickprovider?.name?.let { toolbar.subtitle = it }

            appealsRecycler.layoutManager = LinearLayoutManager(requireContext())
            appealsRecycler.adapter = adapter
            // The fragment itself receives the content view's clicks as its `SupportListener`.
            contentView.clickListener = this@AppealsFragment
            // Tapping an appeal opens its detail screen through the chat's router.
            adapter.appealClickFlow
                .collectWithLifecycle(AppealDetailsOpener(this@AppealsFragment))
        }

        viewModel.appeals
            .collectWithLifecycle(::applyState)
    }

    /**
     * Each state is cast to `AbstractChatBase`, so the flow must emit only that type; any other
     * value throws `ClassCastException`.
     */
    private fun applyState(state: Any) {
        AppealsStateHandler(this)(state as AbstractChatBase)
    }
}
