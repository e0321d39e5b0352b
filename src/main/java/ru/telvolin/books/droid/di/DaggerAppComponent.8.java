package ru.telvolin.books.droid.di;
import android.content.Context;

import javax.inject.Provider;

import ru.telvolin.books.article.di.api.AnalyticsArticleApi;
import ru.telvolin.books.article.di.api.InputArticlesApi;
import ru.telvolin.books.article.di.api.OutputArticlesApi;
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.childmode.di.api.ChildSchoolApi;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService;
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService;
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.dispatcher.DispatcherProvider;
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi;
import ru.telvolin.books.divination.di.api.InputDivinationApi;
import ru.telvolin.books.divination.di.api.OutputDivinationApi;
import ru.telvolin.books.droid.di.module.AppModule;
import ru.telvolin.books.droid.di.module.AppModule_ProvideRemoteLoggerFactory;
import ru.telvolin.books.droid.di.module.CoreModule;
import ru.telvolin.books.droid.di.module.CoreModule_ProvideDispatcherProviderFactory;
import ru.telvolin.books.droid.di.module.SchoolModule;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputPaymentSchoolApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputSchoolGradesApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputSchoolPackageGradesApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideInputSchoolPurchasedAssetApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideMainSchoolInputApiFactory;
import ru.telvolin.books.droid.di.module.SchoolModule_ProvideOutputPaymentSchoolApiFactory;
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerApi;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenAnalyticApi;
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenInputApi;
import ru.telvolin.books.feedback.di.api.InputFeedbackApi;
import ru.telvolin.books.genres.di.api.InputTopGenresApi;
import ru.telvolin.books.genres.di.api.OutputTopGenresApi;
import ru.telvolin.books.lib.android.widget.di.api.AnalyticsLastOpenedBookWidgetApi;
import ru.telvolin.books.lib.android.widget.di.api.InputLastOpenedBookWidgetApi;
import ru.telvolin.books.lib.android.widget.di.api.OutputLastOpenedBookWidgetApi;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.login.IdentityTokenRepository;
import ru.telvolin.books.login.di.api.LoginInputApi;
import ru.telvolin.books.login.di.api.LoginOutputApi;
import ru.telvolin.books.metrics.push.PushProvider;
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMapApi;
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi;
import ru.telvolin.books.pdf.api.PdfManagersApi;
import ru.telvolin.books.pdf.api.PdfReaderSettingsApi;
import ru.telvolin.books.pdf.api.SchoolPdfAnalyticsApi;
import ru.telvolin.books.pdf.api.SchoolPdfReaderApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.player.PlayerDataSourceProvider;
import ru.telvolin.books.player.ui.EndDialogPlayerApi;
import ru.telvolin.books.player.ui.PaymentRoadMapApi;
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi;
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi;
import ru.telvolin.books.reader.di.ComicsReaderOutputApi;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.DownloadServiceApi;
import ru.telvolin.books.reader.di.api.PdfSettingsApi;
import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.school.di.api.InputPaymentSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolGradesApi;
import ru.telvolin.books.school.di.api.InputSchoolPackageGradesApi;
import ru.telvolin.books.school.di.api.OutputPaymentSchoolApi;
import ru.telvolin.books.school.di.api.OutputSchoolApi;
import ru.telvolin.books.school.ui.main.MainSchoolInputApi;
import ru.telvolin.books.school.ui.purchased.InputSchoolPurchasedAssetApi;
import ru.telvolin.books.settings.EpubStylesSettings;
import ru.telvolin.books.splash.di.api.AnalyticSplashApi;
import ru.telvolin.books.splash.di.api.InputSplashApi;
import ru.telvolin.books.splash.di.api.OutputSplashApi;
import ru.telvolin.books.splash.di.api.SplashPollApi;
import ru.telvolin.books.subscription.onboarding.di.api.AnalyticSubscriptionOnBoardingApi;
import ru.telvolin.books.subscription.onboarding.di.api.InputSubscriptionsOnBoardingApi;
import ru.telvolin.books.subscription.onboarding.di.api.OutputSubscriptionsOnBoardingApi;
import ru.telvolin.books.ui.utils.LoadBookImage;
import ru.telvolin.books.wallet.di.api.InputWalletApi;
import ru.telvolin.books.wallet.di.api.OutputWalletApi;
import ru.telvolin.certificates.CertificateManager;

/**
 * Entry point for the app-wide dependency graph. All access goes through the nested
 * AppComponentImpl and the AppComponent getters it overrides.
 */
