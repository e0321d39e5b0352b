/*
 * Shows a child's school subscription packages as a list and lets a tapped package open its
 * subject list. The packages come in through the fragment arguments and are passed to the view
 * model factory, so the view model starts from that list. Four view model streams drive the
 * screen: the loader, the error block, the content container and the list items. Swipe-to-refresh
 * and the error retry button call back into the view model. Dependencies are injected from the
 * child component during view creation.
 */
package ru.telvolin.books.childmode.screens.school.subscribed

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.databinding.FragmentSchoolSubscriptionBinding
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.dagger.asViewModelProviderFactory
import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.ui.R as UiCommonR
import ru.telvolin.books.ui.adapters.decoration.MarginItemDecorator
import ru.telvolin.books.ui.adapters.decoration.Value
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.AppFragmentScreen
import ru.telvolin.clew.modo.Clew

class SchoolSubscriptionFragment : AppNavigationFragment(R.layout.fragment_school_subscription) {
    @Inject
    override lateinit var clew: Clew

    private val binding by viewBinding(FragmentSchoolSubscriptionBinding::bind)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val viewModel by viewModels<SchoolSubscriptionViewModel> {
        // The safe cast gives null when the key is missing or holds another type, and orEmpty then
        // turns that into an empty list for the factory.
        val packages = arguments?.getSerializable(PACKAGES_KEY) as? ArrayList<ClientPackage>
        ViewModelProvider(this)[ChildComponentViewModel::class.java].component
            .schoolSubscriptionViewModelFactory
            .create(packages
                ?.toList()
                .orEmpty())
            .asViewModelProviderFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before super.onViewCreated, so clew is already set when the base class
        // code runs.
        ViewModelProvider(this)[ChildComponentViewModel::class.java].component.inject(this)
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        with(binding.container) {
            // The decoration is added each time the view is created, and its margins come from two
            // dimension resources plus fixed dp values, laid out for a vertical list.
            addItemDecoration(
                MarginItemDecorator(
                    Value.Res(UiCommonR.dimen.default_view_padding),
                    Value.Res(UiCommonR.dimen.default_view_padding),
                    Value.Dp(12),
                    Value.Dp(12),
                    Value.Dp(20),
                    Value.Dp(20),
                    RecyclerView.VERTICAL,
                ),
            )
        }

        with(binding) {
            swipeRefresh.setOnRefreshListener {
                viewModel.onRefresh()
            }
            vgConnectionError.btnConnectionErrorRepeat.setOnClickListener {
                viewModel.onReload()
            }
            btnClose.setOnClickListener { onBackPressed() }
        }
    }

    private fun initObservers() {
        with(binding) {
            viewModel.apply {
                loaderVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                    if (swipeRefresh.isRefreshing) {
                        swipeRefresh.isRefreshing = isVisible
                    } else {
                        schoolProgressView.setVisibility(isVisible)
                        // The full-screen loader is only shown while no content is displayed
                        if (contentContainer.visibility == View.GONE) {
                            schoolProgressView.setVisibility(isVisible)
                        } else {
                            schoolProgressView.setVisibility(false)
                        }
                    }
                }
                errorVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                    vgConnectionError.setVisibility(isVisible)
                }
                contentVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                    contentContainer.setVisibility(isVisible)
                }
                // Every list emission replaces the adapter and layout manager outright, and item
                // taps are passed to the view model for navigation.
                contentObserver.observe(viewLifecycleOwner) { list ->
                    container.adapter = SubscriptionAdapter(list) { clientPackage ->
                        viewModel.navigateToSubjectList(clientPackage)
                    }
                    container.layoutManager = LinearLayoutManager(requireContext())
                }
            }
        }
    }

    companion object {
        private const val PACKAGES_KEY = "PACKAGES"

        /**
         * The list goes in as an ArrayList because putSerializable needs a Serializable value, and
         * the view model factory lambda reads it back.
         */
        fun getInstance(packages: ArrayList<ClientPackage>) = SchoolSubscriptionFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PACKAGES_KEY, packages)
            }
        }
    }

    class Screen(private val schoolPackages: List<ClientPackage>) : AppFragmentScreen("SchoolSubscription") {
        /**
         * The packages are copied into an ArrayList to match the type that getInstance takes.
         */
        override fun create(): Fragment = getInstance(ArrayList(schoolPackages))
    }
}
