/*
 * Renders the divination screen: a themed header with a question button above a three-row grid of
 * book covers that scrolls back and forth by itself. DivinationScreen builds DivinationViewModel
 * through the component's factory and passes it to DivinationWindow, which collects uiState and
 * picks the status bar color and the content. A Result draws DivinationWidget with real data and
 * starts autoScroll on a grid state shared with that widget. Loading draws the same widget with
 * placeholder data, and Error shows a toolbar and a retry screen. The header button and each cover
 * open QuestionDialog through the view model's dialog state.
 */
package ru.telvolin.books.divination.screens.divination

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.divination.di.DivinationComponentViewModel
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.utils.ErrorScreenRepeat
import ru.telvolin.books.divination.R
import ru.telvolin.books.divination.entity.DivinationScreenData
import ru.telvolin.books.divination.entity.DivinationScreenDataUi
import ru.telvolin.books.divination.ui.QuestionDialog
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.common.BaseButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.ext.selectColor

class DivinationScreen :
    ThemeComposeScreen(id = "Divination"),
    EventualScreen by EventScreen("/gadanie") {

    @Composable
    override fun ThemeContent() {
        DisablePlayerOnScreen()
        // The component comes from another ViewModel, so every caller using the same ViewModel
        // store gets the same instance.
        val component = viewModel<DivinationComponentViewModel>().component
        val viewModel = viewModel<DivinationViewModel>(
            factory = object : ViewModelProvider.Factory {

                // ViewModelProvider calls this only when the store has no DivinationViewModel yet,
                // so recompositions and configuration changes reuse the stored instance instead of
                // calling the component's factory again.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val viewModelFactory = component.divinationViewModelFactory
                    // The cast holds because this factory is only passed to
                    // viewModel<DivinationViewModel>, so modelClass is always DivinationViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create() as T
                }
            }
        )
        DivinationWindow(viewModel = viewModel)
    }
}

@Composable
internal fun DivinationWindow(viewModel: DivinationViewModel) {
    // collectAsState recomposes this function on every new UiState, and the when blocks below read
    // uiState.value each time.
    val uiState = viewModel.uiState.collectAsState()
    // The status bar takes the header color only when data is shown. During loading and on error
    // it uses the primary background.
    SetStatusBarColor(
        color = when (uiState.value) {
            is UiState.Result -> (uiState.value as UiState.Result).data.isNewYearTheme.selectColor(
                colorForTheme = LibraryTheme.colors.backgroundSPPurpleElectric,
                colorForTheme2 = LibraryTheme.colors.backgroundSPChristmasRed
            )
            is UiState.Error, UiState.Loading -> LibraryTheme.colors.backgroundPrimary
        }
    )
    // Kept here rather than inside DivinationWidget so that the grid that draws the covers and
    // autoScroll in the LaunchedEffect below share one state.
    val lazyGridState = rememberLazyGridState()
    val isTablet = isTablet()
    // Cover width in dp is 190 on a tablet and 120 on a phone. The same width sizes the cells and
    // sets the scroll distance.
    remember(isTablet) {
        if (isTablet) 190 else 120
    }.let { widthItem ->
        when (val state = uiState.value) {
            is UiState.Result -> {
                DivinationWidget(
                    model = viewModel,
                    data = state.data,
                    isTablet = isTablet,
                    state = lazyGridState,
                    widthItem = widthItem
                )
                val density = LocalDensity.current
                // Scroll distance in pixels is the cover width times the number of full columns,
                // minus half the screen width. The column count is bookIds.size / 3 with integer
                // division, because there are three rows. For example, on a phone with 30 books at
                // density 2 and a 360dp screen: 120 * 10dp = 120 * 20px = 2400px, minus 720px / 2
                // = 360px, gives 2040px.
                val targetSize = with(density) {
                    (widthItem * (state.data.bookIds.size / 3).dp.toPx()) - with(LocalConfiguration.current) {
                        screenWidthDp.dp.toPx() / 2
                    }
                }
                // The target is kept across recompositions. It is only recomputed when density or
                // the target size changes.
                val targetOffsetInfinite = remember(density, targetSize) { targetSize }
                // Keyed on state.data, so a new Result cancels the running scroll and starts a new
                // one. The scroll never ends by itself and stops only when this effect is
                // cancelled, including when the Result branch leaves composition.
                LaunchedEffect(state.data) {
                    if (state.data.bookIds.isEmpty()) return@LaunchedEffect
                    // The animation counts from 0, so the grid jumps back to its first item first.
                    // Otherwise the new run would start from wherever an earlier run left the
                    // grid.
                    lazyGridState.scrollToItem(0)
                    autoScroll(lazyGridState, targetOffsetInfinite.toFloat())
                }
            }

            is UiState.Error -> {
                Column(modifier = Modifier.fillMaxSize()) {
                    Toolbar(onBackPress = viewModel::back)
                    ErrorScreenRepeat(
                        networkErrorType = state.networkErrorType,
                        onClickRepeat = viewModel::onClickRepeat
                    )
                }
            }

            is UiState.Loading -> {
                // Loading uses placeholder data and the widget's own default grid state, so no
                // auto scroll runs until a Result arrives.
                DivinationWidget(
                    model = viewModel,
                    data = DivinationScreenDataUi.Placeholder,
                    isTablet = isTablet,
                    widthItem = widthItem
                )
            }
        }
    }
}

