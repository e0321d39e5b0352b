package ru.telvolin.push.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.telvolin.push.data.network.callback.AppCallback
import ru.telvolin.push.data.network.settings.NotificationSettings
import ru.telvolin.push.data.network.token.DeleteTokenRequest
import ru.telvolin.push.data.network.token.TokenSaveRequest
import ru.telvolin.push.nspk.domain.NspkBank
import ru.telvolin.push.repository.uid.InstallationData
import ru.telvolin.push.repository.uid.SdkUid
import ru.telvolin.push.unc.domain.repository.UncConfig

/** Push callbacks (delivered, opened). */
interface CallbackApi {
    @POST("api/v1/callback")
    suspend fun sendCallback(@Body callback: AppCallback): Response<Unit>
}

/** The device's notification settings. */
interface NotificationSettingsApi {
    @POST("api/v1/settings")
    suspend fun send(@Body settings: NotificationSettings): Response<Unit>

    /** Devices without notification channels send the same body to the legacy path. */
    @POST("api/v1/settings/legacy")
    suspend fun sendLegacy(@Body settings: NotificationSettings): Response<Unit>
}

/** Push tokens of this install. */
interface TokensBundleApi {
    @POST("api/v1/tokens")
    suspend fun requestSaveToken(@Body request: TokenSaveRequest): Response<Unit>

    @POST("api/v1/tokens/delete")
    suspend fun requestDeleteToken(@Body request: DeleteTokenRequest): Response<Unit>
}

/** The install id. */
interface UidApi {
    @POST("api/v1/uid")
    suspend fun register(@Body installationData: InstallationData): Response<SdkUid>
}

/** Banks that take fast payment (NSPK) links. */
interface NspkApi {
    @GET("api/v1/nspk/banks")
    suspend fun getBanks(@Query("app") appName: String): Response<List<NspkBank>>
}

/** The notification centre's settings. */
interface UncApi {
    @GET("api/v1/unc/config")
    suspend fun getConfig(@Query("app") appName: String): Response<UncConfig>
}
