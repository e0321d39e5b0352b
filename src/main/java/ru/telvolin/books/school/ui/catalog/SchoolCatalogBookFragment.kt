/*
 * Shows a school book catalog as a vertical list of subject cards, driven by a view model built
 * from an injected factory. onViewCreated injects dependencies, routes toolbar, search, class
 * picker, retry and pull-to-refresh actions to view model calls, then observes LiveData for the
 * loader, error, content, selected grade and subject lists. Two subject streams, one for all
 * grades and one for a single grade, both rebuild the list and put the total book count in the
 * toolbar subtitle. The grade picker dialog returns its choice as a fragment result, which goes to
 * the view model.
 */
package ru.telvolin.books.school.ui.catalog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.setErrorText
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolFragmentCatalogTutorialsBinding
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.school.ui.catalog.adapter.SchoolBookCatalogAdapter
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.Clew

class SchoolCatalogBookFragment : AppNavigationFragment(R.layout.school_fragment_catalog_tutorials) {

    private val binding: SchoolFragmentCatalogTutorialsBinding by viewBinding(SchoolFragmentCatalogTutorialsBinding::bind)

    /**
     * Assigned only in createAdapter, so any access before a subject list arrives would fail as
     * uninitialized.
     */
    private lateinit var adapter: SchoolBookCatalogAdapter

    @Inject
    override lateinit var clew: Clew

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val viewModel: SchoolCatalogBookViewModel
            by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the first viewModel access, because the viewModels delegate reads
        // factory lazily on first use.
        getSchoolComponent().inject(this)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                viewModel.onExitCatalog()
            }
            searchView.setOnClickListener {
                viewModel.onSearchClick()
            }
            classPicker.setOnClickListener {
                viewModel.onClassPickerClick()
            }
            vgConnectionError.btnConnectionErrorRepeat.setOnClickListener {
                viewModel.onReload()
            }
            swipeRefresh.setOnRefreshListener {
                viewModel.onRefresh()
            }
        }

        with(viewModel) {
            loaderVisibilityObserver.observe(viewLifecycleOwner) {
                binding.progressBar.setVisibility(it)
                // When the loader hides, loading has finished, so the pull-to-refresh spinner is
                // stopped as well.
                if (!it) {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            errorVisibilityObserver.observe(viewLifecycleOwner) { errorPack ->
                with(binding.vgConnectionError) {
                    setErrorText(errorPack.errorType)
                    setVisibility(errorPack.visibility)
                    // The count subtitle is cleared on every error pack, including one that hides
                    // the error view.
                    binding.toolbar.subtitle = ""
                }
            }
            contentVisibilityObserver.observe(viewLifecycleOwner) {
                binding.listTutorials.setVisibility(it)
            }
            schoolGradeObserver.observe(viewLifecycleOwner) { grade ->
                binding.classNumber.text = getString(R.string.selected_grade, grade.name)
            }
        }

        inflateCatalogAllGrades()
        inflateCatalogGrades()

        // Grade chosen in the grade picker dialog
        setFragmentResultListener("GradePickerDialogRequestKey") { _, bundle ->
            val grade = bundle.getSerializable("GradePickerDialogBundleKey") as Grade
            // The request and bundle keys must match the ones the grade picker dialog uses when it
            // sets its result.
            viewModel.onClassesClick(grade)
        }
    }

    private fun createAdapter() {
        binding.listTutorials.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // On a card click, booksCount is both the plural quantity and the format argument, so a
        // count of 3 picks the form for 3 and prints 3.
        adapter = SchoolBookCatalogAdapter {
            val countBooks = requireContext().resources.getQuantityString(
                R.plurals.school_amount_books_plural,
                it.booksCount, it.booksCount
            )
            viewModel.onSubjectCardClick(it, countBooks)
        }
        binding.listTutorials.adapter = adapter
    }

    private fun inflateCatalogAllGrades() {
        viewModel.schoolSubjectsObserver.observe(viewLifecycleOwner) {
            // A new adapter and layout manager are built on every emission, which drops the
            // previous list state. This must run before adapter.list is set.
            createAdapter()
            binding.toolbar.subtitle = it.totalBooksCount.toString()
            adapter.list = it.subjects
        }
    }

    private fun inflateCatalogGrades() {
        // Handled the same way as the all-grades stream, so whichever stream emits last sets the
        // list and subtitle.
        viewModel.schoolSubjectsPerGradeObserver.observe(viewLifecycleOwner) {
            createAdapter()
            binding.toolbar.subtitle = it.totalBooksCount.toString()
            adapter.list = it.subjects
        }
    }
}
