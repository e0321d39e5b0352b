/*
 * Holds the OkHttpClient used for requests, defaulting to a new client.
 */
package ru.telvolin.books.octopus

import okhttp3.OkHttpClient

public class OctopusNetworkConfig(public val okHttpClient: OkHttpClient = OkHttpClient())
