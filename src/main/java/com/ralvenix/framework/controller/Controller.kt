package com.ralvenix.framework.controller

/**
 * A process-wide part started by AbstractApplication in array order.
 */
interface Controller {
    fun initialize()
    fun finish()
}
