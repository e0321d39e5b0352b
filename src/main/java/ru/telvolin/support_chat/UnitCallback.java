/*
 * Declares a callback that takes Kotlin's Unit and returns any object.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;

public interface UnitCallback {
    Object invoke(Unit unit);
}
