/*
 * Builds and holds the object graph for the push SDK. A Builder takes the application Context,
 * creates one instance of each module and hands them to SdkComponentImpl, whose initialize wires
 * every Provider before any inject call can run. The inject methods then fill fields of receivers,
 * workers, activities and the SDK entry object from those providers. Three nested builders create
 * child graphs for the browser, NSPK and UNC screens; each borrows the parent's providers and adds
 * its own, keyed to a ViewModelStoreOwner. Providers wrapped by DoubleCheck hand out one shared
 * instance per graph, while the others and the private helper methods make a fresh object on each
 * request.
 */
package ru.telvolin.push.di;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.WorkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.telvolin.promocode.roadmap2.NotificationReceiver;
import ru.telvolin.promocode.roadmap2.NotificationReceiver_MembersInjector;
import ru.telvolin.push.data.db.DbProvider;
import ru.telvolin.push.data.domain.CommandProcessor;
import ru.telvolin.push.data.domain.HostCheckUseCase;
import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.data.domain.TokensInteractor;
import ru.telvolin.push.data.domain.TokensInteractorImpl;
import ru.telvolin.push.data.domain.TokensInteractorImpl_Factory;
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker;
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker_MembersInjector;
import ru.telvolin.push.data.domain.workers.PushCallbackWorker;
import ru.telvolin.push.data.domain.workers.PushCallbackWorker_MembersInjector;
import ru.telvolin.push.data.domain.workers.TokensWorker;
import ru.telvolin.push.data.domain.workers.TokensWorker_MembersInjector;
import ru.telvolin.push.data.network.api.CallbackApi;
import ru.telvolin.push.data.network.api.NotificationSettingsApi;
import ru.telvolin.push.data.network.api.NspkApi;
import ru.telvolin.push.data.network.api.TokensBundleApi;
import ru.telvolin.push.data.network.api.UidApi;
import ru.telvolin.push.data.network.api.UncApi;
import ru.telvolin.push.metrica.EventPublisher_Factory;
import ru.telvolin.push.metrica.PushSdkEventPublisher;
import ru.telvolin.push.mps.data.network.api.MpsApi;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker_MembersInjector;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker_MembersInjector;
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker;
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker_MembersInjector;
import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.mps.service.core.MpsInitializer;
import ru.telvolin.push.mps.service.core.MpsMessaging;
import ru.telvolin.push.mps.service.core.MpsMessaging_MembersInjector;
import ru.telvolin.push.nspk.domain.NspkRepository;
import ru.telvolin.push.nspk.presentation.NspkActivity;
import ru.telvolin.push.nspk.presentation.NspkActivity_MembersInjector;
import ru.telvolin.push.nspk.presentation.NspkChooserFragment;
import ru.telvolin.push.nspk.presentation.NspkChooserFragment_MembersInjector;
import ru.telvolin.push.nspk.presentation.NspkViewModel;
import ru.telvolin.push.player.SdkPlayerActivity;
import ru.telvolin.push.player.SdkPlayerActivity_MembersInjector;
import ru.telvolin.push.presentation.browser.BrowserViewModel;
import ru.telvolin.push.presentation.browser.SdkWebActivity;
import ru.telvolin.push.presentation.browser.SdkWebActivity_MembersInjector;
import ru.telvolin.push.presentation.notification.handler.PushIntentHandler;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract;
import ru.telvolin.push.presentation.payment.PaymentActivity;
import ru.telvolin.push.presentation.payment.PaymentActivity_MembersInjector;
import ru.telvolin.push.presentation.relay.RelayActivity;
import ru.telvolin.push.presentation.relay.RelayActivity_MembersInjector;
import ru.telvolin.push.presentation.ui.SdkPresenterImpl;
import ru.telvolin.push.repeater.NotificationRepeater;
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver;
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver_MembersInjector;
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver;
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver_MembersInjector;
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;
import ru.telvolin.push.repeater.domain.repository.NotificationDao;
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase;
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker;
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker_MembersInjector;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.LoadImageUseCase;
import ru.telvolin.push.repository.PushCallbackUseCase;
import ru.telvolin.push.repository.contacts.ContactsRepository;
import ru.telvolin.push.repository.contacts.ContactsRepositoryImpl;
import ru.telvolin.push.repository.contacts.ContactsRepositoryImpl_Factory;
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCaseImpl;
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCaseImpl_Factory;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.repository.token.TokensRepository;
import ru.telvolin.push.repository.token.TokensRepositoryImpl;
import ru.telvolin.push.repository.token.TokensRepositoryImpl_Factory;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.sdk.PushSdkClient;
import ru.telvolin.push.sdk.PushSdkImpl;
import ru.telvolin.push.sdk.PushSdkImpl_MembersInjector;
import ru.telvolin.push.sdk.PushSdkLogger;
import ru.telvolin.push.unc.Unc;
import ru.telvolin.push.unc.UncClient;
import ru.telvolin.push.unc.UncImpl;
import ru.telvolin.push.unc.UncImpl_MembersInjector;
import ru.telvolin.push.unc.di.UncModule;
import ru.telvolin.push.unc.di.UncModule_ProvidePreferencesHelperFactory;
import ru.telvolin.push.unc.di.UncModule_ProvidesSharedPreferencesFactory;
import ru.telvolin.push.unc.di.UncModule_ProvidesUncApiFactory;
import ru.telvolin.push.unc.di.UncModule_ProvidesUncRepositoryFactory;
import ru.telvolin.push.unc.di.UncModule_ProvidesViewModelFactory;
import ru.telvolin.push.unc.di.UncSubComponent;
import ru.telvolin.push.unc.domain.repository.UncRepository;
import ru.telvolin.push.unc.presentation.UncActivity;
import ru.telvolin.push.unc.presentation.UncActivity_MembersInjector;
import ru.telvolin.push.unc.presentation.UncViewModel;
import ru.telvolin.push.unc.presentation.ui.main.UncWebView;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonToolbarWebView;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonToolbarWebView_MembersInjector;
import ru.telvolin.push.utils.OneShotWorker;
import ru.telvolin.push.utils.OneShotWorker_Factory;
import ru.telvolin.push.utils.PreferencesHelper;
import ru.telvolin.push.utils.PreferencesHelper_Factory;
import ru.telvolin.push.utils.image.ImageLoader;

