/*
 * Drives the school-book search screen. Search text, submits, cancel, retry and author taps go to
 * SchoolSearchViewModel, and the screen is redrawn only from the view model's LiveData streams.
 * Dependencies are injected in onViewCreated before the view model is first used, because the
 * viewModels delegate reads the lateinit factory lazily. Observers toggle the loading, error,
 * empty and section groups, open dialogs and notifications, and add or remove a child suggestions
 * fragment by tag. Each combined result rebuilds the book carousel and the subject chips from
 * scratch, so a new result replaces the old views rather than appending to them.
 */
package ru.telvolin.books.school.ui.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.chip.Chip

import javax.inject.Inject

import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.hideKeypad
import ru.telvolin.books.core.utils.toAndMore
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolFragmentSearchBinding
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.school.ui.carousel.SchoolCatalogAdapter
import ru.telvolin.books.school.ui.carousel.SchoolCatalogCarouselView
import ru.telvolin.books.ui.adapters.decoration.Value
import ru.telvolin.books.ui.ext.dpToPx
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.notification.simple.NotificationInfo
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.books.ui.view.AppChipGroup
import ru.telvolin.books.ui.view.BorderRoundedCornerConstraintLayout
import ru.telvolin.books.ui.view.dialog.actionsheet.ContentDialog
import ru.telvolin.clew.modo.Clew

