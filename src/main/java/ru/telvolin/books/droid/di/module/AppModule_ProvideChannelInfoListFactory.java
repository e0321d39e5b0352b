/*
 * Supplies the List<ChannelInfo> that AppModule builds from an Android Context. get() resolves the
 * Context and delegates to the static method, which turns a null list into a NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.manager.ChannelInfo;

public final class AppModule_ProvideChannelInfoListFactory implements Factory<List<ChannelInfo>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideChannelInfoListFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<ChannelInfo> get() {
    // The Context is fetched on each get(), and the module method runs again on every call because
    // this factory stores no result.
    return provideChannelInfoList(module, contextProvider.get());
  }

  public static AppModule_ProvideChannelInfoListFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideChannelInfoListFactory(module, contextProvider);
  }

  public static List<ChannelInfo> provideChannelInfoList(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelInfoList(context));
  }
}
