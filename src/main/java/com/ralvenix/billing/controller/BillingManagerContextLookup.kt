/*
 * Supplies a Context for a lazy delegate by asking the controller's Koin instance, passing the
 * stored qualifier and parameter factory, which BillingManager leaves null.
 */
package com.ralvenix.billing.controller

import android.content.Context
import com.ralvenix.framework.controller.Controller
import com.ralvenix.framework.di.extentions.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BillingManagerContextLookup(private val controller: Controller, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> Context {
	override fun invoke(): Context {
		return controller.getKoin().get(qualifier, parameters);
	}
}
