package ru.telvolin.push.mps.data.network.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The operator's own push channel (MPS): device registration, pending messages and their acks. */
interface MpsApi {
    @POST("api/v1/mps/register")
    suspend fun register(@Body request: MpsRegisterRequest): Response<MpsRegisterResponse>

    @GET("api/v1/mps/messages")
    suspend fun getMessages(@Query("token") token: String): Response<List<MpsMessage>>

    @POST("api/v1/mps/ack")
    suspend fun ack(@Body request: MpsAckRequest): Response<Unit>
}

@Keep
data class MpsRegisterRequest(
    @SerializedName("uid") val uid: String,
    @SerializedName("app_name") val appName: String,
    @SerializedName("package_name") val packageName: String,
)

@Keep
data class MpsRegisterResponse(@SerializedName("token") val token: String)

/** A message of the MPS channel: its id and the push data (the same keys as a Firebase push). */
@Keep
data class MpsMessage(
    @SerializedName("id") val id: String,
    @SerializedName("data") val data: Map<String, String>,
)

@Keep
data class MpsAckRequest(
    @SerializedName("token") val token: String,
    @SerializedName("ids") val ids: List<String>,
)
