/*
 * Shows one appeal's details: the fragment inflates its layout, asks its view model to load the
 * appeal for the id argument, then renders the view model's state through ChatItemBinder while the
 * view lifecycle is active.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import pelrino.chat_domain.R

/**
 * Отображает экран с информацией об обращении
 */
class AppealInfoFragment : BindingFragment<AppealInfoBinding>() {

    private val id by detailsArgument()

    override fun getBindingInflater(): (View) -> AppealInfoBinding = AppealInfoBinder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.chat_sdk_appeal_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewPaddingAdjuster(view, viewLifecycleOwner, null)

        // Reading viewModelLazy here creates the view model on first access, after the view
        // exists.
        val viewModel by viewModelLazy

        viewModel.loadAppeal(id)
        viewModel.state.collectWithLifecycle(ChatItemBinder(this))
    }

    /**
     * viewModels calls this factory lambda only when it has to create the view model, and the
     * result is cast to AppealDetailViewModelFactory.
     */
    private val viewModelLazy: Lazy<AppealDetailViewModel> =
        viewModels<AppealDetailViewModel> {
            appealDetailViewModelFactoryProvider() as AppealDetailViewModelFactory
        }
}
