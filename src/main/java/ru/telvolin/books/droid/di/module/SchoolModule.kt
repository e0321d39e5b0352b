/*
 * Connects the school feature's API interfaces to the app's repositories, analytics trackers and
 * the Clew navigator. provideInputSchoolApi builds an anonymous object that passes each data
 * request to SchoolRepository, WalletRepository, SchoolCatalogRepository, AuthProxy or
 * NetworkSettings. The narrower input and output providers at the end return that same object
 * typed as a smaller interface. provideAnalyticsSchoolApi turns school events into calls on the
 * shared analytics classes, and provideOutputSchoolApi turns navigation requests into Clew screen
 * transitions. The module has no fields, so any shared state lives in the injected objects.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.SchoolCatalogRepository
import ru.telvolin.books.droid.source.repository.SchoolRepository
import ru.telvolin.books.droid.source.repository.WalletRepository
import ru.telvolin.books.detailimageloader.DetailImageSchoolBooks
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.entity.pojo.school.SchoolSearchRequest
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.feedback.FeedbackScreen
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReadContentType
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.school.SchoolAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.school.constants.public_.SchoolSubscriptionPaymentType
import ru.telvolin.books.metrics.events.common.category.search.SearchAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.network.NetworkSettings
import ru.telvolin.books.response.Response
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.school.di.api.AnalyticSchoolApi
import ru.telvolin.books.school.di.api.InputPaymentSchoolApi
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.school.di.api.InputSchoolGradesApi
import ru.telvolin.books.school.di.api.InputSchoolPackageGradesApi
import ru.telvolin.books.school.di.api.OutputPaymentSchoolApi
import ru.telvolin.books.school.di.api.OutputSchoolApi
import ru.telvolin.books.school.ui.payment.PaymentSubscriptionSuccessPostalMessage
import ru.telvolin.books.school.ui.main.MainSchoolInputApi
import ru.telvolin.books.school.ui.purchased.InputSchoolPurchasedAssetApi
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.ResultKey
import ru.telvolin.clew.modo.android.launch
import ru.telvolin.clew.modo.externalForward
import ru.telvolin.clew.modo.forward
import ru.telvolin.clew.modo.lastScreen

/**
 * Each provider gets its dependencies only as parameters and builds its result from them, so
 * calling a provider twice gives two separate objects.
 */
class SchoolModule {

