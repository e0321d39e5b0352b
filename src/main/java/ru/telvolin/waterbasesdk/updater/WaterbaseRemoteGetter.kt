/*
 * Fetches the remote config through ServiceKionApi using device and app fields from the request
 * config. It returns the body on success, and null after reporting any failure to onError.
 */
package ru.telvolin.waterbasesdk.updater

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import ru.telvolin.waterbasesdk.config.IWaterbaseRequestConfig
import ru.telvolin.waterbasesdk.data.ConfigDTO

internal class WaterbaseRemoteGetter(
    private val request: IWaterbaseRequestConfig,
    private val serviceKionApi: ServiceKionApi,
    private val onError: (Throwable) -> Unit
): IWaterbaseRemoteGetter {
    override suspend fun getConfig(): ConfigDTO? {
        return try {
            serviceKionApi.run {
                getConfig(
                    request.deviceModel,
                    request.appVersion,
                    request.OS,
                    request.deviceId
                )
            }.run {
                if (isSuccessful) {
                    body()
                } else {
                    // A non-2xx response becomes an HttpException, so it is reported the same way
                    // as a network error.
                    throw HttpException(this)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops, rather than being reported
            // as a failed fetch.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            onError.invoke(e)
            null
        }
    }
}
