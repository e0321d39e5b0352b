/*
 * Renders the result of a book divination as a card holding the asked question, the quote, and the
 * book's name and author. BookQuote gets a BookQuoteViewModel from the component's factory, keyed
 * by the question id, and collects its UI state and title. It passes both to the stateless
 * BookQuoteWindow. The window draws a toolbar and then chooses a body by state: a placeholder card
 * while loading, the real card on a result, or an error screen with retry. Back, footer taps and
 * retry go to the BookQuoteUIEvents passed in, which here is the view model itself.
 */
package ru.telvolin.books.divination.screens.quote

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.divination.di.DivinationComponentViewModel
import ru.telvolin.books.divination.entity.BookQuestion
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.ErrorScreenRepeat
import ru.telvolin.books.divination.entity.DivinationModel
import ru.telvolin.books.divination.entity.DivinationModelUi
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.ext.selectColor

/**
 * Keeps the BookQuestion for the screen's lifetime, using its id to build the view model and its
 * question text for the card header. Event reporting is delegated to an EventScreen built with a
 * fixed route string.
 */
internal class BookQuote(
    private val bookQuestion: BookQuestion
) : ThemeComposeScreen("BookQuote"), EventualScreen by EventScreen("/gadanie/resultat") {

    @Composable
    override fun ThemeContent() {
        DisablePlayerOnScreen()

        // viewModel() is called without a factory, so this shared view model comes from the
        // current ViewModelStoreOwner. Its component supplies the factory for the quote view model
        // below.
        val componentViewModel: DivinationComponentViewModel = viewModel()
        val component = componentViewModel.component

        // A custom factory is needed because the view model takes the question id as a constructor
        // argument. viewModel() calls create only when no instance exists yet for this owner and
        // key. Later compositions reuse that instance, even if a different bookQuestion is passed
        // in.
        val bookQuoteViewModel: BookQuoteViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The unchecked cast holds only because this factory is handed solely to
                // viewModel<BookQuoteViewModel>.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.bookQuoteViewModelFactory.create(
                        bookQuestion.id
                    ) as T
                }
            }
        )

        // collectAsState() with no initial value needs a StateFlow, so the current state shows at
        // once and each new state recomposes the window.
        val uiState by bookQuoteViewModel.uiState.collectAsState()

        // getTitle() runs on every recomposition, and collectAsState restarts collection whenever
        // the returned flow instance differs from the previous one.
        val title by bookQuoteViewModel.getTitle().collectAsState()
        BookQuoteWindow(title, uiState, bookQuoteViewModel, bookQuestion.question)
    }

}

/**
 * Stateless layout that fills the screen with the toolbar at the top and the quote body below it.
 * The title is resolved with asString on each recomposition. The callbacks are bound as method
 * references on events, so preview or test code can supply any BookQuoteUIEvents.
 */
@Composable
internal fun BookQuoteWindow(
    title: UiText,
    state: UiState,
    events: BookQuoteUIEvents,
    question: String?
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = title.asString(),
            onBackPress = events::back
        )
        QuoteBox(
            question = question,
            state = state,
            onClick = events::onClick,
            onClickRepeat = events::onClickRepeat
        )
    }
}

@Composable
private fun QuoteBox(
    question: String?,
    state: UiState,
    onClick: () -> Unit,
    onClickRepeat: () -> Unit
) {
    // Chooses the body from the state. The else branch draws nothing for any other subtype.
    when (state) {
        is UiState.Loading -> {
            // While loading, the placeholder model is drawn with a no-op click. question is not
            // passed, so it falls back to "" and DivinationQuoteHeader skips the question line.
            // Only the shimmering quote and footer appear.
            TextDivination(model = DivinationModelUi.Placeholder, onClick = {})
        }
        is UiState.Result -> {
            TextDivination(
                question = question,
                model = state.data,
                onClick = onClick
            )
        }
        is UiState.Error -> {
            // The error screen is wrapped in a full-size column so it takes the whole area under
            // the toolbar. Its retry button goes to onClickRepeat.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ErrorScreenRepeat(
                    networkErrorType = state.networkErrorType,
                    onClickRepeat = onClickRepeat
                )
            }
        }
        else -> {}
    }
}

/**
 * Draws the quote card. The outer column scrolls when the quote is taller than the screen, and
 * 20dp spacers keep it away from the toolbar and the bottom edge. Inside the card, the header
 * block, a divider and the clickable footer are stacked top to bottom.
 */
