package ru.telvolin.waterbasesdk.updater

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.telvolin.waterbasesdk.data.ConfigDTO

/**
 * Remote config endpoint: the config for one device and app version.
 */
internal interface ServiceKionApi {
    @GET("api/v1/config")
    suspend fun getConfig(
        @Query("deviceModel") deviceModel: String,
        @Query("appVersion") appVersion: String,
        @Query("os") os: String,
        @Query("deviceId") deviceId: String,
    ): Response<ConfigDTO>
}
