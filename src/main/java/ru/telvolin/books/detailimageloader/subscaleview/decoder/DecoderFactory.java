/*
 * Contract for producing a T; the reflection exceptions on make let an implementation build it
 * reflectively.
 */
package ru.telvolin.books.detailimageloader.subscaleview.decoder;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {
    @NonNull
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
