package ru.telvolin.books.detailimageloader.view;

import dagger.MembersInjector;

import ru.telvolin.books.core.manager.ImageLoaderManager;
import ru.telvolin.books.core.manager.ImagePathManager;
import ru.telvolin.clew.modo.Clew;

/**
 * Each static method writes one field directly onto the dialog. Those fields must therefore stay
 * non-private and reachable from this package.
 */
public final class DetailImageDialog_MembersInjector implements MembersInjector<DetailImageDialog> {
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
