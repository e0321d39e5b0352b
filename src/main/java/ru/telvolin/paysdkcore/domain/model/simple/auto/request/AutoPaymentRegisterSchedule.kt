package ru.telvolin.paysdkcore.domain.model.simple.auto.request

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Schedule condition starting on dateStart; fixedDate is its form in the request.
 */
class AutoPaymentRegisterSchedule(
    val dateStart: Date
) {
    val fixedDate: String get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateStart)
}
