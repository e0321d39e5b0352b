/*
 * Bundles the content, full-access flag, start position, location and orientation that
 * AppEpubComponent binds at creation; because it is Serializable, each property's type must also
 * serialize.
 */
package ru.telvolin.books.epub.di

import java.io.Serializable
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.entities.EpubPositionData

data class AppEpubData(
    val content: MediaContentWithAuthors,
    val isFull: Boolean,
    private val initialPosition: EpubPositionData?,
    val location: ReaderLocation,
    val orientationScreen: OrientationScreen,
) : Serializable