@Composable
private fun DivinationWidget(
    model: DivinationViewModel,
    data: DivinationScreenData,
    isTablet: Boolean,
    widthItem: Int,
    state: LazyGridState = rememberLazyGridState()
) {
    // While the view model holds VISIBLE, the QuestionDialog below the column is composed with
    // that state's id, title and hint. HIDDEN removes it.
    val dialogState = model.questionDialogState.collectAsState()
    // The whole screen scrolls vertically, because the header plus a grid up to 910dp tall can be
    // taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LibraryTheme.colors.backgroundSPLimeGreen)
            .verticalScroll(rememberScrollState())
    ) {
        // onClickCover is passed here with no argument, so the header button opens the dialog with
        // a null book id. A cover click passes that book's id.
        DivinationHeader(
            data = data,
            onClickDivination = model::onClickCover,
            onClickBack = model::back
        )
        DivinationBody(
            data = data,
            state = state,
            onClickCover = model::onClickCover,
            widthItem = widthItem,
            isTablet = isTablet
        )
    }
    (dialogState.value as? QuestionDialogState.VISIBLE)?.let { questionDialog ->
        QuestionDialog(
            title = questionDialog.title,
            hint = questionDialog.hint,
            state = questionDialog,
            onDivineClick = { text ->
                model.onDivineClick(questionDialog.id, text)
            },
            onDismissRequest = model::hideQuestionDialog,
        )
    }
}

@Composable
private fun DivinationHeader(
    data: DivinationScreenData,
    onClickDivination: () -> Unit,
    onClickBack: () -> Unit
) {
    // The same bottom-rounded shape goes to the placeholder and to the background clip, so the
    // placeholder has the outline of the loaded header.
    Column(
        modifier = Modifier.fillMaxWidth()
            .defaultPlaceHolder(
                visible = data.isPlaceholder,
                shape = RoundedCornerShape(bottomEnd = 32.dp, bottomStart = 32.dp)
            )
            .clipBackground(
                color = data.isNewYearTheme.selectColor(
                    colorForTheme = LibraryTheme.colors.backgroundSPPurpleElectric,
                    colorForTheme2 = LibraryTheme.colors.backgroundSPChristmasRed
                ),
                shape = RoundedCornerShape(bottomEnd = 32.dp, bottomStart = 32.dp)
            )
    ) {
        Toolbar(
            onBackPress = onClickBack,
            backImageColor = data.isNewYearTheme.selectColor(
                colorForTheme = LibraryTheme.colors.controlsSPLimeGreen,
                colorForTheme2 = LibraryTheme.colors.controlsSPSnowWhite
            )
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .defaultPlaceHolder(
                    visible = data.isPlaceholder,
                )
                .fillMaxWidth(),
            text = data.title.asString(),
            color = data.isNewYearTheme.selectColor(
                colorForTheme = LibraryTheme.colors.textSPMintGreen,
                colorForTheme2 = LibraryTheme.colors.textSPSnowWhite
            ),
            textAlign = TextAlign.Start,
            style = LibraryTheme.typography.h3Wide
        )
        Spacer(Modifier.height(4.dp))
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .defaultPlaceHolder(
                    visible = data.isPlaceholder,
                )
                .fillMaxWidth(),
            text = data.description.asString(),
            color = data.isNewYearTheme.selectColor(
                colorForTheme = LibraryTheme.colors.textSPMintGreen,
                colorForTheme2 = LibraryTheme.colors.textSPSnowWhite
            ),
            textAlign = TextAlign.Start,
            style = LibraryTheme.typography.p4RegularComp
        )
        Spacer(Modifier.height(16.dp))
        // The icon is tinted with the header background color, and the label uses the control
        // color of the same theme.
        BaseButton(
            text = data.buttonText.asString(),
            color = data.isNewYearTheme.selectColor(
                colorForTheme = LibraryTheme.colors.backgroundSPPurpleElectric,
                colorForTheme2 = LibraryTheme.colors.backgroundSPChristmasRed
            ),
            textColor = data.isNewYearTheme.selectColor(
                colorForTheme = LibraryTheme.colors.controlsSPLimeGreen,
                colorForTheme2 = LibraryTheme.colors.controlsSPSnowWhite
            ),
            onClick = onClickDivination,
            modifier = Modifier.padding(horizontal = 20.dp).defaultPlaceHolder(
                visible = data.isPlaceholder,
            ),
            height = 44.dp,
            style = LibraryTheme.typography.p4MediumComp,
            icon = {
                Image(
                    painterResource(R.drawable.divination_ic_question),
                    null,
                    colorFilter = ColorFilter.tint(
                        color = data.isNewYearTheme.selectColor(
                            colorForTheme = LibraryTheme.colors.backgroundSPPurpleElectric,
                            colorForTheme2 = LibraryTheme.colors.backgroundSPChristmasRed
                        )
                    )
                )
                Spacer(Modifier.width(4.dp))
            }
        )
        // The header reads isTablet() itself. The gap under the button is 40dp on a tablet and
        // 20dp on a phone.
        Spacer(Modifier.height(if (isTablet()) 40.dp else 20.dp))
    }
}

