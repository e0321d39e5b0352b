/*
 * Gson target for one entry of a profile's slaves list. Type, title and subTitle are lateinit and
 * throw on read if missing; image, phone and bill may be null.
 */
package ru.telvolin.paysdkcore.data.model.profile

import com.google.gson.annotations.SerializedName

internal class SlaveDataResponse {

    @SerializedName("image")
    var image: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("subTitle")
    lateinit var subTitle: String

    @SerializedName("bill")
    var bill: String? = null
}