/**
 * Entry point type; it cannot be instantiated and is reached only through builder(). The
 * suppressed warnings cover the raw Provider casts below, which bind implementation providers to
 * interface-typed fields.
 */
@SuppressWarnings({"rawtypes", "unchecked", "NullableProblems"})
public final class DaggerSdkComponent {
  // Private, so the only way to obtain a graph is builder().build().
  private DaggerSdkComponent() {
  }

  // Each call returns a new, empty Builder, and building two of them yields two independent graphs
  // with separate singletons.
  public static SdkComponent.Builder builder() {
    return new Builder();
  }

  // Collects the one required input, the Context, before the graph can be assembled.
  public static final class Builder implements SdkComponent.Builder {
    /**
     * Stays null until withContext is called; build() rejects that state.
     */
    private Context withContext;

    @Override
    public Builder withContext(Context context) {
      // checkNotNull throws NullPointerException at once for a null Context, so the failure
      // surfaces at the call site rather than later inside some provider's get().
      this.withContext = Preconditions.checkNotNull(context);
      return this;
    }

    private Builder() {
    }

    @Override
    public SdkComponent build() {
      // Throws IllegalStateException naming Context when withContext was never called, so a
      // half-configured graph is never created.
      Preconditions.checkBuilderRequirement(withContext, Context.class);
      // Every module is created here with its no-argument constructor, so callers cannot swap
      // module configuration; each build() makes a fresh set of modules and a fresh graph.
      return new SdkComponentImpl(new SdkApiModule(), new SdkNetworkModule(), new SdkNotificationModule(), new SdkClientModule(), new SdkSettingsModule(), new SdkMpsModule(), new SdkUncModule(), new SdkDbModule(), new SdkRepeaterModule(), withContext);
    }
  }

  // Root graph. It holds every Provider the SDK needs and serves member injection for its Android
  // components and workers. The nested subcomponent classes read its provider fields directly, so
  // renaming or re-scoping a field here affects them too.
  public static final class SdkComponentImpl implements SdkComponent {
    /**
     * Handed to each subcomponent builder so that child graphs can reach this graph's providers.
     */
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Kept alongside withContextProvider because mpsInitializer passes the raw Context straight to
     * the module method.
     */
    private final Context withContext;

    /**
     * Retained after construction because commandProcessor, pushNotification and
     * notificationPresenterOfPushNotification call static module methods that need the module
     * instance on every call.
     */
    private final SdkNotificationModule sdkNotificationModule;

    /**
     * Retained for mpsInitializer, which asks the module for a new MpsInitializer on each call.
     */
    private final SdkMpsModule sdkMpsModule;

    /**
     * Scoped: one PushSdkClient per graph, built from the Context. Many providers here depend on
     * it, and so do the browser and NSPK children.
     */
    private Provider<PushSdkClient> pushSdkClientProvider;

    private Provider<Context> withContextProvider;

    /**
     * Unscoped implementation provider; tokensInteractorProvider wraps it so that the interface
     * hands out one shared instance.
     */
    private Provider<TokensInteractorImpl> tokensInteractorImplProvider;

    private Provider<TokensInteractor> tokensInteractorProvider;

    /**
     * Same pattern as the interactor: this unscoped factory is wrapped by
     * tokensRepositoryProvider, which exposes it as a single TokensRepository.
     */
    private Provider<TokensRepositoryImpl> tokensRepositoryImplProvider;

    private Provider<TokensRepository> tokensRepositoryProvider;

    /**
     * Unscoped, so each get() composes a new PushNotification. The repeater pulls one when its
     * scoped provider is first resolved, while PushSdkImpl gets a separate one through
     * pushNotification().
     */
    private Provider<NotificationContract.PushNotification> pushNotificationProvider;

    /**
     * Unscoped; it feeds only notificationPresenterProvider, so each presenter built that way gets
     * its own CommandProcessor.
     */
    private Provider<CommandProcessor> commandProcessorProvider;

    private Provider<ContactsRepositoryImpl> contactsRepositoryImplProvider;

    private Provider<ContactsRepository> contactsRepositoryProvider;

    private Provider<DecoratePhoneNumberUseCaseImpl> decoratePhoneNumberUseCaseImplProvider;

    /**
     * Unscoped presenter provider used only to build pushNotificationProvider.
     */
    private Provider<NotificationContract.NotificationPresenter<NotificationContract.PushNotification>> notificationPresenterProvider;

    private Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

    /**
     * Bound to the PushCallbackUseCase type even though the field name differs; it is scoped and
     * is shared by the notification interactor.
     */
    private Provider<PushCallbackUseCase> notificationRepositoryProvider;

    private Provider<NotificationInteractor> notificationInteractorProvider;

    private Provider<PushIntentHandler> pushIntentHandlerProvider;

    private Provider<PushSdkEventPublisher> providesEventPublisherProvider;

    private Provider<Unc> providesUncProvider;

    private Provider<PushSdkLogger> sdkLoggerProvider;

    private Provider<UidRepository> provideUidRepositoryProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<LoadImageUseCase> loadImageUseCaseProvider;

    private Provider<AppInfoUseCase> appInfoUseCaseProvider;

    private Provider<OneShotWorker> oneShotWorkerProvider;

    private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    /**
     * Single Retrofit instance per graph. Every API provider here and in the NSPK and UNC children
     * derives its service from it, so all of them share one HTTP client and one converter.
     */
    private Provider<Retrofit> pushSdkEndPointProvider;

    private Provider<OkHttpClient> unsafeOkHttpClientProvider;

    private Provider<UncClient> providesUncClientProvider;

    private Provider<UpdateCacheUseCase> providesUpdateCacheUseCaseProvider;

    private Provider<DbProvider> providesDbProvider;

    private Provider<NotificationDao> providesNotificationDaoProvider;

    private Provider<AccountManager> providesAccountManagerProvider;

    private Provider<MpsApi> providesMpsApiProvider;

    /**
     * App name string taken from PushSdkClient; it is consumed only when the UID repository is
     * built.
     */
    private Provider<String> providesAppNameProvider;

