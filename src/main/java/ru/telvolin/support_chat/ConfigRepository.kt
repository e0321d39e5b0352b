package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.data.network.dto.SupportConfigDto

/** The services the support home screen offers, in the order the config lists them. */
internal data class ConfigData(val services: List<Service>)

/**
 * Keeps the last support config for the SDK's lifetime and fetches a new one from [source]
 * (the chat server, or the built-in routes for the test product: see ChatApiSelector).
 */
class ConfigRepository(
    private val source: ValueProvider,
) : ConfigRepositoryContract {

    @Volatile
    private var savedConfig: ConfigData? = null

    internal fun getSavedConfig(): ConfigData? = savedConfig

    internal fun saveConfig(config: ConfigData) {
        savedConfig = config
    }

    internal suspend fun fetchConfig(): ApiCallResult<ConfigData> = withContext(Dispatchers.IO) {
        when (val result = source.getValue()) {
            is SuccessResult -> ApiCallResult.Success(result.data as ConfigData)
            else -> result as ErrorResult
        }
    }
}

/** The support config as the chat server sends it, turned into [ConfigData]. */
internal class ChatRemoteRepository(
    private val networkApi: SupportConfigNetworkApi,
    private val mapper: SupportConfigMapper,
) : ValueProvider {
    override fun getValue(): AbstractValueSupplier = when (val result = networkApi.loadConfig()) {
        is SuccessResult -> SuccessResult(mapper.map(result.data as SupportConfigDto))
        else -> result
    }
}

/** Services Gson could not name (null) are dropped, and so are features it could not name. */
internal class SupportConfigMapper {
    fun map(dto: SupportConfigDto) = ConfigData(
        dto.services.filter { it.serviceName != null }.map { service ->
            Service(
                ServiceName.valueOf(service.serviceName.name),
                service.groupWithFeatures?.authFeatures?.let { features ->
                    GroupWithFeatures(
                        features.mapNotNull { feature ->
                            feature.featureName?.let { AuthFeature(ChatFeature.valueOf(it.name), feature.isEnabled) }
                        }
                    )
                },
            )
        }
    )
}