public final class DaggerAppComponent {
  /**
   * Each getter either asks a Provider field for its value or calls a module factory method
   * directly. Provider-backed getters cache nothing themselves, so the provider decides whether
   * repeated calls share one instance. Factory-backed getters run the module method again on every
   * call.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The Provider fields are not final and have no initializer, so each must be assigned before
     * its getter is first called. Reaching a getter earlier calls get() on null and throws
     * NullPointerException.
     */
    private Provider<AnalyticSplashApi> provideAnalyticSplashApiProvider;

    private Provider<AnalyticSubscriptionOnBoardingApi> provideAnalyticSubscriptionsOnBoardingApiProvider;

    private Provider<AnalyticsDivinationApi> provideAnalyticsDivinationApiProvider;

    private Provider<AnalyticsLastOpenedBookWidgetApi> provideAnalyticsLastOpenedBookWidgetApiProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<AppCoroutineScope> provideAppScopeProvider;

    private Provider<EpubBookmarksService> provideBookmarksServiceProvider;

    private Provider<CertificateManager> provideCertificateManagerProvider;

    private Provider<ChildAnalyticsApi> provideChildAnalyticsApiProvider;

    private Provider<ChildInputApi> provideChildInputApiProvider;

    private Provider<ChildOutputApi> provideChildOutputApiProvider;

    private Provider<ChildSchoolApi> provideChildSchoolApiProvider;

    private Provider<ComicsReaderInputApi> provideComicsInputApiProvider;

    private Provider<ComicsReaderAnalyticsApi> provideComicsReaderAnalyticsApiProvider;

    private Provider<ComicsReaderOutputApi> provideComicsReaderOutputApiProvider;

    private Provider<DownloadServiceApi> provideDownloadServiceApiProvider;

    private Provider<EndDialogPlayerApi> provideEndDialogPlayerApiProvider;

    private Provider<EpubAnalyticsApi> provideEpubAnalyticsApiProvider;

    private Provider<EpubInputApi> provideEpubInputApiProvider;

    private Provider<EpubOutputApi> provideEpubOutputApiProvider;

    private Provider<EpubStylesSettings> provideEpubStyleSettingsProvider;

    private Provider<IdentityTokenRepository> provideIdentityTokenRepositoryProvider;

    private Provider<InputDivinationApi> provideInputDivinationApiProvider;

    private Provider<InputFeedbackApi> provideInputFeedBackApiProvider;

    private Provider<InputLastOpenedBookWidgetApi> provideInputLastOpenedBookWidgetApiProvider;

    private Provider<InputSchoolApi> provideInputSchoolApiProvider;

    private Provider<InputSplashApi> provideInputSplashApiProvider;

    private Provider<InputSubscriptionsOnBoardingApi> provideInputSubscriptionsOnBoardingApiProvider;

    private Provider<InputTopGenresApi> provideInputTopGenresApiProvider;

    private Provider<InputWalletApi> provideInputWalletApiProvider;

    private Provider<LoadBookImage> provideLoadBookImageProvider;

    private Provider<LoginInputApi> provideLoginInputApiProvider;

    private Provider<LoginOutputApi> provideLoginOutputApiProvider;

    private Provider<OutputDivinationApi> provideOutputDivinationApiProvider;

    private Provider<OutputLastOpenedBookWidgetApi> provideOutputLastOpenedBookWidgetApiProvider;

    private Provider<OutputSplashApi> provideOutputSplashApiProvider;

    private Provider<OutputSubscriptionsOnBoardingApi> provideOutputSubscriptionsOnBoardingApiProvider;

    private Provider<OutputTopGenresApi> provideOutputTopGenresApiProvider;

    private Provider<OutputWalletApi> provideOutputWalletApiProvider;

    private Provider<ParallelReadingRoadMapApi> provideParallelReadingRoadMapApiProvider;

    private Provider<PaymentRoadMapApi> providePayRoadMapPlayerApiProvider;

    private Provider<PdfBookmarksService> providePdfBookmarksServiceProvider;

    private Provider<PdfManagersApi> providePdfManagersApiProvider;

    private Provider<PdfReaderSettingsApi> providePdfReaderSettingsApiProvider;

    private Provider<PdfSettingsApi> providePdfSettingsApiProvider;

    private Provider<PdfViewerApi> providePdfViewerApiProvider;

    private Provider<PlayerDataSourceProvider> providePlayerDataSourceProvider;

    private Provider<PremiumScreenInputApi> providePremiumInputApiProvider;

