/*
 * Supplies the UserBook being read for injection. get() takes the current UserPdfReaderData from
 * its provider, passes it to UserPdfReaderModule.provideContent, and returns the result after a
 * null check.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.reader.di.UserPdfReaderData;

public final class UserPdfReaderModule_ProvideContentFactory implements Factory<UserBook> {
  private final UserPdfReaderModule module;

  private final Provider<UserPdfReaderData> userReaderDataProvider;

  public UserPdfReaderModule_ProvideContentFactory(UserPdfReaderModule module, Provider<UserPdfReaderData> userReaderDataProvider) {
    this.module = module;
    this.userReaderDataProvider = userReaderDataProvider;
  }

  @Override
  public UserBook get() {
    // The data provider is asked again on each call and no UserBook is kept. Reuse depends on how
    // that provider is scoped.
    return provideContent(module, userReaderDataProvider.get());
  }

  public static UserPdfReaderModule_ProvideContentFactory create(UserPdfReaderModule module, Provider<UserPdfReaderData> userReaderDataProvider) {
    return new UserPdfReaderModule_ProvideContentFactory(module, userReaderDataProvider);
  }

  /**
   * Static so a module and data object suffice. A null from provideContent throws here instead of
   * being injected.
   */
  public static UserBook provideContent(UserPdfReaderModule instance, UserPdfReaderData userReaderData) {
    return Preconditions.checkNotNullFromProvides(instance.provideContent(userReaderData));
  }
}
