/*
 * Abstract class with no members, so it cannot be instantiated.
 */
package ru.telvolin.support_chat;

public abstract class SupportConfigSwitchMaps {
}
