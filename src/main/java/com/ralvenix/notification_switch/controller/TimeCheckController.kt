/*
 * Keeps a trial window in step with a server time. initialize schedules ServerTimeCheckWorker
 * every 30 minutes on a connected network, and serverTimeCheck stores a given time into
 * SwitchPreference. gapTime and isAvaliable measure SwitchPreference.trialEndTime from the later
 * of that stored time and the device clock. refreshTimeInterval runs the worker once and then
 * moves trialEndTime out by increaseInHour hours.
 */
package com.ralvenix.notification_switch.controller

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.framework.controller.Controller
import com.ralvenix.framework.di.extentions.inject
import com.ralvenix.notification_switch.data.preference.SwitchPreference
import com.ralvenix.notification_switch.worker.ServerTimeCheckWorker

import java.util.concurrent.TimeUnit

object TimeCheckController : Controller {
    private val context: Context by inject()

    /**
     * Milliseconds left in the trial: trialEndTime 10_000, serverTime 4_000 and clock 3_000 give
     * 6_000. The result is negative once the end has passed.
     */
    fun gapTime(): Long = SwitchPreference.trialEndTime -
            SwitchPreference.serverTime.coerceAtLeast(System.currentTimeMillis())

    override fun initialize() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = PeriodicWorkRequest.Builder(
            ServerTimeCheckWorker::class.java, 30, TimeUnit.MINUTES)
            .addTag(workerName)
            .setConstraints(constraints)
            .build()

        // getInstance throws IllegalStateException if WorkManager is not initialized; the
        // exception is printed and nothing is scheduled. Under REPLACE, each call cancels the
        // pending periodic run.
        try {
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(workerName,
                    ExistingPeriodicWorkPolicy.REPLACE, workRequest)
        }catch (e:IllegalStateException){
            e.printStackTrace()}

    }

    fun immediatelyExcute(context: Context): Operation {
        val request = OneTimeWorkRequest.Builder(ServerTimeCheckWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        return  WorkManager.getInstance(context)
            .beginWith(request)
            .enqueue()
    }

    // Trial users are only allowed between the (server) current time and the trial end time
    fun isAvaliable(): Boolean {
        // For trial users, the first check holds only when serverTime is not ahead of the clock:
        // serverTime 1_000 with clock 900 gives false.
        return if(!BillingPreference.isTrial){
            true
        }else{
            (SwitchPreference.serverTime.coerceAtLeast(System.currentTimeMillis()) <= System.currentTimeMillis()
                    && System.currentTimeMillis() <= SwitchPreference.trialEndTime)
        }
    }

    /**
     * The default of 3 hours gives 10_800_000 ms.
     */
    fun increaseInTime(): Long = TimeUnit.HOURS.toMillis(SwitchPreference.increaseInHour)

    fun serverTimeCheck(serverTime:Long) {
        SwitchPreference.serverTime = serverTime
    }

    val workerName: String = ServerTimeCheckWorker::class.java.name

    override fun finish() {
    }

    fun refreshTimeInterval(context: Context,runnable: Runnable) {
      // The executor runs the listener inline, on whichever thread completes the enqueue result.
      // The trial window restarts at the later of server and device time.
      immediatelyExcute(context).result.addListener({
          // This runs once the request is enqueued, not after the worker finishes, so serverTime
          // is the last stored value.
          SwitchPreference.trialEndTime = SwitchPreference.serverTime.coerceAtLeast(System.currentTimeMillis()) + increaseInTime()
          runnable.run()
      }, {
          it?.run()
      })

    }

}
