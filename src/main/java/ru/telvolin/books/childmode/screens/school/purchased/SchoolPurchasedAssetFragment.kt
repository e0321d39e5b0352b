/*
 * Shows one purchased school package: a toolbar subtitle built from a trial length or a date, a
 * title taken from the grade or the package name, a book count, and a list of subjects that the
 * view model opens when tapped. The fragment is built through init (or Screen), which stores the
 * package id and the subtitle in its arguments. The id is passed to the view model factory, and
 * the subtitle is read from the arguments on access. On view creation the fragment injects itself,
 * subscribes to the view model's loader, error, content-visibility and content streams, and
 * forwards refresh, retry and back actions to it.
 */
package ru.telvolin.books.childmode.screens.school.purchased

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.databinding.ChildFragmentSchoolPurchasedAssetBinding
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.setErrorText
import ru.telvolin.books.core.utils.toHumanReadableFormat
import ru.telvolin.books.dagger.asViewModelProviderFactory
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.adapters.decoration.MarginItemDecorator
import ru.telvolin.books.ui.adapters.decoration.Value
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.AppFragmentScreen
import ru.telvolin.clew.modo.Clew

class SchoolPurchasedAssetFragment : AppNavigationFragment(R.layout.child_fragment_school_purchased_asset) {

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var clew: Clew

    private val binding: ChildFragmentSchoolPurchasedAssetBinding by viewBinding(
        ChildFragmentSchoolPurchasedAssetBinding::bind,
    )
    /**
     * Every read goes through requireArguments, so reading it on a fragment not built with init
     * throws.
     */
    private val subtitle: SchoolPurchasedAssetSubtitle by SerializableArgDelegate(
        SUBTITLE_EXTRA,
        SchoolPurchasedAssetSubtitle::class.java,
    )

    internal val viewModel: SchoolPurchasedAssetViewModel by viewModels(
        factoryProducer = {
            val packageId = arguments?.getInt(PACKAGE_ID_EXTRA, -1) ?: -1
            ViewModelProvider(this)[ChildComponentViewModel::class.java]
                .component
                .schoolPurchasedAssetViewModelFactory
                .create(packageId)
                .asViewModelProviderFactory()
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before super.onViewCreated and before any observer or listener is
        // attached.
        ViewModelProvider(this)[ChildComponentViewModel::class.java]
            .component
            .inject(this)
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
        binding.vgConnectionError.btnConnectionErrorRepeat.setOnClickListener {
            viewModel.onReload()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initObservers() {
        binding.toolbar.setSubtitle(getString(R.string.child_school_subjects_toolbar_subtitle, getString(subtitle)))

        viewModel.loaderVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
            when {
                // While a pull-to-refresh is running, the loader flag only drives the refresh
                // spinner, and the progress view is left as it is.
                binding.swipeRefresh.isRefreshing -> {
                    binding.swipeRefresh.isRefreshing = isVisible
                }
                // When the content is hidden, the full-screen progress view follows the loader
                // flag.
                binding.contentContainer.visibility == View.GONE -> {
                    binding.schoolProgressView.setVisibility(isVisible)
                    binding.schoolProgressView.setVisibility(isVisible)
                }
                else -> {
                    binding.schoolProgressView.setVisibility(isVisible)
                    // When the content is visible, the last call always hides the progress view.
                    binding.schoolProgressView.setVisibility(false)
                }
            }
        }
        viewModel.errorVisibilityObserver.observe(viewLifecycleOwner) { errorVisibility ->
            binding.vgConnectionError.setErrorText(errorVisibility.errorType)

            binding.vgConnectionError.setVisibility(errorVisibility.visibility)
        }
        viewModel.contentVisibilityObserver.observe(viewLifecycleOwner) { visibility ->
            binding.contentContainer.setVisibility(visibility)
        }

        // The decoration is added to the RecyclerView of the current view binding each time the
        // view is created.
        binding.container.addItemDecoration(
            MarginItemDecorator(
                Value.Res(UiR.dimen.default_view_padding),
                Value.Res(UiR.dimen.default_view_padding),
                Value.Dp(10),
                Value.Dp(10),
                Value.Dp(24),
                Value.Dp(40),
                1
            )
        )
        viewModel.contentObserver.observe(viewLifecycleOwner) { assets ->
            val titleText: String = assets.grade?.let {
                if (it.name.isNotEmpty()) {
                    getString(R.string.child_school_subjects_title, it.name)
                } else {
                    null
                }
            } ?: assets.name
            binding.tvScreenTitle.text = titleText
            binding.tvScreenSubtitle.text = requireContext().resources.getQuantityString(
                R.plurals.child_school_amount_books_plural,
                assets.totalBooksCount,
                assets.totalBooksCount,
            )
            // Each content emission replaces the adapter and the layout manager, so the list is
            // rebuilt from assets.subjects every time.
            binding.container.adapter = SubjectAdapter(
                assets.subjects,
                { subject ->
                    val booksCount = requireContext().resources.getQuantityString(
                        R.plurals.child_school_amount_books_plural,
                        subject.booksCount,
                        subject.booksCount,
                    )

                    viewModel.onOpenSubject(subject, booksCount)
                },
            )
            binding.container.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * For Trial, the day count both picks the plural form and fills the placeholder. For Date, the
     * date is formatted with the fixed pattern dd.MM.yyyy.
     */
    private fun getString(subtitle: SchoolPurchasedAssetSubtitle): String {
        return when (subtitle) {
            is SchoolPurchasedAssetSubtitle.Trial -> {
                resources.getQuantityString(
                    R.plurals.child_school_package_trial,
                    subtitle.days,
                    subtitle.days
                )
            }

            is SchoolPurchasedAssetSubtitle.Date -> {
                subtitle.date.toHumanReadableFormat(requireContext(), "dd.MM.yyyy")
            }
        }
    }

    class Screen(
        private val subscriptionId: Int,
        private val subtitle: SchoolPurchasedAssetSubtitle,
    ) : AppFragmentScreen("SchoolPurchasedAsset") {

        override fun create(): Fragment {
            // subscriptionId is stored as the package id argument read by the view model factory.
            return init(subscriptionId, subtitle)
        }
    }

    companion object {
        private const val PACKAGE_ID_EXTRA: String = "PACKAGE_ID_EXTRA"
        private const val SUBTITLE_EXTRA: String = "SUBTITLE_EXTRA"

        fun init(packageId: Int, subtitle: SchoolPurchasedAssetSubtitle): SchoolPurchasedAssetFragment {
            val fragment = SchoolPurchasedAssetFragment()
            fragment.arguments = Bundle().apply {
                putInt(PACKAGE_ID_EXTRA, packageId)
                putSerializable(SUBTITLE_EXTRA, subtitle)
            }
            return fragment

        }
    }
}