    /**
     * SharedPreferences binding from the MPS module, feeding the UID and MPS repositories. It is
     * separate from provideSharedPreferencesProvider below, which backs PreferencesHelper; each
     * module decides which preferences it opens.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<UidApi> providesUidApiProvider;

    private Provider<LifecycleOwner> providesProcessLifecycleOwnerProvider;

    private Provider<NotificationManagerCompat> notificationManagerProvider;

    /**
     * Unscoped: each get() wraps the one scoped SharedPreferences in a new PreferencesHelper.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<TokensBundleApi> providesTokensBundleApiProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * One WorkManager per graph, shared by OneShotWorker, the token, settings, callback and MPS
     * repositories, and MpsMessaging.
     */
    private Provider<WorkManager> providesWorkManagerProvider;

    private Provider<CallbackApi> providesCallbackApiProvider;

    private Provider<NotificationSettingsApi> providesNotificationSettingsApiProvider;

    private Provider<NotificationRepeater> providesNotificationRepeaterProvider;

    private Provider<MoveToTopUseCase> providesMoveToTopUseCaseProvider;

    private Provider<MpsRepository> providesMpsRepositoryProvider;

    /**
     * Scoped host checker; nothing in this graph reads it, and it is passed to the browser child's
     * view model.
     */
    private Provider<HostCheckUseCase> hostCheckUseCaseProvider;

    /**
     * Keeps only the two modules and the Context needed after setup; the other modules are used
     * solely inside initialize and are not retained as fields.
     */
    private SdkComponentImpl(SdkApiModule sdkApiModuleParam, SdkNetworkModule sdkNetworkModuleParam, SdkNotificationModule sdkNotificationModuleParam, SdkClientModule sdkClientModuleParam, SdkSettingsModule sdkSettingsModuleParam, SdkMpsModule sdkMpsModuleParam, SdkUncModule sdkUncModuleParam, SdkDbModule sdkDbModuleParam, SdkRepeaterModule sdkRepeaterModuleParam, Context withContextParam) {
      this.sdkNotificationModule = sdkNotificationModuleParam;
      this.sdkMpsModule = sdkMpsModuleParam;
      this.withContext = withContextParam;
      // Must run in the constructor, before the instance reaches any caller. Every provider field
      // starts null, and the inject methods and subcomponents dereference them directly.
      initialize(sdkApiModuleParam, sdkNetworkModuleParam, sdkNotificationModuleParam, sdkClientModuleParam, sdkSettingsModuleParam, sdkMpsModuleParam, sdkUncModuleParam, sdkDbModuleParam, sdkRepeaterModuleParam, withContextParam);
    }

    /**
     * New object on each call, but always over the scoped ContactsRepository, so separate
     * instances share the same repository.
     */
    private DecoratePhoneNumberUseCaseImpl decoratePhoneNumberUseCaseImpl() {
      return new DecoratePhoneNumberUseCaseImpl(contactsRepositoryProvider.get());
    }

    /**
     * Builds a new CommandProcessor per call from scoped dependencies. Its only caller is
     * notificationPresenterOfPushNotification, so each presenter made there gets its own
     * processor.
     */
    private CommandProcessor commandProcessor() {
      return SdkNotificationModule_CommandProcessorFactory.commandProcessor(sdkNotificationModule, pushSdkClientProvider.get(), tokensInteractorProvider.get(), notificationSettingsRepositoryProvider.get());
    }

    /**
     * Composes a new PushNotification on each call with a freshly built presenter, while
     * PushSdkClient and PushIntentHandler are shared singletons. This path serves PushSdkImpl and
     * is separate from pushNotificationProvider, which the repeater uses.
     */
    private NotificationContract.PushNotification pushNotification() {
      return SdkNotificationModule_PushNotificationFactory.pushNotification(sdkNotificationModule, pushSdkClientProvider.get(), notificationPresenterOfPushNotification(), pushIntentHandlerProvider.get());
    }

