/*
 * Turns a domain MultiCardModel, together with wish, read-status and download states resolved
 * elsewhere, into the CardUiEntity that the multicard screen renders. The dispatcher smart-casts
 * the model to one of its five subtypes and forwards to that subtype's mapper. Before it does, it
 * wraps curtainMultiCardApi's option callbacks in lambdas that carry the model. Each subtype
 * mapper fills the card header by converting the states and model fields to UI types. It then
 * builds the curtain item list by handing the model and the optional extras to its FullCurtain
 * class and calling toItemList with the raw states, the same click lambdas and the suspend wish
 * lookups. All the mappers are suspend functions and keep no state between calls.
 */
package ru.telvolin.books.multicard.mappers

import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.content.ui.entity.toDownloadingUiState
import ru.telvolin.books.content.ui.entity.toReadUiState
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.mappersui.mappers.toMultiCardUi
import ru.telvolin.books.mappersui.mappers.toStyledBadge
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.multicard.entity.KionRecommendationState
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.multicard.mappers.common.toReleaseLabelText
import ru.telvolin.books.multicard.mappers.curtain.FullCurtainAudio
import ru.telvolin.books.multicard.mappers.curtain.FullCurtainComics
import ru.telvolin.books.multicard.mappers.curtain.FullCurtainPress
import ru.telvolin.books.multicard.mappers.curtain.FullCurtainSummary
import ru.telvolin.books.multicard.mappers.curtain.FullCurtainTextBook
import ru.telvolin.books.multicard.mappers.curtain.toItemList
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi

/**
 * Picks the per-type mapper for this card. The `when` is an expression with no else branch, so
 * adding a subtype won't compile until it gets a branch here. Not every type takes every input:
 * Pressa and Summary ignore isContentWish and kionRecommendation, and Summary also ignores
 * readWithContent.
 */
