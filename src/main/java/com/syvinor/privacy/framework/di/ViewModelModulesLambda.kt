/*
 * Registers the app's screen view models in a Koin module when the object is invoked with that
 * module, so it can be passed wherever a module-building lambda is expected. Each registration
 * goes through the private extension at the end, which hands the construction lambda to Koin's
 * view model DSL, keyed by the type that lambda produces. Constructor arguments are resolved from
 * the container with get(), so every dependency type must be defined in some loaded module.
 */
package com.syvinor.privacy.framework.di

import com.syvinor.privacy.framework.fragment.WebViewModel
import com.syvinor.privacy.ui.dialog.read.ReadOnlyMessageViewModel
import com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel
import com.syvinor.privacy.ui.guide.GuideViewModel
import com.syvinor.privacy.ui.main.MainViewModel
import com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel
import com.syvinor.privacy.ui.main.message.detail.preview.image.ImagePreviewViewModel
import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel
import com.syvinor.privacy.ui.main.message.group.hidden.MessageHiddenViewModel
import com.syvinor.privacy.ui.main.setting.SettingViewModel
import com.syvinor.privacy.ui.main.setting.lock.confirm.LockConfirmViewModel
import com.syvinor.privacy.ui.main.setting.lock.input.LockInputViewModel
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel
import com.syvinor.privacy.ui.main.switching.add.edit.SwitchingEditViewModel
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel
import com.syvinor.privacy.ui.main.switching.group.guide.SwitchingGuideViewModel
import com.syvinor.privacy.ui.main.switching.purchase.PurchaseViewModel
import com.syvinor.privacy.ui.main.switching.purchase.paid.PaidViewModel
import com.syvinor.privacy.ui.splash.SplashViewModel
import com.syvinor.privacy.ui.splash.lock.LockViewModel
import com.syvinor.privacy.ui.tutorial.TutorialViewModel
import com.syvinor.privacy.ui.tutorial.dialog.GdprViewModel
import com.syvinor.privacy.ui.tutorial.fragment.main.TutorialMainViewModel
import com.syvinor.privacy.ui.splash.fragment.SplashViewModel as FragmentSplashViewModel
import com.syvinor.privacy.ui.tutorial.fragment.base.TutorialViewModel as BaseTutorialViewModel
import com.syvinor.privacy.ui.dialog.lock.LockViewModel as DialogLockViewModel
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * Applied to a Module to register every screen's view model. Each one gets its constructor
 * arguments from the container.
 */
internal object ViewModelModulesLambda : (Module) -> Unit {
    /**
     * Only adds definitions; nothing is constructed here. Each lambda runs later, when a screen
     * requests that view model, not during this call.
     */
    override fun invoke(module: Module) {
        // Each get() asks the container for one constructor argument, choosing the definition by
        // the parameter's type. The number of get() calls must match the constructor's parameter
        // count.
        module.viewModel(SplashViewModel::class) { SplashViewModel(get()) }
        module.viewModel(LockViewModel::class) { LockViewModel(get()) }
        module.viewModel(MainViewModel::class) { MainViewModel(get()) }
        // Three get() calls here mean three dependencies are resolved at creation time, one per
        // constructor parameter.
        module.viewModel(MessageGroupViewModel::class) { MessageGroupViewModel(get(), get(), get()) }
        module.viewModel(SettingViewModel::class) { SettingViewModel(get()) }
        module.viewModel(SwitchingGroupViewModel::class) { SwitchingGroupViewModel(get()) }
        module.viewModel(MessageDetailViewModel::class) { MessageDetailViewModel(get(), get()) }
        // Aliased imports let same-named classes from different packages each get their own
        // registration. Because definitions are keyed by class, FragmentSplashViewModel and
        // SplashViewModel do not collide.
        module.viewModel(FragmentSplashViewModel::class) { FragmentSplashViewModel(get()) }
        module.viewModel(MessageHiddenViewModel::class) { MessageHiddenViewModel(get(), get(), get()) }
        module.viewModel(ImagePreviewViewModel::class) { ImagePreviewViewModel(get()) }
        module.viewModel(SwitchingAddViewModel::class) { SwitchingAddViewModel(get(), get()) }
        module.viewModel(SwitchingEditViewModel::class) { SwitchingEditViewModel(get(), get()) }
        module.viewModel(LockConfirmViewModel::class) { LockConfirmViewModel(get()) }
        module.viewModel(LockInputViewModel::class) { LockInputViewModel(get()) }
        module.viewModel(WebViewModel::class) { WebViewModel(get()) }
        module.viewModel(PurchaseViewModel::class) { PurchaseViewModel(get()) }
        module.viewModel(PaidViewModel::class) { PaidViewModel(get()) }
        module.viewModel(TutorialViewModel::class) { TutorialViewModel(get()) }
        module.viewModel(TutorialMainViewModel::class) { TutorialMainViewModel(get()) }
        module.viewModel(BaseTutorialViewModel::class) { BaseTutorialViewModel(get()) }
        module.viewModel(GuideViewModel::class) { GuideViewModel(get()) }
        // This GuideViewModel uses its full package name because the simple name already refers to
        // the one imported from ui.guide. Both are registered as separate types.
        module.viewModel(com.syvinor.privacy.ui.guide.fragment.GuideViewModel::class) {
            com.syvinor.privacy.ui.guide.fragment.GuideViewModel(get())
        }
        module.viewModel(GdprViewModel::class) { GdprViewModel(get()) }
        module.viewModel(SwitchingGuideViewModel::class) { SwitchingGuideViewModel(get()) }
        module.viewModel(ReadOnlyMessageViewModel::class) { ReadOnlyMessageViewModel(get()) }
        // DialogLockViewModel is the alias for the dialog's LockViewModel. It is distinct from the
        // splash LockViewModel registered near the top, so a screen gets whichever class it asks
        // for.
        module.viewModel(DialogLockViewModel::class) { DialogLockViewModel(get()) }
        module.viewModel(ReplyMessageViewModel::class) { ReplyMessageViewModel(get()) }
    }

    // Registers a factory definition in the module's root scope and marks it as a view model
    // (Koin's own viewModel DSL; its internals are not reachable from here).
    private inline fun <reified T : ViewModel> Module.viewModel(type: KClass<T>, noinline definition: Definition<T>) {
        // The named-argument call selects the imported Koin extension. This private overload
        // requires type, so a call that passes only definition cannot resolve to itself and
        // recurse. The registered type comes from the reified T inferred from the definition.
        viewModel(definition = definition)
    }
}