    /**
     * Each member forwards straight to one dependency with no caching or mapping, so results and
     * failures are exactly what the repositories return.
     */
    fun provideInputSchoolApi(
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
        schoolRepository: SchoolRepository,
        appCommonSettings: AppCommonSettings,
        walletRepository: WalletRepository,
        networkSettings: NetworkSettings,
        loadBookImage: LoadBookImage,
        contentAccessManager: ContentAccessManager,
        schoolCatalogRepository: SchoolCatalogRepository,
        authProxy: AuthProxy
    ): InputSchoolApi = object : InputSchoolApi {
        override suspend fun getSchoolBookContent(schoolBookId: Int) = schoolRepository.getSchoolBook(schoolBookId)
        override suspend fun isSchoolBookAvailable(bookId: Int) = schoolRepository.isSchoolBookAvailable(bookId)

        // page and count may be null and are passed on unchanged, so the repository decides what a
        // missing page or count means.
        override suspend fun getSchoolBookByGrade(gradeId: Int, page: Int?, count: Int?) =
            schoolRepository.getSchoolBookByGrade(gradeId, page, count)

        override suspend fun getSchoolCollection(collectionType: SchoolCollection) =
            schoolRepository.getSchoolCollection(collectionType)

        // Not suspend: it hands back the repository's observable stream as it is, without
        // collecting it here.
        override fun observeClientPackage() =
            schoolRepository.observeClientPackage()

        override suspend fun getSchoolPackageGrade() =
            schoolRepository.getSchoolPackageGrade()

        override suspend fun getSchoolGrades() =
            schoolRepository.getSchoolGrades()

        // Analytics goes to AppsFlyer directly from the input API, not through AnalyticSchoolApi.
        override fun onSchoolSubscribe(price: String, name: String) =
            appsFlyerAnalyticEvents.onSchoolSubscribe(price, name)

        override suspend fun getRegisterWalletLink(isDark: Boolean) =
            walletRepository.getRegisterWalletLink(isDark)

        override suspend fun saveWallet(bindingId: String, userId: String, msisdn: String): Response<Boolean> =
            walletRepository.saveWallet(bindingId, userId, msisdn)

        // A custom getter, so the host is read from NetworkSettings on every access instead of
        // being captured once when the object is built.
        override val host: String get() =
            networkSettings.getServerHost()

        override suspend fun getSchoolCatalogSubject() =
            schoolCatalogRepository.getSchoolCatalogSubjects()

        override suspend fun getSchoolCatalogSubject(gradeId: Int) =
            schoolCatalogRepository.getSchoolCatalogSubjectsPerClass(gradeId)

        // Returns the same injected LoadBookImage instance on every access.
        override val loadImage: LoadBookImage get() = loadBookImage

        override suspend fun schoolSearch(schoolSearchRequest: SchoolSearchRequest) =
            schoolRepository.schoolSearchAll(schoolSearchRequest)

        override suspend fun getSchoolSearchSuggestions(searchRequest: String) =
            schoolRepository.getSchoolSearchSuggestions(searchRequest)

        override suspend fun getSchoolPackage(packageId: Int) =
            schoolRepository.getSchoolPackage(packageId)

        override suspend fun getSchoolClientPackages() =
            schoolRepository.getSchoolClientPackages()

        // The interface's cancelSchoolClientPackage maps to the repository's cancelSchoolPackage.
        override suspend fun cancelSchoolClientPackage(packageId: Int) =
            schoolRepository.cancelSchoolPackage(packageId)

        // Login status comes from AuthProxy rather than from any school repository.
        override fun observeLoginStatus() = authProxy.observeAuthStatus()

        override suspend fun schoolPackageBuy(packageId: Int, billingId: Int) =
            schoolRepository.schoolPackageBuy(packageId, billingId)

        // Read from PaymentSubscriptionSuccessPostalMessage on each access, so payment screens and
        // this API agree on the same key.
        override val paymentSubscriptionSuccessKey: String get() =
            PaymentSubscriptionSuccessPostalMessage.key
    }

