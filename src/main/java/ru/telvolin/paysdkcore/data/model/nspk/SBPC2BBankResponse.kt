/*
 * Bank entry parsed by Gson from an SBPC2B reply; name, imageUrl and schema are nullable strings
 * that stay null when absent.
 */
package ru.telvolin.paysdkcore.data.model.nspk

import com.google.gson.annotations.SerializedName

public class SBPC2BBankResponse() {

    @SerializedName("imageUrl")
    public val imageUrl: String? = null

    @SerializedName("name")
    public val name: String? = null

    @SerializedName("schema")
    public val schema: String? = null
}
