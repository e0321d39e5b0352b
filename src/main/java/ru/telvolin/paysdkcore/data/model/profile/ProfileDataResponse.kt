/*
 * Gson target for the payer's profile, with an optional list of SlaveDataResponse entries. Phone,
 * type, title and subTitle are lateinit and throw on read if the reply left them out.
 * IsPremiumActive keeps false when absent, and image, slaves and balance stay null.
 */
package ru.telvolin.paysdkcore.data.model.profile

import com.google.gson.annotations.SerializedName

internal class ProfileDataResponse {

    @SerializedName("image")
    var image: String? = null

    @SerializedName("phone")
    lateinit var phone: String

    @SerializedName("slaves")
    var slaves: List<SlaveDataResponse>? = null

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("subTitle")
    lateinit var subTitle: String

    @SerializedName("balance")
    var balance: String? = null

    @SerializedName("isPremiumActive")
    var isPremiumActive:Boolean = false
}
