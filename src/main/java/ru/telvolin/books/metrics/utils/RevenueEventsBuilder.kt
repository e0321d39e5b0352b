package ru.telvolin.books.metrics.utils

import com.yandex.metrica.Revenue
import ru.telvolin.books.metrics.AnalyticAgent
import java.math.BigDecimal
import java.util.Currency

/**
 * A purchase of [price] roubles, reported as a revenue event. Each agent decides whether it sends
 * revenue at all; AppMetrica sets the payload and builds the [Revenue].
 */
class RevenueEventsBuilder(private val price: Float) {

    private var productId: String? = null
    private var payLoad: RevenuePayLoad? = null

    fun setProductId(productId: String): RevenueEventsBuilder {
        this.productId = productId
        return this
    }

    fun setPayLoad(payLoad: RevenuePayLoad): RevenueEventsBuilder {
        this.payLoad = payLoad
        return this
    }

    /**
     * The price goes in micros (149.9 gives 149900000), counted from its decimal text so that no
     * float rounding creeps in.
     */
    fun build(): Revenue {
        val priceMicros = BigDecimal(price.toString()).movePointRight(6).toLong()
        return Revenue.newBuilderWithMicros(priceMicros, Currency.getInstance(CURRENCY))
            .withQuantity(1)
            .apply { productId?.let(::withProductID) }
            .apply { payLoad?.let { withPayload(it.toJson()) } }
            .build()
    }

    fun send(agents: List<AnalyticAgent>) {
        agents.forEach { it.send(this) }
    }

    private companion object {
        const val CURRENCY = "RUB"
    }
}
