/*
 * Declares two analytics hooks: one gets the modal's button labels with its content, one gets a
 * pressed button's label.
 */
package ru.telvolin.purchase.coins.roadmap

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.MediaContent

interface PurchaseByCoinsAnalytic {
    fun onPurchaseByCoinsModalShowed(buttonsList: List<TextModel>, content: MediaContent)
    fun onDialogButtonCLick(content: MediaContent, buttonText: TextModel)

}
