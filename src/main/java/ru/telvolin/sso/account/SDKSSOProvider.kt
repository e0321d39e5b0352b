/*
 * Acts as the SDK's public singleton entry point: its methods read and write shared ServiceLocator
 * fields and build repositories, SDK instances and SMS listeners from them. initialize stores the
 * context, app version, account config, login host and TLS provider, then sets up the account
 * manager and background workers. Methods that go through requireContext throw until initialize
 * has stored a context. Setters such as setInternalHosts, setCustomAuthUrl and setLogger overwrite
 * ServiceLocator fields directly, so the last call wins. SMS methods act only when Google Play
 * services report SUCCESS.
 */
package ru.telvolin.sso.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.model.AppInfo
import ru.telvolin.sso.data.worker.SSOSignSyncWorker
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.logger.worker.UploadLogsWorker
import ru.telvolin.sso.metrica.SSOEventListener
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.tls.NoOpTLSProvider
import ru.telvolin.sso.network.tls.TLSProvider
import ru.telvolin.sso.network.tls.TlsCertificateProvider
import ru.telvolin.sso.sms.IncomingSmsListener
import ru.telvolin.sso.sms.SmsCodeRetriever
import ru.telvolin.sso.ssobox.SDKSSO
import ru.telvolin.sso.ssobox.SDKSSOImpl
import ru.telvolin.sso.usecases.AuthorizeUseCase
import ru.telvolin.sso.utils.AppSignatureUtils

/**
 * The lint warning is suppressed because the Context passed to initialize is kept in a
 * process-wide ServiceLocator field.
 */
@SuppressLint("StaticFieldLeak")
public object SDKSSOProvider {

    /**
     * Every call builds a new SDKSSOImpl. The account strategy is not a parameter; it is always
     * taken from ServiceLocator.authStrategy.
     */
    public fun getSdk(
        @IdRes containerId: Int,
        repo: IdentityTokenRepository,
        listener: AuthFormListener,
        ssoSettings: SSOSettings,
    ): SDKSSO {
        return SDKSSOImpl(
            containerId = containerId,
            tokenRepository = repo,
            accountStrategy = ServiceLocator.authStrategy,
            ssoSettings = ssoSettings,
            listener = listener,
        )
    }

    public fun getRepository(): IdentityTokenRepository {
        // Installs a default all-false SSOAccountConfig only when none is stored yet, so a config
        // set by initialize is kept.
        if (ServiceLocator.accountConfig == null) {
            ServiceLocator.accountConfig = SSOAccountConfig()
        }

        return getRepositoryInternal()
    }

    private fun getRepositoryInternal(): IdentityTokenRepository {
        // Each call creates a fresh repository and registers it in ServiceLocator before returning
        // it.
        return ServiceLocator.accountService
            .createRepository()
            .also { ServiceLocator.setIdentityTokenRepository(it) }
    }

    /**
     * Устанавливает контекст приложения для работы SDK с ресурсами
     */
    public fun initialize(
        context: Context,
        certificatesRaw: Array<Int>,
        config: SSOAccountConfig = SSOAccountConfig()
    ) {
        // Runs before the context is stored; an exception from getAppVersion leaves all later
        // fields of this method unset.
        ServiceLocator.appVersion = getAppVersion(context)
        ServiceLocator.context = context
        ServiceLocator.accountConfig = config
        // The manifest login host is applied only when present and non-blank; otherwise any
        // earlier loginHost value stays.
        loginHostSetting(context)?.let { ServiceLocator.loginHost = it }
        // An existing provider, for example one stored by getTLSProvider, is kept. Otherwise an
        // empty certificate array selects NoOpTLSProvider, and a non-empty one selects
        // TlsCertificateProvider.
        ServiceLocator.tlsProvider = ServiceLocator.tlsProvider ?: if (certificatesRaw.isEmpty()) {
            NoOpTLSProvider()
        } else {
            TlsCertificateProvider(context, certificatesRaw)
        }
        // Must come after the context assignment above, because the failure logging it can trigger
        // calls requireContext.
        initAccountManager(context)
    }

    /**
     * Проверка существования аккаунта
     *
     * @param tokenRepo - репозиторий для идентификации пользователя
     * @param isAuthorized - признак авторизации
     */
    @JvmName("hasAccount")
    public fun hasAccount(
        tokenRepo: IdentityTokenRepository,
        isAuthorized: Boolean,
    ): Boolean {
        // A stub counts as having an account only when isAuthorized is true; a real repository
        // asks its local account use case. Example: (stub, true) gives true, (stub, false) gives
        // false, and any other IdentityTokenRepository type always gives false.
        return (tokenRepo is IdentityTokenRepositoryStub && isAuthorized)
                || (tokenRepo is IdentityTokenRepositoryImpl
                && tokenRepo.localUserAccountUseCase.hasAccount(isAuthorized))
    }

    /**
     * Установка списка внутренних узлов
     *
     * @param hosts - список узлов
     */
    @JvmName("setInternalHosts")
    public fun setInternalHosts(hosts: Set<String>) {
        ServiceLocator.tlsProvider
        // Replaces the whole known-host set; hosts are not merged with an earlier set.
        ServiceLocator.knownHosts = hosts
    }

