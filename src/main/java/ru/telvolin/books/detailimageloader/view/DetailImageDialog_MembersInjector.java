/*
 * Fills the three injected fields of a DetailImageDialog from providers. injectMembers pulls one
 * value from each provider in turn (image loader manager, image path manager, then Clew) and hands
 * each to a static setter that writes the dialog's field directly. The static setters can also be
 * called alone to set one field with a value the caller already holds.
 */
package ru.telvolin.books.detailimageloader.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ImageLoaderManager;
import ru.telvolin.books.core.manager.ImagePathManager;
import ru.telvolin.clew.modo.Clew;

public final class DetailImageDialog_MembersInjector implements MembersInjector<DetailImageDialog> {
    private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
    private final Provider<ImagePathManager> imagePathManagerProvider;
    private final Provider<Clew> clewProvider;

    public DetailImageDialog_MembersInjector(Provider<ImageLoaderManager> provider, Provider<ImagePathManager> provider2, Provider<Clew> provider3) {
        this.imageLoaderManagerProvider = provider;
        this.imagePathManagerProvider = provider2;
        this.clewProvider = provider3;
    }

    public static MembersInjector<DetailImageDialog> create(Provider<ImageLoaderManager> provider, Provider<ImagePathManager> provider2, Provider<Clew> provider3) {
        return new DetailImageDialog_MembersInjector(provider, provider2, provider3);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(DetailImageDialog detailImageDialog) {
        // Each provider's get runs on every injectMembers call, so whether two dialogs share an
        // instance depends only on how that provider is scoped.
        injectImageLoaderManager(detailImageDialog, this.imageLoaderManagerProvider.get());
        injectImagePathManager(detailImageDialog, this.imagePathManagerProvider.get());
        injectClew(detailImageDialog, this.clewProvider.get());
    }

    /**
     * Writes the field directly rather than through a setter, so the dialog's clew field must not
     * be private; the other two setters rely on the same rule.
     */
    public static void injectClew(DetailImageDialog detailImageDialog, Clew clew) {
        detailImageDialog.clew = clew;
    }

    public static void injectImagePathManager(DetailImageDialog detailImageDialog, ImagePathManager imagePathManager) {
        detailImageDialog.imagePathManager = imagePathManager;
    }

    public static void injectImageLoaderManager(DetailImageDialog detailImageDialog, ImageLoaderManager imageLoaderManager) {
        detailImageDialog.imageLoaderManager = imageLoaderManager;
    }
}
