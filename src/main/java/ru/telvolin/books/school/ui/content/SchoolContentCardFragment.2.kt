package ru.telvolin.books.school.ui.content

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
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolParam
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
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

class SchoolContentCardFragment : AppNavigationFragment(R.layout.school_fragment_card_content) {

    private val binding by viewBinding { value -> SchoolFragmentCardContentBinding.bind(value) }

    private val schoolBookId by intArgs("BOOK_ID_EXTRA")
    private val schoolParam by serializableOptionalArgs<SchoolParam>("SCHOOL_PARAM_EXTRA")

    @Inject
    lateinit var assistedFactory: SchoolContentCardViewModel.Factory

    /**
     * Created lazily on first access, from the book id and optional school parameter read out of
     * the arguments that init wrote.
     */
    internal val viewModel: SchoolContentCardViewModel by viewModels { assistedFactory.create(schoolBookId, schoolParam).asViewModelProviderFactory() }

    private var notScrolledToDownYet = true

    /**
     * Lazy, so requireContext is only called on first show, when the fragment is attached.
     * Confirming in the modal is what starts the purchase, not the buy button itself.
     */
    private val subscriptionMtsModalCard by lazy {
        SubscriptionMtsModalCard(requireContext()) {
            viewModel.onBuyContentClick()
        }
    }

    private var schoolBook: SchoolBook? = null

    @Inject
    override lateinit var clew: Clew

