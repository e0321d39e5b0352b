/*
 * Shows the child-mode detail card for one piece of content and wires it to its view model.
 * ChildMultiCardScreen obtains a ChildMultiCardViewModel built for cardId. It collects that
 * model's card, refresh and login-dialog state flows, and passes the values and the view-model
 * callbacks to ChildMultiCardWindow. Apart from the description's expanded flag,
 * ChildMultiCardWindow keeps no state of its own. It draws a toolbar over a swipe-to-refresh area
 * that holds either the error screen with a retry or a scrolling list of cover, title, open
 * button, wish button, author row and description. While card.isPlaceholder() is true the same
 * layout is drawn with placeholder overlays, so the loading and loaded states share positions.
 */
package ru.telvolin.books.childmode.screens.multicard

import androidx.core.text.HtmlCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.entity.ChildCardUi
import ru.telvolin.books.childmode.entity.ChildCardUiEntity
import ru.telvolin.books.childmode.entity.toAboutContent
import ru.telvolin.books.childmode.entity.toButtonText
import ru.telvolin.books.childmode.widgets.WishButton
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.utils.ChildErrorScreenRepeat
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.ui.compose.common.AboutWidget
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.ext.fromHtml

/**
 * The contentType argument only feeds the event screen name through EventScreen delegation, while
 * the displayed type comes from the loaded card. The string given to ThemeComposeScreen embeds
 * cardId, so card 7 yields "ChildMultiCard-7".
 */
public class ChildMultiCardScreen(
    private val cardId: Int,
    private val contentType: ContentType,
) : ThemeComposeScreen("ChildMultiCard-$cardId"), EventualScreen by EventScreen(cardId, contentType) {

    @Composable
    override fun ThemeContent() {
        // The shared ChildComponentViewModel holds the component that supplies the card view model
        // factory.
        val viewModel: ChildComponentViewModel = viewModel()
        val component = viewModel.component

        // The anonymous factory runs only when the ViewModelStore has no ChildMultiCardViewModel
        // under the default key yet. Later recompositions reuse that instance and its loaded
        // state, so cardId is fixed at that first creation.
        val cardViewModel: ChildMultiCardViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because create ignores modelClass and returns whatever
                // childMultiCardViewModelFactory builds. It holds only while this factory is
                // requested for ChildMultiCardViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.childMultiCardViewModelFactory.create(cardId) as T
                }
            }
        )
        // Each collected flow recomposes ThemeContent when it emits, so the window always draws
        // the latest card, refresh flag and login state.
        val cardState by cardViewModel.cardUiState.collectAsState()
        val isRefreshing by cardViewModel.isRefreshing.collectAsState()
        val loginState by cardViewModel.loginDialogState.collectAsState()
        OnComposeLifecycleEvent(cardViewModel::onLifeCycleEvent)
        // The dialog is composed beside the window rather than inside it, so it depends only on
        // loginState and is unaffected by the error or placeholder branches.
        LoginDialog(loginState)
        ChildMultiCardWindow(
            card = cardState,
            isRefreshing = isRefreshing,
            onRefresh = cardViewModel::onRefresh,
            onClickReadOffline = cardViewModel::onReadOfflineClick,
            onBackClick = cardViewModel::back,
            onOpenContentClick = cardViewModel::onOpenContentClick,
            onWishClick = cardViewModel::setWish,
            onAuthorClick = cardViewModel::onAuthorClick
        )
    }

}

/**
 * Draws the card from its arguments alone and reports every user action through the callbacks.
 * onRefresh serves both pull-to-refresh and the error screen's retry.
 */
