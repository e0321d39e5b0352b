/*
 * Action with no parameters whose invoke method is marked to run on a worker thread.
 */
package ru.telvolin.sso.usecases;

import androidx.annotation.WorkerThread;

public interface BackgroundAction {
    @WorkerThread
    void invoke();
}
