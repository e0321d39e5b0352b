/*
 * Pairs relation data for the audio and text forms, each defaulting to a RelationUIEntity built
 * with no arguments.
 */
package ru.telvolin.books.ui.compose.entity.badges

data class RelationsContentUiEntity(
    val audio: RelationUIEntity = RelationUIEntity(),
    val text: RelationUIEntity = RelationUIEntity(),
)
