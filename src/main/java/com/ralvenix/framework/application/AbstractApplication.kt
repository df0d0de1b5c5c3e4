/*
 * Base class for a multidex Android application. attachBaseContext installs MultiDex and, in
 * testMode, sets up ACRA so crashes show a toast and send a report by the email sender factory,
 * with device, version, stack trace and logcat. onCreate publishes the instance, runs the subclass
 * initialize, then each controller's initialize in array order, then test logging, strict mode and
 * enabeldLeackCanary. Low-memory and trim callbacks are passed on to Glide's memory cache.
 */
package com.ralvenix.framework.application

import android.content.Context
import android.os.StrictMode

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.ralvenix.framework.R
import com.ralvenix.framework.acra.EmailIntentWithLogFileSenderFactory
import com.ralvenix.framework.controller.Controller
import com.ralvenix.framework.utils.log.DebugLog
import com.ralvenix.framework.utils.log.Log
import com.bumptech.glide.Glide

import org.acra.ACRA
import org.acra.ReportField
import org.acra.ReportingInteractionMode
import org.acra.config.ACRAConfigurationException
import org.acra.config.ConfigurationBuilder

abstract class AbstractApplication : MultiDexApplication() {

    companion object {
        val TAG = AbstractApplication::class.simpleName

        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AbstractApplication
    }

    abstract val testMode: Boolean
    abstract val leackCheck: Boolean
    abstract val strictMode: Boolean
    abstract val controllers: Array<Controller>

    abstract fun initialize()
    abstract fun enabeldLeackCanary()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed before anything else runs, since classes in secondary dex files cannot load
        // until then.
        MultiDex.install(this)

        // Read in attachBaseContext, before onCreate, so the subclass's value must not depend on
        // work done in initialize().
        if (testMode) {
            try {
                val builder = ConfigurationBuilder(this)
                builder.setMailTo("crash@reports.example")

                builder.setResToastText(R.string.crash_toast_text) //required when showing a toast
                builder.setReportingInteractionMode(ReportingInteractionMode.TOAST)
                builder.setCustomReportContent(
                    ReportField.ANDROID_VERSION,
                    ReportField.APP_VERSION_NAME,
                    ReportField.BRAND,
                    ReportField.PHONE_MODEL,
                    ReportField.USER_APP_START_DATE,
                    ReportField.USER_CRASH_DATE,
                    ReportField.BUILD_CONFIG,
                    ReportField.STACK_TRACE,
                    ReportField.LOGCAT)


                builder.setReportSenderFactoryClasses(EmailIntentWithLogFileSenderFactory::class.java)

                ACRA.init(this, builder.build())
            } catch (e: ACRAConfigurationException) {
                DebugLog.exception(e);
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before initialize() and the controllers run, so they can reach the application
        // through it.
        instance = this

        initialize()
        for (controller in controllers) {
            controller.initialize()
        }

        if (testMode) {
            // Runs after the controllers are initialized.
            DebugLog.instance = Log(this, true)
        }

        if (strictMode) {
            // penaltyDeath makes any detected main-thread violation kill the process after it is
            // logged.
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().detectAll() // for all detectable problems
                    .penaltyLog().penaltyDeath().build()
            )
        }
        enabeldLeackCanary()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }
}
