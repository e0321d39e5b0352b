/*
 * Turns an AppPositionData into calls on EpubInputApi. It pairs the data with the content given at
 * construction, so every save goes to that one item.
 */
package ru.telvolin.books.epub.ppc

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.di.api.EpubInputApi

class AppSavePositionListener(
    private val content: MediaContentWithAuthors,
    private val inputApi: EpubInputApi
) : SavePositionListener<AppPositionData> {

    /**
     * Serves callers that hold only the SavePositionListener interface. It copies each field
     * unchanged into updatePosition.
     */
    override fun savePosition(data: AppPositionData) {
        inputApi.updatePosition(
            content = content,
            isFull = data.isFull,
            tagPosition = data.tagPosition,
            rootPosition = data.rootPosition,
            progress = data.progress
        )
    }

    /**
     * This method is not part of the interface, so it can be reached only through this class type.
     * It passes the same arguments to updateLocalPosition instead.
     */
    fun saveLocalPosition(data: AppPositionData) {
        inputApi.updateLocalPosition(
            content = content,
            isFull = data.isFull,
            tagPosition = data.tagPosition,
            rootPosition = data.rootPosition,
            progress = data.progress
        )
    }
}
