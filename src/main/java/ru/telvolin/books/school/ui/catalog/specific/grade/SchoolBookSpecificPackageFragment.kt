/*
 * Shows one school-book package and its subjects. The fragment forwards toolbar, class-change,
 * purchase, swipe-refresh and retry clicks to the view model, and it mirrors the view model's
 * loader, error and content LiveData onto the matching views. The package id comes from the
 * fragment arguments and is handed to the assisted factory the first time the view model is used.
 * A grade picked in a dialog comes back as a fragment result, updates the pay-button texts and is
 * passed to the view model.
 */
package ru.telvolin.books.school.ui.catalog.specific.grade

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.intArgs
import ru.telvolin.books.core.utils.setErrorText
import ru.telvolin.books.dagger.asViewModelProviderFactory
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.PackageWithGrade
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolFragmentSpecificPackageBinding
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.school.ui.catalog.adapter.SchoolBookCatalogAdapter
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.Clew

class SchoolBookSpecificPackageFragment :
    AppNavigationFragment(R.layout.school_fragment_specific_package) {

    @Inject
    override lateinit var clew: Clew

    @Inject
    lateinit var assistedFactory: SchoolBookSpecificPackageViewModel.Factory

    private val binding: SchoolFragmentSpecificPackageBinding by viewBinding(SchoolFragmentSpecificPackageBinding::bind)
    private val viewModel: SchoolBookSpecificPackageViewModel by viewModels {
        assistedFactory.create(packageId).asViewModelProviderFactory()
    }
    /**
     * This is assigned only in createAdapter, which runs on each subjects emission. It must not be
     * read before the first emission.
     */
    private lateinit var adapter: SchoolBookCatalogAdapter
    /**
     * The value is read from arguments under SELECTED_GRADE, the key that init writes.
     */
    private val packageId by intArgs(SELECTED_GRADE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come before the first direct viewModel access, the loader observer below.
        getSchoolComponent().inject(this)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.onExitCatalog()
        }
        binding.changeClass.setOnClickListener {
            viewModel.onClassPickerClick()
        }
        binding.payForSubscription.setOnClickListener {
            viewModel.onConfirmPurchaseClick()
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
        binding.vgConnectionError.btnConnectionErrorRepeat.setOnClickListener {
            viewModel.onReload()
        }

        viewModel.loaderVisibilityObserver.observe(viewLifecycleOwner) {
            binding.progressBar.setVisibility(it)
            // When the loader hides, the swipe spinner is also stopped. Otherwise a
            // pull-to-refresh would keep spinning after loading ends.
            if (!it) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        viewModel.errorVisibilityObserver.observe(viewLifecycleOwner) {
            // The error text is set before visibility, so the view never shows stale text when it
            // appears.
            binding.vgConnectionError.setErrorText(it.errorType)
            binding.vgConnectionError.setVisibility(it.visibility)
        }
        viewModel.contentVisibilityObserver.observe(viewLifecycleOwner) {
            binding.container.setVisibility(it)
        }
        setFragmentResultListener(
            "PackageGradePickerDialogRequestKey"
        ) { _: String, bundle: Bundle ->
            val grade = bundle.getSerializable("PackageGradePickerDialogBundleKey") as PackageWithGrade
            // The button texts change at once, before the view model handles the new grade.
            setGradeOnButtonPay(grade.grade)
            viewModel.onGradeClick(packageWithGrade = grade)
        }
        assignData()
    }

    private fun createAdapter() {
        binding.listTutorials.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        adapter = SchoolBookCatalogAdapter {
            viewModel.onSubjectCardClick(subject = it)
        }
        binding.listTutorials.adapter = adapter
    }

    private fun assignData() {
        viewModel.schoolSubjectsPerGradeObserver.observe(viewLifecycleOwner) {
            // A fresh layout manager and adapter are installed on every emission, so the previous
            // adapter instance is dropped.
            createAdapter()
            // A null grade leaves the current pay-button and grade texts untouched.
            it.grade?.let { grade ->
                setGradeOnButtonPay(grade)
            }
            // The three info windows get fixed strings and backgrounds, which are reapplied on
            // each emission.
            fillInformationWindows()
            adapter.list = it.subjects
        }
    }

    private fun setGradeOnButtonPay(grade: Grade) {
        // Both strings take the grade's name as their format argument.
        binding.payForSubscription.text = getString(R.string.pay_subscription, grade.name)
        binding.schoolBooksGrade.text = getString(R.string.school_selected_grade_book, grade.name)
    }

    private fun fillInformationWindows() {
        fillFirstInformationWindow()
        fillSecondInformationWindow()
        fillThirdInformationWindow()
    }

    private fun fillFirstInformationWindow() {
        binding.firstInformationWindow.title = (
            binding.firstInformationWindow.context.getString(R.string.all_school_books)
        )
        binding.firstInformationWindow.setTitleBackground(
            R.drawable.school_background_first_information_window
        )
        binding.firstInformationWindow.subtitle = getString(R.string.school_books_title)
    }

    private fun fillSecondInformationWindow() {
        binding.secondInformationWindow.title = (
            binding.secondInformationWindow.context.getString(R.string.all_subjects)
        )
        binding.secondInformationWindow.setTitleBackground(
            R.drawable.school_background_second_information_window
        )
        binding.secondInformationWindow.subtitle = (
            binding.secondInformationWindow.context.getString(R.string.subjects)
        )
    }

    private fun fillThirdInformationWindow() {
        binding.thirdInformationWindow.title = (
            binding.thirdInformationWindow.context.getString(R.string.one_year)
        )
        binding.thirdInformationWindow.setTitleBackground(
            R.drawable.school_background_third_information_window
        )
        binding.thirdInformationWindow.subtitle = (
            binding.thirdInformationWindow.context.getString(R.string.access)
        )
    }

    companion object {
        private const val SELECTED_GRADE = "SELECTED_GRADE"

        /**
         * This is the factory for the fragment. The id goes into arguments so it survives fragment
         * recreation and can be read back by the packageId delegate.
         */
        fun init(packageId: Int): SchoolBookSpecificPackageFragment {
            return SchoolBookSpecificPackageFragment().apply {
                Bundle().apply {
                    putInt(SELECTED_GRADE, packageId)
                    // Inside the inner apply, `this` is the Bundle, while `arguments` resolves to
                    // the enclosing fragment. The bundle therefore becomes the fragment's
                    // arguments.
                    arguments = this
                }
            }
        }
    }
}