    /**
     * Each method maps one school-level event onto an existing shared analytics class and adds no
     * events of its own.
     */
    fun provideAnalyticsSchoolApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        schoolAnalyticEvents: SchoolAnalyticEvents,
        readerAnalyticEvents: ReaderAnalyticEvents,
        screenAnalyticEvents: ScreenAnalyticEvents,
        searchAnalyticEvents: SearchAnalyticEvents,
    ): AnalyticSchoolApi = object : AnalyticSchoolApi {

        // Maps to the search tracker's onUchebnikSearchSuccess with named arguments; the
        // searchQuarry spelling matches the declared parameter names on both sides.
        override fun onSearchSuccess(resultSize: Int, searchQuarry: String) =
            searchAnalyticEvents.onUchebnikSearchSuccess(
                resultSize = resultSize,
                searchQuarry = searchQuarry,
            )

        override fun chooseSchoolClassClick(classNumber: String) =
            schoolAnalyticEvents.chooseSchoolClassClick(classNumber)

        override fun buyClassSubscriptionClick(classNumber: String) =
            schoolAnalyticEvents.buyClassSubscriptionClick(classNumber)

        // Translates the billing type into the analytics payment place. For example, CARD is sent
        // as SchoolSubscriptionPaymentType.Card. Any type other than ACCOUNT or CARD sends null,
        // so the result event is still recorded, just without a payment place.
        override fun onBuySubscriptionResult(
            isSuccess: Boolean,
            classNumber: String,
            subscriptionPrice: Int,
            subscriptionId: Int,
            billingTypeEnum: BillingTypeEnum,
        ) =
            schoolAnalyticEvents.onBuySubscriptionResult(
                isSuccess = isSuccess,
                classNumber = classNumber,
                subscriptionPrice = subscriptionPrice,
                subscriptionId = subscriptionId,
                paymentPlace = when (billingTypeEnum) {
                    BillingTypeEnum.ACCOUNT -> SchoolSubscriptionPaymentType.Account
                    BillingTypeEnum.CARD -> SchoolSubscriptionPaymentType.Card
                    else -> null
                }
            )

        // isFull picks the event: true reports readSchoolAndChildClick and false reports
        // readSchoolFragmentClick. Both tag the content as ReadContentType.School.
        override fun onOpenContentClick(content: MediaContent, isFull: Boolean) {
            if (isFull) {
                readerAnalyticEvents.readSchoolAndChildClick(
                    content = content,
                    contentType = ReadContentType.School
                )
            } else {
                readerAnalyticEvents.readSchoolFragmentClick(
                    content = content,
                    contentType = ReadContentType.School
                )
            }
        }
    }

    fun provideOutputSchoolApi(settingsDataProvider: SettingsDataProvider, clew: Clew): OutputSchoolApi =
        object : OutputSchoolApi {

            // Links the login result back to the screen that asked for it. The result key pairs
            // the key of the current top screen with the new Login screen's key. The handler is
            // registered before forward, so it is already in place when the login screen is pushed
            // and later delivers its result.
            override fun goToLogin(onResult: (Boolean) -> Unit) {
                val callbackKey = clew.state.lastScreen()?.key.orEmpty()
                val login = Login()
                val resultKey = ResultKey(callbackKey, login.key)
                // Only a Boolean result reaches onResult. Any other value, including null, throws
                // IllegalStateException through error(), and the message names the expected type
                // and the actual type.
                clew.setOnResult(resultKey) { value ->
                    if (value is Boolean) onResult(value)
                    else error(
                        "Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. " +
                            "Actual type ${value?.let { it::class.simpleName }}"
                    )
                }
                clew.forward(login)
            }

            // Suspend because the share URL must be fetched from settings before the share screen
            // starts. The screen is started with launch rather than forward.
            override suspend fun shareSchoolBook(book: BaseSchoolBook) {
                val url = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareSchoolBook)
                clew.launch(SchoolScreens.ShareSchoolBook(book, url))
            }

            // The reader always opens with ReaderLocation.MultiCard, whatever screen calls this.
            override fun navigateToReader(book: BaseSchoolBook) {
                clew.forward(Screens.SchoolPdfReader(book, ReaderLocation.MultiCard))
            }

            // Only the id is passed; DetailImageSchoolBooks wraps it for the generic detail image
            // screen.
            override fun navigateToDetailImage(schoolBookId: Int) {
                clew.forward(Screens.DetailImageScreen(DetailImageSchoolBooks(schoolBookId)))
            }

            override fun navigateToConfirmPurchaseCatalog(packageId: Int) {
                clew.forward(SchoolScreens.ConfirmPurchaseGrade(packageId))
            }

            override fun goToPdf(url: String) {
                clew.forward(Screens.Pdf("", url))
            }

            override fun navigateToFeedback() {
                // Uses externalForward, unlike the other navigation methods here, which use
                // forward or launch.
                clew.externalForward(FeedbackScreen())
            }
        }

    /**
     * Returns the very same object, so payment screens share the instance built by
     * provideInputSchoolApi. This compiles only because InputSchoolApi is a subtype of
     * InputPaymentSchoolApi.
     */
    fun provideInputPaymentSchoolApi(inputSchoolApi: InputSchoolApi): InputPaymentSchoolApi = inputSchoolApi

    /**
     * Same pattern on the output side: payment navigation uses the instance from
     * provideOutputSchoolApi.
     */
    fun provideOutputPaymentSchoolApi(outputSchoolApi: OutputSchoolApi): OutputPaymentSchoolApi = outputSchoolApi

    /**
     * This and the providers below just narrow the single InputSchoolApi object. A new narrow
     * interface must also be extended by InputSchoolApi before it can be provided this way.
     */
    fun provideInputSchoolPurchasedAssetApi(inputSchoolApi: InputSchoolApi): InputSchoolPurchasedAssetApi = inputSchoolApi

    fun provideMainSchoolInputApi(inputSchoolApi: InputSchoolApi): MainSchoolInputApi = inputSchoolApi

    fun provideInputSchoolPackageGradesApi(inputSchoolApi: InputSchoolApi): InputSchoolPackageGradesApi = inputSchoolApi

    fun provideInputSchoolGradesApi(inputSchoolApi: InputSchoolApi): InputSchoolGradesApi = inputSchoolApi
}