@Composable
private fun TextDivination(
    question: String? = "",
    model: DivinationModel,
    onClick: () -> Unit
) {
    // The same 24dp shape goes to both clipBackground and defaultPlaceHolder, so the loading
    // placeholder has the card's rounded corners.
    val shape = RoundedCornerShape(24.dp)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // The card background is chosen by selectColor from a beige/lime pair. The model's
        // isNewYearTheme is passed as the lightTheme argument, so that model flag, not a theme
        // query here, picks the colour. isPlaceholder turns the whole card into a placeholder.
        Column(
            modifier = Modifier
                .clipBackground(
                    selectColor(
                        l = LibraryTheme.colors.backgroundSPCamelBeige,
                        d = LibraryTheme.colors.backgroundSPLimeGreen,
                        lightTheme = model.isNewYearTheme
                    ),
                    shape
                )
                .defaultPlaceHolder(model.isPlaceholder, shape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header block, inset 20dp from the sides, with 16dp above and below the text.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                DivinationQuoteHeader(
                    question = question,
                    quote = model.quote,
                    textColor = selectColor(
                        l = LibraryTheme.colors.textHeadline,
                        d = LibraryTheme.colors.textSPChristmasBlue,
                        lightTheme = model.isNewYearTheme
                    ),
                    isPlaceholder = model.isPlaceholder
                )
                Spacer(Modifier.height(16.dp))
            }
            // A 1dp divider, inset 20dp from each side. alpha comes before background in the
            // chain, so the fill is drawn at 20% opacity.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .alpha(0.2f)
                    .background(
                        selectColor(
                            l = LibraryTheme.colors.textSPElectricPurple,
                            d = LibraryTheme.colors.constantSPElectricViolet,
                            lightTheme = model.isNewYearTheme
                        )
                    )
            )
            // Only the footer responds to clicks. clickable is applied before padding, so the
            // touch area spans the full card width, including the 20dp side insets.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                // The footer text uses the same purple/violet colour pair as the divider, chosen
                // by the same flag.
                DivinationQuoteFooter(
                    author = model.author,
                    name = model.name,
                    textColor = selectColor(
                        l = LibraryTheme.colors.textSPElectricPurple,
                        d = LibraryTheme.colors.constantSPElectricViolet,
                        lightTheme = model.isNewYearTheme
                    ),
                    isPlaceholder = model.isPlaceholder
                )
                Spacer(Modifier.height(16.dp))
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Shows the book name above its author, 8dp apart. The column takes 70% of the card width, so long
 * titles wrap before the right edge. Each line gets its own placeholder.
 */
@Composable
private fun BookInfo(
    author: String,
    name: String,
    textColor: Color,
    isNeedPlaceholder: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(0.7f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            modifier = Modifier.fillMaxWidth().defaultPlaceHolder(isNeedPlaceholder),
            color = textColor,
            style = LibraryTheme.typography.p4RegularComp
        )
        Text(
            text = author,
            modifier = Modifier.fillMaxWidth().defaultPlaceHolder(isNeedPlaceholder),
            color = textColor,
            style = LibraryTheme.typography.p4RegularComp
        )
    }
}

@Composable
private fun DivinationQuoteHeader(
    question: String?,
    quote: String,
    textColor: Color,
    isPlaceholder: Boolean
) {
    // The question line appears only when the question is non-null and non-empty. A null from
    // BookQuestion and the "" default used while loading both skip it, along with its 8dp spacer.
    if (question != null && question.isNotEmpty()) {
        Text(
            text = question,
            modifier = Modifier.fillMaxWidth().defaultPlaceHolder(isPlaceholder),
            color = textColor,
            style = LibraryTheme.typography.p3BoldComp
        )
        Spacer(Modifier.height(8.dp))
    }
    // The quote is always drawn, in the playfairDisplay style, whether or not a question line
    // appears above it.
    Text(
        text = quote,
        modifier = Modifier.fillMaxWidth().defaultPlaceHolder(isPlaceholder),
        color = textColor,
        style = LibraryTheme.typography.playfairDisplay
    )
}

/**
 * Passes its arguments straight to BookInfo, mapping isPlaceholder onto BookInfo's
 * isNeedPlaceholder parameter.
 */
@Composable
private fun DivinationQuoteFooter(
    author: String,
    name: String,
    textColor: Color,
    isPlaceholder: Boolean
) {
    BookInfo(
        author = author,
        name = name,
        textColor = textColor,
        isNeedPlaceholder = isPlaceholder
    )
}
