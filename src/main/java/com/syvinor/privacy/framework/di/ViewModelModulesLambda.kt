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
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * Applied to a Module to register every screen's view model. Each one is built with its
 * no-argument constructor, so none takes dependencies from the container.
 */
internal object ViewModelModulesLambda : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(SplashViewModel::class) { SplashViewModel() }
        module.viewModel(LockViewModel::class) { LockViewModel() }
        module.viewModel(MainViewModel::class) { MainViewModel() }
        module.viewModel(MessageGroupViewModel::class) { MessageGroupViewModel() }
        module.viewModel(SettingViewModel::class) { SettingViewModel() }
        module.viewModel(SwitchingGroupViewModel::class) { SwitchingGroupViewModel() }
        module.viewModel(MessageDetailViewModel::class) { MessageDetailViewModel() }
        // Aliased imports let classes with the same simple name be registered side by side. This
        // line, the BaseTutorialViewModel line and the DialogLockViewModel line each target a
        // different class than the unaliased one.
        module.viewModel(FragmentSplashViewModel::class) { FragmentSplashViewModel() }
        module.viewModel(MessageHiddenViewModel::class) { MessageHiddenViewModel() }
        module.viewModel(ImagePreviewViewModel::class) { ImagePreviewViewModel() }
        module.viewModel(SwitchingAddViewModel::class) { SwitchingAddViewModel() }
        module.viewModel(SwitchingEditViewModel::class) { SwitchingEditViewModel() }
        module.viewModel(LockConfirmViewModel::class) { LockConfirmViewModel() }
        module.viewModel(LockInputViewModel::class) { LockInputViewModel() }
        module.viewModel(WebViewModel::class) { WebViewModel() }
        module.viewModel(PurchaseViewModel::class) { PurchaseViewModel() }
        module.viewModel(PaidViewModel::class) { PaidViewModel() }
        module.viewModel(TutorialViewModel::class) { TutorialViewModel() }
        module.viewModel(TutorialMainViewModel::class) { TutorialMainViewModel() }
        module.viewModel(BaseTutorialViewModel::class) { BaseTutorialViewModel() }
        module.viewModel(GuideViewModel::class) { GuideViewModel() }
        // Fully qualified because this class shares the simple name GuideViewModel with the one
        // registered just above. Each registration is keyed by its class, so the two stay separate
        // definitions.
        module.viewModel(com.syvinor.privacy.ui.guide.fragment.GuideViewModel::class) {
            com.syvinor.privacy.ui.guide.fragment.GuideViewModel()
        }
        module.viewModel(GdprViewModel::class) { GdprViewModel() }
        module.viewModel(SwitchingGuideViewModel::class) { SwitchingGuideViewModel() }
        module.viewModel(ReadOnlyMessageViewModel::class) { ReadOnlyMessageViewModel() }
        module.viewModel(DialogLockViewModel::class) { DialogLockViewModel() }
        module.viewModel(ReplyMessageViewModel::class) { ReplyMessageViewModel() }
    }

    // Registers a factory definition in the module's root scope and marks it as a view model.
    private fun <T : Any> Module.viewModel(type: KClass<T>, definition: Definition<T>) {
        // Definitions go to the root scope, not to any narrower scope.
        val scope = rootScope
        val options = makeOptions(false)
        // Kind.Factory builds a new instance on every resolution. The qualifier is null, so each
        // class gets exactly one unnamed definition, and registering the same class twice would
        // clash.
        val beanDefinition = BeanDefinition(scope, type, null, definition, Kind.Factory, emptyList(), options)
        scope.save(beanDefinition)
        // The view-model flag is set on the same definition object that was just saved.
        beanDefinition.setIsViewModel()
    }
}
