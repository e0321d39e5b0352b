/*
 * Declares callbacks that report school-section user actions: picking a class, subscription
 * purchase clicks and their results with price, id and billing type, opening content, and search
 * result counts.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum

interface AnalyticSchoolApi {
    fun chooseSchoolClassClick(classNumber: String)
    fun buyClassSubscriptionClick(classNumber: String)
    fun onBuySubscriptionResult(
        isSuccess: Boolean,
        classNumber: String,
        subscriptionPrice: Int,
        subscriptionId: Int,
        billingTypeEnum: BillingTypeEnum
    )
    fun onOpenContentClick(content: MediaContent, isFull: Boolean)
    fun onSearchSuccess(resultSize: Int, searchQuarry: String)
}
