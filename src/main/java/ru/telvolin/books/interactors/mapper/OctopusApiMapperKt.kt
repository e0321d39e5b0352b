/*
 * Converts the network layer's Kmm models into the app's entity models, and converts a few app
 * values back into Kmm request models through the toKmm functions. Most functions copy fields one
 * to one and reach nested models through other toAppData overloads, some of them imported from
 * other mapper packages. A few make real choices: a null canSell becomes true, a pile with no
 * books becomes null, and a kids feed item is classified by which of its sections is present.
 * responseInfoNotNull unwraps a response envelope, turns an error field or null data into a thrown
 * exception, and logs server errors. Every function is a stateless extension, so they can be
 * called in any order.
 */
package ru.telvolin.books.interactors.mapper

import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.ContentFileLinkModel
import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.ServerError
import ru.telvolin.books.entity.pojo.ServerInformation
import ru.telvolin.books.entity.pojo.toInfoType
import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.book.SavedContentRating
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.book.audiobook.PodcastPosition
import ru.telvolin.books.entity.pojo.cards.EpisodeParentModel
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.cards.PublisherCard
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogColoredText
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogTextColor
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogTextStyle
import ru.telvolin.books.entity.pojo.feed.PileListModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.kids.ChildCompilationModel
import ru.telvolin.books.entity.pojo.kids.ChildFeedModel
import ru.telvolin.books.entity.pojo.kids.ChildItemFeedModel
import ru.telvolin.books.entity.pojo.kids.ClientReadBookListModel
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.kids.KidsMode
import ru.telvolin.books.entity.pojo.kion.KionRecommendationModel
import ru.telvolin.books.entity.pojo.kion.KionRecommendationsListModel
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.entity.pojo.profile.ProfileModel
import ru.telvolin.books.entity.pojo.profile.UploadContentType
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypes
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscriptionBillingTypesModel
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.interactors.exceptions.OctopusException
import ru.telvolin.books.interactors.mapper.content.toAppData
import ru.telvolin.books.interactors.mapper.search.toAppData
import ru.telvolin.books.interactors.multicard.toAppData
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.entity.request.contentrating.SaveContentRatingModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.BookSortOrderKmm
import ru.telvolin.books.octopus.entity.request.enum_.UploadContentTypeKmm
import ru.telvolin.books.octopus.entity.response.base.BaseInformationKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.cards.PersonCardKmm
import ru.telvolin.books.octopus.entity.response.cards.PublisherCardKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseQuotationModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseTagModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.OrderSequenceModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.EpisodeParentModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBookItemCollectionKmm
import ru.telvolin.books.octopus.entity.response.enums.BannerTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientCountsModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientKidsReadBookListModelKmm
import ru.telvolin.books.octopus.entity.response.feed.GeneralPileModelKmm
import ru.telvolin.books.octopus.entity.response.feed.PileListModelKmm
import ru.telvolin.books.octopus.entity.response.feed.PileModelKmm
import ru.telvolin.books.octopus.entity.response.files.BooksFilesDataLinkModelKmm
import ru.telvolin.books.octopus.entity.response.kids.ExtendedKidsModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsCollectionListModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsCollectionModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsFeedItemModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsFeedModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsGenreModelKmm
import ru.telvolin.books.octopus.entity.response.kion.KionRecommendationListModelKmm
import ru.telvolin.books.octopus.entity.response.kion.KionRecommendationModelKmm
import ru.telvolin.books.octopus.entity.response.position.AudioPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.PodcastPositionModelKmm
import ru.telvolin.books.octopus.entity.response.profile.ProfileModelKmm
import ru.telvolin.books.octopus.entity.response.sequence.SequenceBookModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.BillingTypesKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.ClientSubscriptionBillingTypesModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogTextKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.styles.FragmentEndDialogStyleModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.styles.FragmentEndDialogTextStyleKmm
import ru.telvolin.books.octopus.entity.response.updates.UpdateDataTypeKmm
import ru.telvolin.books.octopus.entity.response.updates.UpdateModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.wish.toAppData