internal suspend fun MultiCardModel.toUiCard(
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    isAccessBadgeExist: Boolean,
    curtainMultiCardApi: CurtainMultiCardApi,
    isCollectionWish: suspend (Int) -> WishState,
    isContentWish: suspend (Int) -> WishState,
    multiCardButtonState: MultiCardButtonState,
    kionRecommendation: KionRecommendationState?,
    rateStatusUi: RateStatusUi?,
    readWithContent: HorizontalCarouselUIEntity?,
    paymentInfoUiEntity: PaymentInfoUiEntity?
): CardUiEntity = when (this) {
    is MultiCardModel.AudioBook -> {
        // Inside this branch `this` is smart-cast to AudioBook, so the call resolves to the
        // AudioBook overload below and not back to this dispatcher, whose parameter list has no
        // click lambdas. Each lambda captures the model and forwards the new state to
        // curtainMultiCardApi, so a tap reports which card it came from. The subtype mapper hands
        // these same lambda objects both to the card header and to toItemList, so header and
        // curtain controls report through one path.
        toUiCard(
            wishState = wishState,
            doneState = doneState,
            downloadState = downloadState,
            isAccessBadgeExist = isAccessBadgeExist,
            curtainMultiCardApi = curtainMultiCardApi,
            onWishClick = { state -> curtainMultiCardApi.onOptionWishClick(this, state) },
            onDoneClick = { state -> curtainMultiCardApi.onOptionDoneClick(this, state) },
            onDownloadClick = { state -> curtainMultiCardApi.onOptionDownloadClick(this, state) },
            isCollectionWish = isCollectionWish,
            isContentWish = isContentWish,
            multiCardButtonState = multiCardButtonState,
            kionRecommendation = kionRecommendation,
            rateStatusUi = rateStatusUi,
            readWithContent = readWithContent,
            paymentInfoUiEntity = paymentInfoUiEntity
        )
    }

    is MultiCardModel.Pressa -> {
        // Only the arguments that the Pressa overload declares are passed here. readWithContent,
        // rateStatusUi and paymentInfoUiEntity still reach FullCurtainPress, and the clicks are
        // wrapped exactly as in the AudioBook branch, with the model as the first argument of each
        // curtainMultiCardApi call.
        toUiCard(
            wishState = wishState,
            doneState = doneState,
            downloadState = downloadState,
            isAccessBadgeExist = isAccessBadgeExist,
            curtainMultiCardApi = curtainMultiCardApi,
            onWishClick = { state -> curtainMultiCardApi.onOptionWishClick(this, state) },
            onDoneClick = { state -> curtainMultiCardApi.onOptionDoneClick(this, state) },
            onDownloadClick = { state -> curtainMultiCardApi.onOptionDownloadClick(this, state) },
            isCollectionWish = isCollectionWish,
            multiCardButtonState = multiCardButtonState,
            rateStatusUi = rateStatusUi,
            readWithContent = readWithContent,
            paymentInfoUiEntity = paymentInfoUiEntity
        )
    }

    is MultiCardModel.Summary -> {
        // Summary receives the smallest argument set of the five branches. Its curtain gets only
        // the button state, payment info and rating, and its item list gets only isCollectionWish
        // as a wish lookup. Clicks are wrapped the same way as in the other branches.
        toUiCard(
            wishState = wishState,
            doneState = doneState,
            downloadState = downloadState,
            isAccessBadgeExist = isAccessBadgeExist,
            curtainMultiCardApi = curtainMultiCardApi,
            onWishClick = { state -> curtainMultiCardApi.onOptionWishClick(this, state) },
            onDoneClick = { state -> curtainMultiCardApi.onOptionDoneClick(this, state) },
            onDownloadClick = { state -> curtainMultiCardApi.onOptionDownloadClick(this, state) },
            isCollectionWish = isCollectionWish,
            multiCardButtonState = multiCardButtonState,
            rateStatusUi = rateStatusUi,
            paymentInfoUiEntity = paymentInfoUiEntity
        )
    }

    is MultiCardModel.TextBook -> {
        // TextBook, like AudioBook and Comics, takes every argument the dispatcher receives. A new
        // dispatcher parameter meant for all of these full types therefore has to be threaded
        // through these three branches and their three mappers; Pressa and Summary only need it if
        // their overloads declare it.
        toUiCard(
            wishState = wishState,
            doneState = doneState,
            downloadState = downloadState,
            isAccessBadgeExist = isAccessBadgeExist,
            curtainMultiCardApi = curtainMultiCardApi,
            onWishClick = { state -> curtainMultiCardApi.onOptionWishClick(this, state) },
            onDoneClick = { state -> curtainMultiCardApi.onOptionDoneClick(this, state) },
            onDownloadClick = { state -> curtainMultiCardApi.onOptionDownloadClick(this, state) },
            isCollectionWish = isCollectionWish,
            isContentWish = isContentWish,
            multiCardButtonState = multiCardButtonState,
            kionRecommendation = kionRecommendation,
            rateStatusUi = rateStatusUi,
            readWithContent = readWithContent,
            paymentInfoUiEntity = paymentInfoUiEntity
        )
    }

    is MultiCardModel.Comics -> {
        // kionRecommendation is passed through, so Comics cards show the caller's recommendation
        // when one is supplied.
        toUiCard(
            wishState = wishState,
            doneState = doneState,
            downloadState = downloadState,
            isAccessBadgeExist = isAccessBadgeExist,
            curtainMultiCardApi = curtainMultiCardApi,
            onWishClick = { state -> curtainMultiCardApi.onOptionWishClick(this, state) },
            onDoneClick = { state -> curtainMultiCardApi.onOptionDoneClick(this, state) },
            onDownloadClick = { state -> curtainMultiCardApi.onOptionDownloadClick(this, state) },
            isCollectionWish = isCollectionWish,
            isContentWish = isContentWish,
            multiCardButtonState = multiCardButtonState,
            kionRecommendation = kionRecommendation,
            rateStatusUi = rateStatusUi,
            readWithContent = readWithContent,
            paymentInfoUiEntity = paymentInfoUiEntity
        )
    }
}

