/*
 * Actions the premium screen's header and button report to their handler.
 */
package ru.telvolin.books.feature.banners.premium.premium

import ru.telvolin.books.entity.pojo.TextModel

interface PremiumScreenCallbacks {
    fun onDetailedPressed(text: TextModel)

    fun onOkClick(text: TextModel)

    fun onClosedClick()
}
