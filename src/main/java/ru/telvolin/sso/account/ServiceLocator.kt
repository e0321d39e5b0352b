/*
 * Holds the SDK's shared configuration and builds its services on demand as process-wide
 * singletons. Callers set the mutable fields, above all context, and the lazy properties then wire
 * each service from the others on first access. Kotlin's default lazy initializes each value once
 * under a lock, and a value is not stored if its initializer throws. So a field such as
 * tlsProvider, seamlessEnabled or accountConfig only takes effect if it is set before the first
 * access of a service that reads it. Later changes are not seen by services already built.
 */
package ru.telvolin.sso.account

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import ru.telvolin.sso.account.manager.DefaultStoreFactory
import ru.telvolin.sso.account.manager.LazyAccountDataStore
import ru.telvolin.sso.account.storage.AccountListStorage
import ru.telvolin.sso.account.storage.AccountStorage
import ru.telvolin.sso.account.storage.CompositeAccountStorage
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.SSOAppsProviderImpl
import ru.telvolin.sso.data.SSOCipherImpl
import ru.telvolin.sso.data.StorageImpl
import ru.telvolin.sso.data.api.ApiServiceImpl
import ru.telvolin.sso.data.filters.CompositeFilter
import ru.telvolin.sso.data.filters.ContextFilter
import ru.telvolin.sso.data.filters.DefaultFilter
import ru.telvolin.sso.data.filters.FilterChain
import ru.telvolin.sso.data.filters.WrapperFilter
import ru.telvolin.sso.data.local.EventStore
import ru.telvolin.sso.data.local.DatabaseHelper
import ru.telvolin.sso.data.local.SignStore
import ru.telvolin.sso.data.repository.AccountRepository
import ru.telvolin.sso.data.repository.AvatarRepositoryImpl
import ru.telvolin.sso.data.worker.SSOAvatarUpdateWorker
import ru.telvolin.sso.logger.LogMessageFactory
import ru.telvolin.sso.logger.RemoteLoggerImpl
import ru.telvolin.sso.logger.SDKLogger
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.logger.UniversalLogger
import ru.telvolin.sso.logger.collectors.CompositeInfoCollector
import ru.telvolin.sso.logger.collectors.DefaultInfoCollector
import ru.telvolin.sso.logger.collectors.DetectorInfoCollector
import ru.telvolin.sso.logger.collectors.InfoCollector
import ru.telvolin.sso.logger.detectors.AppStateDetector
import ru.telvolin.sso.logger.detectors.DeviceStateDetector
import ru.telvolin.sso.logger.services.LogSyncRepository
import ru.telvolin.sso.logger.services.LogDispatcher
import ru.telvolin.sso.logger.writer.LocalEventLogWriter
import ru.telvolin.sso.logger.writer.HttpLogWriter
import ru.telvolin.sso.metrica.EventPublisher
import ru.telvolin.sso.metrica.SDKEventListener
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.network.AuthLogPoster
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.ConnectivityChecker
import ru.telvolin.sso.network.OkHttpRedirectFetcher
import ru.telvolin.sso.network.OkHttpRedirectFollower
import ru.telvolin.sso.network.WebViewPlugIn
import ru.telvolin.sso.network.http.OkHttpExecutor
import ru.telvolin.sso.network.tls.TLSProvider
import ru.telvolin.sso.sms.ConsentSmsReceiver
import ru.telvolin.sso.usecases.AccountManagerLocalAccountUseCase
import ru.telvolin.sso.usecases.AccountManagerRegistrar
import ru.telvolin.sso.usecases.AccountRegistry
import ru.telvolin.sso.usecases.AccountUseCase
import ru.telvolin.sso.usecases.AccountUseCaseImpl
import ru.telvolin.sso.usecases.AccountValidationUseCase
import ru.telvolin.sso.usecases.ApiSessionImpl
import ru.telvolin.sso.usecases.AppsUseCaseImpl
import ru.telvolin.sso.usecases.BitmapCache
import ru.telvolin.sso.usecases.AvatarLoader
import ru.telvolin.sso.usecases.AvatarStore
import ru.telvolin.sso.usecases.TokenMigrator
import ru.telvolin.sso.usecases.IdTokenFetcher
import ru.telvolin.sso.usecases.LocalAccountRepository
import ru.telvolin.sso.usecases.StorageLocalAccountUseCase
import ru.telvolin.sso.usecases.SyncUseCaseImpl
import ru.telvolin.sso.usecases.seamless.DisabledAccountAdder
import ru.telvolin.sso.usecases.seamless.DisabledAccountRemover
import ru.telvolin.sso.usecases.seamless.SeamlessLoginUseCase
import ru.telvolin.sso.usecases.stubs.StubAvatarRepository

