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

class AppealsFragment : BindingFragment<AppealsBinding>(), SupportListener {

    /**
     * The binding inflater is the AppealsFragmentBinder object held in clickListener.
     */
    override fun getBindingInflater(): kotlin.jvm.functions.Function1<LayoutInflater, AppealsBinding> {
        return clickListener
    }

    private val lazyPlaceholder = lazy { getSupportService() }

    private val clickListener = AppealsFragmentBinder

    private val viewModel by createViewModelLazy(
        AppealsViewModel::class,
        storeProducer = FragmentViewModelStoreProducer(this),
        factoryProducer = AppealsViewModelFactoryProducer(this)
    )

    private val userNickprovider by lazy {
        DefaultsHolder.defaults.resolveOrNull(typeOf<UserNickname>()) as UserNickname?
    }

    /**
     * This lazy has no synchronization. The adapter is only touched from onViewCreated and its
     * collectors.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE, ::AppealAdapter)

    private val footer by lazy(::ChatFooter2)
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = layoutInflater.inflate(R.layout.chat_sdk_appeals_fragment, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets for this screen are handled by ViewInsetsHandler, tied to the view lifecycle.
        ViewInsetsHandler(view, viewLifecycleOwner, null)
        binding.apply {
            toolbar.title = getString(R.string.chat_sdk_appeals_title)
            // The subtitle is set only when a UserNickname is registered and its name is non-null.
            userNickprovider?.name?.let { toolbar.subtitle = it }

            appeals.layoutManager = LinearLayoutManager(requireContext())
            appeals.adapter = adapter
            footerView.setClickListener(this@AppealsFragment)
            // Tapping an appeal opens its detail screen by uuid, with isInitCall set to false.
            adapter.appealClickFlow
                .collectWithLifecycle { item ->
                    val action =
                        AppealsFragmentDirections.actionAppealsFragmentToAppealDetailFragment(
                            uuid = item.clientinfo.uuid,
                            isInitCall = false
                        )
                    findNavHostController().navigate(action)
                }
        }

        viewModel.appeals
            .collectWithLifecycle(::applyState)
    }

    private fun applyState(appeals: List<AppealItem>) {
        adapter.submitList(appeals)
    }
}
