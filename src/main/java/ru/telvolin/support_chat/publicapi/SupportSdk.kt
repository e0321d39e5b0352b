/*
 * Sets up the support chat for one user and product. Setup takes the required values in its
 * constructor and optional ones through chained calls, and init turns them all into registrations
 * in the DefaultsHolder container. init first resets that container, then registers the plain
 * values: application context, user id, token provider, product config, the optional handler and
 * logger, and the server address. Next come the service builders from registerServices, which
 * resolve other registered types from the same container. Only after every registration does init
 * write the launch flag and a fresh instanceId. clearDependencies resets the container and the
 * launch flag but keeps the current instanceId.
 */
package ru.telvolin.support_chat.publicapi

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.AppDispatchers
import ru.telvolin.support_chat.AppealsApi
import ru.telvolin.support_chat.AppealLocalDataSource
import ru.telvolin.support_chat.AppealRepository
import ru.telvolin.support_chat.AppealsApiContract
import ru.telvolin.support_chat.AppealsMapper
import ru.telvolin.support_chat.AppealsStyleProviderFactory
import ru.telvolin.support_chat.ChatDependencies
import ru.telvolin.support_chat.ChatDatabaseDelegate
import ru.telvolin.support_chat.ChatDatabaseFactory
import ru.telvolin.support_chat.ChatDependenciesFactory
import ru.telvolin.support_chat.MediaGalleryRepositoryFactory
import ru.telvolin.support_chat.ChatFileTransfer
import ru.telvolin.support_chat.ChatFileUtils
import ru.telvolin.support_chat.ChatFileStorage
import ru.telvolin.support_chat.ChatActionsProvider
import ru.telvolin.support_chat.PhotoAttachViewModelFactoryProvider
import ru.telvolin.support_chat.PhotoAttachViewModelFactory
import ru.telvolin.support_chat.ChatMediaViewModelFactory
import ru.telvolin.support_chat.ChatIdTokenProviderLambda
import ru.telvolin.support_chat.ChatInteractor
import ru.telvolin.support_chat.ChatLoggerHolder
import ru.telvolin.support_chat.ChannelEventBus
import ru.telvolin.support_chat.ChatPreferences
import ru.telvolin.support_chat.ChatRefresher
import ru.telvolin.support_chat.ChatRepository
import ru.telvolin.support_chat.ChatRepositoryImpl
import ru.telvolin.support_chat.ChatStore
import ru.telvolin.support_chat.FaqViewModelFactory
import ru.telvolin.support_chat.ChatViewListener
import ru.telvolin.support_chat.ExitChatViewModelFactory
import ru.telvolin.support_chat.AppealsApiFactory
import ru.telvolin.support_chat.ChatSocketConfig
import ru.telvolin.support_chat.ChatSocketConfigProvider
import ru.telvolin.support_chat.ChatWebSocketListener
import ru.telvolin.support_chat.DateTimeHelper
import ru.telvolin.support_chat.DateTimeHelperHolder
import ru.telvolin.support_chat.DateTimeHelperProvider
import ru.telvolin.support_chat.DefaultsHolder
import ru.telvolin.support_chat.DependencyContainer
import ru.telvolin.support_chat.EffectMarker
import ru.telvolin.support_chat.GsonProvider
import ru.telvolin.support_chat.HistoryNetworkApi
import ru.telvolin.support_chat.IdGenerator
import ru.telvolin.support_chat.IdTokenCache
import ru.telvolin.support_chat.NetworkClientFactory
import ru.telvolin.support_chat.OkHttpClientProvider
import ru.telvolin.support_chat.PayloadMapper
import ru.telvolin.support_chat.ProductConfig
import ru.telvolin.support_chat.SupportConfigNetworkApi
import ru.telvolin.support_chat.ConfigRepositoryContract
import ru.telvolin.support_chat.ChatLifecycleListener
import ru.telvolin.support_chat.SupportConfigViewModelFactory
import ru.telvolin.support_chat.ChatApiSelector
import ru.telvolin.support_chat.ConfigRepository
import ru.telvolin.support_chat.SupportConfigMapper
import ru.telvolin.support_chat.SupportRoutesFactory
import ru.telvolin.support_chat.SupportRoutesFactoryProvider
import ru.telvolin.support_chat.ValueProvider
import ru.telvolin.support_chat.PhoneNumbersFactory
import ru.telvolin.support_chat.LoadSupportConfigUseCase
import ru.telvolin.support_chat.LoadSupportConfigUseCaseFactory
import ru.telvolin.support_chat.TextWrapper
import ru.telvolin.support_chat.TlsProviderFactory
import ru.telvolin.support_chat.ChatServerAddress
import ru.telvolin.support_chat.ChatCallbacks
import ru.telvolin.support_chat.AppealsSourceFactory
import ru.telvolin.support_chat.AppealLocalDataSourceFactory
import ru.telvolin.support_chat.UserAppealItemMapper
import ru.telvolin.support_chat.ContextFactory
import ru.telvolin.support_chat.AppealDetailUseCaseFactory
import ru.telvolin.support_chat.AppealDetailViewModelFactory
import ru.telvolin.support_chat.GetAppealUseCase
import ru.telvolin.support_chat.GetAppealsUseCase
import ru.telvolin.support_chat.GetAppealsUseCaseProvider
import ru.telvolin.support_chat.MetricaEventForwarder
import ru.telvolin.support_chat.MetricaHandlerFactory
import ru.telvolin.support_chat.NetworkMonitor
import ru.telvolin.support_chat.SupportViewModelFactory
import ru.telvolin.support_chat.SupportViewModelFactoryProvider
import ru.telvolin.support_chat.appealRepositoryProvider
import ru.telvolin.support_chat.appVersionProviderFactory
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.DefaultFaqUrlProvider
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler
import ru.telvolin.support_chat.publicapi.settings.ChatUrl
import ru.telvolin.tls.TLSProvider