    companion object {
        /**
         * The bundle keys must match those read by intArgs and serializableOptionalArgs above. A
         * null schoolParam is stored as is and hides the pay-for-subscription button.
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

        // Must run before anything touches viewModel, because the viewModels factory reads the
        // lateinit assistedFactory and would throw if it were not yet injected.
        getSchoolComponent().inject(this)

        with(binding) {
            // Reset on every view creation, because the fragment instance can outlive its view and
            // keep the previous value.
            notScrolledToDownYet = true
            initScrollListener(scrollView)
            toolbar.inflateMenu(R.menu.school_book_content)
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.share_options -> viewModel.onShareClick()
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }

            toolbar.setNavigationOnClickListener { clew.back() }
            swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
            contentBuy.setOnClickListener { showConfirmSubscriptionDialog() }
            contentOpen.setOnClickListener { viewModel.onOpenContentClick() }
            contentReadSample.setOnClickListener { viewModel.onReadSample() }
            vgConnectionError.btnConnectionErrorRepeat.setOnClickListener { viewModel.onRefresh() }
            contentAuthor.setOnClickListener { viewModel.onAuthorsClick() }
            contentEditor.setOnClickListener { viewModel.onEditorClick() }
            contentGrade.setOnClickListener { viewModel.onGradeClick() }
            contentSubject.setOnClickListener { viewModel.onSubjectClick() }
            vgContentImage.setOnClickListener { viewModel.onContentImageClick() }
            viewModel.loaderVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                progressView.setVisibility(isVisible)
                // The centred progress bar is shown only while the content is hidden, as on first
                // load. Once content is visible, only progressView signals loading.
                if (contentContainer.isGone) {
                    progressBar.setVisibility(isVisible)
                } else {
                    progressBar.setVisibility(false)
                }
                // Ends the pull-to-refresh spinner once loading stops, whatever started the load.
                if (!isVisible) {
                    swipeRefresh.isRefreshing = false
                }
            }
            viewModel.errorVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                vgConnectionError.setVisibility(isVisible)
            }
            viewModel.contentVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                contentContainer.setVisibility(isVisible)
            }
            viewModel.contentReadSampleVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                contentReadSample.setVisibility(isVisible)
            }
            viewModel.contentObserver.observe(viewLifecycleOwner) { session ->
                val context = context ?: return@observe
                val contentCard = SchoolBookContentCard(context, imageProvider = session.loadImage)
                val book = session.book

                schoolBook = session.book

                contentTitle.text = book.title

                contentDescriptionTitle.setVisibility(book.description.isNullOrEmpty().not())
                contentDescription.setVisibility(book.description.isNullOrEmpty().not())
                contentDescription.text = book.toContentDescription(requireContext())
                contentAuthor.setVisibility(book.authorsName.isNotEmpty())
                contentAuthor.setDescription(book.authorsName.toAndMore(context) { it.name })
                contentEditor.setVisibility(book.editors.isNotEmpty())
                contentEditor.setDescription(book.editors.toAndMore(context) { it.name })
                contentGrade.setVisibility(book.grades.isNotEmpty())
                contentGrade.setDescription(book.grades.toGradeString(requireContext()))
                contentSubject.setVisibility(book.subjects.isNotEmpty())
                contentSubject.setDescription(book.subjects.toSubjectString())
                (vgContentAbout ?: contentAbout).setVisibility(book.description.isNullOrEmpty().not())
                contentAboutTitle.setVisibility(book.description.isNullOrEmpty().not())
                contentAbout.text = book.description
                contentISBN.setVisibility(book.isbn.isNullOrEmpty().not())
                // A null ISBN becomes an empty string, and the row is hidden anyway.
                contentISBN.setDescription(book.isbn ?: "")
                contentUMK.setVisibility(book.sequences.isNotEmpty())
                contentUMK.setDescription(book.sequences.toSequenceString())

                // The access card depends only on the subscription flag.
                fillAccessTypeContent(book.isBySubscription, book.isByPurchase)

                contentCard.addContentCard(vgContentImage)

                // The image is keyed by book id, so each emission loads the image of the book it
                // carries.
                contentCard.loadImage(session.book.id)
            }
            // Exactly one of open or buy is visible. The subscribed badge replaces the
            // subscription-type badge.
            viewModel.subscribeStatusObserver.observe(viewLifecycleOwner) { isSubscribed ->
                imageSubscriptionType.setVisibility(!isSubscribed)
                imageSubscriptionDone.setVisibility(isSubscribed)
                contentOpen.setVisibility(isSubscribed)
                contentBuy.setVisibility(!isSubscribed)
            }
            viewModel.collectionVisibilityObserver.observe(viewLifecycleOwner) { isVisible ->
                gradeCollectionContainer.setVisibility(isVisible)
            }
            viewModel.collectionObserver.observe(viewLifecycleOwner) { collection ->
                val context = context ?: return@observe
                // The same title is passed to book clicks and to the "all" click, so both report
                // the collection under one name.
                val title = getString(R.string.school_content_grade_collection_title, collection.name)
                val collectionView = SchoolCatalogCarouselView(context).apply {
                    setSidePadding(Value.Res(ru.telvolin.books.ui.R.dimen.big_side_padding))
                    setAdapter(
                        SchoolCatalogAdapter(
                            imageProvider = viewModel.loadImage,
                            onClickListener = { viewModel.onBookClick(title, it) },
                        ).also {
                            it.setList(collection.books)
                        }
                    )
                    setEdgeDecoration()
                    header.setTitle(title)
                    header.setAllClickListener {
                        viewModel.onOpenCollectionClick(title)
                    }
                }
                // Clearing first makes each emission replace the carousel instead of stacking
                // another one.
                gradeCollectionContainer.removeAllViews()
                gradeCollectionContainer.addView(collectionView)
            }

            contentAbout.setOnClickListener { contentAbout.toggle() }
            viewModel.authorObserver.observe(viewLifecycleOwner) {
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
            viewModel.editorObserver.observe(viewLifecycleOwner) {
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
            viewModel.gradeObserver.observe(viewLifecycleOwner) {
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
            viewModel.subjectObserver.observe(viewLifecycleOwner) {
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

            // The pay button appears only when a grade name is present, for example "Pay
            // subscription for 5th grade" built from the string resource. With no param, grade or
            // name, the holder stays hidden.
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

    private fun showConfirmSubscriptionDialog() {
        subscriptionMtsModalCard.show()
    }
}
