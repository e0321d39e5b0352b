/*
 * Converts the multicard network response models (the Kmm-suffixed types) into the app's domain
 * models. MultiCardKmm.toAppData is the entry point: for each item it picks one content variant
 * and passes it to the matching toApp builder. Button data is converted top-down, from the buttons
 * list to each button model, then to BaseButton and its action, action data and light/dark colors.
 * Optional paged collections become empty wrappers instead of null. The functions keep no state
 * and can be called in any order.
 */
package ru.telvolin.books.interactors.multicard

import ru.telvolin.books.entity.pojo.book.ContentRating
import ru.telvolin.books.entity.pojo.book.SearchSequenceOutputModel
import ru.telvolin.books.entity.pojo.book.buttons.BaseButton
import ru.telvolin.books.entity.pojo.book.buttons.BaseButtonActionData
import ru.telvolin.books.entity.pojo.book.buttons.BaseButtonColor
import ru.telvolin.books.entity.pojo.book.buttons.BaseButtonStyle
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonModel
import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonsListModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.interactors.mapper.search.toAppData
import ru.telvolin.books.interactors.sequence.toAppData
import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonActionDataKmm
import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonColorKmm
import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonKmm
import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonStyleKmm
import ru.telvolin.books.octopus.entity.response.bookrating.ContentRatingModelKmm
import ru.telvolin.books.octopus.entity.response.cards.MultiCardKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.AudioBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.ComicsModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.MultiButtonsListModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.MulticardButtonsModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.PressaBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.SummaryBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.TextBookModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ButtonActionKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

internal fun ContentRatingModelKmm.toAppData(): ContentRating {
    return ContentRating(
        contentId = contentId,
        rating = rating
    )
}

/**
 * The count is copied from the source as is and is not recomputed from items, so it can differ
 * from items.size, for example when the list holds only one page.
 */
internal fun MultiButtonsListModelKmm.toAppData(): MultiCardButtonsListModel {
    return MultiCardButtonsListModel(
        items = items.map { it.toAppData() },
        count = count
    )
}

/**
 * The main button is required, while additional buttons keep their source order and may be an
 * empty list.
 */
internal fun MulticardButtonsModelKmm.toAppData(): MultiCardButtonModel {
    return MultiCardButtonModel(
        bookId = bookId,
        mainButton = mainButton.toAppData(),
        additionalButtons = additionalButtons.map { it.toAppData() }
    )
}

/**
 * The arguments are positional, so their order must match the BaseButton constructor. A missing
 * actionData stays null, while action and style must be present.
 */
internal fun BaseButtonKmm.toAppData(): BaseButton {
    return BaseButton(text, action.toAppData(), actionData?.toAppData(), style.toAppData())
}

internal fun ButtonActionKmm.toAppData(): ButtonAction {
    // The when has no else branch, so a new ButtonActionKmm constant will not compile until it is
    // mapped here.
    return when(this) {
        ButtonActionKmm.PURCHASEBYMONEY -> ButtonAction.PURCHASEBYMONEY
        ButtonActionKmm.PURCHASEBYCOINS -> ButtonAction.PURCHASEBYCOINS
        ButtonActionKmm.OPENFRAGMENTCONTENT -> ButtonAction.OPENFRAGMENTCONTENT
        ButtonActionKmm.OPENCONTENT -> ButtonAction.OPENCONTENT
        ButtonActionKmm.OPENOFFERS -> ButtonAction.OPENOFFERS
        ButtonActionKmm.LOGIN -> ButtonAction.LOGIN
    }
}

/**
 * The price and product id are passed positionally, so swapping them in either class would
 * silently mix up the values.
 */
internal fun BaseButtonActionDataKmm.toAppData(): BaseButtonActionData {
    return BaseButtonActionData(price, inAppProductId)
}

/**
 * Both theme variants are required, so a style cannot be built with only the light or only the
 * dark colors.
 */
internal fun BaseButtonStyleKmm.toAppData(): BaseButtonStyle {
    return BaseButtonStyle(
        light = light.toAppData(),
        dark = dark.toAppData()
    )
}