/**
 * Entry point of the support chat SDK: the host sets it up for a user and product, then shows
 * SupportFragment (or SupportScreen); clearDependencies drops what init registered.
 */
object SupportSdk {

    /** Identity of one init; a screen compares it to tell whether the SDK was set up again. */
    class InstanceId internal constructor()

    @Volatile
    var instanceId: InstanceId = InstanceId()
        private set

    /** True once launchChat was asked for: the support screen opens straight on the chat. */
    @Volatile
    var isChatLaunchRequested: Boolean = false
        /**
         * Copied from the Setup's launchChat call by init and set back to false by
         * clearDependencies, so it is cleared together with the registrations.
         */
        private set

    /**
     * Collects the SDK's settings; [init] registers them for the chat's screens.
     */
    class Setup(
        private val context: Context,
        private val userId: UserId,
        private val idTokenProvider: ChatIdTokenProvider,
        private val productId: String,
    ) {
        /**
         * Optional settings stay null (or false) until their builder call. A null handler or
         * logger is still registered by init, as null.
         */
        private var metricaEventHandler: SupportMetricaEventHandler? = null
        private var launchChat = false
        private var chatUrl: ChatUrl? = null
        private var serverUrl: String? = null
        private var logger: ChatLogger? = null

        /**
         * Each builder call stores its value and returns this same Setup, so calls chain. Calling
         * one twice keeps the last value.
         */
        fun metricaEventHandler(handler: SupportMetricaEventHandler): Setup = apply { metricaEventHandler = handler }

        /**
         * No call on this Setup sets the flag back to false. A new Setup starts without it.
         */
        fun launchChat(): Setup = apply { launchChat = true }

        fun chatUrl(url: ChatUrl): Setup = apply { chatUrl = url }

        /**
         * Chat server to talk to instead of the [ChatUrl] environment's host, e.g.
         * "http://127.0.0.1:8080/". Without it, the manifest's meta-data [SERVER_URL_KEY] is used
         * when present.
         */
        fun serverUrl(url: String): Setup = apply { serverUrl = url }

        fun logger(chatLogger: ChatLogger): Setup = apply { logger = chatLogger }

        /**
         * Can run again with the same or another Setup. Each run starts from a reset container, so
         * registrations from an earlier init are replaced rather than mixed in.
         */
        fun init() {
            DefaultsHolder.reset()
            val container = DefaultsHolder.defaults
            // applicationContext can be null for a Context not yet attached to an application; in
            // that case the given context itself is registered.
            val appContext = context.applicationContext ?: context
            container.register(typeOf<Context>()) { appContext }
            container.register(typeOf<UserId>()) { userId }
            container.register(typeOf<ChatIdTokenProvider>()) { idTokenProvider }
            container.register(typeOf<ProductConfig>()) { ProductConfig(productId) }
            // Copied into locals so the registered lambdas capture the values as they are now.
            // Builder calls made on this Setup after init don't change what gets resolved.
            val handler = metricaEventHandler
            container.register(typeOf<SupportMetricaEventHandler>()) { handler }
            val chatLogger = logger
            container.register(typeOf<ChatLogger>()) { chatLogger }
            // An explicit serverUrl wins; otherwise the manifest meta-data is used, otherwise
            // null. ChatServerAddress gets that value alongside the ChatUrl environment, which may
            // also be null.
            val urlProvider = ChatServerAddress(chatUrl, serverUrl ?: manifestServerUrl(appContext))
            container.register(typeOf<ChatServerAddress>()) { urlProvider }
            registerServices(container, chatLogger)
            // Written only after every registration, with instanceId last. Both are volatile, so a
            // thread that reads the new instanceId also sees the registrations made before it on
            // this thread.
            isChatLaunchRequested = launchChat
            instanceId = InstanceId()
        }
    }

