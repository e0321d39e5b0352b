/*
 * Shows the books of one school collection as a vertical list, with pull-to-refresh, a
 * connection-error view and a toolbar title. The collection arrives as a serialized fragment
 * argument and is also handed to the view model factory, which comes from the component held by
 * ChildComponentViewModel. onViewCreated injects dependencies, wires listeners, fills the toolbar
 * from the collection, creates the adapter and then observes the view model's LiveData. Screen
 * builds the fragment through the companion's init, which stores the collection under the key that
 * the collectionType delegate reads.
 */
package ru.telvolin.books.childmode.screens.school.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.databinding.FragmentChildSchoolBookListBinding
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.childmode.screens.school.list.adapter.ChildSchoolBookListAdapter
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.dagger.asViewModelProviderFactory
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.AppFragmentScreen
import ru.telvolin.clew.modo.Clew

class ChildSchoolBookListFragment : AppNavigationFragment(R.layout.fragment_child_school_book_list) {

    /**
     * Set in createAdapter; the content observer writes new lists into it through a null-safe
     * call.
     */
    private var adapter: ChildSchoolBookListAdapter? = null

    @Inject
    override lateinit var clew: Clew

    // Reads the collection passed in the fragment arguments; fails if it is missing or of another type
    private val collectionType: SchoolCollection by ReadOnlyProperty<Fragment, SchoolCollection> { thisRef, _ ->
        val key = "COLLECTION_TYPE_EXTRA"
        val bundle = thisRef.requireArguments()
        require(bundle.containsKey(key)) { "Arguments don't contain key '$key'" }
        // Throws if the stored value is not a SchoolCollection, just as the check above throws
        // when the key is absent.
        requireNotNull(bundle.getSerializable(key) as? SchoolCollection)
    }
    val binding: FragmentChildSchoolBookListBinding by viewBinding(FragmentChildSchoolBookListBinding::bind)

    /**
     * The factory is built lazily on first use of viewModel, here in createAdapter, so the
     * arguments must already hold the collection by then.
     */
    private val viewModel: ChildSchoolBookListViewModel by viewModels {
        ViewModelProvider(this)
            .get<ChildComponentViewModel>()
            .component
            .childSchoolBookListViewModelFactory
            .create(collectionType)
            .asViewModelProviderFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so the lateinit clew is already assigned when the base
        // class method is called.
        ViewModelProvider(this).get<ChildComponentViewModel>().component.inject(this)

        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }

        setupToolbarData()
        createAdapter()
        initObservers()
    }

    private fun initObservers() {
        with(binding) {
            viewModel.loaderVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                if (isVisible.not()) {
                    swipeRefresh.isRefreshing = false
                }
            }
            viewModel.errorVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                vgConnectionError.setVisibility(isVisible)
            }
            viewModel.contentObserver.observe(viewLifecycleOwner) { contentData ->
                updateToolbarData(contentData)
                // Replaces the adapter's whole list with each content emission.
                adapter?.list = contentData.getList()
            }
        }
    }

    private fun setupToolbarData() {
        // Returns early when the collection has no toolbar parameters; a null title or subtitle
        // leaves the current text unchanged.
        with(collectionType.toolbarParam ?: return) {
            title?.let { binding.toolbar.title = it }
            subtitle?.let { binding.toolbar.subtitle = it }
        }
    }

    private fun updateToolbarData(content: ContentData) {
        // Fills only empty fields, so values from setupToolbarData win: with collection title "A"
        // and content title "B", the title stays "A".
        if (binding.toolbar.title.isEmpty()) {
            content.title?.apply {
                if (binding.toolbar.title != this) {
                    binding.toolbar.title = this
                }
            }
        }
        if (binding.toolbar.subtitle.isEmpty()) {
            content.subtitle?.apply {
                // Skips a subtitle equal to the title: with an empty toolbar and content title and
                // subtitle both "X", the title becomes "X" and the subtitle stays empty.
                if (binding.toolbar.title != this && binding.toolbar.subtitle != this) {
                    binding.toolbar.subtitle = this
                }
            }
        }
    }

    private fun createAdapter() {
        binding.contentContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = ChildSchoolBookListAdapter(
            loadImage = viewModel.loadImage,
            onCardClick = { viewModel.onBookClick(it.id) }
        ).also { binding.contentContainer.adapter = it }
    }

    class Screen(private val collectionType: SchoolCollection) :
        AppFragmentScreen("ChildSchoolBookList-" + collectionType.description()) {

        override fun create(): Fragment {
            return init(collectionType)
        }
    }

    companion object {

        private fun init(collection: SchoolCollection) = ChildSchoolBookListFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read by the collectionType delegate.
                putSerializable("COLLECTION_TYPE_EXTRA", collection)
            }
        }
    }
}