/**
 * Colors are passed through without parsing or validation.
 */
internal fun BaseButtonColorKmm.toAppData(): BaseButtonColor {
    return BaseButtonColor(backgroundColor, textColor)
}

internal fun MultiCardKmm.toAppData(): MultiCardFullModel {

    // Collects the converted items in the same order as the response.
    val multicardContent = mutableListOf<MultiCardModel>()
    val multiCard = items
    multiCard.forEach {
        val textBook = it.textBook
        val audioBook = it.audioBook
        val pressa = it.pressa
        val summary = it.summary
        val comics = it.comics
        // Only one variant is used per item, with the precedence textBook, audioBook, pressa,
        // summary, comics. An item carrying both a textBook and a comics payload becomes a
        // TextBook only, and the comics data is ignored.
        var model: MultiCardModel? = null
        if (textBook != null) {
            model = textBook.toApp()
        } else if (audioBook != null) {
            model = audioBook.toApp()
        } else if (pressa != null) {
            model = pressa.toApp()
        } else if (summary != null) {
            model = summary.toApp()
        } else if (comics != null) {
            model = comics.toApp()
        }
        // Items whose five variants are all null are dropped, so three source items with one empty
        // item give two models.
        model?.let {
            multicardContent.add(model)
        }
    }

    // isAdult is taken from the response level, not from the individual items.
    return MultiCardFullModel(isAdult, multicardContent)
}

/**
 * The first four arguments are positional, and contentType is combined with subType here. Missing
 * collections, quotations or authorBooks become SearchOutputModel(emptyList(), 0, "") so consumers
 * never get null. canSell != false treats null as sellable: null gives true, true gives true and
 * false gives false.
 */
