/*
 * Shows one purchased school package: a toolbar subtitle, a loading, error or content state, and a
 * list of subjects. The companion's init stores the package id and subtitle in the arguments. The
 * view model is built lazily from that id by an injected assisted factory, so injection in
 * onViewCreated has to happen before initObservers first reads viewModel. Swipe-to-refresh, the
 * retry button and subject clicks all call back into the view model, which drives the views
 * through LiveData.
 */
package ru.telvolin.books.school.ui.purchased

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.setErrorText
import ru.telvolin.books.core.utils.toHumanReadableFormat
import ru.telvolin.books.dagger.asViewModelProviderFactory
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolFragmentPurchasedAssetBinding
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.adapters.decoration.MarginItemDecorator
import ru.telvolin.books.ui.adapters.decoration.Value
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.Clew

class SchoolPurchasedAssetFragment :
    AppNavigationFragment(R.layout.school_fragment_purchased_asset) {

    @Inject
    lateinit var assistedFactory: SchoolPurchasedAssetViewModel.Factory
    override lateinit var clew: Clew


    // Reads the serialized subtitle from the fragment arguments
    private val subtitle: SchoolPurchasedAssetSubtitle by ReadOnlyProperty<Fragment, SchoolPurchasedAssetSubtitle> { thisRef, _ ->
        val bundle = thisRef.requireArguments()
        // This getter runs on every read. It throws IllegalArgumentException when the key is
        // absent, and requireNotNull throws when the stored value is not a
        // SchoolPurchasedAssetSubtitle.
        require(bundle.containsKey(SUBTITLE_EXTRA)) { "Arguments don't contain key '$SUBTITLE_EXTRA'" }
        requireNotNull(bundle.getSerializable(SUBTITLE_EXTRA) as? SchoolPurchasedAssetSubtitle)
    }
    private val binding by viewBinding(SchoolFragmentPurchasedAssetBinding::bind)


    internal val viewModel: SchoolPurchasedAssetViewModel by viewModels {
        // A missing arguments bundle and a missing key both give the view model -1.
        assistedFactory.create(arguments?.getInt(PACKAGE_ID_EXTRA, DEFAULT_PACKAGE_ID) ?: DEFAULT_PACKAGE_ID)
            .asViewModelProviderFactory()
    }


    /**
     * For Trial, days both picks the plural form and fills the number in. For Date, the date is
     * formatted as dd.MM.yyyy.
     */
    private fun SchoolPurchasedAssetSubtitle.getString(): String =
        when (this) {
            is SchoolPurchasedAssetSubtitle.Trial -> resources.getQuantityString(
                R.plurals.school_package_trial,
                days,
                days
            )

            is SchoolPurchasedAssetSubtitle.Date -> date.toHumanReadableFormat(
                requireContext(),
                SIMPLE_DATE_FORMAT
            )
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, assistedFactory is uninitialised when the lazy viewModel is first read
        // just below, and reading it throws.
        getSchoolComponent().inject(this)
        initObservers()
        binding.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
        binding.vgConnectionError.btnConnectionErrorRepeat.setOnClickListener { viewModel.onReload() }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initObservers() = with(binding) {
        toolbar.subtitle =
            getString(R.string.school_subjects_toolbar_subtitle, subtitle.getString())
        viewModel.loaderVisibilityObserver.observe(viewLifecycleOwner) { visible ->
            if (swipeRefresh.isRefreshing)
                swipeRefresh.isRefreshing = visible
            else {
                // After this branch, the progress view is shown only when visible is true and the
                // content container is gone, so it never covers content already on screen.
                schoolProgressView.setVisibility(visible)
                if (contentContainer.isGone)
                    schoolProgressView.setVisibility(visible)
                else {
                    schoolProgressView.setVisibility(false)
                }
            }
        }
        viewModel.errorVisibilityObserver.observe(viewLifecycleOwner) { error ->
            vgConnectionError.setErrorText(error.errorType)
            vgConnectionError.setVisibility(error.visibility)
        }
        viewModel.contentVisibilityObserver.observe(viewLifecycleOwner) {
            contentContainer.setVisibility(it)
        }
        // This is added once, outside the content observer, because every addItemDecoration call
        // stacks another margin.
        container.addItemDecoration(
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
        viewModel.contentObserver.observe(viewLifecycleOwner) {
            // If grade is null or its name is empty, the title falls back to the package name.
            // Otherwise the grade name is put into the title format.
            val screenTitle = with(it.grade) {
                if (this == null || name.isEmpty())
                    it.name
                else
                    getString(R.string.school_subjects_title, name)
            }
            tvScreenTitle.text = screenTitle
            tvScreenSubtitle.text =
                requireContext().resources.getQuantityString(
                    R.plurals.school_amount_books_plural,
                    it.totalBooksCount,
                    it.totalBooksCount
                )
            // Each content emission installs a fresh adapter and layout manager. Subject clicks
            // are passed to onOpenSubject.
            container.adapter = SubjectAdapter(it.subjects, viewModel::onOpenSubject)
            container.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    companion object {

        private const val PACKAGE_ID_EXTRA: String = "PACKAGE_ID_EXTRA"
        private const val SUBTITLE_EXTRA: String = "SUBTITLE_EXTRA"
        private const val DEFAULT_PACKAGE_ID: Int = -1
        private const val SIMPLE_DATE_FORMAT: String = "dd.MM.yyyy"

        /**
         * Use this instead of the constructor, because both lazy argument readers expect these two
         * keys.
         */
        fun init(
            packageId: Int,
            subtitle: SchoolPurchasedAssetSubtitle
        ) = SchoolPurchasedAssetFragment().apply {
            arguments = Bundle().apply {
                putInt(PACKAGE_ID_EXTRA, packageId)
                putSerializable(SUBTITLE_EXTRA, subtitle)
            }
        }
    }
}