    /**
     * Установка параметров для кастомной авторизации
     *
     * @param authority - хост авторизации
     * @param path - части пути авторизации
     */
    @JvmName("setCustomAuthUrl")
    public fun setCustomAuthUrl(authority: String, vararg path: String) {
        ServiceLocator.tlsProvider
        // Overrides any login host read from the manifest during initialize.
        ServiceLocator.loginHost = authority
        // With no path arguments, the previously stored customAuthPaths stay; otherwise they are
        // replaced by a copy of the varargs array.
        if (path.isNotEmpty()) {
            ServiceLocator.customAuthPaths = arrayOf(*path)
        }
    }

    /**
     * Установка подписчика на получение SSO метрик
     *
     * @param listener - подписчик на получение метрик
     */
    @JvmName("setEventListener")
    public fun setEventListener(listener: SSOEventListener) {
        // Routes metrics events to the given listener through the shared event publisher.
        ServiceLocator.eventPublisher.setListener(listener)
    }

    /**
     * Удаляет подписчика на события SSO
     */
    @JvmName("removeEventListener")
    public fun removeEventListener() {
        // Passing null to setListener detaches the current listener.
        ServiceLocator.eventPublisher.setListener(null)
    }

    /**
     * Установка подписчика на получение событий логгирования
     *
     * @param logger - подписчик на получение событий
     */
    @JvmName("setLogger")
    public fun setLogger(logger: SSOLogger) {
        ServiceLocator.logger = logger
    }

    /**
     * Получение провайдера TLS по валидным сертификатам
     *
     * @param context - контекст
     * @param certificatesRaw - массив ресурсов сертификатов
     *
     * @return TLSProvider - провайдер
     */
    public fun getTLSProvider(context: Context, certificatesRaw: Array<Int>): TLSProvider {
        return if (certificatesRaw.isEmpty()) {
            NoOpTLSProvider()
        } else {
            TlsCertificateProvider(context, certificatesRaw)
        }.also {
            // Overwrites any provider already stored, unlike initialize, which keeps an existing
            // one.
            ServiceLocator.tlsProvider = it
        }
    }

    public fun getSeamlessLoginRepository(ssoSettings: SSOSettings, repo: IdentityTokenRepository): SeamlessLoginRepository {
        // Each call builds a new AuthorizeUseCase over the shared network API, with null as its
        // second argument.
        return SeamlessLoginRepositoryImpl(
            seamlessLoginUseCase = AuthorizeUseCase(ServiceLocator.networkApi, null),
            settings = ssoSettings,
            identityTokenRepository = repo,
        )
    }

    public fun getIdTokenRepository(): IdTokenRepository {
        val tokenUseCase = ServiceLocator.tokenUseCase
        // The device id source here is ServiceLocator.accountUseCase.
        val deviceIdUseCase = ServiceLocator.accountUseCase
        return IdTokenRepositoryImpl(tokenUseCase, deviceIdUseCase)
    }

    /**
     * Получение флага активен ли бесшовный вход
     */
    public fun isSeamlessLoginEnabled(account: SSOAccount, clientId: String): Boolean {
        // Seamless login counts as enabled whenever the use case does not report it as disabled
        // for this account and client pair.
        return !ServiceLocator.seamlessLoginUseCase.isDisabled(account, clientId)
    }

    public fun enableSeamlessLogin(account: SSOAccount, clientId: String) {
        ServiceLocator.seamlessAuthUseCase.updateDisabled(account, clientId)
    }

    public fun disableSeamlessLogin(account: SSOAccount, clientId: String) {
        ServiceLocator.seamlessSyncUseCase.updateDisabled(account, clientId)
    }

    /**
     * Registers the callback on the shared SMS service, which receives retrieved SMS codes.
     */
    internal fun addSmsListener(listener: SmsCodeRetriever.SmsCodeCallback) {
        val smsService = ServiceLocator.smsService
        smsService.setCallback(listener)
    }

    /**
     * Инициализирует компонент SMS из Activity. Регистрация происходит внутри метода
     *
     * @param activity - Activity, из которой вызывается метод
     *
     * @return IncomingSmsListener
     */
    @JvmName("createIncomingSmsListener")
    public fun createIncomingSmsListener(activity: ComponentActivity): IncomingSmsListener? {
        // Returns null when Google Play services are unavailable, so callers must handle a missing
        // listener.
        if (isSMSListenerSupported(activity)) {
            val smsService = ServiceLocator.smsService
            return smsService.createForActivity(activity)
        }

        return null
    }

    /**
     * Инициализирует компонент SMS из Fragment. Регистрация происходит внутри метода
     *
     * @param fragment - Fragment, из которого вызывается метод
     *
     * @return IncomingSmsListener
     */
    @JvmName("createIncomingSmsListener")
    public fun createIncomingSmsListener(fragment: Fragment): IncomingSmsListener? {
        // Availability is checked with the context stored by initialize, not the fragment's own,
        // so this throws IllegalStateException if initialize has not run.
        if (isSMSListenerSupported(requireContext())) {
            val smsService = ServiceLocator.smsService
            return smsService.createForFragment(fragment)
        }

        return null
    }