    /** Manifest meta-data naming the chat server (a setting; see [Setup.serverUrl]). */
    const val SERVER_URL_KEY = "ru.telvolin.support_chat.SERVER_URL"

    /**
     * Reads the app's own manifest meta-data. Gives null when the package lookup fails, when the
     * application has no meta-data bundle, or when the key is absent.
     */
    private fun manifestServerUrl(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(SERVER_URL_KEY)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Registers the chat's services with the provider objects that build them. Each is built on
     * first use and then shared, so the token cache, HTTP client and socket config are one per init.
     */
    private fun registerServices(container: DependencyContainer, chatLogger: ChatLogger?) {
        // Makes one Kotlin lazy per registerServices call, so each init builds new instances and
        // resolves within one init share the first. The default lazy mode is synchronized, so two
        // threads resolving at once still build only one instance, and a null result is kept too.
        fun single(type: KType, provider: () -> Any?) {
            val instance = lazy(provider)
            container.register(type) { instance.value }
        }
        single(typeOf<Gson>(), GsonProvider)
        single(typeOf<IdTokenCache>()) { ChatIdTokenProviderLambda.instance.invoke() }
        single(typeOf<TextWrapper>(), appVersionProviderFactory)
        single(typeOf<TLSProvider>(), TlsProviderFactory)
        single(typeOf<OkHttpClient>(), OkHttpClientProvider)
        single(typeOf<ChatSocketConfig>(), ChatSocketConfigProvider)
        single(typeOf<EffectMarker>()) { ChatLoggerHolder(chatLogger) }
        single(typeOf<DateTimeHelper>()) { DateTimeHelper() }
        single(typeOf<IdGenerator>()) { IdGenerator() }
        single(typeOf<AppDispatchers>()) { AppDispatchers() }
        // Resolves AppDispatchers, so both types answer with the object built once by the lazy
        // above.
        container.register(typeOf<ChatLifecycleListener>()) { container.resolve<AppDispatchers>() }
        single(typeOf<ChatFileUtils>(), ChatDependencies)
        single(typeOf<HistoryNetworkApi>(), ChatDependenciesFactory.instance)
        single(typeOf<AppealsApi>(), AppealsApiFactory)
        single(typeOf<SupportConfigNetworkApi>(), NetworkClientFactory)
        single(typeOf<SupportConfigMapper>()) { SupportConfigMapper() }
        // Registered without the lazy wrapper of single, as every plain register call in this
        // method is. Any reuse of their results depends on the container or the provider itself.
        container.register(typeOf<SupportRoutesFactory>(), SupportRoutesFactoryProvider)
        single(typeOf<ConfigRepositoryContract>()) { ConfigRepository(ChatApiSelector() as ValueProvider) }
        container.register(typeOf<LoadSupportConfigUseCase>(), LoadSupportConfigUseCaseFactory)
        // Setup takes no support numbers, so the home screen's calls cell opens an empty list.
        container.register(typeOf<List<PhoneNumberItem>>()) { emptyList<PhoneNumberItem>() }
        container.register(typeOf<SupportConfigViewModelFactory>(), PhoneNumbersFactory)
        single(typeOf<UserAppealItemMapper>()) { UserAppealItemMapper() }
        single(typeOf<AppealsApiContract>(), AppealsSourceFactory)
        container.register(typeOf<AppealLocalDataSource>(), AppealLocalDataSourceFactory)
        // ChatCallbacks and AppealRepository are both built by appealRepositoryProvider. Neither
        // goes through single, so whether they are one object depends on that provider.
        container.register(typeOf<ChatCallbacks>(), appealRepositoryProvider)
        container.register(typeOf<AppealRepository>(), appealRepositoryProvider)
        container.register(typeOf<AppealsMapper>(), AppealsStyleProviderFactory())
        container.register(typeOf<GetAppealsUseCase>(), GetAppealsUseCaseProvider)
        single(typeOf<MetricaEventForwarder>(), MetricaHandlerFactory)
        single(typeOf<NetworkMonitor>(), ContextFactory)
        container.register(typeOf<SupportViewModelFactory>(), SupportViewModelFactoryProvider)
        // The use case is created inside the builder, so each run of it pairs a new
        // AppealDetailUseCaseFactory with the new view-model factory.
        container.register(typeOf<AppealDetailViewModelFactory>()) {
            AppealDetailViewModelFactory(AppealDetailUseCaseFactory() as GetAppealUseCase)
        }
        // Built on first resolve. The six types it resolves are registered either by init (server
        // address, product config) or earlier in this method (client, Gson, file utils, text
        // wrapper). The logger is the one captured at init and may be null.
        single(typeOf<ChatFileTransfer>()) {
            ChatFileTransfer(
                container.resolve<OkHttpClient>(),
                container.resolve<Gson>(),
                chatLogger,
                container.resolve<ChatFileUtils>(),
                container.resolve<ChatServerAddress>(),
                container.resolve<ProductConfig>().productId,
                container.resolve<TextWrapper>(),
            )
        }
        single(typeOf<ChatDatabaseDelegate>(), ChatDatabaseFactory)
        // The two untyped resolve calls take their types from PayloadMapper's parameters.
        single(typeOf<PayloadMapper>()) { PayloadMapper(container.resolve(), container.resolve(), chatLogger) }
        single(typeOf<ChatInteractor>()) {
            // ChatWebSocketListener serves as ChatInteractor, and most of its arguments are
            // resolved from the expected parameter types. When resolveOrNull yields null, the safe
            // call passes a null id. ChatPreferences is created here rather than resolved.
            ChatWebSocketListener(
                container.resolve(),
                container.resolve(),
                (container.resolveOrNull(typeOf<SlaveId>()) as SlaveId?)?.id,
                container.resolve(),
                chatLogger,
                container.resolve(),
                container.resolve(),
                DateTimeHelperProvider(container.resolve()),
                DateTimeHelperHolder(container.resolve()),
                ChatPreferences(),
                container.resolve(),
                container.resolve<ProductConfig>().productId,
                container.resolve(),
            )
        }
        // The ChatRepository registration below resolves ChatStore, so within one init both types
        // give this same ChatRepositoryImpl.
        single(typeOf<ChatStore>()) {
            ChatRepositoryImpl(container.resolve(), container.resolve(), container.resolve(), container.resolve(), container.resolve())
        }
        container.register(typeOf<ChatRepository>()) { container.resolve<ChatStore>() }
        single(typeOf<ChatViewListener>()) { ChannelEventBus() }
        container.register(typeOf<FaqViewModelFactory>()) {
            FaqViewModelFactory(container.resolve<ProductConfig>().productId, DefaultFaqUrlProvider)
        }
        container.register(typeOf<ChatFileStorage>(), ChatActionsProvider)
        container.register(typeOf<PhotoAttachViewModelFactory>(), PhotoAttachViewModelFactoryProvider)
        container.register(typeOf<ChatMediaViewModelFactory>()) {
            ChatMediaViewModelFactory(MediaGalleryRepositoryFactory(), container.resolve(), chatLogger)
        }
        container.register(typeOf<ExitChatViewModelFactory>()) {
            ExitChatViewModelFactory(ChatRefresher(container.resolve()), chatLogger)
        }
    }

    /** Drops every dependency that init registered. */
    fun clearDependencies() {
        // Only the container and the launch flag are reset. instanceId keeps the value from the
        // last init.
        DefaultsHolder.reset()
        isChatLaunchRequested = false
    }
}
