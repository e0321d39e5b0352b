/*
 * Creates a NotificationChannelCreator from a Context and a List<ChannelInfo>, the same list type
 * that AppModule_ProvideChannelInfoListFactory supplies. A provider for that list is needed to
 * construct this factory. get() resolves the Context, then the list, and lets the static method
 * call AppModule and reject null.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.manager.ChannelInfo;
import ru.telvolin.books.entity.pojo.NotificationChannelCreator;

public final class AppModule_ProvideNotificationChannelCreatorFactory implements Factory<NotificationChannelCreator> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<List<ChannelInfo>> channelInfoListProvider;

  public AppModule_ProvideNotificationChannelCreatorFactory(AppModule module,
      Provider<Context> contextProvider, Provider<List<ChannelInfo>> channelInfoListProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.channelInfoListProvider = channelInfoListProvider;
  }

  @Override
  public NotificationChannelCreator get() {
    // Both providers are asked on every call. An empty list is passed through unchanged, since
    // nothing here inspects it.
    return provideNotificationChannelCreator(module, contextProvider.get(), channelInfoListProvider.get());
  }

  public static AppModule_ProvideNotificationChannelCreatorFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<List<ChannelInfo>> channelInfoListProvider) {
    return new AppModule_ProvideNotificationChannelCreatorFactory(module, contextProvider, channelInfoListProvider);
  }

  public static NotificationChannelCreator provideNotificationChannelCreator(AppModule instance,
      Context context, List<ChannelInfo> channelInfoList) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationChannelCreator(context, channelInfoList));
  }
}
