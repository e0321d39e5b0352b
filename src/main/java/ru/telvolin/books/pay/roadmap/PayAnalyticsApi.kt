/*
 * Declares one analytics hook reporting a content purchase attempt: its outcome, price, optional
 * currency and where the purchase started.
 */
package ru.telvolin.books.pay.roadmap

import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData

/**
 * Аналитика экрана покупки
 */
interface PayAnalyticsApi {
    fun onBuyContent(
        payAnalyticData: PayRoadmapContentData,
        isSuccess: Boolean,
        price: Float,
        currency: String?,
        initPurchasePlace: InitPurchasePlace
    )
}
