/*
 * Wires the push-notification side of the SDK into Dagger, with each provider building a concrete
 * implementation from graph-supplied dependencies and returning it under its interface type. The
 * notification view depends on its presenter. The presenter draws on the settings, contacts,
 * tokens, command processor and interactor. The interactor in turn depends on the callback use
 * case, image loading and app info. None of these providers carries a scope annotation, so Dagger
 * calls them again for every injection. WorkManager, SharedPreferences and the image loaders are
 * all derived from the injected Context.
 */
package ru.telvolin.push.di

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep
import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

import ru.telvolin.components.browser.BrowserLauncher
import ru.telvolin.components.browser.BrowserLauncherImpl
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.CommandProcessor
import ru.telvolin.push.data.domain.CommandProcessorImpl
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.data.domain.NotificationInteractorImpl
import ru.telvolin.push.data.domain.TokensInteractor
import ru.telvolin.push.data.network.api.CallbackApi
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.presentation.notification.handler.PushIntentHandler
import ru.telvolin.push.presentation.notification.handler.PushIntentHandlerImpl
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.NotificationPresenter
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.PushNotification
import ru.telvolin.push.presentation.notification.presenter.NotificationPresenterImpl
import ru.telvolin.push.presentation.notification.view.PushNotificationImpl
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.AppInfoUseCaseImpl
import ru.telvolin.push.repository.LoadImageUseCase
import ru.telvolin.push.repository.LoadImageUseCaseImpl
import ru.telvolin.push.repository.PushCallbackUseCase
import ru.telvolin.push.repository.PushCallbackUseCaseImpl
import ru.telvolin.push.repository.contacts.ContactsRepository
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCase
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.utils.OneShotWorker
import ru.telvolin.push.utils.image.HttpImageLoader
import ru.telvolin.push.utils.image.ImageLoader
import ru.telvolin.push.utils.image.ResourceImageLoader

@Module
@Keep
internal class SdkNotificationModule {

    /**
     * The presenter parameter must match the full generic type
     * NotificationPresenter<PushNotification> provided below, because Dagger keys bindings on the
     * type including its arguments.
     */
    @Provides
    fun pushNotification(
        pushSdkClient: PushSdkClient,
        presenter: NotificationPresenter<PushNotification>,
        pushIntentHandler: PushIntentHandler,
    ): PushNotification = PushNotificationImpl(
        pushSdkClient,
        presenter,
        pushIntentHandler,
    )

    /**
     * The nine collaborators are resolved from this and sibling modules, for example
     * NotificationSettingsRepository from SdkSettingsModule and DecoratePhoneNumberUseCase from
     * the binding in SdkUseCaseModule.
     */
    @Provides
    fun notificationPresenter(
        notificationSettingsRepository: NotificationSettingsRepository,
        interactor: NotificationInteractor,
        contactsRepository: ContactsRepository,
        tokensInteractor: TokensInteractor,
        eventPublisher: PushSdkEventPublisher,
        commandProcessor: CommandProcessor,
        uidRepository: UidRepository,
        updateCacheUseCase: UpdateCacheUseCase,
        decoratePhoneNumberUseCase: DecoratePhoneNumberUseCase,
    ): NotificationPresenter<PushNotification> = NotificationPresenterImpl(
        notificationSettingsRepository,
        interactor,
        contactsRepository,
        tokensInteractor,
        eventPublisher,
        commandProcessor,
        uidRepository,
        updateCacheUseCase,
        decoratePhoneNumberUseCase,
    )

    /**
     * CommandProcessor shares the SDK client, tokens interactor and settings repository with the
     * presenter. Because these providers are unscoped, each consumer may receive its own
     * instances.
     */
    @Provides
    fun commandProcessor(
        pushSdkClient: PushSdkClient,
        tokensInteractor: TokensInteractor,
        notificationSettingsRepository: NotificationSettingsRepository,
    ): CommandProcessor = CommandProcessorImpl(
        pushSdkClient,
        tokensInteractor,
        notificationSettingsRepository,
    )

    @Provides
    fun pushIntentHandler(): PushIntentHandler =
        PushIntentHandlerImpl()

    /**
     * Dagger keys on the PushCallbackUseCase return type, so the method name plays no part in
     * injection. WorkManager and AppInfoUseCase come from the providers further down this module.
     */
    @Provides
    fun notificationRepository(
        api: CallbackApi,
        workManager: WorkManager,
        oneShotWorker: OneShotWorker,
        appInfoUseCase: AppInfoUseCase,
    ): PushCallbackUseCase = PushCallbackUseCaseImpl(api, workManager, oneShotWorker, appInfoUseCase)

    /**
     * The interactor receives PushCallbackUseCase from the provider above and the LoadImageUseCase
     * assembled in loadImageUseCase below.
     */
    @Provides
    fun notificationInteractor(
        pushCallbackUseCase: PushCallbackUseCase,
        uidRepository: UidRepository,
        loadImageUseCase: LoadImageUseCase,
        appInfoUseCase: AppInfoUseCase,
    ): NotificationInteractor = NotificationInteractorImpl(
        pushCallbackUseCase,
        uidRepository,
        loadImageUseCase,
        appInfoUseCase,
    )

    @Provides
    fun appInfoUseCase(pushSdkClient: PushSdkClient): AppInfoUseCase =
        AppInfoUseCaseImpl(pushSdkClient)

    /**
     * WorkManager.getInstance returns the process-wide instance, so repeated calls to this
     * unscoped provider still yield the same object. WorkManager must be initialised before the
     * first call.
     */
    @Provides
    fun providesWorkManager(context: Context): WorkManager =
        WorkManager.getInstance(context)

    @Provides
    fun browserLauncher(
        context: Context,
    ): BrowserLauncher = BrowserLauncherImpl(context)

    /**
     * The file name is read from a string resource, and MODE_PRIVATE limits access to this app.
     */
    @Provides
    fun provideSharedPreferences(
        context: Context,
    ): SharedPreferences = context.getSharedPreferences(
        context.getString(R.string.file_sdk_preferences),
        Context.MODE_PRIVATE,
    )

    /**
     * The injected ImageLoader, normally the HttpImageLoader from imageLoader below, is combined
     * with a resource-based loader.
     */
    @Provides
    fun loadImageUseCase(
        context: Context,
        imageLoader: ImageLoader,
    ): LoadImageUseCase {
        // The list order is fixed: the injected loader comes first and ResourceImageLoader second.
        // LoadImageUseCaseImpl receives them in that order, so swapping the two changes which
        // loader it sees first.
        val loaders: List<ImageLoader> = listOf(imageLoader, ResourceImageLoader(context))
        return LoadImageUseCaseImpl(loaders)
    }

    /**
     * This is the only ImageLoader binding here, and it feeds the list built in loadImageUseCase.
     */
    @Provides
    fun imageLoader(
        context: Context,
    ): ImageLoader = HttpImageLoader(context)
}
