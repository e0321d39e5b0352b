package ru.telvolin.paysdkcore.data.model.card.info

import com.google.gson.annotations.SerializedName

/**
 * Asks for the info of a card by the first digits of its number.
 */
internal class CardInfoRequest(
    @SerializedName("bin")
    private val bin: String
)
