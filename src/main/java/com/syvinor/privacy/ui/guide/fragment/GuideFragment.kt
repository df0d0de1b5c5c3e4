/*
 * Sends the user to a system settings screen to grant a permission, or on to the main screen once
 * that permission is held. When the host activity's intent action is "Ovelay" it checks overlay
 * permission through FloatingManager; otherwise it checks whether this package is among the
 * enabled notification listeners. While the permission is missing it starts the view model's blink
 * timer. It then launches two activities in one call: a fresh GuideActivity carrying the same
 * action, followed by the chosen settings intent. Once the permission is granted it opens
 * MainActivity and may finish its host.
 */
package com.syvinor.privacy.ui.guide.fragment

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import com.ralvenix.framework.utils.AndroidVersions
import com.ralvenix.framework.utils.PermissionUtil
import com.ralvenix.framework.view.AbstractFragment
import com.syvinor.privacy.MainApplication
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.databinding.FragmentGuideBinding
import com.syvinor.privacy.framework.service.floating.FloatingManager
import com.syvinor.privacy.ui.guide.GuideActivity
import com.syvinor.privacy.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

open class GuideFragment : AbstractFragment<FragmentGuideBinding, GuideViewModel>(),
    GuideNavigator {

    override val layoutId = R.layout.fragment_guide
    override val bindingVariable = 5
    override val titleResourceId: Int = com.ralvenix.framework.R.string.empty

    override val mViewModel: GuideViewModel by viewModel()
    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * GuideActivity.
     */
    override fun convertActivity(): GuideActivity = baseActivity as GuideActivity

    /**
     * Read from MainApplication.instance when the fragment is constructed, so that instance must
     * already be set.
     */
    private val packageName = MainApplication.instance.packageName

    /**
     * Registers this fragment as the view model's navigator.
     */
    override fun bindNavigator() = run { mViewModel.navigator = this }

    override fun bindViewModel() {

        // The action must match "Ovelay" exactly; any other action, including null, takes the
        // notification-listener branch.
        if(requireActivity().intent.action == "Ovelay") {

            context?.let {

                viewDataBinding.textView.setText(com.ralvenix.common_resources.R.string.floating_permission_request_text)
                // The flag is cleared before the check, so it ends up false whether or not the
                // permission is already granted.
                AppPreference.floatingPermissionFirstRequest = false
                if (!FloatingManager.permissionCheck(it)) {
                    mViewModel.anmation()

                    it.startActivities(
                        arrayOf(
                            Intent(it, GuideActivity::class.java).apply {
                                // Copying the action makes the relaunched guide take the same
                                // branch again when it is shown.
                                action = requireActivity().intent.action
                            },
                            floatingPermissionIntent()
                        )
                    )
                } else {
                    startActivity(MainActivity::class)
                    finishActivity()
                }
            }

        }else {
            context?.let {
                // The notification-listener permission counts as missing when this package is
                // absent from the set of enabled listener packages.
                if (!NotificationManagerCompat.getEnabledListenerPackages(it).contains(it.packageName)) {
                    mViewModel.anmation()
                    val intentList = mutableListOf<String>()
                    // Past Lollipop MR1 the security-settings candidate is left out, so only two
                    // screens are tried.
                    if(AndroidVersions.isOverLollipopMR1()){
                        intentList.add("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                        intentList.add("android.settings.SETTINGS")
                    }else{
                        intentList.add("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                        intentList.add("android.settings.SECURITY_SETTINGS")
                        intentList.add("android.settings.SETTINGS")
                    }

                    // First settings screen that resolves, or an empty intent if none does
                    val iterator = intentList.iterator()
                    var intent: Intent
                    while (true) {
                        if (!iterator.hasNext()) {
                            intent = Intent()
                            break
                        }
                        // Each candidate gets FLAG_ACTIVITY_NEW_TASK before it is resolved; the
                        // empty fallback intent carries no flags.
                        intent = Intent(iterator.next())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // With flags 0 the query lists the activities that can handle the intent.
                        // For example, if the listener screen lists none but SETTINGS does, the
                        // loop stops on SETTINGS.
                        if (convertActivity().packageManager.queryIntentActivities(intent, 0).size != 0) {
                            break
                        }
                    }

                    // 알림접근 목록으로 이동
                    it.startActivities(
                        arrayOf(
                            Intent(it, GuideActivity::class.java).apply {
                                action = requireActivity().intent.action },
                            intent
                        )
                    )
                } else {
                    startActivity(MainActivity::class)
                    finishActivity()
                }
            }
        }
    }

    /**
     * The host is finished only when analyticEnabled() returns true; otherwise the guide activity
     * stays open beneath MainActivity.
     */
    override fun finishActivity() = run {
        if (analyticEnabled()) {
            convertActivity().finish()
        }
    }

    /**
     * Targets the overlay-permission screen for this app's own package, opened in a new task.
     */
    fun floatingPermissionIntent() =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, "package:$packageName".toUri()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