/**
 * Builds the audiobook card. The header gets the UI forms of the three states, while toItemList
 * gets the raw domain states, so header and curtain start from the same inputs. Only the middle
 * image size is used, and a missing liveImageUrl or middle value becomes an empty string through
 * orEmpty, so the card never receives null there. isAvailable is canSell OR isPurchased being
 * exactly true. For example, canSell=false with isPurchased false or null gives false, and
 * canSell=true gives true whatever isPurchased holds.
 */
internal suspend fun MultiCardModel.AudioBook.toUiCard(
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    isAccessBadgeExist: Boolean,
    curtainMultiCardApi: CurtainMultiCardApi,
    onWishClick: (Boolean) -> Unit,
    onDoneClick: (Boolean) -> Unit,
    onDownloadClick: (DownloadState) -> Unit,
    isCollectionWish: suspend (Int) -> WishState,
    isContentWish: suspend (Int) -> WishState,
    multiCardButtonState: MultiCardButtonState,
    kionRecommendation: KionRecommendationState?,
    rateStatusUi: RateStatusUi?,
    readWithContent: HorizontalCarouselUIEntity?,
    paymentInfoUiEntity: PaymentInfoUiEntity?
) = CardUiEntity(
    id = id,
    title = title,
    wishState = wishState.toWishUiState(),
    doneState = doneState.toReadUiState(),
    downloadState = downloadState.toDownloadingUiState(),
    contentType = contentType.toContentTypeUIEntity(),
    catalogId = catalogId,
    imageUrl = imageUrl.middle,
    liveImageUrl = liveImageUrl?.middle.orEmpty(),
    access = access.badges.toMultiCardUi(isAccessBadgeExist),
    badges = badges.map { it.toStyledBadge() },
    releaseLabel = releaseLabel.toReleaseLabelText(),
    isAvailable = canSell || access.isPurchased == true,
    onWishClick = onWishClick,
    onDoneClick = onDoneClick,
    onDownloadClick = onDownloadClick,
    items = FullCurtainAudio(
        audio = this,
        multiCardButtonState = multiCardButtonState,
        paymentInfo = paymentInfoUiEntity,
        rateInfo = rateStatusUi,
        kionRecommendation = kionRecommendation,
        readWithContent = readWithContent,
    ).toItemList(
        contentType = contentType,
        wishState = wishState,
        doneState = doneState,
        downloadState = downloadState,
        onWishClick = onWishClick,
        onDoneClick = onDoneClick,
        onDownloadClick = onDownloadClick,
        curtainMultiCardApi = curtainMultiCardApi,
        isCollectionWish = isCollectionWish,
        isContentWish = isContentWish
    )
)

/**
 * Builds the press card with the same header rules as the AudioBook mapper, except for the release
 * label. Here the label is built from an empty string and not read from the model. The curtain has
 * no recommendation slot, and toItemList gets no isContentWish, so the press item list only has
 * isCollectionWish as a wish lookup.
 */
internal suspend fun MultiCardModel.Pressa.toUiCard(
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    isAccessBadgeExist: Boolean,
    curtainMultiCardApi: CurtainMultiCardApi,
    onWishClick: (Boolean) -> Unit,
    onDoneClick: (Boolean) -> Unit,
    onDownloadClick: (DownloadState) -> Unit,
    isCollectionWish: suspend (Int) -> WishState,
    multiCardButtonState: MultiCardButtonState,
    rateStatusUi: RateStatusUi?,
    readWithContent: HorizontalCarouselUIEntity?,
    paymentInfoUiEntity: PaymentInfoUiEntity?
) = CardUiEntity(
    id = id,
    title = title,
    wishState = wishState.toWishUiState(),
    doneState = doneState.toReadUiState(),
    downloadState = downloadState.toDownloadingUiState(),
    contentType = contentType.toContentTypeUIEntity(),
    catalogId = catalogId,
    imageUrl = imageUrl.middle,
    liveImageUrl = liveImageUrl?.middle.orEmpty(),
    access = access.badges.toMultiCardUi(isAccessBadgeExist),
    badges = badges.map { it.toStyledBadge() },
    releaseLabel = "".toReleaseLabelText(),
    isAvailable = canSell || access.isPurchased == true,
    onWishClick = onWishClick,
    onDoneClick = onDoneClick,
    onDownloadClick = onDownloadClick,
    items = FullCurtainPress(
        press = this,
        multiCardButtonState = multiCardButtonState,
        paymentInfo = paymentInfoUiEntity,
        rateInfo = rateStatusUi,
        readWithContent = readWithContent,
    ).toItemList(
        contentType = contentType,
        wishState = wishState,
        doneState = doneState,
        downloadState = downloadState,
        onWishClick = onWishClick,
        onDoneClick = onDoneClick,
        onDownloadClick = onDownloadClick,
        curtainMultiCardApi = curtainMultiCardApi,
        isCollectionWish = isCollectionWish
    )
)