    // Providers are created in dependency order: each factory keeps the providers passed to it.
    private void initialize(final SdkApiModule sdkApiModuleParam, final SdkNetworkModule sdkNetworkModuleParam,
        final SdkNotificationModule sdkNotificationModuleParam, final SdkClientModule sdkClientModuleParam,
        final SdkSettingsModule sdkSettingsModuleParam, final SdkMpsModule sdkMpsModuleParam,
        final SdkUncModule sdkUncModuleParam, final SdkDbModule sdkDbModuleParam,
        final SdkRepeaterModule sdkRepeaterModuleParam, final Context withContextParam) {
      // InstanceFactory returns the same Context on every get(); it needs no DoubleCheck because
      // it already wraps a single instance.
      this.withContextProvider = InstanceFactory.create(withContextParam);
      // Created first among the scoped objects because UNC, app name, app info, the logger and two
      // child view models depend on it.
      this.pushSdkClientProvider = DoubleCheck.provider(SdkClientModule_PushSdkClientFactory.create(sdkClientModuleParam, withContextProvider));
      this.providesUncClientProvider = DoubleCheck.provider(SdkUncModule_ProvidesUncClientFactory.create(sdkUncModuleParam, pushSdkClientProvider));
      this.providesUncProvider = DoubleCheck.provider(SdkUncModule_ProvidesUncFactory.create(sdkUncModuleParam, providesUncClientProvider));
      this.providesAppNameProvider = DoubleCheck.provider(SdkMpsModule_ProvidesAppNameFactory.create(sdkMpsModuleParam, pushSdkClientProvider));
      this.providesSharedPreferencesProvider = DoubleCheck.provider(SdkMpsModule_ProvidesSharedPreferencesFactory.create(sdkMpsModuleParam, withContextProvider));
      // The HTTP client and the converter must exist before the endpoint below captures them; the
      // endpoint also takes the Context.
      this.unsafeOkHttpClientProvider = DoubleCheck.provider(SdkNetworkModule_UnsafeOkHttpClientFactory.create(sdkNetworkModuleParam));
      this.gsonConverterFactoryProvider = DoubleCheck.provider(SdkNetworkModule_GsonConverterFactoryFactory.create(sdkNetworkModuleParam));
      this.pushSdkEndPointProvider = DoubleCheck.provider(SdkNetworkModule_PushSdkEndPointFactory.create(sdkNetworkModuleParam, unsafeOkHttpClientProvider, gsonConverterFactoryProvider, withContextProvider));
      // UID API comes from the shared endpoint, so it must follow the endpoint assignment.
      this.providesUidApiProvider = DoubleCheck.provider(SdkApiModule_ProvidesUidApiFactory.create(sdkApiModuleParam, pushSdkEndPointProvider));
      this.providesAccountManagerProvider = DoubleCheck.provider(SdkMpsModule_ProvidesAccountManagerFactory.create(sdkMpsModuleParam, withContextProvider));
      // The UID repository takes five earlier providers (app name, MPS preferences, Context, UID
      // API and account manager), so all of them are assigned above it. It is then shared by
      // tokens, settings, notifications, MPS, TokensWorker and PushSdkImpl.
      this.provideUidRepositoryProvider = DoubleCheck.provider(SdkMpsModule_ProvideUidRepositoryFactory.create(sdkMpsModuleParam, providesAppNameProvider, providesSharedPreferencesProvider, withContextProvider, providesUidApiProvider, providesAccountManagerProvider));
      this.notificationManagerProvider = DoubleCheck.provider(SdkSettingsModule_NotificationManagerFactory.create(sdkSettingsModuleParam, withContextProvider));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SdkNotificationModule_ProvideSharedPreferencesFactory.create(sdkNotificationModuleParam, withContextProvider));
      // Left unscoped even though its SharedPreferences input is scoped.
      this.preferencesHelperProvider = PreferencesHelper_Factory.create(provideSharedPreferencesProvider);
      this.providesTokensBundleApiProvider = DoubleCheck.provider(SdkApiModule_ProvidesTokensBundleApiFactory.create(sdkApiModuleParam, pushSdkEndPointProvider));
      this.providesWorkManagerProvider = DoubleCheck.provider(SdkNotificationModule_ProvidesWorkManagerFactory.create(sdkNotificationModuleParam, withContextProvider));
      // OneShotWorker is unscoped, so every consumer that resolves it gets a new object over the
      // single WorkManager.
      this.oneShotWorkerProvider = OneShotWorker_Factory.create(providesWorkManagerProvider);
      this.appInfoUseCaseProvider = DoubleCheck.provider(SdkNotificationModule_AppInfoUseCaseFactory.create(sdkNotificationModuleParam, pushSdkClientProvider));
      this.tokensRepositoryImplProvider = TokensRepositoryImpl_Factory.create(preferencesHelperProvider, providesTokensBundleApiProvider, oneShotWorkerProvider, appInfoUseCaseProvider, providesWorkManagerProvider, provideUidRepositoryProvider);
      // The raw cast lets DoubleCheck expose the implementation factory under the TokensRepository
      // interface as one instance. For example, two get() calls here return the same object, while
      // two calls on tokensRepositoryImplProvider would build two.
      this.tokensRepositoryProvider = DoubleCheck.provider((Provider) tokensRepositoryImplProvider);
      this.providesNotificationSettingsApiProvider = DoubleCheck.provider(SdkApiModule_ProvidesNotificationSettingsApiFactory.create(sdkApiModuleParam, pushSdkEndPointProvider));
      // Needs tokensRepositoryProvider and the settings API, so it cannot move above either; it
      // takes nine inputs in total.
      this.notificationSettingsRepositoryProvider = DoubleCheck.provider(SdkSettingsModule_NotificationSettingsRepositoryFactory.create(sdkSettingsModuleParam, notificationManagerProvider, tokensRepositoryProvider, providesNotificationSettingsApiProvider, oneShotWorkerProvider, appInfoUseCaseProvider, preferencesHelperProvider, providesWorkManagerProvider, provideUidRepositoryProvider));
      this.providesCallbackApiProvider = DoubleCheck.provider(SdkApiModule_ProvidesCallbackApiFactory.create(sdkApiModuleParam, pushSdkEndPointProvider));
      // Callback use case built from the callback API, WorkManager, OneShotWorker and app info;
      // the notification interactor below depends on it.
      this.notificationRepositoryProvider = DoubleCheck.provider(SdkNotificationModule_NotificationRepositoryFactory.create(sdkNotificationModuleParam, providesCallbackApiProvider, providesWorkManagerProvider, oneShotWorkerProvider, appInfoUseCaseProvider));
      this.imageLoaderProvider = DoubleCheck.provider(SdkNotificationModule_ImageLoaderFactory.create(sdkNotificationModuleParam, withContextProvider));
      // Scoped image loading over the scoped ImageLoader; the same ImageLoader is also injected
      // directly into SdkPlayerActivity and NspkChooserFragment.
      this.loadImageUseCaseProvider = DoubleCheck.provider(SdkNotificationModule_LoadImageUseCaseFactory.create(sdkNotificationModuleParam, withContextProvider, imageLoaderProvider));
      // Combines the callback use case, UID repository, image loading and app info.
      // NotificationReceiver, SdkPresenterImpl, both presenter paths and the NSPK view model all
      // share this instance.
      this.notificationInteractorProvider = DoubleCheck.provider(SdkNotificationModule_NotificationInteractorFactory.create(sdkNotificationModuleParam, notificationRepositoryProvider, provideUidRepositoryProvider, loadImageUseCaseProvider, appInfoUseCaseProvider));
      this.contactsRepositoryImplProvider = ContactsRepositoryImpl_Factory.create(withContextProvider);
      this.contactsRepositoryProvider = DoubleCheck.provider((Provider) contactsRepositoryImplProvider);
      this.tokensInteractorImplProvider = TokensInteractorImpl_Factory.create(tokensRepositoryProvider);
      this.tokensInteractorProvider = DoubleCheck.provider((Provider) tokensInteractorImplProvider);
      // The event publisher takes no module instance and no inputs.
      this.providesEventPublisherProvider = DoubleCheck.provider(EventPublisher_Factory.create());
      // Start of the database chain: DbProvider, then the DAO, then the cache-update use case.
      // Each link is scoped, so the whole graph shares one DbProvider.
      this.providesDbProvider = DoubleCheck.provider(SdkDbModule_ProvidesDbFactory.create(sdkDbModuleParam, withContextProvider));
      this.providesNotificationDaoProvider = DoubleCheck.provider(SdkDbModule_ProvidesNotificationDaoFactory.create(sdkDbModuleParam, providesDbProvider));
      this.providesUpdateCacheUseCaseProvider = DoubleCheck.provider(SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory.create(sdkRepeaterModuleParam, providesNotificationDaoProvider));
      // The intent handler needs no inputs; it is shared by both PushNotification paths and
      // SdkPlayerActivity.
      this.pushIntentHandlerProvider = DoubleCheck.provider(SdkNotificationModule_PushIntentHandlerFactory.create(sdkNotificationModuleParam));
      this.providesMpsApiProvider = DoubleCheck.provider(SdkMpsModule_ProvidesMpsApiFactory.create(sdkMpsModuleParam, pushSdkEndPointProvider));
      // The MPS repository uses the MPS SharedPreferences, not the notification-module ones, along
      // with the UID repository, MPS API and WorkManager.
      this.providesMpsRepositoryProvider = DoubleCheck.provider(SdkMpsModule_ProvidesMpsRepositoryFactory.create(sdkMpsModuleParam, provideUidRepositoryProvider, providesMpsApiProvider, providesWorkManagerProvider, providesSharedPreferencesProvider));
      // Same module method as commandProcessor(), exposed as an unscoped provider so that the
      // presenter provider chain can use it.
      this.commandProcessorProvider = SdkNotificationModule_CommandProcessorFactory.create(sdkNotificationModuleParam, pushSdkClientProvider, tokensInteractorProvider, notificationSettingsRepositoryProvider);
      this.decoratePhoneNumberUseCaseImplProvider = DecoratePhoneNumberUseCaseImpl_Factory.create(contactsRepositoryProvider);
      // Unscoped presenter provider with ten inputs. The raw cast passes the
      // DecoratePhoneNumberUseCaseImpl provider where the module expects its interface type.
      this.notificationPresenterProvider = SdkNotificationModule_NotificationPresenterFactory.create(sdkNotificationModuleParam, notificationSettingsRepositoryProvider, notificationInteractorProvider, contactsRepositoryProvider, tokensInteractorProvider, providesEventPublisherProvider, commandProcessorProvider, provideUidRepositoryProvider, providesUpdateCacheUseCaseProvider, (Provider) decoratePhoneNumberUseCaseImplProvider);
      this.pushNotificationProvider = SdkNotificationModule_PushNotificationFactory.create(sdkNotificationModuleParam, pushSdkClientProvider, notificationPresenterProvider, pushIntentHandlerProvider);
      // The repeater is scoped, so the single PushNotification it pulls on its first get() stays
      // with it for the life of this graph.
      this.providesNotificationRepeaterProvider = DoubleCheck.provider(SdkRepeaterModule_ProvidesNotificationRepeaterFactory.create(sdkRepeaterModuleParam, pushNotificationProvider));
      // Needs both the repeater and the DAO. This one instance goes to AlarmSignalReceiver,
      // ScreenOnReceiver and OnTopPeriodicWorker.
      this.providesMoveToTopUseCaseProvider = DoubleCheck.provider(SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory.create(sdkRepeaterModuleParam, providesNotificationRepeaterProvider, providesNotificationDaoProvider));
      // The logger, lifecycle owner and host check come last because no other provider in this
      // graph takes them. Only PeriodicMpsMessagesWorker, the UNC child and the browser child
      // consume them.
      this.sdkLoggerProvider = DoubleCheck.provider(SdkClientModule_SdkLoggerFactory.create(sdkClientModuleParam, pushSdkClientProvider));
      this.providesProcessLifecycleOwnerProvider = DoubleCheck.provider(SdkUncModule_ProvidesProcessLifecycleOwnerFactory.create(sdkUncModuleParam));
      this.hostCheckUseCaseProvider = DoubleCheck.provider(SdkNetworkModule_HostCheckUseCaseFactory.create(sdkNetworkModuleParam));
    }

