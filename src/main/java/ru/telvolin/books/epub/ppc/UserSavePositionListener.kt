/*
 * Saves a UserPositionData by passing its book, tag position and root position to
 * updateUserBookPosition.
 */
package ru.telvolin.books.epub.ppc

import ru.telvolin.books.epub.di.api.EpubInputApi

class UserSavePositionListener(private val inputApi: EpubInputApi) : SavePositionListener<UserPositionData> {

    override fun savePosition(data: UserPositionData) {
        inputApi.updateUserBookPosition(data.book, data.tagPosition, data.rootPosition)
    }
}
