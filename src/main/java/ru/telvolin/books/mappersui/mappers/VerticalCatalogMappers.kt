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
    authorName = authors.joinToString { author -> author.name },
    stars = stars,
    isExistBook = relations.isExistBook(contentType),
    isExistAudio = relations.isExistAudio(contentType),
    isExistBadge = badges.isExistBadge(),
    badge = badges.toFirstBadgeUi(),
    wishUiState = wishState?.toWishUiState(),
    contentType = contentType.toContentTypeUIEntity(),
    access = access.toVerticalUi(),
    areaUrl = imageUrl,
    progress = progress,
    isFragment = isFragment,
    isAvailable = (canSell || access.isPurchased == true),
    isMenuButtonVisible = isMenuVisible,
    itemClick = onItemClick,
    wishClick = onWishClick,
    menuButtonClick = onMenuClick,
)