/**
 * The when has no else branch, so adding a constant to UpdateDataTypeKmm stops this from compiling
 * until the new constant is mapped here.
 */
fun UpdateDataTypeKmm.toAppData() = when (this) {
    UpdateDataTypeKmm.NO_UPDATES -> UpdateData.UpdateDataType.NO_UPDATES
    UpdateDataTypeKmm.OPTIONAL -> UpdateData.UpdateDataType.OPTIONAL
    UpdateDataTypeKmm.CRITICAL -> UpdateData.UpdateDataType.CRITICAL
    UpdateDataTypeKmm.UNSUPPORTED -> UpdateData.UpdateDataType.UNSUPPORTED
}

/**
 * The arguments are positional: the message comes first and the mapped type second, matching
 * UpdateData's parameter order.
 */
fun UpdateModelKmm.toAppData() = UpdateData(message, type.toAppData())

/**
 * A null canSell maps to true, so a missing flag counts as sellable. liveImageUrl is always null
 * here, while the sequence mapping below uses an empty ImageUrlModel instead.
 */
fun BaseBookItemCollectionKmm.toAppData() = BaseBookItemCollection(
    id = id,
    title = title,
    contentType = contentType.toAppData(subType),
    catalogId = catalogId,
    fileType = fileType.toAppData(),
    stars = stars,
    authors = authors.map { it.toAppData() },
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    imageUrl = imageUrl.toAppData(),
    access = access.toAppData(),
    liveImageUrl = null,
    canSell = canSell ?: true
)

fun OrderSequenceModelKmm.toAppData() = OrderSequenceModel(order = order, id = id, name = name)

/**
 * Each content section is nullable, and ?. keeps an absent section null rather than empty. A
 * present section goes to a collection-level toAppData that is given a lambda applying each
 * element's own toAppData.
 */
fun PublisherCardKmm.toAppData() = PublisherCard(
    id = id,
    totalContentCount = totalContentCount,
    name = name,
    annotation = annotation,
    extraAnnotation = extraAnnotation,
    imageUrlModel = imageUrl.toAppData(),
    books = books?.toAppData { it.toAppData() },
    comics = comics?.toAppData { it.toAppData() },
    audioBooks = audioBooks?.toAppData { it.toAppData() },
    podcasts = podcasts?.toAppData { it.toAppData() },
    sequences = sequences?.toAppData { it.toAppData() }
)

/**
 * This follows the publisher card pattern, with one nullable section per role. roles is passed
 * through as received, without mapping.
 */
fun PersonCardKmm.toAppData() = PersonCard(
    id = id,
    totalContentCount = totalContentCount,
    name = name,
    roles = roles,
    annotation = annotation,
    extraAnnotation = extraAnnotation,
    imageUrlModel = imageUrl.toAppData(),
    authorBooks = authorBooks?.toAppData { it.toAppData() },
    authorComics = authorComics?.toAppData { it.toAppData() },
    authorAudioBooks = authorAudioBooks?.toAppData { it.toAppData() },
    authorPodcasts = authorPodcasts?.toAppData { it.toAppData() },
    readerAudioBooks = readerAudioBooks?.toAppData { it.toAppData() },
    translatorBooks = translatorBooks?.toAppData { it.toAppData() },
    translatorAudioBooks = translatorAudioBooks?.toAppData { it.toAppData() },
    hostPodcasts = hostPodcasts?.toAppData { it.toAppData() },
    sequences = sequences?.toAppData { it.toAppData() },
    genres = genres?.toAppData { it.toAppData() },
    publishers = publishers?.toAppData { it.toAppData() }
)

fun BaseGenreModelKmm.toAppData() = BaseGenreModel(
    id = id,
    name = name,
)

fun BasePublisherModelKmm.toAppData() = BasePublisherModel(
    id = id,
    name = name,
    imageUrl = imageUrl.toAppData()
)

/**
 * deleted is copied as is, so tags marked deleted still reach the app model and are not filtered
 * out here.
 */
fun BaseTagModelKmm.toAppData() = BaseTagModel(
    id = id,
    name = name,
    deleted = deleted
)

