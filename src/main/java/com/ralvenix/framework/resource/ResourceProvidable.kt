package com.ralvenix.framework.resource

import android.content.Context

/** Gives a resource (drawable, bitmap…) for a value, or null when there is none. */
interface ResourceProvidable<T> {
    fun get(context: Context, value: T): Any?
}
