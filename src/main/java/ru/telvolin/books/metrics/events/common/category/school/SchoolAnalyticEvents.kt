/*
 * Declares the analytics contract for school-textbook flows: picking a class, tapping to buy a
 * class subscription, the outcome of that purchase, and opening a textbook in the reader.
 */
package ru.telvolin.books.metrics.events.common.category.school

import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.metrics.events.AnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReaderContentType
import ru.telvolin.books.metrics.events.common.category.school.constants.public_.SchoolSubscriptionPaymentType

interface SchoolAnalyticEvents : AnalyticEvents {

    fun chooseSchoolClassClick(classNumber: String)

    fun buyClassSubscriptionClick(classNumber: String)

    /**
     * paymentPlace may be null; the delegate then reports the purchase with no mapped payment
     * type.
     */
    fun onBuySubscriptionResult(
        isSuccess: Boolean,
        classNumber: String,
        subscriptionPrice: Int,
        subscriptionId: Int,
        paymentPlace: SchoolSubscriptionPaymentType?,
    )

    /**
     * additionalParams are merged into the reader event as extra key/value pairs next to the fixed
     * reader fields.
     */
    fun onOpenReader(
        content: BaseSchoolBook,
        isFull: Boolean,
        location: ReaderLocation,
        readerContentType: ReaderContentType,
        additionalParams: Map<String, String>,
    )
}