fun BaseQuotationModelKmm.toAppData() = BaseQuotationModel(
    id = id,
    quotation = quotation
)

/**
 * Only theme value 1 means dark; 0, 2 or any other value gives a light theme. Items that classify
 * as null are removed by mapNotNull, so the app feed can hold fewer items than the server sent.
 */
fun KidsFeedModelKmm.toAppData() = ChildFeedModel(
    isDarkTheme = theme == 1,
    items = items.mapNotNull { it.toAppData() }
)

fun ExtendedKidsModelKmm.toAppData() = KidsMode(
    isOtherDeviceKidsMode = isOtherDeviceKidsMode,
    isKidsMode = isKidsMode
)

/**
 * The result is the first non-null section, in this priority order: read books, single collection,
 * collection list, clientBooks, school banner. For example, an item carrying both clientReadBooks
 * and collection yields only ReadAndListen. An item that matches nothing returns null and is
 * dropped by the feed mapper above.
 */
fun KidsFeedItemModelKmm.toAppData(): ChildItemFeedModel? {
    // All three conversions run before the checks, so every present section is mapped even when an
    // earlier branch wins.
    val clientReadBooks = clientReadBooks?.toAppData()
    val clientCollection = collection?.toAppData()
    val clientCollections = collections?.toAppData()
    return when {
        clientReadBooks != null -> {
            ChildItemFeedModel.ReadAndListen(clientReadBooks.books, clientReadBooks.totalCount)
        }

        // Every book in a kids collection has its badges cleared. copy keeps the book's other
        // fields unchanged.
        clientCollection != null -> {
            ChildItemFeedModel.Collection(
                id = clientCollection.id,
                title = clientCollection.name,
                books = clientCollection.books
                    .map { basePileBookModel ->
                        basePileBookModel.copy(badges = emptyList())
                    })
        }

        // The list mapper returns null when its items are null, so a collections object without
        // items falls through to the later branches.
        clientCollections != null -> {
            ChildItemFeedModel.Compilations(list = clientCollections)
        }

        // Only the presence of clientBooks is checked. Its content is not mapped, and Sections
        // carries no data.
        clientBooks != null -> {
            ChildItemFeedModel.Sections
        }

        // Only SCHOOL banners are recognised. A banner of any other type reaches else, becomes
        // null, and is then dropped from the feed.
        banner != null && banner?.type == BannerTypeKmm.SCHOOL -> {
            ChildItemFeedModel.SchoolBanner
        }
        else -> {
            null
        }
    }
}

/**
 * Null items give null rather than an empty list, and that null decides the branch chosen in the
 * feed item classification.
 */
fun KidsCollectionListModelKmm.toAppData() = items?.map { it.toAppData() }

fun KidsCollectionModelKmm.toAppData() = ChildCompilationModel(
    id = id,
    emoji = emoji,
    title = name,
)

/**
 * items is passed positionally after the named title, so it must stay the constructor's second
 * parameter.
 */
fun PileListModelKmm.toAppData() = PileListModel(
    title = name,
    items.map { item -> item.toAppData() },
)

/**
 * An empty book list yields null instead of an empty pile. For example, a pile with 0 books
 * disappears, while a pile with 3 books maps all 3. contentType may be null here, unlike in the
 * general pile below.
 */
fun PileModelKmm.toAppData(): PileModel? =
    books.takeIf { it.isNotEmpty() }?.let { nonEmptyBooksList ->
        PileModel(
            id = id,
            name = name,
            description = description,
            contentType = contentType?.toAppData(subType),
            books = nonEmptyBooksList.map { book -> book.toAppData() },
            imageUrlModel = imageUrl.toAppData()

        )
    }

fun ClientKidsReadBookListModelKmm.toAppData() = ClientReadBookListModel(
    totalCount = totalCount,
    books = books.map { it.toAppData() })

/**
 * Unlike PileModelKmm, contentType is mapped without a null check, and an empty pile is not
 * discarded.
 */
fun GeneralPileModelKmm.toAppData() = SimplePileModel(
    booksTotalCount = booksTotalCount,
    contentType = contentType.toAppData(subType),
    id = id,
    name = name,
    shortDescription = shortDescription,
    imageUrlModel = imageUrl.toAppData()
)