    /**
     * Same construction as preferencesHelperProvider but called directly, so each call wraps the
     * shared preferences in a new helper.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(provideSharedPreferencesProvider.get());
    }

    /**
     * New presenter per call, so SdkPlayerActivity, PaymentActivity and RelayActivity each receive
     * their own, all over the shared interactor and publisher.
     */
    private SdkPresenterImpl sdkPresenterImpl() {
      return new SdkPresenterImpl(notificationInteractorProvider.get(), providesEventPublisherProvider.get());
    }

    /**
     * Eager counterpart of notificationPresenterProvider. Each call resolves the scoped inputs and
     * builds a fresh CommandProcessor and DecoratePhoneNumberUseCaseImpl for the new presenter.
     */
    private NotificationContract.NotificationPresenter<NotificationContract.PushNotification> notificationPresenterOfPushNotification(
        ) {
      return SdkNotificationModule_NotificationPresenterFactory.notificationPresenter(sdkNotificationModule, notificationSettingsRepositoryProvider.get(), notificationInteractorProvider.get(), contactsRepositoryProvider.get(), tokensInteractorProvider.get(), providesEventPublisherProvider.get(), commandProcessor(), provideUidRepositoryProvider.get(), providesUpdateCacheUseCaseProvider.get(), decoratePhoneNumberUseCaseImpl());
    }

    /**
     * Each call returns a new builder tied to this graph; the caller must supply a
     * ViewModelStoreOwner before build() succeeds.
     */
    @Override
    public BrowserSubComponent.Builder browserSubComponentBuilder() {
      return new BrowserSubComponentBuilder(sdkComponentImpl);
    }

    /**
     * As with the browser builder, each call starts a separate NSPK child graph.
     */
    @Override
    public NspkSubComponent.Builder nspkSubComponentBuilder() {
      return new NspkSubComponentBuilder(sdkComponentImpl);
    }

    /**
     * A new UNC child builder per call; UncImpl and SkeletonToolbarWebView are injected through
     * the child rather than through this graph.
     */
    @Override
    public UncSubComponent.Builder uncSubComponentBuilder() {
      return new UncSubComponentBuilder(sdkComponentImpl);
    }

    /**
     * Each public inject overload only delegates to a private helper that sets fields on the given
     * object; none of them create or retain the target.
     */
    @Override
    public void inject(NotificationReceiver receiver) {
      injectNotificationReceiver(receiver);
    }

    @Override
    public void inject(NotificationSettingsWorker worker) {
      injectNotificationSettingsWorker(worker);
    }

    @Override
    public void inject(PushCallbackWorker worker) {
      injectPushCallbackWorker(worker);
    }

    @Override
    public void inject(TokensWorker worker) {
      injectTokensWorker(worker);
    }

