/*
 * Shows a paged list of school books for the SchoolCollection passed in through init, whose
 * arguments are read back by SerializableArgsDelegate. Dependencies are injected in onViewCreated,
 * and only then are the lazy view model and adapter first touched, so the injection call must stay
 * first. The view model's pagination service feeds the list, scrolling asks it for the next page,
 * and swipe-to-refresh reloads it. LiveData observers switch between the list, the empty icon and
 * the error views, and fill in any toolbar text that the collection did not already give.
 */
package ru.telvolin.books.school.ui.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.pagination.EmptyPaginationException
import ru.telvolin.books.core.utils.setPaginationService
import ru.telvolin.books.core.utils.showCollectionNotificationError
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.dagger.asViewModelProviderFactory
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolFragmentBookListBinding
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.school.ui.list.adapter.SchoolBookListAdapter
import ru.telvolin.books.ui.utils.addOnPageScrollListener
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.Clew

class SchoolBookListFragment : AppNavigationFragment(R.layout.school_fragment_book_list) {

    /**
     * This is read from the arguments on every access, so it only works on a fragment built
     * through init and throws if the key is missing.
     */
    private val collectionType: SchoolCollection by SerializableArgsDelegate(
        "COLLECTION_TYPE_EXTRA"
    )

    @Inject
    lateinit var inputSchoolApi: InputSchoolApi

    @Inject
    lateinit var assistedFactory: SchoolBookListViewModel.Factory

    @Inject
    override lateinit var clew: Clew

    val binding: SchoolFragmentBookListBinding by viewBinding(SchoolFragmentBookListBinding::bind)

    /**
     * The factory is injected, so the first access must come after inject in onViewCreated.
     */
    private val viewModel: SchoolBookListViewModel by viewModels {
        assistedFactory.create(collectionType).asViewModelProviderFactory()
    }

    /**
     * Built on first use, which also forces viewModel, so it must not be touched before injection
     * either.
     */
    private val adapter: SchoolBookListAdapter by lazy {
        val loadImage = viewModel.loadImage
        SchoolBookListAdapter(::onBookClicked, loadImage)
    }

    private fun onBookClicked(book: SchoolBook) {
        viewModel.onOpenSchoolBook(book)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getSchoolComponent().inject(this)

        // The list is tied to the view model's pagination service, running in the view model's
        // coroutine context.
        binding.contentContainer.setPaginationService(adapter, viewModel.viewModelScope.coroutineContext, viewModel.paginationService)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
        setupToolbarData()
        initObservers()
        binding.contentContainer.addOnPageScrollListener {
            // Posting runs onNextPage after the current scroll callback returns.
            binding.contentContainer.post {
                viewModel.onNextPage()
            }
        }
        val sParam = collectionType.schoolParam
        // The subscription button only shows when the collection carries a grade, and the text is
        // formatted with that grade's name.
        if (sParam != null && sParam.grade != null) {
            binding.payForSubscription.text = getString(R.string.pay_subscription, sParam.grade?.name)
            binding.buttonHolder.setVisibility(true)
        } else {
            binding.buttonHolder.setVisibility(false)
        }
        binding.payForSubscription.setOnClickListener {
            viewModel.onConfirmPurchaseClick()
        }
    }

    private fun initObservers() {
        viewModel.loaderVisibilityObserver.observe(viewLifecycleOwner) {
            if (it.not()) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        // An EmptyPaginationException replaces the list with the connection-error group. Any other
        // error keeps the list and shows a notification, and null restores the list and hides the
        // error group.
        viewModel.errorVisibilityObserver.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it is EmptyPaginationException) {
                    binding.contentContainer.setVisibility(false)
                    binding.vgConnectionError.setVisibility(true)
                } else {
                    binding.contentContainer.setVisibility(true)
                    it.toErrorType().showCollectionNotificationError(requireContext())
                }
            } else {
                binding.contentContainer.setVisibility(true)
                binding.vgConnectionError.setVisibility(false)
            }
        }
        // This and the not-found observer both set the list's visibility, and whichever fires last
        // decides it.
        viewModel.contentObserver.observe(viewLifecycleOwner) {
            binding.contentContainer.setVisibility(it.getList().isNotEmpty())
            updateToolbarData(it)
            adapter.list = it.getList()
        }
        viewModel.notFoundVisibilityObserver.observe(viewLifecycleOwner) {
            binding.iconEmpty.setVisibility(it)
            binding.contentContainer.setVisibility(!it)
        }
    }

    private fun setupToolbarData() {
        collectionType.toolbarParam?.let {
            it.title?.let { title -> binding.toolbar.title = title }
            it.subtitle?.let { subtitle -> binding.toolbar.subtitle = subtitle }
        }
    }

    private fun updateToolbarData(content: ContentData) {
        // Content only fills an empty title. For example, a title set from toolbarParam in
        // setupToolbarData is never overwritten.
        if (binding.toolbar.title.isEmpty() && content.title != null && binding.toolbar.title != content.title)
            binding.toolbar.title = content.title
        // The subtitle is filled only when it is empty and the content subtitle differs from the
        // current title, so the same text is not shown twice.
        if (binding.toolbar.subtitle.isEmpty() && content.subtitle != null && binding.toolbar.title != content.subtitle && binding.toolbar.subtitle != content.subtitle)
            binding.toolbar.subtitle = content.subtitle
    }

    companion object {
        fun init(collection: SchoolCollection): SchoolBookListFragment {
            return SchoolBookListFragment().apply {
                val args = Bundle()
                args.putSerializable("COLLECTION_TYPE_EXTRA", collection)
                arguments = args
            }
        }
    }
}