    private Provider<PremiumScreenAnalyticApi> providePremiumScreenAnalyticApiProvider;

    private Provider<PurchaseByCoinsRoadMapPlayerApi> providePurchaseByCoinsMapPlayerApiProvider;

    private Provider<PushProvider> providePushProvider;

    private Provider<SchoolPdfAnalyticsApi> provideSchoolPdfAnalyticsApiProvider;

    private Provider<SchoolPdfReaderApi> provideSchoolPdfReaderApiProvider;

    private Provider<SplashPollApi> provideSplashPollApiProvider;

    private Provider<StreamingOnboardingPlayerApi> provideStreamingOnboardingPlayerApiProvider;

    private Provider<PlayerOutputApi> providesPlayerOutputApiProvider;

    /**
     * The modules are final, so factory calls below always receive the same module instance for
     * the life of this component. Any state a module holds is therefore shared across calls.
     */
    private final CoreModule coreModule;

    private final AppModule appModule;

    private final SchoolModule schoolModule;

    @Override
    public PlayerOutputApi getOutputApi() {
      return providesPlayerOutputApiProvider.get();
    }

    @Override
    public EndDialogPlayerApi getEndDialogPlayerApi() {
      return provideEndDialogPlayerApiProvider.get();
    }

    @Override
    public PaymentRoadMapApi getPayRoadMapPlayerApi() {
      return providePayRoadMapPlayerApiProvider.get();
    }

    @Override
    public PurchaseByCoinsRoadMapPlayerApi getPurchaseByCoinsRoadMapPlayerApi() {
      return providePurchaseByCoinsMapPlayerApiProvider.get();
    }

    @Override
    public StreamingOnboardingPlayerApi getStreamingOnboardingPlayerApi() {
      return provideStreamingOnboardingPlayerApiProvider.get();
    }

    @Override
    public PlayerDataSourceProvider getPlayerDataSourceProvider() {
      return providePlayerDataSourceProvider.get();
    }

    @Override
    public ChildInputApi getChildInputApi() {
      return provideChildInputApiProvider.get();
    }

    @Override
    public ChildOutputApi getChildOutputApi() {
      return provideChildOutputApiProvider.get();
    }

    @Override
    public ChildAnalyticsApi getChildAnalyticsApi() {
      return provideChildAnalyticsApiProvider.get();
    }

    @Override
    public ChildSchoolApi getChildSchoolApi() {
      return provideChildSchoolApiProvider.get();
    }

    @Override
    public LoadBookImage getLoadBookImage() {
      return provideLoadBookImageProvider.get();
    }

    @Override
    public InputTopGenresApi getInputTopGenresApi() {
      return provideInputTopGenresApiProvider.get();
    }

    @Override
    public OutputTopGenresApi getOutputTopGenresApi() {
      return provideOutputTopGenresApiProvider.get();
    }

    @Override
    public OutputSubscriptionsOnBoardingApi getOutputSubscriptionsOnBoardingApi() {
      return provideOutputSubscriptionsOnBoardingApiProvider.get();
    }

    @Override
    public InputSubscriptionsOnBoardingApi getInputSubscriptionsOnBoardingApi() {
      return provideInputSubscriptionsOnBoardingApiProvider.get();
    }

    @Override
    public AnalyticSubscriptionOnBoardingApi getAnalyticSubscriptionOnBoardingApi() {
      return provideAnalyticSubscriptionsOnBoardingApiProvider.get();
    }

    @Override
    public EpubInputApi getEpubInputApi() {
      return provideEpubInputApiProvider.get();
    }

    @Override
    public EpubOutputApi getEpubOutputApi() {
      return provideEpubOutputApiProvider.get();
    }

    @Override
    public EpubAnalyticsApi getEpubAnalyticsApi() {
      return provideEpubAnalyticsApiProvider.get();
    }

    /**
     * Delegates to a helper on this same instance, not to a Provider field. The qualified this
     * refers to the current AppComponentImpl, so it behaves like a plain this call.
     */
    @Override
    public ContentReadService getReadService() {
      return DaggerAppComponent.AppComponentImpl.this.getContentReadService();
    }

    @Override
    public EpubBookmarksService getEpubBookmarksService() {
      return provideBookmarksServiceProvider.get();
    }

    @Override
    public CertificateManager getCertificateManager() {
      return provideCertificateManagerProvider.get();
    }

    @Override
    public EpubStylesSettings getEpubStylesSettings() {
      return provideEpubStyleSettingsProvider.get();
    }