    @Override
    public void inject(OneTimeAckMessagesWorker worker) {
      injectOneTimeAckMessagesWorker(worker);
    }

    @Override
    public void inject(OneTimeInitializerWorker worker) {
      injectOneTimeInitializerWorker(worker);
    }

    @Override
    public void inject(PeriodicMpsMessagesWorker worker) {
      injectPeriodicMpsMessagesWorker(worker);
    }

    @Override
    public void inject(MpsMessaging messaging) {
      injectMpsMessaging(messaging);
    }

    @Override
    public void inject(NspkChooserFragment fragment) {
      injectNspkChooserFragment(fragment);
    }

    @Override
    public void inject(SdkPlayerActivity activity) {
      injectSdkPlayerActivity(activity);
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    @Override
    public void inject(RelayActivity activity) {
      injectRelayActivity(activity);
    }

    @Override
    public void inject(AlarmSignalReceiver receiver) {
      injectAlarmSignalReceiver(receiver);
    }

    @Override
    public void inject(ScreenOnReceiver receiver) {
      injectScreenOnReceiver(receiver);
    }

    @Override
    public void inject(OnTopPeriodicWorker worker) {
      injectOnTopPeriodicWorker(worker);
    }

    @Override
    public void inject(PushSdkImpl pushSdk) {
      injectPushSdkImpl(pushSdk);
    }

    @Override
    public void inject(UncActivity activity) {
      injectUncActivity(activity);
    }

    /**
     * Both values are scoped, so every NotificationReceiver instance sees the same publisher and
     * interactor.
     */
    private NotificationReceiver injectNotificationReceiver(NotificationReceiver instance) {
      NotificationReceiver_MembersInjector.injectEventPublisher(instance, providesEventPublisherProvider.get());
      NotificationReceiver_MembersInjector.injectNotificationInteractor(instance, notificationInteractorProvider.get());
      return instance;
    }

    /**
     * The settings API is shared, but each worker gets its own PreferencesHelper from
     * preferencesHelper().
     */
    private NotificationSettingsWorker injectNotificationSettingsWorker(
        NotificationSettingsWorker instance) {
      NotificationSettingsWorker_MembersInjector.injectApi(instance, providesNotificationSettingsApiProvider.get());
      NotificationSettingsWorker_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      return instance;
    }

    /**
     * Only the shared callback API is set on the worker.
     */
    private PushCallbackWorker injectPushCallbackWorker(PushCallbackWorker instance) {
      PushCallbackWorker_MembersInjector.injectApi(instance, providesCallbackApiProvider.get());
      return instance;
    }

    /**
     * The UID repository and tokens API are shared singletons; the PreferencesHelper is new for
     * each worker.
     */
    private TokensWorker injectTokensWorker(TokensWorker instance) {
      TokensWorker_MembersInjector.injectUidRepository(instance, provideUidRepositoryProvider.get());
      TokensWorker_MembersInjector.injectTokensBundleApi(instance, providesTokensBundleApiProvider.get());
      TokensWorker_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      return instance;
    }

    /**
     * The tokens interactor and MPS API are shared; the helper is built per worker.
     */
    private OneTimeAckMessagesWorker injectOneTimeAckMessagesWorker(
        OneTimeAckMessagesWorker instance) {
      OneTimeAckMessagesWorker_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      OneTimeAckMessagesWorker_MembersInjector.injectTokensInteractor(instance, tokensInteractorProvider.get());
      OneTimeAckMessagesWorker_MembersInjector.injectMpsApi(instance, providesMpsApiProvider.get());
      return instance;
    }

    /**
     * A fresh MpsInitializer is built for each worker injected, through mpsInitializer().
     */
    private OneTimeInitializerWorker injectOneTimeInitializerWorker(
        OneTimeInitializerWorker instance) {
      OneTimeInitializerWorker_MembersInjector.injectMpsInitializer(instance, mpsInitializer());
      return instance;
    }

    /**
     * Receives the scoped MPS repository and the scoped logger built from PushSdkClient.
     */
    private PeriodicMpsMessagesWorker injectPeriodicMpsMessagesWorker(
        PeriodicMpsMessagesWorker instance) {
      PeriodicMpsMessagesWorker_MembersInjector.injectMpsRepository(instance, providesMpsRepositoryProvider.get());
      PeriodicMpsMessagesWorker_MembersInjector.injectSetLogger$sdk_release(instance, sdkLoggerProvider.get());
      return instance;
    }

    /**
     * Gets its own new initializer but the same MPS repository, UID repository and WorkManager as
     * the MPS workers.
     */
    private MpsMessaging injectMpsMessaging(MpsMessaging instance) {
      MpsMessaging_MembersInjector.injectMpsInitializer(instance, mpsInitializer());
      MpsMessaging_MembersInjector.injectMpsRepository(instance, providesMpsRepositoryProvider.get());
      MpsMessaging_MembersInjector.injectUidRepository(instance, provideUidRepositoryProvider.get());
      MpsMessaging_MembersInjector.injectWorkManager(instance, providesWorkManagerProvider.get());
      return instance;
    }

    /**
     * Shares the scoped ImageLoader with SdkPlayerActivity.
     */
    private NspkChooserFragment injectNspkChooserFragment(NspkChooserFragment instance) {
      NspkChooserFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * The presenter is new per activity, while the intent handler and image loader are shared
     * singletons.
     */
    private SdkPlayerActivity injectSdkPlayerActivity(SdkPlayerActivity instance) {
      SdkPlayerActivity_MembersInjector.injectPresenter(instance, sdkPresenterImpl());
      SdkPlayerActivity_MembersInjector.injectPushIntentHandler(instance, pushIntentHandlerProvider.get());
      SdkPlayerActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * Each PaymentActivity gets a presenter of its own from sdkPresenterImpl().
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PaymentActivity_MembersInjector.injectPresenter(instance, sdkPresenterImpl());
      return instance;
    }

    /**
     * Same as PaymentActivity: a new presenter per injection.
     */
    private RelayActivity injectRelayActivity(RelayActivity instance) {
      RelayActivity_MembersInjector.injectPresenter(instance, sdkPresenterImpl());
      return instance;
    }

    /**
     * The receivers and OnTopPeriodicWorker all receive the one scoped MoveToTopUseCase, so any
     * state it keeps is common to them.
     */
    private AlarmSignalReceiver injectAlarmSignalReceiver(AlarmSignalReceiver instance) {
      AlarmSignalReceiver_MembersInjector.injectMoveToTopUseCase(instance, providesMoveToTopUseCaseProvider.get());
      return instance;
    }

    private ScreenOnReceiver injectScreenOnReceiver(ScreenOnReceiver instance) {
      ScreenOnReceiver_MembersInjector.injectMoveToTopUseCase(instance, providesMoveToTopUseCaseProvider.get());
      return instance;
    }

    private OnTopPeriodicWorker injectOnTopPeriodicWorker(OnTopPeriodicWorker instance) {
      OnTopPeriodicWorker_MembersInjector.injectMoveToTopUseCase(instance, providesMoveToTopUseCaseProvider.get());
      return instance;
    }

    /**
     * pushNotification() runs before the remaining fields are set and resolves many scoped
     * providers on first use. The first PushSdkImpl injection can therefore instantiate a large
     * part of the graph lazily.
     */
    private PushSdkImpl injectPushSdkImpl(PushSdkImpl instance) {
      PushSdkImpl_MembersInjector.injectUnc(instance, providesUncProvider.get());
      PushSdkImpl_MembersInjector.injectUidRepository(instance, provideUidRepositoryProvider.get());
      PushSdkImpl_MembersInjector.injectPushNotification(instance, pushNotification());
      PushSdkImpl_MembersInjector.injectPushSdkEventPublisher(instance, providesEventPublisherProvider.get());
      PushSdkImpl_MembersInjector.injectNotificationSettingsRepository(instance, notificationSettingsRepositoryProvider.get());
      PushSdkImpl_MembersInjector.injectTokensRepository(instance, tokensRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the same scoped Unc as PushSdkImpl.
     */
    private UncActivity injectUncActivity(UncActivity instance) {
      UncActivity_MembersInjector.injectUnc(instance, providesUncProvider.get());
      return instance;
    }

    /**
     * The module method gets the raw Context and the scoped MPS repository. Nothing is cached
     * here, so each caller holds its own initializer.
     */
    private MpsInitializer mpsInitializer() {
      return SdkMpsModule_ProvidesMpsInitializerFactory.providesMpsInitializer(sdkMpsModule, withContext, providesMpsRepositoryProvider.get());
    }
  }

  // Collects the ViewModelStoreOwner required by the browser child graph; the parent reference is
  // fixed at creation.
  public static final class BrowserSubComponentBuilder implements BrowserSubComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private ViewModelStoreOwner withViewModelStoreOwner;

    private BrowserSubComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public BrowserSubComponentBuilder withViewModelStoreOwner(
        ViewModelStoreOwner viewModelStoreOwner) {
      // A null owner throws NullPointerException immediately.
      this.withViewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public BrowserSubComponent build() {
      // Throws IllegalStateException when the owner was never set.
      Preconditions.checkBuilderRequirement(withViewModelStoreOwner, ViewModelStoreOwner.class);
      // A new SdkBrowserModule per build(), so child graphs never share module instances.
      return new BrowserSubComponentImpl(sdkComponentImpl, new SdkBrowserModule(), withViewModelStoreOwner);
    }
  }

  // Same shape as the browser builder, but for the NSPK child.
  public static final class NspkSubComponentBuilder implements NspkSubComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private ViewModelStoreOwner withViewModelStoreOwner;

    private NspkSubComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public NspkSubComponentBuilder withViewModelStoreOwner(
        ViewModelStoreOwner viewModelStoreOwner) {
      this.withViewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public NspkSubComponent build() {
      // Missing owner throws IllegalStateException before any child state is created.
      Preconditions.checkBuilderRequirement(withViewModelStoreOwner, ViewModelStoreOwner.class);
      return new NspkSubComponentImpl(sdkComponentImpl, new SdkNspkModule(), withViewModelStoreOwner);
    }
  }

  // Same shape again for the UNC child, which uses UncModule instead of an Sdk-prefixed module.
  public static final class UncSubComponentBuilder implements UncSubComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private ViewModelStoreOwner withViewModelStoreOwner;

    private UncSubComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public UncSubComponentBuilder withViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
      this.withViewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public UncSubComponent build() {
      Preconditions.checkBuilderRequirement(withViewModelStoreOwner, ViewModelStoreOwner.class);
      // Each build() makes a fresh UncModule and a fresh child graph.
      return new UncSubComponentImpl(sdkComponentImpl, new UncModule(), withViewModelStoreOwner);
    }
  }

  // Browser child graph. Its only scoped object is the view model, built from the owner plus the
  // parent's PushSdkClient and host check.
  public static final class BrowserSubComponentImpl implements BrowserSubComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final BrowserSubComponentImpl browserSubComponentImpl = this;

    private Provider<ViewModelStoreOwner> withViewModelStoreOwnerProvider;

    private Provider<BrowserViewModel> providesViewModelProvider;

    private BrowserSubComponentImpl(SdkComponentImpl sdkComponentImpl,
        SdkBrowserModule sdkBrowserModuleParam, ViewModelStoreOwner withViewModelStoreOwnerParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      initialize(sdkBrowserModuleParam, withViewModelStoreOwnerParam);
    }

    private void initialize(final SdkBrowserModule sdkBrowserModuleParam,
        final ViewModelStoreOwner withViewModelStoreOwnerParam) {
      this.withViewModelStoreOwnerProvider = InstanceFactory.create(withViewModelStoreOwnerParam);
      // Scoped within this child only. A second build() from a new builder yields a separate
      // provider and therefore a separate call into the module for the view model.
      this.providesViewModelProvider = DoubleCheck.provider(SdkBrowserModule_ProvidesViewModelFactory.create(sdkBrowserModuleParam, withViewModelStoreOwnerProvider, sdkComponentImpl.pushSdkClientProvider, sdkComponentImpl.hostCheckUseCaseProvider));
    }

    @Override
    public void inject(SdkWebActivity activity) {
      injectSdkWebActivity(activity);
    }

    private SdkWebActivity injectSdkWebActivity(SdkWebActivity instance) {
      // Repeated injections through the same child hand the same view model instance to each
      // activity.
      SdkWebActivity_MembersInjector.injectViewModel(instance, providesViewModelProvider.get());
      return instance;
    }
  }

  // NSPK child graph with its own API, SharedPreferences, repository and view model. The API comes
  // from the parent's Retrofit endpoint, and the Context and client come from the parent.
  public static final class NspkSubComponentImpl implements NspkSubComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final NspkSubComponentImpl nspkSubComponentImpl = this;

    private Provider<ViewModelStoreOwner> withViewModelStoreOwnerProvider;

    private Provider<NspkApi> providesNspkApiProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<NspkRepository> providesNspkRepositoryProvider;

    private Provider<NspkViewModel> providesViewModelProvider;

    private NspkSubComponentImpl(SdkComponentImpl sdkComponentImpl,
        SdkNspkModule sdkNspkModuleParam, ViewModelStoreOwner withViewModelStoreOwnerParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      initialize(sdkNspkModuleParam, withViewModelStoreOwnerParam);
    }

    private void initialize(final SdkNspkModule sdkNspkModuleParam,
        final ViewModelStoreOwner withViewModelStoreOwnerParam) {
      this.withViewModelStoreOwnerProvider = InstanceFactory.create(withViewModelStoreOwnerParam);
      // The API and preferences must be assigned before the repository, which takes both along
      // with the parent's client and Context.
      this.providesNspkApiProvider = DoubleCheck.provider(SdkNspkModule_ProvidesNspkApiFactory.create(sdkNspkModuleParam, sdkComponentImpl.pushSdkEndPointProvider));
      this.providesSharedPreferencesProvider = DoubleCheck.provider(SdkNspkModule_ProvidesSharedPreferencesFactory.create(sdkNspkModuleParam, sdkComponentImpl.withContextProvider));
      this.providesNspkRepositoryProvider = DoubleCheck.provider(SdkNspkModule_ProvidesNspkRepositoryFactory.create(sdkNspkModuleParam, sdkComponentImpl.pushSdkClientProvider, providesNspkApiProvider, sdkComponentImpl.withContextProvider, providesSharedPreferencesProvider));
      // The view model combines the owner, the parent's scoped notification interactor and event
      // publisher, and this child's repository, so it must come last.
      this.providesViewModelProvider = DoubleCheck.provider(SdkNspkModule_ProvidesViewModelFactory.create(sdkNspkModuleParam, withViewModelStoreOwnerProvider, sdkComponentImpl.notificationInteractorProvider, providesNspkRepositoryProvider, sdkComponentImpl.providesEventPublisherProvider));
    }

    @Override
    public void inject(NspkActivity activity) {
      injectNspkActivity(activity);
    }

    private NspkActivity injectNspkActivity(NspkActivity instance) {
      NspkActivity_MembersInjector.injectViewModel(instance, providesViewModelProvider.get());
      return instance;
    }
  }