/**
 * The object keeps a Context in a static field, which lint reports as a leak; this annotation
 * turns that warning off.
 */
@SuppressLint("StaticFieldLeak")
internal object ServiceLocator {

    /**
     * Must be set before the first access of any lazy that calls requireContext, or that access
     * throws IllegalStateException. Because lazy does not store a failure, the same access can
     * succeed after context is set.
     */
    var context: Context? = null

    /**
     * Written only through setSettings. Nothing shown here reads it.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var settings: SSOSettings? = null
        private set

    /**
     * Read once, when accountInteractor is first built. baseLogger, by contrast, returns the
     * current value on each call.
     */
    var logger: SSOLogger? = null
    /**
     * JvmStatic gives Java callers a static getter and setter on ServiceLocator.
     */
    @JvmStatic
    var loginHost: String = "login.sso.example"
    var webViewPlugin: WebViewPlugIn? = null
    var authFormListener: AuthFormListener? = null
        private set
    /**
     * Read only when either HTTP client is first built, so it must be set before the first network
     * service is used.
     */
    var tlsProvider: TLSProvider? = null
    var appVersion: String? = null
    var accountConfig: SSOAccountConfig? = null
    var identityTokenRepository: IdentityTokenRepository? = null
        private set
    var customAuthPaths: Array<String>? = null
    var sessionTimeout: Long? = null
    var knownHosts: Set<String> = emptySet()

    /**
     * A fixed Android Account whose name and type are given literally here.
     */
    val mtsAccount = Account("MTC", "ru.telvolin.app")

    /**
     * Read once, by authStrategy, so changing it after that lazy has run does not change the
     * account source.
     */
    var seamlessEnabled: Boolean = true

