/*
 * Shows the detail card of one school book. The fragment reads the book id and optional school
 * parameter from its arguments, injects its dependencies and builds a view model from them. It
 * then wires every click to a view model call and observes the view model's LiveData streams. Each
 * stream drives one part of the screen: loader, error, content, subscription state, the grade
 * collection carousel, and pick-lists for authors, editors, grades and subjects. The top-level
 * extension functions turn book fields into the '・'-separated strings shown on the card.
 */
package ru.telvolin.books.school.ui.content

import android.content.Context
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.Sequence
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.school.R
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import javax.inject.Inject
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.intArgs
import ru.telvolin.books.core.utils.serializableOptionalArgs
import ru.telvolin.books.core.utils.toAndMore
import ru.telvolin.books.dagger.asViewModelProviderFactory
import ru.telvolin.books.entity.pojo.school.SchoolParam
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.databinding.SchoolFragmentCardContentBinding
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.school.ui.carousel.SchoolCatalogAdapter
import ru.telvolin.books.school.ui.carousel.SchoolCatalogCarouselView
import ru.telvolin.books.school.ui.dialog.subscription.SubscriptionMtsModalCard
import ru.telvolin.books.ui.adapters.decoration.Value
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.books.ui.view.dialog.actionsheet.ContentDialog
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back

/**
 * Builds the short description line from up to three parts: published year, the first grade only,
 * and printed page count. Parts that are null or absent are skipped, and the rest are joined by
 * '・'. For a book with a year, grades [5, 6] and no page count, the result has two parts: the year
 * string and the grade string for 5. With none of the three it is an empty string, which the
 * fragment uses to hide the description.
 */
internal fun SchoolBook.toContentDescription(context: Context): String {
    val descriptionItems = mutableListOf<String>()
    publishedYear?.let { descriptionItems.add(context.getString(R.string.content_card_description_year, it.toInt().toString())) }
    grades.firstOrNull()
        ?.let { grade ->
            descriptionItems.add(
                context.getString(R.string.content_card_grade_value, grade.name)
            )
        }
    printPages?.let { descriptionItems.add(context.getString(R.string.content_card_description_printPages, it.toInt().toString())) }
    return descriptionItems.joinToString(separator = "・")
}

/**
 * Formats every grade, not just the first, with the same resource as the description line, joined
 * by '・'. An empty list gives an empty string.
 */
internal fun List<Grade>.toGradeString(context: Context): CharSequence =
    map { context.getString(R.string.content_card_grade_value, it.name) }.joinToString(separator = "・")

/**
 * Joins subject names with '・'; an empty list gives an empty string.
 */
internal fun List<Subject>.toSubjectString(): CharSequence = map { it.name }.joinToString(separator = "・")

/**
 * Joins sequence names with '・'; an empty list gives an empty string.
 */
internal fun List<Sequence>.toSequenceString(): CharSequence = map { it.name }.joinToString(separator = "・")

class SchoolContentCardFragment : AppNavigationFragment(R.layout.school_fragment_card_content) {

    private val binding by viewBinding { value -> SchoolFragmentCardContentBinding.bind(value) }

    // Read from the arguments under the keys that init writes. schoolParam may be absent and is
    // then null.
    private val schoolBookId by intArgs("BOOK_ID_EXTRA")
    private val schoolParam by serializableOptionalArgs<SchoolParam>("SCHOOL_PARAM_EXTRA")

    // Filled by getSchoolComponent().inject in onViewCreated. It must be set before viewModel is
    // first touched, because the viewModels factory lambda calls it.
    @Inject
    lateinit var assistedFactory: SchoolContentCardViewModel.Factory

    // Created on first access with the book id and school parameter from the arguments. The first
    // access is the first observe call in onViewCreated, which runs after injection.
    internal val viewModel: SchoolContentCardViewModel by viewModels { assistedFactory.create(schoolBookId, schoolParam).asViewModelProviderFactory() }

    private var notScrolledToDownYet = true

    // Built once, on the first tap of the buy button. Its confirmation callback forwards to
    // onBuyContentClick. It uses requireContext, so it may only be touched while the fragment is
    // attached.
    private val subscriptionMtsModalCard by lazy {
        SubscriptionMtsModalCard(requireContext()) {
            viewModel.onBuyContentClick()
        }
    }

    // Last book delivered by the content observer; null until the first emission.
    private var schoolBook: SchoolBook? = null

    @Inject
    override lateinit var clew: Clew

