/*
 * Lists the fields that both real and placeholder compilation cards expose, so the UI can draw
 * either through one type.
 */
package ru.telvolin.books.ui.compose.entity

sealed interface CompilationContentCardUI {
    val id: Int;
    val title: String;
    val authors: String;
    val rating: Float;
    val isExistBadge: Boolean;
    val badge: BadgeStyledUi
    val imageUrl: String;
    val contentType: ContentTypeUIEntity;
    val isPlaceholder: Boolean;
    val wishState: WishUiState;
    val description:String;
    val quote: String;
    val isAvailable: Boolean
}
