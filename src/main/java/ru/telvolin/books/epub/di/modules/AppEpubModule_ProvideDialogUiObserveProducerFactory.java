/*
 * Builds a DialogUiObserveProducer by resolving a DialogUiProducer and passing it to
 * AppEpubModule.provideDialogUiObserveProducer. Its input type is the same as the event-producer
 * factory's, and the static method throws NullPointerException if the module returns null.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.DialogUiObserveProducer;
import ru.telvolin.books.epub.ppc.producer.DialogUiProducer;

public final class AppEpubModule_ProvideDialogUiObserveProducerFactory implements Factory<DialogUiObserveProducer> {
  private final AppEpubModule module;

  private final Provider<DialogUiProducer> dialogUiProducer;

  public AppEpubModule_ProvideDialogUiObserveProducerFactory(AppEpubModule module,
      Provider<DialogUiProducer> dialogUiProducer) {
    this.module = module;
    this.dialogUiProducer = dialogUiProducer;
  }

  @Override
  public DialogUiObserveProducer get() {
    // The producer is requested anew on each get(); whether that yields the same DialogUiProducer
    // depends on the provider passed in.
    return provideDialogUiObserveProducer(module, dialogUiProducer.get());
  }

  public static AppEpubModule_ProvideDialogUiObserveProducerFactory create(AppEpubModule module,
      Provider<DialogUiProducer> dialogUiProducer) {
    return new AppEpubModule_ProvideDialogUiObserveProducerFactory(module, dialogUiProducer);
  }

  public static DialogUiObserveProducer provideDialogUiObserveProducer(AppEpubModule module,
      DialogUiProducer dialogUiProducer) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogUiObserveProducer(dialogUiProducer));
  }
}