    companion object {
        /**
         * The only place the argument keys are written, so they must match the strings read by
         * intArgs and serializableOptionalArgs above. A null schoolParam is stored as is and read
         * back as null.
         */
        fun init(bookId: Int, schoolParam: SchoolParam?) = SchoolContentCardFragment().apply {
            arguments = Bundle().apply {
                putInt("BOOK_ID_EXTRA", bookId)
                putSerializable("SCHOOL_PARAM_EXTRA", schoolParam)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come before any viewModel access below, since the factory depends on
        // assistedFactory. It must also come before the navigation listener can call clew.
        getSchoolComponent().inject(this)

        with(binding) {
            // Reset on each view creation, since the fragment instance can outlive its view.
            notScrolledToDownYet = true
            initScrollListener(scrollView)
            toolbar.inflateMenu(R.menu.school_book_content)
            // Only the share item is handled; any other item id is reported as not consumed by
            // returning false.
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.share_options -> viewModel.onShareClick()
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }

            toolbar.setNavigationOnClickListener { clew.back() }
            // Pull-to-refresh and the error screen's retry button both call onRefresh.
            swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
            // Buying goes through the confirmation modal first; the view model is told only after
            // the user confirms in it.
            contentBuy.setOnClickListener { showConfirmSubscriptionDialog() }
            contentOpen.setOnClickListener { viewModel.onOpenContentClick() }
            contentReadSample.setOnClickListener { viewModel.onReadSample() }
            vgConnectionError.btnConnectionErrorRepeat.setOnClickListener { viewModel.onRefresh() }
            contentAuthor.setOnClickListener { viewModel.onAuthorsClick() }
            contentEditor.setOnClickListener { viewModel.onEditorClick() }
            contentGrade.setOnClickListener { viewModel.onGradeClick() }
            contentSubject.setOnClickListener { viewModel.onSubjectClick() }
            vgContentImage.setOnClickListener { viewModel.onContentImageClick() }
            // progressView always follows the loading state. The central progressBar appears only
            // while the content container is gone, so reloading an already shown book does not
            // cover it. When loading ends, the swipe indicator is stopped, which also ends a
            // pull-to-refresh.
            viewModel.getLoaderVisibilityObserver().observe(viewLifecycleOwner) { isVisible ->
                progressView.setVisibility(isVisible)
                if (contentContainer.isGone) {
                    progressBar.setVisibility(isVisible)
                } else {
                    progressBar.setVisibility(false)
                }
                if (!isVisible) {
                    swipeRefresh.isRefreshing = false
                }
            }
            viewModel.getErrorVisibilityObserver().observe(viewLifecycleOwner) { isVisible ->
                vgConnectionError.setVisibility(isVisible)
            }
            viewModel.getContentVisibilityObserver().observe(viewLifecycleOwner) { isVisible ->
                contentContainer.setVisibility(isVisible)
            }
            viewModel.getContentReadSampleVisibilityObserver().observe(viewLifecycleOwner) { isVisible ->
                contentReadSample.setVisibility(isVisible)
            }
            viewModel.getContentObserver().observe(viewLifecycleOwner) { session ->
                val context = context ?: return@observe
                // A new content card, and with it a new cover view, is created on each emission.
                // addContentCard clears vgContentImage first, so repeated emissions replace the
                // cover instead of stacking covers.
                val contentCard = SchoolBookContentCard(context, loadImage = session.loadImage)
                val book = session.book

                schoolBook = session.book

                contentTitle.text = book.title

                // The description title and text are hidden together when the book has no year,
                // grade or page count.
                val contentDescriptionText = book.toContentDescription(requireContext())
                contentDescriptionTitle.setVisibility(contentDescriptionText.isNotEmpty())
                contentDescription.setVisibility(contentDescriptionText.isNotEmpty())
                contentDescription.text = contentDescriptionText
                // Each row below is hidden when its list is empty, while its text is assigned
                // regardless of visibility.
                contentAuthor.setVisibility(book.authorsName.isNotEmpty())
                contentAuthor.description = book.authorsName.toAndMore(context) { it.name }
                contentEditor.setVisibility(book.editors.isNotEmpty())
                contentEditor.description = book.editors.toAndMore(context) { it.name }
                contentGrade.setVisibility(book.grades.isNotEmpty())
                contentGrade.description = book.grades.toGradeString(requireContext())
                contentSubject.setVisibility(book.subjects.isNotEmpty())
                contentSubject.description = book.subjects.toSubjectString()
                (vgContentAbout ?: contentAbout).setVisibility(book.description.isNullOrEmpty().not())
                contentAboutTitle.setVisibility(book.description.isNullOrEmpty().not())
                contentAbout.text = book.description
                contentISBN.setVisibility(book.isbn.isNullOrEmpty().not())
                // A null ISBN becomes an empty string; the row is hidden in that case anyway.
                contentISBN.description = book.isbn ?: ""
                contentUMK.setVisibility(book.sequences.isNotEmpty())
                contentUMK.description = book.sequences.toSequenceString()

                // Shows the access card and subscription title only for books available by
                // subscription.
                fillAccessTypeContent(book.isBySubscription, book.isByPurchase)

                contentCard.addContentCard(vgContentImage)

                // Loads the cover into the view just attached, using the loader delivered with
                // this book.
                contentCard.loadImage(session.book.id)
            }
            // The open and buy buttons are mutually exclusive, as are the two subscription badges.
            // A subscribed user sees the open button and the done badge; anyone else sees the buy
            // button and the subscription-type badge.
            viewModel.getSubscribeStatusObserver().observe(viewLifecycleOwner) { isSubscribed ->
                imageSubscriptionType.setVisibility(!isSubscribed)
                imageSubscriptionDone.setVisibility(isSubscribed)
                contentOpen.setVisibility(isSubscribed)
                contentBuy.setVisibility(!isSubscribed)
            }
            viewModel.getCollectionVisibilityObserver().observe(viewLifecycleOwner) { isVisible ->
                gradeCollectionContainer.setVisibility(isVisible)
            }
            // Rebuilds the carousel on each emission and replaces whatever the container held. The
            // title is computed once and passed both to onBookClick and to onOpenCollectionClick.
            viewModel.getCollectionObserver().observe(viewLifecycleOwner) { collection ->
                val context = context ?: return@observe
                val title = getString(R.string.school_content_grade_collection_title, collection.name)
                val collectionView = SchoolCatalogCarouselView(context).apply {
                    setSidePadding(Value.Res(ru.telvolin.books.ui.R.dimen.big_side_padding))
                    setAdapter(
                        SchoolCatalogAdapter(
                            loadImage = viewModel.getLoadImage(),
                            onClick = { viewModel.onBookClick(title, it) },
                        ).also {
                            // The book list is set on the adapter before the adapter is attached
                            // to the carousel.
                            it.list = collection.books
                        }
                    )
                    setEdgeDecoration()
                    getHeader().title = title
                    getHeader().setAllClickListener {
                        viewModel.onOpenCollectionClick(title)
                    }
                }
                gradeCollectionContainer.removeAllViews()
                gradeCollectionContainer.addView(collectionView)
            }

            contentAbout.setOnClickListener { contentAbout.toggle() }
            // Each of the four pick-list observers opens a new ContentDialog that lists the
            // delivered items by name. The chosen item goes back to the matching view model
            // method. Nothing is shown if the fragment has lost its context.
            viewModel.getAuthorObserver().observe(viewLifecycleOwner) {
                context?.let { context ->
                    ContentDialog(
                        context,
                        getString(R.string.school_author_title),
                        it,
                        { item -> item.name }
                    ) { item -> viewModel.onAuthorClick(item) }
                        .show()
                }
            }
            viewModel.getEditorObserver().observe(viewLifecycleOwner) {
                context?.let { context ->
                    ContentDialog(
                        context,
                        getString(R.string.school_editor_title),
                        it,
                        { item -> item.name }
                    ) { item -> viewModel.onEditorClick(item) }
                        .show()
                }
            }
            viewModel.getGradeObserver().observe(viewLifecycleOwner) {
                context?.let { context ->
                    ContentDialog(
                        context,
                        getString(R.string.school_grade_title),
                        it,
                        { item -> item.name }
                    ) { item -> viewModel.onGradeClick(item) }
                        .show()
                }
            }
            viewModel.getSubjectObserver().observe(viewLifecycleOwner) {
                context?.let { context ->
                    ContentDialog(
                        context,
                        getString(R.string.school_subject_title),
                        it,
                        { item -> item.name }
                    ) { item -> viewModel.onSubjectClick(item) }
                        .show()
                }
            }

            // The pay-for-subscription holder is shown only when the school parameter carries a
            // grade with a name, and that name is put into the button text. Otherwise the holder
            // is hidden.
            schoolParam?.grade?.name?.let { gradeName ->
                payForSubscription.text = getString(ru.telvolin.books.school.R.string.pay_subscription, gradeName)
                buttonHolder.setVisibility(true)
            } ?: run {
                buttonHolder.setVisibility(false)
            }

            payForSubscription.setOnClickListener {
                viewModel.onConfirmPurchaseClick()
            }
        }
    }

    // Clears notScrolledToDownYet the first time the scroll view can no longer scroll down, that
    // is, when its bottom is reached. After that the flag stays false until the view is created
    // again.
    private fun initScrollListener(scrollView: NestedScrollView) {
        scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, _, _, _, _ ->
                if (!v.canScrollVertically(1) && notScrolledToDownYet) {
                    notScrolledToDownYet = false
                }
            }
        )
    }

    private fun fillAccessTypeContent(isSubscription: Boolean, isPurchase: Boolean) {
        with(binding) {
            cardAccess.setVisibility(isSubscription)
            tvSubscriptionTitle.setVisibility(isSubscription)
        }
    }

    // Shows the lazily created modal; the purchase itself is started from its callback.
    private fun showConfirmSubscriptionDialog() {
        subscriptionMtsModalCard.show()
    }
}