/**
 * Builds the summary card with the AudioBook header rules, including the model's own release label
 * and the same isAvailable rule. FullCurtainSummary is constructed without kionRecommendation or
 * readWithContent, and toItemList gets only isCollectionWish, so whatever the dispatcher passes
 * for those is never seen by this mapper.
 */
internal suspend fun MultiCardModel.Summary.toUiCard(
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    isAccessBadgeExist: Boolean,
    curtainMultiCardApi: CurtainMultiCardApi,
    onWishClick: (Boolean) -> Unit,
    onDoneClick: (Boolean) -> Unit,
    onDownloadClick: (DownloadState) -> Unit,
    isCollectionWish: suspend (Int) -> WishState,
    multiCardButtonState: MultiCardButtonState,
    rateStatusUi: RateStatusUi?,
    paymentInfoUiEntity: PaymentInfoUiEntity?
) = CardUiEntity(
    id = id,
    title = title,
    wishState = wishState.toWishUiState(),
    doneState = doneState.toReadUiState(),
    downloadState = downloadState.toDownloadingUiState(),
    contentType = contentType.toContentTypeUIEntity(),
    catalogId = catalogId,
    imageUrl = imageUrl.middle,
    liveImageUrl = liveImageUrl?.middle.orEmpty(),
    access = access.badges.toMultiCardUi(isAccessBadgeExist),
    badges = badges.map { it.toStyledBadge() },
    releaseLabel = releaseLabel.toReleaseLabelText(),
    isAvailable = canSell || access.isPurchased == true,
    onWishClick = onWishClick,
    onDoneClick = onDoneClick,
    onDownloadClick = onDownloadClick,
    items = FullCurtainSummary(
        summary = this,
        multiCardButtonState = multiCardButtonState,
        paymentInfo = paymentInfoUiEntity,
        rateInfo = rateStatusUi,
    ).toItemList(
        contentType = contentType,
        wishState = wishState,
        doneState = doneState,
        downloadState = downloadState,
        onWishClick = onWishClick,
        onDoneClick = onDoneClick,
        onDownloadClick = onDownloadClick,
        curtainMultiCardApi = curtainMultiCardApi,
        isCollectionWish = isCollectionWish
    )
)

/**
 * Builds the textbook card. It takes the same inputs as the AudioBook mapper and produces the same
 * header, and differs only in using FullCurtainTextBook for the items. The arguments to
 * CardUiEntity are named, so the different order of releaseLabel, badges and the image fields here
 * does not change the result. isAvailable follows the same rule as elsewhere; for example,
 * canSell=false with isPurchased=true still gives true.
 */