/**
 * The content id and the finished flag are not in the Kmm model, so the caller must supply them.
 * updatedTimestamp becomes the position's timestamp.
 */
fun AudioPositionModelKmm.toAppData(
    id: Int,
    isFinished: Boolean,
) = AudioPosition(
    contentId = id,
    fileId = fileId,
    offset = offset,
    isFull = isFinished,
    timestamp = updatedTimestamp,
)

fun PodcastPositionModelKmm.toAppData() = PodcastPosition(
    bookId = bookId,
    numberInParent = numberInParent,
    fileId = fileId,
    offset = offset,
)

/**
 * This is shaped like the base book collection mapping. The differences are that order is included
 * and liveImageUrl is an empty ImageUrlModel rather than null. A null canSell again defaults to
 * true.
 */
fun SequenceBookModelKmm.toAppData() = SequenceContentModel(
    id = id,
    title = title,
    contentType = contentType.toAppData(subType),
    fileType = fileType.toAppData(),
    catalogId = catalogId,
    authors = authors.map { it.toAppData() },
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    stars = stars,
    order = order,
    imageUrl = imageUrl.toAppData(),
    access = access.toAppData(),
    liveImageUrl = ImageUrlModel(),
    canSell = canSell ?: true,
)

fun EpisodeParentModelKmm.toAppData() = EpisodeParentModel(
    id = id,
    title = title,
    imageUrl = imageUrl.toAppData()
)

/**
 * The function is inline, so its body, including the try and catch, is copied into each call site.
 * There are three outcomes: an error field throws ServerError, null data throws
 * EmptyDataException, and otherwise the data is wrapped together with the optional mapped
 * information. The ServerError thrown inside try is caught by this same catch, which is where it
 * gets logged.
 */
inline fun <T : Any> BaseResponseKmm<out T?>.responseInfoNotNull(
    logger: RemoteLogger,
): ServerData<T> = try {
    // A present error field wins even when data is also present. A missing message or description
    // becomes an empty string in the ServerError.
    error?.let {
        throw ServerError(error?.message ?: "", error?.description ?: "")
    }
    // Null data counts as a failure even when no error field was sent.
    val tempData = data ?: throw EmptyDataException()
    ServerData(tempData, information?.toAppData())

} catch (e: Exception) {
    // Only ServerError is sent to the remote logger, under the event name server-error-event,
    // wrapped in an OctopusException whose message embeds the value the logger passes to the
    // lambda. Any other exception is only printed to the stack trace.
    if (e is ServerError) {
        logger.logWhenHaveInternet("server-error-event") { OctopusException("Get server error | $it", e) }
    } else e.printStackTrace()
    // Every exception is rethrown unchanged, so callers always see the original ServerError,
    // EmptyDataException or other failure.
    throw e
}

/**
 * type is optional, and a null type stays null instead of being converted by toInfoType.
 */
fun BaseInformationKmm.toAppData() = ServerInformation(
    title = title,
    message = message,
    type = type?.toInfoType(),
)

fun KidsGenreModelKmm.toAppData() = KidsGenreModel(
    id = id,
    name = name,
    emoji = emoji,
)

/**
 * The field names differ between the two models: contentId is sent as bookId and updateTime as
 * updatedTimeStump.
 */
fun SavedContentRating.toKmm() = SaveContentRatingModelKmm(
    bookId = contentId,
    rating = rating,
    updatedTimeStump = updateTime
)

/**
 * The is checks cover every ContentType case without an else branch. PODCAST_EPISODE maps to the
 * differently named EPISODE.
 */
fun ContentType.toKmm() = when (this) {
    is ContentType.BOOK -> ContentTypeKmm.BOOK
    is ContentType.AUDIO -> ContentTypeKmm.AUDIO
    is ContentType.PRESS -> ContentTypeKmm.PRESS
    is ContentType.SUMMARY -> ContentTypeKmm.SUMMARY
    is ContentType.PODCAST -> ContentTypeKmm.PODCAST
    is ContentType.COMICS -> ContentTypeKmm.COMICS
    is ContentType.PODCAST_EPISODE -> ContentTypeKmm.EPISODE
}

