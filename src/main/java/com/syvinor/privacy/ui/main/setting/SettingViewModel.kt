/*
 * Backs a settings screen in which each switch is a MutableLiveData seeded from AppPreference or
 * ChangeListenPreference when the ViewModel is built. Each toggle writes the stored preference
 * first and then posts the new value, so the bound view follows the saved state. Steps that need
 * the user, such as confirming the icon switch, entering a password or granting overlay
 * permission, go through the navigator cast to SettingNavigator, and these calls are skipped when
 * the navigator is null. The companion's iconChange reads AppPreference.iconChange to choose which
 * launcher activity to enable, so callers must write that preference before calling it.
 */
package com.syvinor.privacy.ui.main.setting

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.ralvenix.framework.analytics.AnalyticsEvent
import com.ralvenix.framework.di.extentions.inject
import com.ralvenix.framework.state.GdprState
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.syvinor.privacy.MainApplication
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.framework.analytics.manager.FirebaseAnalyticsController
import com.syvinor.privacy.framework.analytics.names.EventNames
import com.syvinor.privacy.framework.analytics.providers.EventBundles
import com.syvinor.privacy.framework.service.floating.ChatHeadService
import com.syvinor.privacy.framework.service.floating.FloatingManager
import com.syvinor.privacy.ui.main.message.group.target.SelectTargetable
import com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel
import com.syvinor.privacy.ui.splash.SplashActivity
import com.syvinor.privacy.ui.splash.SplashFolderIconActivity

import kotlin.text.isBlank

/**
 * The same repository goes to BaseViewModel and is exposed again as targetRepository for
 * SelectTargetable.
 */
