/*
 * Converts content-access domain models into Compose UI entities. A ContentAccessModel's relations
 * are split into audio and text groups, and toAccess reduces each group to existence and
 * accessibility flags. Its badges are mapped per layout: only the first horizontal badge, all
 * vertical ones, or all multi-card ones. Badge type and icon enums map one to one.
 */
@file:JvmName("AccessInformationMappersKt")

package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.access.BadgeAccessIconType
import ru.telvolin.books.entity.pojo.book.access.BadgeAccessModel
import ru.telvolin.books.entity.pojo.book.access.BadgeAccessType
import ru.telvolin.books.entity.pojo.book.access.BadgesAccessListModel
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.book.access.RelationAccessModel
import ru.telvolin.books.ui.compose.entity.badges.AccessBadgeUiEntity
import ru.telvolin.books.ui.compose.entity.badges.AccessInformationUiEntity
import ru.telvolin.books.ui.compose.entity.badges.AccessMultiCardInformationUi
import ru.telvolin.books.ui.compose.entity.badges.AccessVerticalInformationUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeIconUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeTypeUiEntity
import ru.telvolin.books.ui.compose.entity.badges.RelationUIEntity
import ru.telvolin.books.ui.compose.entity.badges.RelationsContentUiEntity

fun ContentAccessModel.toUi() = AccessInformationUiEntity(
    relations = contents.toUi(),
    badges = badges?.toUi()
)

/**
 * Unlike toUi, missing badges give an empty list here rather than null.
 */
fun ContentAccessModel.toVerticalUi() = AccessVerticalInformationUiEntity(
    relations = contents.toUi(),
    badges = badges?.toVerticalUi().orEmpty()
)

/**
 * The receiver is nullable, so a null list yields an empty badge list, and isBadgesExist comes
 * from the caller rather than the list.
 */
fun BadgesAccessListModel?.toMultiCardUi(isBadgeExist: Boolean) = AccessMultiCardInformationUi(
    isBadgesExist = isBadgeExist,
    badges = this?.toMultiCardUi().orEmpty()
)

/**
 * Returns null when there are no horizontal badges; otherwise only the first is shown and the rest
 * are dropped.
 */
fun BadgesAccessListModel.toUi(): AccessBadgeUiEntity? = horizontal
    .takeIf { it.isNotEmpty() }
    ?.first()
    ?.toUi()

fun BadgesAccessListModel.toVerticalUi(): List<AccessBadgeUiEntity> = vertical.map { it.toUi() }

fun BadgesAccessListModel.toMultiCardUi(): List<AccessBadgeUiEntity> = multi.map { it.toUi() }

fun BadgeAccessModel.toUi() = AccessBadgeUiEntity(
    type = type.toUi(),
    icon = icon.toUi(),
    text = text,
    skins = style?.toSkinsUi()
)

/**
 * This when has no else branch, so each new BadgeAccessType value must be mapped here before the
 * code compiles.
 */
fun BadgeAccessType.toUi() = when (this) {
    BadgeAccessType.TRANSPARENT -> BadgeTypeUiEntity.TRANSPARENT
    BadgeAccessType.SOLID -> BadgeTypeUiEntity.SOLID
}

fun BadgeAccessIconType.toUi() = when (this) {
    BadgeAccessIconType.STROKI -> BadgeIconUiEntity.STROKI
    BadgeAccessIconType.CLOCK -> BadgeIconUiEntity.CLOCK
}

/**
 * Content types outside these two groups count in neither. For example, [AUDIO inaccessible, BOOK
 * accessible] gives audio that exists but is not accessible, and text that exists and is
 * accessible.
 */
fun List<RelationAccessModel>.toUi() = RelationsContentUiEntity(
    audio = filter {
        it.contentType is ContentType.AUDIO ||
            it.contentType is ContentType.PODCAST ||
            it.contentType is ContentType.PODCAST_EPISODE
    }.toAccess(),
    text = filter {
        it.contentType is ContentType.COMICS ||
            it.contentType is ContentType.BOOK ||
            it.contentType is ContentType.SUMMARY ||
            it.contentType is ContentType.PRESS
    }.toAccess()
)

// An empty list means no content of this kind; otherwise it is available if any item is accessible.
fun List<RelationAccessModel>.toAccess() = if (this.isEmpty()) {
    RelationUIEntity(
        isExist = false,
        isAccessible = false
    )
} else {
    RelationUIEntity(
        isExist = true,
        isAccessible = any { it.isAccessible }
    )
}
