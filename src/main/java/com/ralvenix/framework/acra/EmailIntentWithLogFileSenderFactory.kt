package com.ralvenix.framework.acra

import android.content.Context
import org.acra.config.ACRAConfiguration
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderFactory

/**
 * ACRA builds this by class name (setReportSenderFactoryClasses), so it keeps a public no-arg
 * constructor.
 */
class EmailIntentWithLogFileSenderFactory : ReportSenderFactory {
    override fun create(context: Context, config: ACRAConfiguration): ReportSender =
        EmailIntentWithLogFileSender(context, config)
}
