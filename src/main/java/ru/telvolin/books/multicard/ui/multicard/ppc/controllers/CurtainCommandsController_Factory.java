/*
 * Assembles CurtainCommandsController objects, the largest of these controllers, from twenty-one
 * dependency providers under Dagger's Factory contract. The constructor stores the providers
 * untouched. get() then queries all twenty-one, in the controller constructor's parameter order,
 * and passes the results through newInstance to that constructor. The factory caches nothing, so
 * every get() builds a new controller. Some dependencies, such as the wish services, the read
 * service and the lifecycle provider, also appear in other controllers' factories. Whether those
 * controllers end up sharing one instance is decided by the providers passed in, not by this
 * factory.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonEventProvider;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;

/**
 * Suppresses the unchecked and rawtypes warning categories across the entire class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurtainCommandsController_Factory implements Factory<CurtainCommandsController> {
  // Input API comes first here, while the content service factory takes it sixth. Each factory
  // follows its own controller's constructor order, so parameter positions cannot be copied
  // between factories.
  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<ReadButtonStateApi> readButtonStateApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  // Providers whose type names end in EventProvider or ObserveProvider are kept as separate
  // fields. Each one is resolved independently on every get().
  private final Provider<CurtainCommandsEventProvider> curtainCommandsEventProvider;

  private final Provider<DownloadEventProvider> downloadEventProvider;

  private final Provider<UpdateButtonEventProvider> updateButtonEventProvider;

  private final Provider<DownloadObserveProvider> downloadObserveProvider;

  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<CurrentIndexObserveProvider> currentIndexObserveProvider;

  private final Provider<ClientOfferObserveProvider> clientOfferObserveProvider;

  private final Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider;

  private final Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider;

  // The field name drops the Offer prefix, but it provides an OfferUpdateEventProvider. That is
  // distinct from the UpdateButtonEventProvider held above.
  private final Provider<OfferUpdateEventProvider> updateEventProvider;

  private final Provider<DialogEventProvider> dialogEventProvider;

  // Supplies the coroutine scope object handed to the controller. The factory itself starts no
  // work in it.
  private final Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider;

  private final Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ContentReadService> contentReadServiceProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  // Provides a ComposeClew and is stored under the name clew, which is kept as it stands.
  private final Provider<ComposeClew> clewProvider;

  // The lifecycle provider is the last parameter in this factory and in the other three.
  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  // Takes the providers in the same order as the fields and get(). Nothing is called or validated
  // here, so a null provider only surfaces as NullPointerException when get() reaches it.
  public CurtainCommandsController_Factory(Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<ReadButtonStateApi> readButtonStateApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<CurtainCommandsEventProvider> curtainCommandsEventProvider,
      Provider<DownloadEventProvider> downloadEventProvider,
      Provider<UpdateButtonEventProvider> updateButtonEventProvider,
      Provider<DownloadObserveProvider> downloadObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<ClientOfferObserveProvider> clientOfferObserveProvider,
      Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<OfferUpdateEventProvider> updateEventProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<ComposeClew> clewProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.readButtonStateApiProvider = readButtonStateApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.curtainCommandsEventProvider = curtainCommandsEventProvider;
    this.downloadEventProvider = downloadEventProvider;
    this.updateButtonEventProvider = updateButtonEventProvider;
    this.downloadObserveProvider = downloadObserveProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.currentIndexObserveProvider = currentIndexObserveProvider;
    this.clientOfferObserveProvider = clientOfferObserveProvider;
    this.paymentRoadMapObserveProvider = paymentRoadMapObserveProvider;
    this.selectedContentIdObserveProvider = selectedContentIdObserveProvider;
    this.updateEventProvider = updateEventProvider;
    this.dialogEventProvider = dialogEventProvider;
    this.multiCardCoroutineScopeProvider = multiCardCoroutineScopeProvider;
    this.analyticMultiCardApiProvider = analyticMultiCardApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.contentReadServiceProvider = contentReadServiceProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.clewProvider = clewProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  @Override
  public CurtainCommandsController get() {
    // Arguments are evaluated left to right, so the twenty-one providers are queried in this
    // sequence on every call. If any provider throws, for example the twelfth, the remaining nine
    // are not queried and no controller exists. All parameter types are distinct, so an accidental
    // swap of two arguments is caught by type checking rather than at runtime.
    return newInstance(inputMultiCardApiProvider.get(), readButtonStateApiProvider.get(), outputMultiCardApiProvider.get(), curtainCommandsEventProvider.get(), downloadEventProvider.get(), updateButtonEventProvider.get(), downloadObserveProvider.get(), multiCardObserveProvider.get(), currentIndexObserveProvider.get(), clientOfferObserveProvider.get(), paymentRoadMapObserveProvider.get(), selectedContentIdObserveProvider.get(), updateEventProvider.get(), dialogEventProvider.get(), multiCardCoroutineScopeProvider.get(), analyticMultiCardApiProvider.get(), bookWishServiceProvider.get(), contentReadServiceProvider.get(), collectionWishServiceProvider.get(), clewProvider.get(), repeatOnLifecycleProvider.get());
  }

  // A static wrapper around the constructor with identical parameters and order.
  public static CurtainCommandsController_Factory create(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<ReadButtonStateApi> readButtonStateApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<CurtainCommandsEventProvider> curtainCommandsEventProvider,
      Provider<DownloadEventProvider> downloadEventProvider,
      Provider<UpdateButtonEventProvider> updateButtonEventProvider,
      Provider<DownloadObserveProvider> downloadObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<ClientOfferObserveProvider> clientOfferObserveProvider,
      Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<OfferUpdateEventProvider> updateEventProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<ComposeClew> clewProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    return new CurtainCommandsController_Factory(inputMultiCardApiProvider, readButtonStateApiProvider, outputMultiCardApiProvider, curtainCommandsEventProvider, downloadEventProvider, updateButtonEventProvider, downloadObserveProvider, multiCardObserveProvider, currentIndexObserveProvider, clientOfferObserveProvider, paymentRoadMapObserveProvider, selectedContentIdObserveProvider, updateEventProvider, dialogEventProvider, multiCardCoroutineScopeProvider, analyticMultiCardApiProvider, bookWishServiceProvider, contentReadServiceProvider, collectionWishServiceProvider, clewProvider, repeatOnLifecycleProvider);
  }

  // Builds a controller from instances the caller has already resolved, bypassing all providers.
  // Adding or removing a controller dependency requires matching edits here, in get(), in create,
  // in the constructor and in the fields.
  public static CurtainCommandsController newInstance(InputMultiCardApi inputMultiCardApi,
      ReadButtonStateApi readButtonStateApi, OutputMultiCardApi outputMultiCardApi,
      CurtainCommandsEventProvider curtainCommandsEventProvider,
      DownloadEventProvider downloadEventProvider,
      UpdateButtonEventProvider updateButtonEventProvider,
      DownloadObserveProvider downloadObserveProvider,
      MultiCardObserveProvider multiCardObserveProvider,
      CurrentIndexObserveProvider currentIndexObserveProvider,
      ClientOfferObserveProvider clientOfferObserveProvider,
      PaymentRoadMapObserveProvider paymentRoadMapObserveProvider,
      SelectedContentIdObserveProvider selectedContentIdObserveProvider,
      OfferUpdateEventProvider updateEventProvider, DialogEventProvider dialogEventProvider,
      MultiCardCoroutineScope multiCardCoroutineScope, AnalyticMultiCardApi analyticMultiCardApi,
      BookWishService bookWishService, ContentReadService contentReadService,
      CollectionWishService collectionWishService, ComposeClew clew,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    // The argument order must follow the CurtainCommandsController constructor. That order is also
    // the one used by every other method in this class.
    return new CurtainCommandsController(inputMultiCardApi, readButtonStateApi, outputMultiCardApi, curtainCommandsEventProvider, downloadEventProvider, updateButtonEventProvider, downloadObserveProvider, multiCardObserveProvider, currentIndexObserveProvider, clientOfferObserveProvider, paymentRoadMapObserveProvider, selectedContentIdObserveProvider, updateEventProvider, dialogEventProvider, multiCardCoroutineScope, analyticMultiCardApi, bookWishService, contentReadService, collectionWishService, clew, repeatOnLifecycleProvider);
  }
}
