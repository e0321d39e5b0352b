/*
 * Builds a DialogUiEventProducer by resolving a DialogUiProducer and handing it to
 * AppEpubModule.provideDialogUiEventProducer. get() repeats both steps on every call, and the
 * static method rejects a null module result with NullPointerException.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.DialogUiEventProducer;
import ru.telvolin.books.epub.ppc.producer.DialogUiProducer;

public final class AppEpubModule_ProvideDialogUiEventProducerFactory implements Factory<DialogUiEventProducer> {
  private final AppEpubModule module;

  private final Provider<DialogUiProducer> dialogUiProducer;

  public AppEpubModule_ProvideDialogUiEventProducerFactory(AppEpubModule module,
      Provider<DialogUiProducer> dialogUiProducer) {
    this.module = module;
    this.dialogUiProducer = dialogUiProducer;
  }

  @Override
  public DialogUiEventProducer get() {
    return provideDialogUiEventProducer(module, dialogUiProducer.get());
  }

  public static AppEpubModule_ProvideDialogUiEventProducerFactory create(AppEpubModule module,
      Provider<DialogUiProducer> dialogUiProducer) {
    return new AppEpubModule_ProvideDialogUiEventProducerFactory(module, dialogUiProducer);
  }

  public static DialogUiEventProducer provideDialogUiEventProducer(AppEpubModule module,
      DialogUiProducer dialogUiProducer) {
    // Callers holding a DialogUiProducer can call this directly and bypass the provider, but they
    // still get the null check.
    return Preconditions.checkNotNullFromProvides(module.provideDialogUiEventProducer(dialogUiProducer));
  }
}