/**
 * The when has no else branch, so a new BookSortOrder constant has to be added here before this
 * compiles.
 */
fun BookSortOrder.toKmm() = when (this) {
    BookSortOrder.ACTIVITY -> BookSortOrderKmm.ACTIVITY
    BookSortOrder.NAME -> BookSortOrderKmm.NAME
    BookSortOrder.CREATED -> BookSortOrderKmm.CREATED
    BookSortOrder.RATING -> BookSortOrderKmm.RATING
}

/**
 * The names do not line up one to one: quotes comes from notesTotalCount, and wish comes from the
 * plain booksTotalCount.
 */
fun ClientCountsModelKmm.toAppData() = FavoriteCounters(
    quotes = notesTotalCount,
    persons = personsTotalCount,
    done = doneBooksTotalCount,
    wish = booksTotalCount,
    collections = collectionsTotalCount,
    reading = readingBooksTotalCount,
    purchased = purchasedBooksTotalCount
)

/**
 * The expiry is taken from the UTC field as is, with no time zone conversion done here.
 */
fun BooksFilesDataLinkModelKmm.toAppData() = ContentFileLinkModel(
    url = url,
    expirationDateTime = urlExpirationDateTimeUtc,
)

fun ProfileModelKmm.toApp() = ProfileModel(
    msisdn = msisdn,
    alias = alias,
    avatar = avatar,
)

/**
 * Only JPEG and PNG exist on the app side, and each maps to the Kmm constant of the same name.
 */
fun UploadContentType.toKmm() = when (this) {
    UploadContentType.JPEG -> UploadContentTypeKmm.JPEG
    UploadContentType.PNG -> UploadContentTypeKmm.PNG
}

/**
 * The singular description field fills the plural descriptions parameter. Each item goes through
 * the recommendation mapper below.
 */
fun KionRecommendationListModelKmm.toApp() = KionRecommendationsListModel(
    descriptions = description,
    items = items.map { it.toApp() },
)

/**
 * The server's posterURL and linkURL become posterUrl and linkUrl, passed through without any
 * change.
 */
fun KionRecommendationModelKmm.toApp() = KionRecommendationModel(
    id = id,
    title = title,
    posterUrl = posterURL,
    linkUrl = linkURL,
)

/**
 * count is copied from the server and not derived from items.size, so the two values can differ.
 */
internal fun ClientSubscriptionBillingTypesModelKmm.toApp() =
    ClientSubscriptionBillingTypesModel(
        items = items.map { it.toApp() },
        count = count
    )

internal fun BillingTypesKmm.toApp() =
    BillingTypes(
        id = id,
        name = name,
        text = text,
        isWalletRegistrationRequired = isWalletRegistrationRequired
    )

/**
 * The title and main button are required, while the subtitle, additional text and additional
 * button stay null when absent. The buttons use an imported toAppData rather than toApp.
 */
fun FragmentEndDialogModelKmm.toApp() =
    FragmentEndDialogModel(
        title = modalTitle.toApp(),
        subTitle = modalSubTitle?.toApp(),
        additionalText = additionalText?.toApp(),
        mainButton = mainButton.toAppData(),
        additionalButton = additionalButton?.toAppData()
    )

/**
 * styles holds a dark and a light variant, which the style mapper below converts together.
 */
fun FragmentEndDialogTextKmm.toApp() =
    FragmentEndDialogColoredText(
        text = text,
        style = styles.toApp()
    )

/**
 * Both the dark and the light style are required here. Neither is checked for null.
 */
fun FragmentEndDialogStyleModelKmm.toApp(): FragmentEndDialogTextStyle {
    return FragmentEndDialogTextStyle(
        dark = dark.toApp(),
        light = light.toApp()
    )
}

/**
 * textColor is copied as received and is not parsed or validated.
 */
fun FragmentEndDialogTextStyleKmm.toApp(): FragmentEndDialogTextColor {
    return FragmentEndDialogTextColor(
        textColor = textColor
    )
}