internal fun TextBookModelKmm.toApp() = MultiCardModel.TextBook(
    id,
    title,
    contentType.toAppData(subType),
    fileType.toAppData(),
    catalogId = catalogId,
    readSeconds = readSeconds,
    writtenYear = writtenYear,
    annotation = annotation,
    originalTitle = originalTitle,
    isbn = isbn,
    releaseLabel = releaseLabel,
    stars = stars,
    age = age,
    genres = genres.map { it.toAppData() },
    authors = authors.map { it.toAppData() },
    sequences = sequences.map { it.toAppData() },
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    collections = collections?.toAppData() { pile ->
        pile.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    imageUrl = imageUrl.toAppData(),
    liveImageUrl = liveImageUrl?.toAppData(),
    access = access.toAppData(),
    tags = tags.map { it.toAppData() },
    quotations = quotations?.toAppData() { quotation ->
        quotation.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    translators = translators.map { it.toAppData() },
    language = language?.toAppData(),
    authorBooks = authorBooks?.toAppData() { book ->
        book.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    publishers = publishers.map { it.toAppData() },
    canSell = canSell != false
)

/**
 * Differs from the text book mapping in having a single sequence instead of a list. A missing
 * sequence becomes SearchSequenceOutputModel(emptyList(), 0, 0). The other fields, the empty
 * fallbacks and the canSell rule match TextBook.
 */
internal fun ComicsModelKmm.toApp() = MultiCardModel.Comics(
    id,
    title,
    contentType.toAppData(subType),
    fileType.toAppData(),
    catalogId = catalogId,
    readSeconds = readSeconds,
    writtenYear = writtenYear,
    annotation = annotation,
    originalTitle = originalTitle,
    isbn = isbn,
    releaseLabel = releaseLabel,
    stars = stars,
    age = age,
    genres = genres.map { it.toAppData() },
    authors = authors.map { it.toAppData() },
    sequence = sequence?.toAppData() ?: SearchSequenceOutputModel(emptyList(), 0, 0),
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    collections = collections?.toAppData() { pack ->
        pack.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    imageUrl = imageUrl.toAppData(),
    liveImageUrl = liveImageUrl?.toAppData(),
    access = access.toAppData(),
    tags = tags.map { it.toAppData() },
    quotations = quotations?.toAppData() { quotation ->
        quotation.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    translators = translators.map { it.toAppData() },
    language = language?.toAppData(),
    authorBooks = authorBooks?.toAppData() { book ->
        book.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    publishers = publishers.map { it.toAppData() },
    canSell = canSell != false
)

/**
 * Uses audioSeconds instead of readSeconds, adds the readers list and replaces authorBooks with
 * authorAudioBooks. The null fallbacks and canSell != false (null counts as true) work as in
 * TextBook.
 */
internal fun AudioBookModelKmm.toApp() = MultiCardModel.AudioBook(
    id,
    title,
    contentType.toAppData(subType),
    fileType.toAppData(),
    catalogId = catalogId,
    audioSeconds = audioSeconds,
    writtenYear = writtenYear,
    annotation = annotation,
    originalTitle = originalTitle,
    isbn = isbn,
    stars = stars,
    releaseLabel = releaseLabel,
    age = age,
    genres = genres.map { it.toAppData() },
    authors = authors.map { it.toAppData() },
    sequences = sequences.map { it.toAppData() },
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    collections = collections?.toAppData() { pile ->
        pile.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    imageUrl = imageUrl.toAppData(),
    liveImageUrl = liveImageUrl?.toAppData(),
    access = access.toAppData(),
    tags = tags.map { it.toAppData() },
    quotations = quotations?.toAppData() { quotation ->
        quotation.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    translators = translators.map { it.toAppData() },
    readers = readers.map { it.toAppData() },
    language = language?.toAppData(),
    authorAudioBooks = authorAudioBooks?.toAppData() { book ->
        book.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    publishers = publishers.map { it.toAppData() },
    canSell = canSell != false
)

/**
 * Has no tags, quotations, translators, language or author books, and uses publishedYear instead
 * of writtenYear. contentType and fileType are passed by name at the end instead of by position,
 * but are derived the same way. canSell still defaults to true when null.
 */
internal fun PressaBookModelKmm.toApp() = MultiCardModel.Pressa(
    id,
    title,
    catalogId = catalogId,
    publishedYear = publishedYear,
    annotation = annotation,
    originalTitle = originalTitle,
    isbn = isbn,
    stars = stars,
    age = age,
    genres = genres.map { it.toAppData() },
    authors = authors.map { it.toAppData() },
    sequences = sequences.map { it.toAppData() },
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    collections = collections?.toAppData() { pile ->
        pile.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    imageUrl = imageUrl.toAppData(),
    liveImageUrl = liveImageUrl?.toAppData(),
    access = access.toAppData(),
    publishers = publishers.map { it.toAppData() },
    canSell = canSell != false,
    contentType = contentType.toAppData(subType),
    fileType = fileType.toAppData()
)

/**
 * Adds relatedReadSeconds, relatedAudioSeconds and authorAnnotation. It has no writtenYear,
 * originalTitle, isbn, translators, language or publishers, and collections is its only field with
 * an empty fallback.
 */
internal fun SummaryBookModelKmm.toApp() = MultiCardModel.Summary(
    id,
    title,
    contentType.toAppData(subType),
    fileType.toAppData(),
    catalogId = catalogId,
    readSeconds = readSeconds,
    relatedReadSeconds = relatedReadSeconds,
    relatedAudioSeconds = relatedAudioSeconds,
    annotation = annotation,
    authorAnnotation = authorAnnotation,
    releaseLabel = releaseLabel,
    stars = stars,
    age = age,
    genres = genres.map { it.toAppData() },
    authors = authors.map { it.toAppData() },
    sequences = sequences.map { it.toAppData() },
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    collections = collections?.toAppData() { pile ->
        pile.toAppData()
    } ?: SearchOutputModel(emptyList(), 0, ""),
    imageUrl = imageUrl.toAppData(),
    liveImageUrl = liveImageUrl?.toAppData(),
    access = access.toAppData(),
    tags = tags.map { it.toAppData() },
    canSell = canSell != false
)