    @Override
    public ParallelReadingRoadMapApi getParallelReadingRoadMapApi() {
      return provideParallelReadingRoadMapApiProvider.get();
    }

    @Override
    public InputDivinationApi getInputDivinationApi() {
      return provideInputDivinationApiProvider.get();
    }

    @Override
    public OutputDivinationApi getOutputDivinationApi() {
      return provideOutputDivinationApiProvider.get();
    }

    @Override
    public AnalyticsDivinationApi getAnalyticsDivinationApi() {
      return provideAnalyticsDivinationApiProvider.get();
    }

    @Override
    public InputFeedbackApi getInputFeedBackApi() {
      return provideInputFeedBackApiProvider.get();
    }

    @Override
    public InputSplashApi getInputSplashApi() {
      return provideInputSplashApiProvider.get();
    }

    @Override
    public OutputSplashApi getOutputSplashApi() {
      return provideOutputSplashApiProvider.get();
    }

    @Override
    public AnalyticSplashApi getAnalyticSplashApi() {
      return provideAnalyticSplashApiProvider.get();
    }

    @Override
    public SplashPollApi getSplashPollApi() {
      return provideSplashPollApiProvider.get();
    }

    @Override
    public InputWalletApi getInputWalletApi() {
      return provideInputWalletApiProvider.get();
    }

    @Override
    public OutputWalletApi getOutputWalletApi() {
      return provideOutputWalletApiProvider.get();
    }

    @Override
    public InputLastOpenedBookWidgetApi getInputLastOpenedBookWidgetApi() {
      return provideInputLastOpenedBookWidgetApiProvider.get();
    }

    @Override
    public OutputLastOpenedBookWidgetApi getOutputLastOpenedBookWidgetApi() {
      return provideOutputLastOpenedBookWidgetApiProvider.get();
    }

    @Override
    public AnalyticsLastOpenedBookWidgetApi getAnalyticsLastOpenedBookWidgetApi() {
      return provideAnalyticsLastOpenedBookWidgetApiProvider.get();
    }

    @Override
    public PushProvider getPushProvider() {
      return providePushProvider.get();
    }

    @Override
    public LoginInputApi getInputLoginApi() {
      return provideLoginInputApiProvider.get();
    }

    @Override
    public LoginOutputApi getOutputLoginApi() {
      return provideLoginOutputApiProvider.get();
    }

    @Override
    public IdentityTokenRepository getIdentityTokenRepository() {
      return provideIdentityTokenRepositoryProvider.get();
    }

    /**
     * No provider backs this getter, so every call runs the module's remote logger factory anew.
     * It reads the app context and app scope providers first, so both must already be set. Callers
     * that need one logger should keep the returned value rather than call this repeatedly.
     */
    @Override
    public RemoteLogger getRemoteLogger() {
      return AppModule_ProvideRemoteLoggerFactory.provideRemoteLogger(appModule, provideAppContextProvider.get(), provideAppScopeProvider.get());
    }

    @Override
    public PremiumScreenInputApi getPremiumScreenInputApi() {
      return providePremiumInputApiProvider.get();
    }

    @Override
    public PremiumScreenAnalyticApi getPremiumScreenAnalyticApi() {
      return providePremiumScreenAnalyticApiProvider.get();
    }

    @Override
    public PdfViewerApi getPdfViewerApi() {
      return providePdfViewerApiProvider.get();
    }

    @Override
    public SchoolPdfReaderApi getSchoolPdfReaderApi() {
      return provideSchoolPdfReaderApiProvider.get();
    }

    @Override
    public PdfReaderSettingsApi getPdfReaderSettingsApi() {
      return providePdfReaderSettingsApiProvider.get();
    }

    @Override
    public PdfManagersApi getPdfManagersApi() {
      return providePdfManagersApiProvider.get();
    }

    @Override
    public SchoolPdfAnalyticsApi getSchoolPdfAnalyticsApi() {
      return provideSchoolPdfAnalyticsApiProvider.get();
    }

    /**
     * The method name is fixed by AppComponent. The value comes from the same PDF bookmarks
     * provider as the other PDF bookmark lookups.
     */
    @Override
    public PdfBookmarksService getPdfBookWishService() {
      return providePdfBookmarksServiceProvider.get();
    }

    @Override
    public ComicsReaderInputApi getComicsReaderInputApi() {
      return provideComicsInputApiProvider.get();
    }

    @Override
    public ComicsReaderOutputApi getComicsReaderOutputApi() {
      return provideComicsReaderOutputApiProvider.get();
    }

