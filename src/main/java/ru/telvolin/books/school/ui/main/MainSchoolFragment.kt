/*
 * Shows packages in a vertical list, or a large banner when the list is empty, and passes package
 * clicks, feedback menu clicks and trial cancellations to MainSchoolViewModel. The view model
 * pushes data back through three LiveData streams: the package list, a loading flag, and
 * cancellation results shown as notifications. A trial cancel click first opens a confirmation
 * dialog, and only its confirm callback reaches the view model. The fragment also tells the view
 * model whether it is between onResume and onPause.
 */
package ru.telvolin.books.school.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.showNotificationError
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolFragmentMainBinding
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.school.ui.dialog.trial.TrialCancelDialog
import ru.telvolin.books.school.ui.main.component.ClientPackageAdapter
import ru.telvolin.books.ui.adapters.decoration.MarginItemDecorator
import ru.telvolin.books.ui.adapters.decoration.Value
import ru.telvolin.books.ui.notification.simple.NotificationError
import ru.telvolin.books.ui.notification.simple.NotificationSuccess
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back

class MainSchoolFragment : AppNavigationFragment(R.layout.school_fragment_main) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    override lateinit var clew: Clew

    private val viewModel: MainSchoolViewModel by viewModels { factory }

    private val binding: SchoolFragmentMainBinding by viewBinding(SchoolFragmentMainBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the first use of viewModel, because the lazy viewModels delegate
        // reads factory, and factory is lateinit and throws until it is injected.
        getSchoolComponent().inject(this)

        // The menu is inflated before the observers are set, so that findItem(R.id.feedback) in
        // the list observer finds the item instead of returning null.
        binding.toolbar.inflateMenu(R.menu.school_menu_main)

        binding.toolbar.setNavigationOnClickListener { clew.back() }

        // Returns true for every item, so clicks with unknown ids are also treated as handled.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.feedback -> viewModel.onFeedbackClick()
            }
            true
        }

        // Only the package id is passed on, and only after the user confirms the dialog.
        val packageAdapter = ClientPackageAdapter(
            onPackageClickListener = { viewModel.onPackageClick(it) },
            onTrialCancelClickListener = {
                showTrialCancelDialog(it.id)
            }
        )

        binding.recyclerView.adapter = packageAdapter
        binding.recyclerView.addItemDecoration(
            MarginItemDecorator(
                start = Value.Res(value = ru.telvolin.books.ui.R.dimen.default_view_padding),
                end = Value.Res(value = ru.telvolin.books.ui.R.dimen.default_view_padding),
                top = Value.Dp(12),
                bottom = Value.Dp(12),
                first = Value.Dp(20),
                last = Value.Dp(20),
                orientation = RecyclerView.VERTICAL,
            )
        )

        viewModel.schoolSubjectsObserver.observe(viewLifecycleOwner) {
            packageAdapter.list = it
            // An empty list hides the feedback item and the list and shows the big banner; a
            // non-empty list does the reverse.
            if (it.isEmpty()) {
                binding.toolbar.menu.findItem(R.id.feedback).isVisible = false
                binding.recyclerView.setVisibility(false)
                binding.schoolBannerBig.root.setVisibility(true)
            } else {
                binding.toolbar.menu.findItem(R.id.feedback).isVisible = true
                binding.recyclerView.setVisibility(true)
                binding.schoolBannerBig.root.setVisibility(false)
            }
        }

        // While loading, the skeleton replaces the banner container, and the two are always shown
        // opposite each other.
        viewModel.loaderObserver.observe(viewLifecycleOwner) { isLoading ->
            binding.skeletonBannerContainer.setVisibility(isLoading)
            binding.bannerContainer.setVisibility(!isLoading)
        }

        trialNotificationObserver()
    }

    private fun trialNotificationObserver() {
        viewModel.trialCancelNotificationObserver.observe(viewLifecycleOwner) {
            when (it) {
                is CancelPackageError -> it.error.showNotificationError(requireContext())
                is CancelPackageSuccess -> {
                    // Both branches fall back to the same school_cancel_trial_error text when the
                    // message is empty.
                    if (it.isSuccess) {
                        NotificationSuccess(
                            requireActivity(),
                            it.message.ifEmpty { getString(R.string.school_cancel_trial_error) }
                        ).show()
                    } else {
                        NotificationError(
                            requireActivity(),
                            it.message.ifEmpty { getString(R.string.school_cancel_trial_error) }
                        ).show()
                    }
                }
            }
        }
    }

    private fun showTrialCancelDialog(packageId: Int) {
        // If the fragment is detached, the context is null and no dialog is shown.
        this.context?.let {
            TrialCancelDialog(it) {
                viewModel.onTrialCancelDialogClick(packageId)
            }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks the screen as active for the view model while it is in the foreground; onPause
        // clears this.
        viewModel.setIsScreenIsActive(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setIsScreenIsActive(false)
    }
}