    /**
     * Регистрация компонента SMS по переданному лаунчеру активити
     *
     * @param launcher - ActivityResultLauncher<Intent>
     *
     * @return IncomingSmsListener
     */
    @JvmName("createIncomingSmsListenerBy")
    public fun createIncomingSmsListenerBy(launcher: ActivityResultLauncher<Intent>): IncomingSmsListener? {
        // Also depends on the stored context and throws if initialize has not run.
        if (isSMSListenerSupported(requireContext())) {
            val smsService = ServiceLocator.smsService
            return smsService.createForLauncher(launcher)
        }

        return null
    }

    /**
     * Отмена регистрации компонента SMS
     *
     * @param activity - activity, на котором была зарегистрирована SMS
     */
    @JvmName("removeIncomingSmsListener")
    public fun removeIncomingSmsListener(activity: Activity) {
        if (isSMSListenerSupported(activity)) {
            val smsService = ServiceLocator.smsService
            return smsService.startRetriever(activity)
        }
    }

    /**
     * Отмена регистрации компонента SMS
     *
     * @param fragment - fragment, на котором была зарегистрирована SMS
     */
    @JvmName("removeIncomingSmsListener")
    public fun removeIncomingSmsListener(fragment: Fragment) {
        // Uses the stored context for the availability check, so it throws before initialize like
        // the other fragment variant.
        if (isSMSListenerSupported(requireContext())) {
            val smsService = ServiceLocator.smsService
            return smsService.detach(fragment)
        }
    }

    /**
     * Метод-надстройка для поддержки регистрации смс через Activity Result Api
     *
     * @param activity - activity, с которой пришел результат
     * @param activityResult - результат вызова компонента SMS
     */
    @JvmName("onHandleSmsActivityResult")
    public fun onHandleSmsActivityResult(activity: Activity, activityResult: ActivityResult) {
        // When Play services are unavailable, the result is silently ignored.
        if (isSMSListenerSupported(activity)) {
            val smsService = ServiceLocator.smsService
            smsService.handleResult(activity, activityResult)
        }
    }

    /**
     * Throws IllegalStateException when no context has been stored yet.
     */
    private fun requireContext(): Context {
        return ServiceLocator.context
            ?: error("You should set context before, use setContext(context)")
    }

    private fun initAccountManager(context: Context) {
        // The order matters: if accountManagerGateway.execute throws SecurityException, neither
        // scheduler call runs.
        try {
            ServiceLocator.accountManagerGateway.execute()
            UploadLogsWorker.Scheduler.schedule(context)
            SSOSignSyncWorker.SignSyncScheduler.scheduleSignSync(context)
        } catch (e: SecurityException) {
            // Account creation exception. Seamless not allowed
            ServiceLocator.seamlessEnabled = false
            logOnCreateAccountFailed(e)
            // Cancels any queued unique work named UPLOAD_SSO_LOGS, including work scheduled by an
            // earlier launch. Exceptions other than SecurityException are not caught and leave
            // initialize.
            WorkManager.getInstance(context).cancelUniqueWork("UPLOAD_SSO_LOGS")
        }
    }

    /**
     * Every SMS entry point is gated on this check; any result other than SUCCESS disables them.
     */
    private fun isSMSListenerSupported(context: Context): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    private fun logOnCreateAccountFailed(e: Exception) {
        // Builds one line per SSO app, joined with CRLF, in the form package:reported
        // sha256:sha256 computed locally from the package. Example: two apps produce
        // "a:X:Y\r\nb:P:Q".
        val apps = buildString {
            findAppsWithSso().joinTo(
                buffer = this,
                separator = "\r\n",
                transform = { info ->
                    buildString {
                        append(info.getPackageName())
                        append(":")
                        append(info.getSha256())
                        append(":")
                        append(AppSignatureUtils.getSha256(requireContext(), info.getPackageName()))
                    }
                }
            )
        }
        // Logged under the tag account_create_error together with the exception message and the
        // app list.
        ServiceLocator.sdkLogger.e("account_create_error", "Error on create account, message: ${e.message}\r\n apps sign info:\r\n$apps")
    }

    private fun findAppsWithSso(): List<AppInfo> {
        return ServiceLocator.appsProvider.provide()
    }

    /**
     * The login host ("host[:port]") set in the app's manifest as meta-data LOGIN_HOST_KEY, if any.
     */
    private fun loginHostSetting(context: Context): String? = runCatching {
        @Suppress("DEPRECATION")
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(LOGIN_HOST_KEY)
    }.getOrNull()?.takeIf { it.isNotBlank() }

    /**
     * Meta-data key read by loginHostSetting.
     */
    public const val LOGIN_HOST_KEY: String = "ru.telvolin.sso.LOGIN_HOST"

    /**
     * A null versionName becomes an empty string; exceptions from the package lookup propagate to
     * the caller.
     */
    private fun getAppVersion(context: Context): String {
        return try {
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName.orEmpty()
        } catch (e: Throwable) {
            throw e
        }
    }
}
