package ru.telvolin.sso.usecases;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the id of this device that is sent to the login server.
 */
public interface DeviceIdUseCase {
    @NotNull
    String getDeviceId();
}