class SchoolSearchFragment : AppNavigationFragment(R.layout.school_fragment_search) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    override lateinit var clew: Clew
    /**
     * The delegate creates the view model on first access, and only then reads factory, so any
     * access before injection would throw for the uninitialized lateinit property.
     */
    private val viewModel: SchoolSearchViewModel by viewModels { factory }
    private val binding: SchoolFragmentSearchBinding by viewBinding(SchoolFragmentSearchBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before setupObservers, which is the first code here to touch
        // viewModel and, through it, factory.
        getSchoolComponent().inject(this)
        with(binding) {
            // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
            // and are registered again for each new view.
            setupObservers()

            searchView.onTextChanged { viewModel.onSearchTextChanged(it) }
            // Keyboard submits and suggestion taps both go through onSearchClick, so the view
            // model receives queries from either source in the same way.
            searchView.onSearchClick { onSearchClick(it) }

            btnCancel.setOnClickListener {
                viewModel.onCancelClick()
            }
            vgConnectionError.btnConnectionErrorRepeat.setOnClickListener {
                viewModel.onRepeatClick()
            }
            authorSectionValue.setOnClickListener {
                viewModel.onAuthorsClick()
            }
        }
    }

    private fun onSearchClick(query: String) {
        viewModel.onSearchClick(query)
    }

    private fun setupObservers() {
        // The emitted value is ignored, so any emission focuses the field and shows the keyboard.
        viewModel.getKeyboardVisibilityObserver().observe(viewLifecycleOwner) {
            binding.searchView.setFocusAndShowKeyboard()
        }
        viewModel.getLoadingVisibilityObserver().observe(viewLifecycleOwner) { isShown ->
            binding.animationViewContainer.setVisibility(isShown)
            binding.animationView.setVisibility(isShown)
        }
        viewModel.getContentErrorVisibilityObserver().observe(viewLifecycleOwner) { isShown ->
            binding.vgConnectionError.setVisibility(isShown)
        }
        viewModel.getEmptyResultObserver().observe(viewLifecycleOwner) { isShown ->
            binding.tvContentError.setVisibility(isShown)
        }

        viewModel.getAuthorVisibilityObserver().observe(viewLifecycleOwner) { isShown ->
            binding.authorSectionGroup.setVisibility(isShown)
        }

        viewModel.getBooksVisibilityObserver().observe(viewLifecycleOwner) { isShown ->
            binding.bookSectionGroup.setVisibility(isShown)
        }

        viewModel.getSubjectVisibilityObserver().observe(viewLifecycleOwner) { isShown ->
            binding.subjectSectionGroup.setVisibility(isShown)
        }
        // Only a true value hides the keyboard. If the fragment is detached, activity is null and
        // nothing happens.
        viewModel.getHideKeyboardEventObserver().observe(viewLifecycleOwner) { hide ->
            if (hide) {
                activity?.hideKeypad()
            }
        }

        viewModel.getChangeSearchFocusObserver().observe(viewLifecycleOwner) { focus ->
            if (focus) {
                binding.searchView.setFocusAndShowKeyboard()
            } else {
                binding.searchView.removeFocus()
            }
        }

        // When the fragment has no context, the notification is skipped rather than failing.
        viewModel.getShowQueryNotificationEventObserver().observe(viewLifecycleOwner) {
            context?.let {
                NotificationInfo(
                    context = it,
                    message = getString(R.string.notification_info_school_query)
                ).show()
            }
        }

        // The emitted pair is split into a visibility flag and the current query. Showing reuses
        // or creates the suggestions fragment, while hiding removes it only if it is present.
        viewModel.getShowSearchSuggestionsObserver().observe(viewLifecycleOwner) { (isShown, query) ->
            if (isShown) {
                getSuggestionsFragment().apply {
                    // The label picks this fragment's onSearchClick, because inside apply the
                    // receiver is the suggestions fragment.
                    setClickListener { this@SchoolSearchFragment.onSearchClick(it) }
                    update(query)
                }
            } else {
                childFragmentManager.findFragmentByTag(SUGGESTIONS_FRAGMENT_TAG)?.let {
                    // Unlike the add in getSuggestionsFragment, this removal is committed
                    // asynchronously, and it is allowed even after state has been saved.
                    childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }
        }

        // Authors are shown as a summary built by toAndMore from their names, and the book and
        // subject sections are rebuilt from the same result.
        viewModel.getAllResultObserver().observe(viewLifecycleOwner) { result ->
            binding.authorSectionValue.description = result.authors.toAndMore(requireContext()) { it.name }
            addSchoolbookCollection(result.books)
            addSubjects(result.subjects)
        }
        viewModel.getAuthorObserver().observe(viewLifecycleOwner) { genres ->
            context?.let {
                // The list passed here is shown by author name. Picking an entry reports that
                // author to the view model.
                ContentDialog(
                    context = it,
                    titleText = getString(R.string.school_author_title),
                    list = genres,
                    getElementName = { author -> author.name },
                    onElementClick = { author -> viewModel.onAuthorClick(author) }
                ).show()
            }
        }
    }

    /**
     * A new carousel and adapter are created on every call. Book taps go to onBookClick, and the
     * header's all-items action goes to onAllCollectionClick.
     */
    private fun addSchoolbookCollection(data: List<BaseSchoolBook>) {
        context?.let {
            val carousel = SchoolCatalogCarouselView(it).apply {
                setSidePadding(Value.Res(ru.telvolin.books.ui.R.dimen.big_side_padding))
                val schoolCatalogAdapter = SchoolCatalogAdapter(viewModel.image) { book ->
                    viewModel.onBookClick(book)
                }
                schoolCatalogAdapter.list = data
                setAdapter(schoolCatalogAdapter)
                setEdgeDecoration()
                getHeader().title = getString(R.string.school_search_book_title)
                getHeader().setAllClickListener {
                    viewModel.onAllCollectionClick()
                }
            }
            binding.bookSectionValue.apply {
                // Clearing the container first keeps exactly one carousel in place after repeated
                // results.
                removeAllViews()
                addView(carousel)
            }
        }
    }

    /**
     * The subject section is emptied and rebuilt on each call. An empty list still adds an empty
     * chip group.
     */
    private fun addSubjects(genres: List<Subject>) {
        context?.let { content ->
            binding.subjectSectionValue.removeAllViews()
            val root = AppChipGroup(content).apply {
                // Sizes are given in dp and converted to pixels, so 6 dp becomes about 18 px on a
                // screen with density 3.
                setChipSpacingVertical(content.dpToPx(6))
                setChipSpacingHorizontal(content.dpToPx(12))
                setPadding(content.dpToPx(20), content.dpToPx(8), content.dpToPx(20), content.dpToPx(8))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The chip group is capped at three lines of chips.
                maxLines = 3
            }

            // Each chip's click lambda captures its own subject, so a tap reports that chip's
            // subject.
            genres.forEach { subject ->
                val mChip = Chip(root.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setChipBackgroundColorResource(ru.telvolin.books.ui.R.color.input_background)
                    setTextColor(ContextCompat.getColor(context, ru.telvolin.design.colors.R.color.text_primary))
                    text = subject.name
                    setOnClickListener {
                        viewModel.onSubjectClick(subject)
                    }
                }
                root.addView(mChip)
            }

            context?.let {
                // On tablets the chip group is wrapped in a rounded, bordered container with side
                // margins. Otherwise it is added to the section directly.
                if (it.isTablet) {
                    BorderRoundedCornerConstraintLayout(content).apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        // The corner radius is read from a dimension resource as pixels and
                        // converted to a float.
                        radius = resources.getDimensionPixelSize(ru.telvolin.books.ui.R.dimen.radius_m).toFloat()
                        borderColor = ru.telvolin.books.ui.R.color.border_app
                        // The one-dp border width is converted to pixels for the current screen
                        // density.
                        borderWidth = content.dpToPx(1.0f)
                        (layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                            resources.getDimensionPixelSize(ru.telvolin.books.ui.R.dimen.big_side_padding)
                        (layoutParams as ConstraintLayout.LayoutParams).rightMargin =
                            resources.getDimensionPixelSize(ru.telvolin.books.ui.R.dimen.big_side_padding)
                    }.also {
                        // The chip group is placed inside the wrapper before the wrapper is added
                        // to the section.
                        it.addView(root)
                        binding.subjectSectionValue.addView(it as View)
                    }
                } else
                    binding.subjectSectionValue.addView(root as View)
            } ?: binding.subjectSectionValue.addView(root as View)
        }
    }

    /**
     * Looking up the tag first keeps repeated show events from stacking duplicate suggestion
     * fragments. If the tag holds a fragment of another type, the safe cast yields null and a new
     * fragment is created. The new one is committed with commitNow so it is attached before the
     * caller sets its listener and calls update.
     */
    private fun getSuggestionsFragment(): SchoolSearchSuggestions {
        return childFragmentManager.findFragmentByTag(SUGGESTIONS_FRAGMENT_TAG) as? SchoolSearchSuggestions
            ?: SchoolSearchSuggestions().also { newFragment ->
                childFragmentManager.beginTransaction()
                    .add(R.id.search_suggestions_container, newFragment, SUGGESTIONS_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
            }
    }

    companion object {
        /**
         * The same tag is used to look up, add and remove the suggestions fragment, so all three
         * calls must agree on it.
         */
        private const val SUGGESTIONS_FRAGMENT_TAG = "SUGGESTIONS_FRAGMENT_TAG"
    }
}
