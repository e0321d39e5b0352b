/*
 * Exposes HostFragment publicly under this name, adding only an empty companion object.
 */
package ru.telvolin.support_chat.publicapi

import ru.telvolin.support_chat.HostFragment

public class SupportFragment : HostFragment() {

    public companion object
}