@Composable
internal fun ChildMultiCardWindow(
    card: ChildCardUiEntity,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onClickReadOffline: () -> Unit,
    onBackClick: () -> Unit,
    onOpenContentClick: () -> Unit,
    onWishClick: (Boolean) -> Unit,
    onAuthorClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The toolbar sits outside the refresh area, so the back button and card.title stay
        // visible in the error state as well.
        Toolbar(
            title = card.title,
            onBackPress = onBackClick
        )

        MtsSwipeRefresh(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {

            // An error replaces the whole list. The exception is converted with toErrorType for
            // the error screen, and retry reuses the same onRefresh as the pull gesture.
            if (card is ChildCardUi.Error) {
                ChildErrorScreenRepeat(
                    networkErrorType = card.exception.toErrorType(),
                    onClickRepeat = onRefresh,
                    onClickReadOffline = onClickReadOffline
                )
            } else {

                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 24.dp)
                ) {
                    item {

                        // In placeholder state no cover URL is requested, and fakeLoadingPainter
                        // is drawn instead until real card data arrives.
                        val imagePainter = if (card.isPlaceholder()) {
                            fakeLoadingPainter
                        } else {
                            bookCoverPainter(
                                card.imageUrl
                            )
                        }

                        // Width is always 140.dp. Books and comics therefore get a 140×208
                        // portrait cover, and every other content type gets a 140×140 square.
                        val imageHeight = if (
                            card.contentType == ContentTypeUIEntity.BOOK ||
                            card.contentType == ContentTypeUIEntity.COMICS
                        ) {
                            208.dp
                        } else {
                            140.dp
                        }

                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The placeholder overlay shows when either the card is still a
                            // placeholder or the painter reports it needs one, for example while
                            // the cover has not loaded. ContentScale.FillBounds stretches the
                            // image to the exact box without cropping.
                            Image(
                                painter = imagePainter.painter,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(
                                        width = 140.dp,
                                        height = imageHeight
                                    )
                                    .clip(RoundedCornerShape(8.dp))
                                    .align(Alignment.Center)
                                    .defaultPlaceHolder(
                                        visible = imagePainter.isNeedPlaceholder() || card.isPlaceholder()
                                    ),
                                contentScale = ContentScale.FillBounds
                            )
                        }

                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    item {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // fillMaxWidth(0.9f) inside the full-width Box, centred, leaves 5%
                            // free on each side. In a 320.dp-wide box, the title gets 288.dp and
                            // wraps within it.
                            Text(
                                text = card.title,
                                textAlign = TextAlign.Center,
                                color = LibraryTheme.colors.textHeadline,
                                style = LibraryTheme.typography.h4Wide,
                                modifier = Modifier
                                    .fillMaxWidth(0.9f)
                                    .align(Alignment.Center)
                                    .defaultPlaceHolder(
                                        visible = card.isPlaceholder()
                                    )
                            )
                        }

                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    item {

                        // The label is derived from the card by toButtonText, and the placeholder
                        // flag is passed through so the button draws its own loading look.
                        PrimaryButton(
                            text = card.toButtonText(),
                            placeholder = card.isPlaceholder(),
                            onClick = onOpenContentClick
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    item {

                        // The wish state comes from the card, and the callback receives the
                        // requested Boolean rather than toggling here.
                        WishButton(
                            isPlaceHolder = card.isPlaceholder(),
                            wishState = card.wishState,
                            onWishClick = onWishClick
                        )

                        Spacer(modifier = Modifier.height(42.dp))
                    }

                    item {

                        // Clicks are disabled while the card is a placeholder, so onAuthorClick
                        // never fires before real author data is shown. Because padding comes
                        // before clickable in the chain, the 10.dp vertical padding lies outside
                        // the touch area.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 10.dp)
                                .clickable(
                                    enabled = !card.isPlaceholder(),
                                    onClick = onAuthorClick
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(15.dp)
                        ) {

                            // The person icon's placeholder is a 20.dp circle, matching the icon's
                            // slot during loading.
                            Image(
                                painter = painterResource(id = R.drawable.child_ic_person),
                                contentDescription = null,
                                modifier = Modifier
                                    .defaultPlaceHolder(
                                        visible = card.isPlaceholder(),
                                        shape = CircleShape,
                                        width = 20.dp,
                                        height = 20.dp
                                    ),
                                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconTertiary)
                            )

                            // weight(1f) gives the text column all the width left after the two
                            // icons and the 15.dp gaps, which pushes the arrow to the row's end.
                            Column(
                                modifier = Modifier
                                    .weight(1f),
                                horizontalAlignment = Alignment.Start,
                                verticalArrangement = Arrangement.spacedBy(2.dp)
                            ) {
                                Text(
                                    text = stringResource(id = R.string.child_author),
                                    color = LibraryTheme.colors.textSecondary,
                                    style = LibraryTheme.typography.p4RegularComp,
                                    modifier = Modifier
                                        .defaultPlaceHolder(
                                            visible = card.isPlaceholder()
                                        )
                                )
                                // Long author lists are cut to one line with an ellipsis. The
                                // placeholder bar gets a fixed 100.dp width so it has a visible
                                // size while loading.
                                Text(
                                    text = card.authors,
                                    color = LibraryTheme.colors.textPrimary,
                                    style = LibraryTheme.typography.p3RegularComp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .defaultPlaceHolder(
                                            visible = card.isPlaceholder(),
                                            width = 100.dp
                                        )
                                )
                            }

                            Image(
                                painter = painterResource(id = R.drawable.child_ic_arrow_right),
                                contentDescription = null,
                                modifier = Modifier,
                                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconTertiary)
                            )
                        }

                        Spacer(modifier = Modifier.height(36.dp))
                    }

                    // The description is omitted entirely while loading rather than drawn as a
                    // placeholder.
                    if (!card.isPlaceholder()) {
                        item {

                            // The flag uses remember, not rememberSaveable, inside a lazy item. It
                            // therefore lasts only while this item stays composed and starts
                            // collapsed again after the item leaves composition.
                            val isExpanded = remember {
                                mutableStateOf(false)
                            }
                            // HtmlCompat parses the description as HTML in legacy mode, and
                            // toString keeps only its plain text, dropping tags and styling.
                            AboutWidget(
                                title = card.toAboutContent(),
                                description = HtmlCompat.fromHtml(card.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                                expanded = isExpanded
                            )
                        }
                    } else {
                        item {

                        }
                    }
                }
            }
        }
    }
}