  // UNC child graph: an API and repository, its own SharedPreferences and PreferencesHelper, and a
  // view model that ties them to the parent's UncClient.
  public static final class UncSubComponentImpl implements UncSubComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final UncSubComponentImpl uncSubComponentImpl = this;

    private Provider<UncApi> providesUncApiProvider;

    private Provider<UncRepository> providesUncRepositoryProvider;

    private Provider<ViewModelStoreOwner> withViewModelStoreOwnerProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<PreferencesHelper> providePreferencesHelperProvider;

    private Provider<UncViewModel> providesViewModelProvider;

    private UncSubComponentImpl(SdkComponentImpl sdkComponentImpl, UncModule uncModuleParam,
        ViewModelStoreOwner withViewModelStoreOwnerParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      initialize(uncModuleParam, withViewModelStoreOwnerParam);
    }

    private void initialize(final UncModule uncModuleParam,
        final ViewModelStoreOwner withViewModelStoreOwnerParam) {
      // The UNC API is derived from the parent's shared Retrofit endpoint; the repository right
      // after needs it.
      this.providesUncApiProvider = DoubleCheck.provider(UncModule_ProvidesUncApiFactory.create(uncModuleParam, sdkComponentImpl.pushSdkEndPointProvider));
      this.providesUncRepositoryProvider = DoubleCheck.provider(UncModule_ProvidesUncRepositoryFactory.create(uncModuleParam, providesUncApiProvider));
      this.withViewModelStoreOwnerProvider = InstanceFactory.create(withViewModelStoreOwnerParam);
      this.providesSharedPreferencesProvider = DoubleCheck.provider(UncModule_ProvidesSharedPreferencesFactory.create(uncModuleParam, sdkComponentImpl.withContextProvider));
      // Unlike the parent's unscoped PreferencesHelper, this one is scoped, so the view model gets
      // a single helper per child graph.
      this.providePreferencesHelperProvider = DoubleCheck.provider(UncModule_ProvidePreferencesHelperFactory.create(uncModuleParam, providesSharedPreferencesProvider));
      // Uses the parent's scoped UncClient, the same one behind the parent's Unc, so the view
      // model and Unc share a client.
      this.providesViewModelProvider = DoubleCheck.provider(UncModule_ProvidesViewModelFactory.create(uncModuleParam, sdkComponentImpl.providesUncClientProvider, providesUncRepositoryProvider, withViewModelStoreOwnerProvider, providePreferencesHelperProvider));
    }

    @Override
    public void inject(SkeletonToolbarWebView skeletonToolbarWebView) {
      injectSkeletonToolbarWebView(skeletonToolbarWebView);
    }

    @Override
    public void inject(UncImpl uncImpl) {
      injectUncImpl(uncImpl);
    }

    @Override
    public void inject(UncWebView uncWebView) {
    }

    /**
     * Receives this child's scoped view model, so several views injected through one child share
     * it.
     */
    private SkeletonToolbarWebView injectSkeletonToolbarWebView(SkeletonToolbarWebView instance) {
      SkeletonToolbarWebView_MembersInjector.injectViewModel(instance, providesViewModelProvider.get());
      return instance;
    }

    /**
     * Takes the process lifecycle owner from the parent and the view model from this child.
     * UncImpl therefore shares the view model with any SkeletonToolbarWebView injected by the same
     * child.
     */
    private UncImpl injectUncImpl(UncImpl instance) {
      UncImpl_MembersInjector.injectLifecycleOwner(instance, sdkComponentImpl.providesProcessLifecycleOwnerProvider.get());
      UncImpl_MembersInjector.injectViewModel(instance, providesViewModelProvider.get());
      return instance;
    }
  }
}
