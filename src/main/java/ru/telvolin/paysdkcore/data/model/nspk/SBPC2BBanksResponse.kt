package ru.telvolin.paysdkcore.data.model.nspk

import com.google.gson.annotations.SerializedName

/**
 * Banks that can pay through SBP.
 */
public class SBPC2BBanksResponse() {
    @SerializedName("banks")
    public val banks: List<SBPC2BBankResponse> = emptyList()
}