@Composable
private fun DivinationBody(
    data: DivinationScreenData,
    state: LazyGridState,
    onClickCover: (id: Int) -> Unit,
    widthItem: Int,
    isTablet: Boolean
) {
    // Cover height in dp is 282 on a tablet and 180 on a phone. It is recomputed only when
    // isTablet changes.
    remember(isTablet) {
        if (isTablet) 282 else 180
    }.let { horizontalItemHeight ->
        // Height of the grid: three rows of covers plus extra space
        remember(isTablet) {
            // Three rows plus two 12dp gaps and 20dp padding top and bottom. That gives
            // 282 * 3 + 64 = 910dp on a tablet and 180 * 3 + 64 = 604dp on a phone.
            horizontalItemHeight * 3 + 2 * 12 + 2 * 20
        }.let { cardEntertainmentHeight ->
            Column {
                // Three fixed rows fill column by column, so items 0 to 2 form the first column.
                // With userScrollEnabled = false, only autoScroll moves the grid.
                LazyHorizontalGrid(
                    modifier = Modifier.height(cardEntertainmentHeight.dp),
                    state = state,
                    contentPadding = PaddingValues(20.dp),
                    rows = GridCells.Fixed(3),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    userScrollEnabled = false
                ) {
                    // A cell shows a placeholder while its image still needs one or while the
                    // whole screen is in placeholder mode. A click sends the book's id to
                    // onClickCover.
                    itemsIndexed(data.bookIds) { _, book ->
                        BookCover(
                            painter = bookCoverPainter(url = book.imageUrl).painter,
                            modifier = Modifier
                                .defaultPlaceHolder(
                                    visible = bookCoverPainter(url = book.imageUrl).isNeedPlaceholder() || data.isPlaceholder,
                                )
                                .size(width = widthItem.dp, height = horizontalItemHeight.dp)
                                .clickable { onClickCover(book.bookId) }
                                .mtsShadow(
                                    elevation = 3.dp,
                                    shape = LibraryTheme.shapes.bookCoverShape
                                )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Moves the grid forward by width pixels over 15 seconds at constant speed, then back again,
 * without end. The function returns only through cancellation.
 */
private suspend fun autoScroll(state: LazyGridState, width: Float) {
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(15000, easing = LinearEasing),
        repeatMode = RepeatMode.Reverse
    )
    // scrollBy takes a delta, so each frame asks for the difference between the animated value and
    // the position already applied. Only the amount scrollBy actually consumed is added, so an
    // edge does not make the two drift apart. For example, at value 500 with 480 applied, 20px is
    // requested; if only 5px is consumed, the next frame requests the remainder again.
    var scrollPreviousValue = 0f
    // state.scroll holds the grid's scroll mutex for the whole animation, so another scroll of
    // equal or higher priority on the same state cancels this one.
    state.scroll {
        animate(
            initialValue = 0f,
            targetValue = width,
            animationSpec = animationSpec,
            block = { value, _ ->
                scrollPreviousValue += scrollBy(value - scrollPreviousValue)
            }
        )
    }
}

/**
 * Picks colorForTheme2 for the New Year theme and colorForTheme otherwise.
 */
@Composable
private fun Boolean.selectColor(colorForTheme: Color, colorForTheme2: Color): Color =
    selectColor(lightTheme = this, l = colorForTheme, d = colorForTheme2)
