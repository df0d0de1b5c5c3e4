/*
 * Gives workers, controllers, view models and dialogs Koin dependency lookup without each class
 * having to implement KoinComponent. Each receiver type gets the same trio: getKoin picks the
 * container, get resolves a dependency at once, and inject wraps that lookup in a lazy delegate.
 * Both get and inject go through getKoin, so the container is chosen in one place per type.
 */
package com.ralvenix.framework.di.extentions

import androidx.appcompat.app.AppCompatDialog
import androidx.work.RxWorker
import com.ralvenix.framework.controller.Controller
import com.ralvenix.framework.viewmodel.BaseViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : Any> RxWorker.get(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
): T = getKoin().get(qualifier, parameters)

fun RxWorker.getKoin(): Koin {
    // A receiver that also implements KoinComponent resolves through that interface's own getKoin;
    // any other receiver uses the global context, which startKoin must have set up before the
    // first lookup.
    return if (this is KoinComponent) getKoin() else GlobalContext.get()
}

/**
 * Resolution waits until the delegated property is first read, not when the owner is constructed,
 * so a missing definition fails at that first read.
 */
inline fun <reified T : Any> RxWorker.inject(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
) = lazy { getKoin().get<T>(qualifier, parameters) }


fun Controller.getKoin(): Koin =
    if (this is KoinComponent) getKoin() else GlobalContext.get()
inline fun <reified T : Any> Controller.inject(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
) = lazy { getKoin().get<T>(qualifier, parameters) }

inline fun <reified T : Any> Controller.get(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
): T = getKoin().get(qualifier, parameters)


fun BaseViewModel.getKoin(): Koin =
    if (this is KoinComponent) getKoin() else GlobalContext.get()
inline fun <reified T : Any> BaseViewModel.inject(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
) = lazy { getKoin().get<T>(qualifier, parameters) }

inline fun <reified T : Any> BaseViewModel.get(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
): T = getKoin().get(qualifier, parameters)

fun AppCompatDialog.getKoin(): Koin =
    if (this is KoinComponent) getKoin() else GlobalContext.get()
/**
 * Unlike the other receivers, dialogs can only resolve BaseViewModel subtypes here.
 */
inline fun <reified T : BaseViewModel> AppCompatDialog.inject(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
) = lazy { getKoin().get<T>(qualifier, parameters) }

inline fun <reified T : BaseViewModel> AppCompatDialog.get(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
): T = getKoin().get(qualifier, parameters)
