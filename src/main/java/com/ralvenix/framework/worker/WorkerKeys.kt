package com.ralvenix.framework.worker

object WorkerKeys {
    /** Output data key of a worker's result. */
    const val DATA_KEY = "data"
}
