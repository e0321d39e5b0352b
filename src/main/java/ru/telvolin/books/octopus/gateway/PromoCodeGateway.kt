/*
 * Forwards promo code checks and activations to PromoCodeClient and maps each network response
 * into BaseResponseKmm, with the payload converted by toKmm.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.promocode.ActivatePromoCodeModelKmm
import ru.telvolin.books.octopus.entity.response.promocode.CheckPromoCodeModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.promocode.toKmm
import ru.telvolin.books.octopus.network.remote.PromoCodeClient

public class PromoCodeGateway(
	private val client: PromoCodeClient
) {

	/**
	 * bookId defaults to null and is passed to the client as is. A null response body stays null
	 * instead of being mapped, which is why the payload type is nullable.
	 */
	public suspend fun checkPromoCode(
		promoCode: String,
		bookId: Int? = null
	): BaseResponseKmm<CheckPromoCodeModelKmm?> =
		client.checkPromoCode(promoCode, bookId).toKmm { it?.toKmm() }

	public suspend fun activatePromoCode(
		promoCode: String,
		bookId: Int? = null
	): BaseResponseKmm<ActivatePromoCodeModelKmm?> =
		client.activatePromoCode(promoCode, bookId).toKmm { it?.toKmm() }
}
