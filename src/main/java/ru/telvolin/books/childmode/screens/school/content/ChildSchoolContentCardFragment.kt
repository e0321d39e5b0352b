/*
 * Shows the card of one school book, whose id comes from the fragment arguments and is passed to
 * the view model factory from the child DI component. In onViewCreated the fragment injects
 * itself, wires clicks and pull-to-refresh to the view model, and observes its LiveData streams
 * for loader, error and content visibility. Each content emission fills the title, authors and
 * description and builds the image card. An authors emission opens a pick-list dialog. Screen
 * builds the fragment through init, which stores the id in the arguments.
 */
package ru.telvolin.books.childmode.screens.school.content

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import javax.inject.Inject
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.databinding.FragmentChildSchoolCardContentBinding
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.intArgs
import ru.telvolin.books.core.utils.toAndMore
import ru.telvolin.books.dagger.asViewModelProviderFactory
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.books.ui.view.dialog.actionsheet.ContentDialog
import ru.telvolin.clew.modo.AppFragmentScreen
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back

internal class ChildSchoolContentCardFragment : AppNavigationFragment(R.layout.fragment_child_school_card_content) {

    /**
     * Set by component.inject in onViewCreated; reading it earlier throws because it is lateinit.
     */
    @Inject
    override lateinit var clew: Clew

    val binding by viewBinding(FragmentChildSchoolCardContentBinding::bind)
    private val schoolBookId by intArgs(BOOK_ID_EXTRA)

    /**
     * The factory runs lazily on first access, which happens in onViewCreated after arguments are
     * set, so schoolBookId is readable there.
     */
    private val viewModel: ChildSchoolCardContentViewModel by viewModels(factoryProducer = {
        ViewModelProvider(this).get<ChildComponentViewModel>().component.geChildSchoolCardContentViewModelFactory()
            .create(schoolBookId).asViewModelProviderFactory()
    })

    private var schoolBook: SchoolBook? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes before the listeners below, so clew is initialised before the back
        // button can use it.
        ViewModelProvider(this).get<ChildComponentViewModel>().component.inject(this)
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { clew.back() }
            swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
            contentOpen.setOnClickListener { viewModel.onOpenContentClick() }
            vgConnectionError.btnConnectionErrorRepeat.setOnClickListener { viewModel.onRefresh() }
            contentAuthor.setOnClickListener { viewModel.onAuthorsClick() }

            // With the content GONE and a true value, both progressView and mProgressBar show.
            // With the content visible, only progressView shows, so the page is not covered.
            viewModel.loaderVisibilityObserver.observe(viewLifecycleOwner) {
                progressView.setVisibility(it)
                // The full-screen loader is shown only while the content is hidden
                if (contentContainer.visibility == View.GONE) {
                    mProgressBar.setVisibility(it)
                } else {
                    mProgressBar.setVisibility(false)
                }

                // Stops the pull-to-refresh spinner once loading ends, whichever path started the
                // refresh.
                if (!it) {
                    swipeRefresh.isRefreshing = false
                }
            }

            viewModel.errorVisibilityObserver.observe(viewLifecycleOwner) {
                vgConnectionError.setVisibility(it)
            }

            viewModel.contentVisibilityObserver.observe(viewLifecycleOwner) {
                contentContainer.setVisibility(it)
            }

            viewModel.contentObserver.observe(viewLifecycleOwner) { block ->
                val context = context ?: return@observe

                val card = ChildSchoolBookContentCard(context, block.loadImage)
                val book = block.book
                toolbar.title = book.title

                schoolBook = block.book

                contentTitle.text = book.title
                contentAuthor.setVisibility(book.authorsName.isNotEmpty())
                // Author names are joined into one line by toAndMore, using each author's name.
                contentAuthor.description = book.authorsName.toAndMore(context) { it.name }
                // Nullable binding field: this view exists only in some layout variants.
                vgContentAbout?.setVisibility(!book.description.isNullOrEmpty())

                // A null or empty description hides both the text and its heading.
                val vgAboutVisible = !book.description.isNullOrEmpty()
                contentAbout.setVisibility(vgAboutVisible)
                contentAboutTitle.setVisibility(vgAboutVisible)

                contentAbout.text = book.description

                // Re-assigned on every emission, replacing the previous listener.
                vgContentImage.setOnClickListener { viewModel.onContentImageClick() }
                card.fillButtonText(contentOpen)
                card.addContentCard(vgContentImage)
                card.loadImage(block.book.id)
            }

            contentAbout.setOnClickListener { contentAbout.toggle() }
        }

        viewModel.authorObserver.observe(viewLifecycleOwner) { data ->
            val context = context ?: return@observe
            // Lists the authors by name; the chosen one goes to onAuthorClick.
            ContentDialog(context, getString(R.string.child_school_authors_title), data, { it.name }) { viewModel.onAuthorClick(it) }.show()
        }
    }

    class Screen(
        private val bookId: Int,
    ) : AppFragmentScreen(SCREEN_PREFIX + bookId) {

        override fun create(): Fragment {
            return init(bookId)
        }
    }

    companion object {
        private const val BOOK_ID_EXTRA = "BOOK_ID_EXTRA"
        private const val SCREEN_PREFIX = "SchoolContentCard-"

        /**
         * Storing the id in arguments lets intArgs read it again after the fragment is recreated.
         */
        private fun init(bookId: Int): ChildSchoolContentCardFragment {
            return ChildSchoolContentCardFragment().apply {
                arguments = Bundle().apply { putInt(BOOK_ID_EXTRA, bookId) }
            }
        }
    }
}
