/*
 * Builds the UserPositionController by gathering the UserBook, a page-data observer, the
 * EpubCoroutineScope, a lifecycle observer and a UserSavePositionListener from their providers,
 * then calling UserEpubModule.providePositionController. The constructor and create only store the
 * module and the five providers. get() resolves them each time it is called, and the static method
 * performs the null-checked module call. UserPositionController is also one of the inputs the
 * controller creator factory requests.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.epub.ppc.UserSavePositionListener;
import ru.telvolin.books.epub.ppc.controller.UserPositionController;
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class UserEpubModule_ProvidePositionControllerFactory implements Factory<UserPositionController> {
  private final UserEpubModule module;

  /**
   * The book is requested as a UserBook, so a binding for that exact type must be present in the
   * graph.
   */
  private final Provider<UserBook> bookProvider;

  private final Provider<PageDataObserveProvider> pageDataObserveProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  private final Provider<UserSavePositionListener> savePositionListenerProvider;

  public UserEpubModule_ProvidePositionControllerFactory(UserEpubModule module,
      Provider<UserBook> bookProvider, Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<UserSavePositionListener> savePositionListenerProvider) {
    this.module = module;
    this.bookProvider = bookProvider;
    this.pageDataObserveProvider = pageDataObserveProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.lifecycleObserveProvider = lifecycleObserveProvider;
    this.savePositionListenerProvider = savePositionListenerProvider;
  }

  @Override
  public UserPositionController get() {
    // Provider lookups run left to right, the book first and the save-position listener last. A
    // failure in one lookup stops the remaining lookups and the module call.
    return providePositionController(module, bookProvider.get(), pageDataObserveProvider.get(), coroutineScopeProvider.get(), lifecycleObserveProvider.get(), savePositionListenerProvider.get());
  }

  public static UserEpubModule_ProvidePositionControllerFactory create(UserEpubModule module,
      Provider<UserBook> bookProvider, Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<UserSavePositionListener> savePositionListenerProvider) {
    return new UserEpubModule_ProvidePositionControllerFactory(module, bookProvider, pageDataObserveProvider, coroutineScopeProvider, lifecycleObserveProvider, savePositionListenerProvider);
  }

  /**
   * Hands all five values unchanged to the module and throws NullPointerException instead of
   * returning null.
   */
  public static UserPositionController providePositionController(UserEpubModule instance,
      UserBook book, PageDataObserveProvider pageDataObserveProvider,
      EpubCoroutineScope coroutineScope, LifecycleObserveProvider lifecycleObserveProvider,
      UserSavePositionListener savePositionListener) {
    return Preconditions.checkNotNullFromProvides(instance.providePositionController(book, pageDataObserveProvider, coroutineScope, lifecycleObserveProvider, savePositionListener));
  }
}
