/*
 * Builds a ContentAccessManager by getting a ContentAccessManagerApi from its provider in get()
 * and handing it to CoreModule.provideBookAccessManager.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.ContentAccessManagerApi;

public final class CoreModule_ProvideBookAccessManagerFactory implements Factory<ContentAccessManager> {
  private final CoreModule module;

  private final Provider<ContentAccessManagerApi> contentAccessManagerApiProvider;

  public CoreModule_ProvideBookAccessManagerFactory(CoreModule module,
      Provider<ContentAccessManagerApi> contentAccessManagerApiProvider) {
    this.module = module;
    this.contentAccessManagerApiProvider = contentAccessManagerApiProvider;
  }

  /**
   * Each call fetches the api from the provider again. Whether that is a shared instance depends
   * on how the provider was built, not on this class.
   */
  @Override
  public ContentAccessManager get() {
    return provideBookAccessManager(module, contentAccessManagerApiProvider.get());
  }

  public static CoreModule_ProvideBookAccessManagerFactory create(CoreModule module,
      Provider<ContentAccessManagerApi> contentAccessManagerApiProvider) {
    return new CoreModule_ProvideBookAccessManagerFactory(module, contentAccessManagerApiProvider);
  }

  public static ContentAccessManager provideBookAccessManager(CoreModule instance,
      ContentAccessManagerApi contentAccessManagerApi) {
    // A null from the module method fails here with NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBookAccessManager(contentAccessManagerApi));
  }
}
