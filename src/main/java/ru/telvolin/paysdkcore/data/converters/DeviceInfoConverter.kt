/*
 * Declares an empty internal converter class with no members.
 */
package ru.telvolin.paysdkcore.data.converters

internal class DeviceInfoConverter