class SettingViewModel constructor(override val repository: TargetAppRepository) :
    BaseViewModel(repository), SelectTargetable {

    override val targetRepository: TargetAppRepository = repository

    val TAG = "qa_SettingViewModel"

    val notificationGroupRepository: NotificationGroupRepository by inject()

    val testVisibility: Int = View.GONE

    /**
     * This is computed once at construction, so a later change to AppPreference.gdprState does not
     * update it while this ViewModel lives.
     */
    val gdprVisibility: Int = if (GdprState.isGdprUser(AppPreference.gdprState))
        View.VISIBLE
    else
        View.GONE

    // 알림 ON/OFF 설정
    val showTargetNotification = MutableLiveData<Boolean>(ChangeListenPreference.notificationEnabled)

    // 앱 이름/아이콘 바꾸기 ON/OFF
    val appIconChnage = MutableLiveData<Boolean>(AppPreference.iconChange)

    // 원격 차단 기능 비밀번호 잠금 설정
    val lock = MutableLiveData(AppPreference.isLock && !AppPreference.password.isBlank())

    // 플로팅 기능 설정
    val floating = MutableLiveData(AppPreference.floatingEnabled)

    // 플로팅 기능에서 하단 버튼을 통한 앱 실행 설정
    val floatingLaunch = MutableLiveData(AppPreference.floatingLaunch)

    val analyticsController = FirebaseAnalyticsController

    /**
     * Turning the icon change off applies at once, but turning it on only opens the dialog;
     * appIconSwitching performs the on path.
     */
    fun toggleIconChange(view: View) {
        if (AppPreference.iconChange) {
            // The preference is written before iconChange because iconChange reads
            // AppPreference.iconChange to pick the launcher to enable.
            AppPreference.iconChange = false
            appIconChnage.postValue(AppPreference.iconChange)
            iconChange(view.context)
        } else {
            // false => true 일 때는 변경 안내 다이얼륵 보여준다.
            (navigator as SettingNavigator?)?.showAppIconSwitchingDialog()
        }
    }

    fun checkServerTiem(view: View) {
    }

    fun toggleSwitchGuide(view: View) {
    }

    fun invalidTime(view: View) {
    }

    fun increase30seconds(view: View) {
    }

    /**
     * This is the on path of toggleIconChange, in the same order: write the preference, post it,
     * then swap the launcher components.
     */
    fun appIconSwitching(context: Context) {
        AppPreference.iconChange = true
        appIconChnage.postValue(AppPreference.iconChange)
        iconChange(context)
    }

    fun dummyNotification(view: View) {
    }

    fun hoverTest(view: View) {
        // The chat head service is started directly, without checking the floating preference or
        // the overlay permission.
        ChatHeadService.startFloatingViewService(MainApplication.instance.applicationContext)
    }

    /**
     * The floating switch is re-read from FloatingManager instead of AppPreference, so it can
     * replace the value set at construction.
     */
    fun loadItems(context: Context) {
        // target 리스트
        addDisposable(observable(context))

        // 플로팅
        floating.postValue(FloatingManager.enabled(context))
    }

    // 알림 ON/OFF
    fun toggleShowTargetNotification() {
        // Inside with, notificationEnabled is the preference property, so the posted value is the
        // one just written; for example, true is flipped to false and false is posted.
        with(ChangeListenPreference) {
            notificationEnabled = !notificationEnabled
            showTargetNotification.postValue(notificationEnabled)
        }
    }

    // 원격잠금
    fun toggleLock() {
        // Only a blank password opens the input page. The initial value and refreshLock also
        // treat a blank password as unset.
        if (AppPreference.password.isBlank()) {
            // 최초 활성화 시 비밀번호 입력 확인 화면 출력
            (navigator as SettingNavigator?)?.showPassowrdInputPage()
        } else {
            with(AppPreference) {
                isLock = !isLock
                lock.postValue(isLock)
            }
        }
    }

    // 원격잠금 상태 갱신 (비밀번호가 등록된 경우에만 잠금)
    fun refreshLock() {
        // This applies the same rule as the initial value of lock: isLock true with a blank
        // password still posts false.
        lock.postValue(AppPreference.isLock && AppPreference.password.isNotBlank())
    }

    // 플로팅
    fun toggleFloating(view: View) {
        // Only an explicit false from requestOverlayPermission takes the permission branch; a null
        // navigator gives null, which falls to the else branch and toggles directly.
        if ((navigator as SettingNavigator?)?.requestOverlayPermission() == false) {
            // floating permission 없음, 권한 유도 화면 진행
            AppPreference.floatingEnabled = true
        } else {
            // Example: false becomes true, true is posted and the On event is sent; true becomes
            // false, the service is stopped and the Off event is sent.
            with(AppPreference) {
                floatingEnabled = !floatingEnabled
                floating.postValue(floatingEnabled)

                if (floatingEnabled) {
                    // 켜졌을 때
                    analyticsController.sendEvent(AnalyticsEvent(EventNames.Setting_Floating_On, EventBundles.On.bundle))
                } else {
                    // 꺼졌을 때
                    FloatingManager.stopService(view.context)
                    analyticsController.sendEvent(AnalyticsEvent(EventNames.Setting_Floating_Off, EventBundles.Off.bundle))
                }
            }
        }
    }

    // 플로팅에서 하단 앱실행 아이콘 설정
    fun toggleFloatingLaunch(view: View) {
        // This uses the same permission branching as toggleFloating.
        if ((navigator as SettingNavigator?)?.requestOverlayPermission() == false) {
            // floating permission 없음, 권한 유도 화면 진행
            AppPreference.floatingLaunch = true
        } else {
            with(AppPreference) {
                floatingLaunch = !floatingLaunch
                // The qualifier is needed because inside with(AppPreference) the bare name
                // floatingLaunch is the preference property, not this LiveData.
                this@SettingViewModel.floatingLaunch.postValue(floatingLaunch)
            }
        }
    }

    override fun saveTargetApps() {
        // The super<SelectTargetable> form selects that interface's implementation explicitly.
        super<SelectTargetable>.saveTargetApps()
    }

    /**
     * Holds the target app list that SelectTargetable works with; it starts with no value.
     */
    override val targetAppItems: MutableLiveData<List<TargetAppModel>> = MutableLiveData()

    companion object {
        // 아이콘,이름 변경: 활성화할 런처 액티비티를 전환한다
        @JvmStatic
        fun iconChange(context: Context) {
            // One launcher activity is enabled and the other disabled, so only one is active at a
            // time; DONT_KILL_APP keeps the process running while the state changes.
            if (AppPreference.iconChange) {
                with(context.packageManager) {
                    // The new launcher is enabled before the old one is disabled, so at no step
                    // are both disabled.
                    setComponentEnabledSetting(
                        ComponentName(context, SplashFolderIconActivity::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                    )
                    setComponentEnabledSetting(
                        ComponentName(context, SplashActivity::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                    )
                }
            } else {
                with(context.packageManager) {
                    // This mirrors the branch above with the roles swapped and keeps the same
                    // enable-then-disable order.
                    setComponentEnabledSetting(
                        ComponentName(context, SplashActivity::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                    )
                    setComponentEnabledSetting(
                        ComponentName(context, SplashFolderIconActivity::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                    )
                }
            }
        }
    }
}
