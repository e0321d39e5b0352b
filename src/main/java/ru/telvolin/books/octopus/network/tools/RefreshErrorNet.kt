package ru.telvolin.books.octopus.network.tools

/**
 *
 * @property initRequestError first [StatusErrorNet]
 * @property refreshError [StatusErrorNet] while refresh response
 * @property afterRefreshRequestError [StatusErrorNet] while request after refresh
 */
class RefreshErrorNet(
    val initRequestError: StatusErrorNet,
    val refreshError: StatusErrorNet?,
    val afterRefreshRequestError: StatusErrorNet
)