    @Override
    public PdfSettingsApi getSettingsApi() {
      return providePdfSettingsApiProvider.get();
    }

    @Override
    public DownloadServiceApi getDownloadServiceApi() {
      return provideDownloadServiceApiProvider.get();
    }

    @Override
    public ComicsReaderAnalyticsApi getComicsReaderAnalyticsApi() {
      return provideComicsReaderAnalyticsApiProvider.get();
    }

    /**
     * Rebuilt from coreModule on each call with no other inputs. Any sharing of the dispatcher
     * provider depends on what the module method returns.
     */
    @Override
    public DispatcherProvider getDispatcherProvider() {
      return CoreModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(coreModule);
    }

    @Override
    public InputSchoolApi getInputSchoolApi() {
      return provideInputSchoolApiProvider.get();
    }

    @Override
    public OutputSchoolApi getOutputSchoolApi() {
      return provideOutputSchoolApiProvider.get();
    }

    /**
     * Built from the current InputSchoolApi on every call. Any change to
     * provideInputSchoolApiProvider also reaches the payment, main, purchased asset, package
     * grades and grades getters below, since all five wrap it.
     */
    @Override
    public InputPaymentSchoolApi getInputPaymentSchoolApi() {
      return SchoolModule_ProvideInputPaymentSchoolApiFactory.provideInputPaymentSchoolApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    /**
     * Same pattern on the output side: the module method runs on each call with whatever
     * provideOutputSchoolApiProvider yields at that moment.
     */
    @Override
    public OutputPaymentSchoolApi getOutputPaymentSchoolApi() {
      return SchoolModule_ProvideOutputPaymentSchoolApiFactory.provideOutputPaymentSchoolApi(schoolModule, provideOutputSchoolApiProvider.get());
    }

    @Override
    public AnalyticSchoolApi getAnalyticSchoolApi() {
      return provideAnalyticsSchoolApiProvider.get();
    }

    /**
     * Wraps the InputSchoolApi again instead of holding its own provider. Two calls invoke the
     * module method twice and share only what the input API provider shares.
     */
    @Override
    public MainSchoolInputApi getMainSchoolInputApi() {
      return SchoolModule_ProvideMainSchoolInputApiFactory.provideMainSchoolInputApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    /**
     * Also derived from InputSchoolApi through schoolModule, so it follows that provider's
     * lifetime rather than having its own.
     */
    @Override
    public InputSchoolPurchasedAssetApi getInputSchoolPurchasedAssetApi() {
      return SchoolModule_ProvideInputSchoolPurchasedAssetApiFactory.provideInputSchoolPurchasedAssetApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    /**
     * Package grades come from the same InputSchoolApi source as single grades below. Replacing
     * that source changes both.
     */
    @Override
    public InputSchoolPackageGradesApi getInputSchoolPackageGradesApi() {
      return SchoolModule_ProvideInputSchoolPackageGradesApiFactory.provideInputSchoolPackageGradesApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    /**
     * Like the getters above, this reads provideInputSchoolApiProvider on each call. That provider
     * must be initialized before any school-derived getter is used.
     */
    @Override
    public InputSchoolGradesApi getInputSchoolGradesApi() {
      return SchoolModule_ProvideInputSchoolGradesApiFactory.provideInputSchoolGradesApi(schoolModule, provideInputSchoolApiProvider.get());
    }

    @Override
    public InputArticlesApi getInputArticlesApi() {
      return provideInputApiProvider2.get();
    }

    @Override
    public OutputArticlesApi getOutputArticlesApi() {
      return provideOutputApiProvider2.get();
    }

    @Override
    public AnalyticsArticleApi getAnalyticsArticleApi() {
      return provideAnalyticsArticleApiProvider.get();
    }

    /**
     * Returns a factory rather than a timer, so callers create timer instances themselves. As with
     * the read service, the value comes from a helper on this instance instead of a Provider
     * field.
     */
    @Override
    public AnalyticsMediaTimer.Factory getMediaTimerFactory() {
      return DaggerAppComponent.AppComponentImpl.this.getAnalyticsMediaTimer();
    }

    @Override
    public InputParallelReadingApi getInputParallelReadingApi() {
      return provideInputParallelReadingApiProvider.get();
    }

    @Override
    public OutputParallelReadingApi getOutputParallelReadingApi() {
      return provideOutputParallelReadingApiProvider.get();
    }

    @Override
    public AnalyticsParallelReadingApi getAnalyticsParallelReadingApi() {
      return provideAnalyticsParallelReadingApiProvider.get();
    }
  }
}