internal suspend fun MultiCardModel.TextBook.toUiCard(
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    isAccessBadgeExist: Boolean,
    curtainMultiCardApi: CurtainMultiCardApi,
    onWishClick: (Boolean) -> Unit,
    onDoneClick: (Boolean) -> Unit,
    onDownloadClick: (DownloadState) -> Unit,
    isCollectionWish: suspend (Int) -> WishState,
    isContentWish: suspend (Int) -> WishState,
    multiCardButtonState: MultiCardButtonState,
    kionRecommendation: KionRecommendationState?,
    rateStatusUi: RateStatusUi?,
    readWithContent: HorizontalCarouselUIEntity?,
    paymentInfoUiEntity: PaymentInfoUiEntity?
) = CardUiEntity(
    id = id,
    title = title,
    wishState = wishState.toWishUiState(),
    doneState = doneState.toReadUiState(),
    downloadState = downloadState.toDownloadingUiState(),
    contentType = contentType.toContentTypeUIEntity(),
    catalogId = catalogId,
    releaseLabel = releaseLabel.toReleaseLabelText(),
    badges = badges.map { badge -> badge.toStyledBadge() },
    imageUrl = imageUrl.middle,
    liveImageUrl = liveImageUrl?.middle.orEmpty(),
    access = access.badges.toMultiCardUi(isAccessBadgeExist),
    isAvailable = canSell || access.isPurchased == true,
    onWishClick = onWishClick,
    onDoneClick = onDoneClick,
    onDownloadClick = onDownloadClick,
    items = FullCurtainTextBook(
        textBook = this,
        multiCardButtonState = multiCardButtonState,
        paymentInfo = paymentInfoUiEntity,
        rateInfo = rateStatusUi,
        kionRecommendation = kionRecommendation,
        readWithContent = readWithContent,
    ).toItemList(
        contentType = contentType,
        wishState = wishState,
        doneState = doneState,
        downloadState = downloadState,
        onWishClick = onWishClick,
        onDoneClick = onDoneClick,
        onDownloadClick = onDownloadClick,
        curtainMultiCardApi = curtainMultiCardApi,
        isCollectionWish = isCollectionWish,
        isContentWish = isContentWish
    )
)

/**
 * The trailing parameters default to null so this mapper can be called without them. The
 * dispatcher passes all of them.
 */
internal suspend fun MultiCardModel.Comics.toUiCard(
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    isAccessBadgeExist: Boolean,
    curtainMultiCardApi: CurtainMultiCardApi,
    onWishClick: (Boolean) -> Unit,
    onDoneClick: (Boolean) -> Unit,
    onDownloadClick: (DownloadState) -> Unit,
    isCollectionWish: suspend (Int) -> WishState,
    isContentWish: suspend (Int) -> WishState,
    multiCardButtonState: MultiCardButtonState,
    kionRecommendation: KionRecommendationState? = null,
    rateStatusUi: RateStatusUi? = null,
    readWithContent: HorizontalCarouselUIEntity? = null,
    paymentInfoUiEntity: PaymentInfoUiEntity? = null
) = CardUiEntity(
    id = id,
    title = title,
    wishState = wishState.toWishUiState(),
    doneState = doneState.toReadUiState(),
    downloadState = downloadState.toDownloadingUiState(),
    contentType = contentType.toContentTypeUIEntity(),
    catalogId = catalogId,
    releaseLabel = releaseLabel.toReleaseLabelText(),
    badges = badges.map { badge -> badge.toStyledBadge() },
    imageUrl = imageUrl.middle,
    liveImageUrl = liveImageUrl?.middle.orEmpty(),
    access = access.badges.toMultiCardUi(isAccessBadgeExist),
    isAvailable = canSell || access.isPurchased == true,
    onWishClick = onWishClick,
    onDoneClick = onDoneClick,
    onDownloadClick = onDownloadClick,
    items = FullCurtainComics(
        comics = this,
        paymentInfo = paymentInfoUiEntity,
        multiCardButtonState = multiCardButtonState,
        rateInfo = rateStatusUi,
        kionRecommendation = kionRecommendation,
        readWithContent = readWithContent,
    ).toItemList(
        contentType = contentType,
        wishState = wishState,
        doneState = doneState,
        downloadState = downloadState,
        onWishClick = onWishClick,
        onDoneClick = onDoneClick,
        onDownloadClick = onDownloadClick,
        curtainMultiCardApi = curtainMultiCardApi,
        isCollectionWish = isCollectionWish,
        isContentWish = isContentWish,
    )
)
