package com.ralvenix.billing.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvenix.billing.controller.BillingManager

/**
 * Periodic (6 h) re-check of the owned subscriptions; the answer updates BillingPreference.
 */
class BillingCheckWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        BillingManager.queryOwned()
        return Result.success()
    }
}
