package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * Конвертация VerticalCatalog моделей слоя Domain в состояния VerticalCatalog моделей слоя UI
 */
fun Content.toVerticalCatalogUIEntity(
    wishState: WishState? = null,
    progress: Double? = null,
    isFragment: Boolean = false,
    imageUrl: String = this.imageUrl.middle,
    isMenuVisible: Boolean = true,
    onItemClick: () -> Unit,
    onWishClick: (Boolean) -> Unit,
    onMenuClick: () -> Unit = {},
): VerticalCatalogUIEntity.Data = VerticalCatalogUIEntity.Data(
    id = id,
    title = title,
    authors = authors.joinToString { author -> author.name },
    rating = stars,
    isExistBook = relations.isExistBook(contentType),
    isExistAudio = relations.isExistAudio(contentType),
    isExistBadge = badges.isExistBadge(),
    badge = badges.toFirstBadgeUi(),
    wishState = wishState?.toWishUiState(),
    contentType = contentType.toContentTypeUIEntity(),
    accessVerticalInformationUiEntity = access.toVerticalUi(),
    imageUrl = imageUrl,
    progress = progress,
    isFragment = isFragment,
    isAvailable = (canSell || access.isPurchased == true),
    isMenuVisible = isMenuVisible,
    onItemClick = onItemClick,
    onWishClick = onWishClick,
    onMenuClick = onMenuClick,
)
