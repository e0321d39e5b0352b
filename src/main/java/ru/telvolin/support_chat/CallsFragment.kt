/*
 * Lists support phone numbers and passes the view model's events to DialPhoneAction. In
 * onViewCreated, the fragment maps the lazily built SupportPhone list into PhoneNumberItem values
 * and gives them to the view model. It then collects the view model's events and sets an adapter
 * built from phoneItems. The binding exists only after the base onViewCreated has run, so that
 * call must come first.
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
import ru.telvolin.support_chat.publicapi.PhoneNumber
import ru.telvolin.support_chat.publicapi.PhoneNumberItem
import ru.telvolin.support_chat.publicapi.string.getDescriptor
import pelrino.chat_domain.R

class CallsFragment : BindingFragment<ChatSdkCallsFragmentBinding>() {

    /**
     * CellsProvider builds the list on first access, which is the mapping in onViewCreated, and
     * later accesses reuse the same list.
     */
    private val phoneNumbers: Lazy<ArrayList<SupportPhone>> = lazy(CellsProvider(this))
    private val viewModel: ChatEventsViewModel by viewModels(
        factoryProducer = { ChatEventsViewModelFactory() }
    )
    private val bindingInflater: (View) -> ChatSdkCallsFragmentBinding = ChatSdkCallsFragmentBinding::bind

    override fun getBindingInflater(): (View) -> ChatSdkCallsFragmentBinding {
        return bindingInflater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter,
        // without attaching to container; the base class binds the view afterwards.
        return layoutInflater.inflate(R.layout.chat_sdk_calls_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setItems(phoneNumbers.value.map {
            PhoneNumberItem(
                phone = PhoneNumber(it.phone),
                description = getDescriptor(it.description),
                icon = it.icon,
            )
        })

        // Each event goes to DialPhoneAction with the host activity. Collection runs in the
        // view lifecycle owner's lifecycleScope.
        viewModel.events.onEach {
            DialPhoneAction(this@CallsFragment)(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // phoneItems.value is read once, after setItems, and the adapter receives that snapshot.
        getBinding().recyclerView.adapter = CallCellsAdapter(
            cells = viewModel.phoneItems.value
        )
    }
}
