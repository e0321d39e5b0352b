/*
 * Builds the chat client from dependencies resolved through DefaultsHolder.defaults, choosing the
 * client by the configured product id. The test product gets a DemoChatClient. Every other id gets
 * a ChatWebSocketListener wired with socket config, token cache, serialization, file transfer,
 * date-time helpers, survey storage and text wrapping. Debug settings, logger and SlaveId are
 * looked up with resolveOrNull and may be null; every other dependency uses resolve.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

// Для тестового продукта создаётся DemoChatClient, для остальных — ChatWebSocketListener
public object ChatComponentFactory3 : Function0<Any> {
    public override fun invoke(): Any {
        val resolver = DefaultsHolder.defaults
        val productType = (resolver.resolve(typeOf<ProductConfig>()) as ProductConfig).productId

        // A match returns early, so none of the listener-only dependencies below are resolved for
        // the test product.
        if (productType == ProductType.TEST.id) {
            return DemoChatClient(
                broadcastRegistrar = resolver.resolve(typeOf<ChatBroadcastRegistrar>()) as ChatBroadcastRegistrar,
                debugSettings = resolver.resolveOrNull(typeOf<ChatDebugSettings>()) as ChatDebugSettings?,
                lifecycleObserver = resolver.resolve(typeOf<ChatLifecycleListener>()) as ChatLifecycleListener,
                dateTimeHelper = resolver.resolve(typeOf<DateTimeHelper>()) as DateTimeHelper,
                chatFeature = resolver.resolve(typeOf<ChatFeature2>()) as ChatFeature2,
                fileTransfer = resolver.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils,
                logger = resolver.resolveOrNull(typeOf<ChatLogger>()) as ChatLogger?,
            )
        }

        val gson = resolver.resolve(typeOf<Gson>()) as Gson
        val logger = resolver.resolveOrNull(typeOf<ChatLogger>()) as ChatLogger?
        val fileTransfer = resolver.resolve(typeOf<ChatFileTransfer>()) as ChatFileTransfer
        val mapper = resolver.resolve(typeOf<PayloadMapper>()) as PayloadMapper
        val dateTimeHolder = resolver.resolve(typeOf<DateTimeHelperProvider>()) as DateTimeHelperProvider
        val dateTimePool = resolver.resolve(typeOf<DateTimeHelperHolder>()) as DateTimeHelperHolder
        val surveyStorage = resolver.resolve(typeOf<ChatPreferences>()) as ChatPreferences
        val idTokenCache = resolver.resolve(typeOf<IdTokenCache>()) as IdTokenCache
        // SlaveId is optional; when it is not registered, slaveIdValue becomes null and the
        // listener receives a null slaveId.
        val slaveId = resolver.resolveOrNull(typeOf<SlaveId>()) as SlaveId?
        val slaveIdValue = slaveId?.id
        val chatConfig = resolver.resolve(typeOf<ChatSocketConfig>()) as ChatSocketConfig
        val chatFeature = resolver.resolve(typeOf<ChatFeature2>()) as ChatFeature2
        // productId here comes from a second resolve of ProductConfig, the same lookup that chose
        // the branch.
        val productId = (resolver.resolve(typeOf<ProductConfig>()) as ProductConfig).productId
        val textWrapper = resolver.resolve(typeOf<TextWrapper>()) as TextWrapper

        // The listener gets the DateTimeHelperProvider as dateTimeHelper, the DateTimeHelperHolder
        // as dateTimeHelperHolder and ChatPreferences as surveyStorage; the test branch passes
        // ChatFileUtils where this one passes ChatFileTransfer.
        return ChatWebSocketListener(
            config = chatConfig,
            idTokenCache = idTokenCache,
            slaveId = slaveIdValue,
            gson = gson,
            logger = logger,
            fileTransfer = fileTransfer,
            mapper = mapper,
            dateTimeHelper = dateTimeHolder,
            dateTimeHelperHolder = dateTimePool,
            surveyStorage = surveyStorage,
            chatFeature = chatFeature,
            productId = productId,
            textWrapper = textWrapper,
        )
    }
}