    // HTTP client that does not follow redirects; custom TLS is applied only when both parts are provided
    val noRedirectHttpClient by lazy {
        // With both flags off, OkHttp returns any 3xx response to the caller instead of following
        // it. This holds for redirects that keep the scheme and for those that switch between http
        // and https.
        val builder = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false)
        val sslSocketFactory = tlsProvider?.getSSLSocketFactory()
        val trustManager = tlsProvider?.getTrustManager()
        // OkHttp's sslSocketFactory overload needs both the factory and its trust manager. If
        // either one is null, the client keeps the platform's default TLS setup.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }
        builder.build()
    }

    // Default HTTP client; custom TLS is applied only when both parts are provided
    val plainHttpClient by lazy {
        // Unlike noRedirectHttpClient, this builder keeps OkHttp's default of following redirects.
        val builder = OkHttpClient.Builder()
        val sslSocketFactory = tlsProvider?.getSSLSocketFactory()
        val trustManager = tlsProvider?.getTrustManager()
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }
        builder.build()
    }

    /**
     * Every request made through httpService, apiService, log uploads and TokenMigrator shares
     * this one client and its connection pool.
     */
    val httpService by lazy { OkHttpExecutor(plainHttpClient) }

    val httpCallExecutor by lazy { OkHttpRedirectFetcher(noRedirectHttpClient) }

    /**
     * Sends through httpService on the single-thread executor. networkClient and
     * networkEventSender both return this instance.
     */
    val asyncHttpClient by lazy { AuthLogPoster(executor, httpService) }

    val smsCodeHandler by lazy { ConsentSmsReceiver }

    /**
     * Tasks submitted here from AuthLogPoster, ApiSessionImpl and TokenMigrator run one at a time,
     * in the order they were submitted.
     */
    val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Used only by logSendService, so at most three log tasks run at once.
     */
    val networkExecutor: ExecutorService by lazy { Executors.newFixedThreadPool(3) }

    val sharedPreferences by lazy { requireContext().getSharedPreferences("ru.telvolin.sso", Context.MODE_PRIVATE) }

    val cipher by lazy { SSOCipherImpl() }

    val storage by lazy { StorageImpl(sharedPreferences, cipher) }

    // AccountManager and related
    val androidAccountManager by lazy { AccountManager.get(requireContext()) }

    /**
     * The wrapper is declared before its delegate, but lazy defers evaluation to the first access.
     * Because of that, declaration order does not matter here.
     */
    val accountManagerWrapper by lazy { LazyAccountDataStore(accountManagerDelegate) }

    val accountManagerDelegate by lazy {
        // The first access builds the whole chain appsUseCase → storage, appsProvider and
        // filterChain, and it needs context.
        DefaultStoreFactory(requireContext(), getAccountManager(), appsUseCase)
    }

    /**
     * Built through accountRegistry, so the first access fails if accountConfig is still null.
     */
    val accountValidation by lazy { AccountValidationUseCase(accountRegistry) }

    // AccountStorage
    val accountStorage: AccountStorage by lazy {
        // All three lists read and write through the same account manager wrapper, each under its
        // own key.
        CompositeAccountStorage(
            AccountListStorage(accountManagerWrapper, "accounts"),
            AccountListStorage(accountManagerWrapper, "accounts_fixed"),
            AccountListStorage(accountManagerWrapper, "accounts_email"),
        )
    }

    val appsProvider by lazy { SSOAppsProviderImpl(requireContext()) }

    val appsUseCase by lazy { AppsUseCaseImpl(storage, appsProvider, filterChain) }

    val filterChain: FilterChain by lazy {
        val defaultFilter = DefaultFilter()
        val contextFilter = ContextFilter(requireContext())
        // The list order sets the order in which the composite holds its filters: DefaultFilter
        // first, then the wrapped ContextFilter.
        CompositeFilter(listOf<FilterChain>(defaultFilter, WrapperFilter(contextFilter)))
    }

    /**
     * One database helper backs both SignStore and EventStore.
     */
    val localCache by lazy { DatabaseHelper(requireContext()) }

    val apiService by lazy { ApiServiceImpl(httpService) }

    val apiSession by lazy { ApiSessionImpl(apiService, SignStore(localCache), executor) }

    val accountUseCase: AccountUseCase by lazy { AccountUseCaseImpl(requireContext(), accountManagerWrapper) }

    // With seamless login the accounts come from the account manager, otherwise from local storage
    val authStrategy: LocalAccountRepository by lazy {
        // The branch is taken once. For example, if seamlessEnabled is false at first access,
        // StorageLocalAccountUseCase is used for the rest of the process.
        if (seamlessEnabled) {
            AccountManagerLocalAccountUseCase(accountManagerWrapper, requireContext().packageName, accountValidation)
        } else {
            StorageLocalAccountUseCase(storage)
        }
    }

    val seamlessLoginUseCase by lazy {
        SeamlessLoginUseCase(accountManagerWrapper)
    }

    val seamlessAuthUseCase by lazy {
        DisabledAccountRemover(accountManagerWrapper)
    }

    val seamlessSyncUseCase by lazy {
        DisabledAccountAdder(accountManagerWrapper)
    }

    /**
     * Creates its own redirect follower over the non-redirecting client and reads accounts through
     * authStrategy.
     */
    val tokenUseCase by lazy { IdTokenFetcher(authStrategy, OkHttpRedirectFollower(noRedirectHttpClient)) }

    val accountRepository: AccountRepository by lazy { AvatarRepositoryImpl(accountManagerWrapper) }

    val localDataSource by lazy { EventStore(localCache, 1000) }
    val remoteDataSource by lazy { HttpLogWriter(httpService) }
    /**
     * Shares the same EventStore and HttpLogWriter instances with logSendService. It is exposed as
     * localLogService.
     */
    val repository by lazy { LogSyncRepository(localDataSource, remoteDataSource) }

    val logSendService by lazy {
        // Events are written locally through the shared EventStore. ConnectivityChecker and the
        // HttpLogWriter are passed in alongside, and the dispatcher's work runs on
        // networkExecutor.
        LogDispatcher(LocalEventLogWriter(localDataSource), remoteDataSource, ConnectivityChecker(requireContext()), networkExecutor)
    }

    val logMessageFactory by lazy {
        LogMessageFactory(
            requireContext(),
            storage,
            CompositeInfoCollector(
                listOf<InfoCollector>(
                    DetectorInfoCollector(DeviceStateDetector(requireContext()), AppStateDetector(requireContext())),
                    DefaultInfoCollector(),
                )
            )
        )
    }

    val sdkLogger: SDKLogger by lazy {
        val service = logSendService
        // Builds a second LogMessageFactory with the same inputs rather than reusing
        // logMessageFactory. The logger and eventPublisher therefore hold separate factory and
        // collector instances.
        val factory = LogMessageFactory(
            requireContext(),
            storage,
            CompositeInfoCollector(
                listOf<InfoCollector>(
                    DetectorInfoCollector(DeviceStateDetector(requireContext()), AppStateDetector(requireContext())),
                    DefaultInfoCollector(),
                )
            )
        )
        UniversalLogger(RemoteLoggerImpl(service, factory))
    }

    val eventPublisher: SSOEventPublisher by lazy {
        // Shares logMessageFactory and logSendService with nothing else shown except sdkLogger's
        // dispatcher.
        EventPublisher(authStrategy, SDKEventListener(logMessageFactory, logSendService))
    }

    val syncUseCase by lazy { SyncUseCaseImpl(accountRepository, tokenUseCase, accountUseCase, accountStorage) }

    val tokenRefreshUseCase by lazy {
        // Refers to guardedUseCase, which is declared further down. That forward reference works
        // because both properties are lazy.
        AvatarLoader(accountRepository, accountStorage, guardedUseCase, AvatarLoader.UrlAvatarDownloader())
    }

    val accountRegistry by lazy {
        AccountRegistry(
            accountStorage,
            accountConfig ?: throw IllegalStateException("accountConfig is null"),
            accountRepository,
        )
    }
    val networkUseCase by lazy { TokenMigrator(httpService, executor) }

    val accountInteractor by lazy {
        AccountRepositoryProviderImpl(
            accountRegistry,
            accountUseCase,
            accountValidation,
            networkUseCase,
            authStrategy,
            tokenUseCase,
            eventPublisher,
            logger,
        )
    }

    // Falls back to a stub when the avatar store cannot be created
    val guardedUseCase: BitmapCache by lazy {
        // Any Exception while creating AvatarStore yields the stub, including the
        // IllegalStateException from a missing context. Lazy caches that stub, so it stays even
        // after context is set later.
        try {
            AvatarStore(requireContext())
        } catch (e: Exception) {
            StubAvatarRepository
        }
    }

    val avatarWorkerFactory by lazy {
        SSOAvatarUpdateWorker.AvatarSyncStore(accountManagerWrapper)
    }

    /**
     * Calls AccountManager.get directly instead of going through androidAccountManager.
     */
    val accountManagerGateway by lazy { AccountManagerRegistrar(AccountManager.get(requireContext())) }

    /**
     * Calling this triggers androidAccountManager's lazy, which needs context.
     */
    fun getAccountManager(): AccountManager = androidAccountManager

    fun requireContext(): Context = context ?: throw IllegalStateException("context is not initialized")

    fun setIdentityTokenRepository(repository: IdentityTokenRepository) {
        identityTokenRepository = repository
    }

    fun setSettings(settings: SSOSettings) {
        this.settings = settings
    }

    fun setAuthFormListener(listener: AuthFormListener) {
        this.authFormListener = listener
    }

    /**
     * These getters run on every access but only delegate to lazies, so each one returns the same
     * instance every time.
     */
    val smsService get() = smsCodeHandler

    val accountService get() = accountInteractor
    val networkApi get() = httpCallExecutor
    val networkClient get() = asyncHttpClient
    val networkEventSender get() = asyncHttpClient
    val authProvider get() = authStrategy
    val localLogService get() = repository
    val executorService get() = executor
    val baseLogger get() = logger

    fun isSeamlessEnabled(): Boolean = seamlessEnabled

    /**
     * The device id is null while the SDK has no context.
     */
    fun getDeviceInfo(): DeviceInfo = DeviceInfo(runCatching { accountUseCase.deviceId }.getOrNull())

    /**
     * A plain class, so two instances with the same deviceId are not equal.
     */
    class DeviceInfo(val deviceId: String?)
}
