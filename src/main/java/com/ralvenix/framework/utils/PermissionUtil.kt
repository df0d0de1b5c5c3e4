/*
 * Checks and reports whether the app, or another installed package, holds runtime permissions and
 * special access: overlay drawing, notification policy, system settings writing, accessibility
 * services and usage stats. Per-permission checks go through the Context or Activity, while the
 * package-wide queries read the PackageInfo returned by PackageManager with GET_PERMISSIONS. The
 * group queries then match those permission names against every group PackageManager lists. The
 * methods share no state, so they can be called in any order, and most special-access checks
 * report granted when AndroidVersions says the device is below the version gate.
 */
package com.ralvenix.framework.utils

import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import com.ralvenix.framework.utils.log.DebugLog

object PermissionUtil {

    /**
     * Check permission for 6.0+
     */
    @RequiresApi(23)
    fun hasSelfPermission(activity: Activity, permissionName: String): Boolean {
        // Below API 23 it reports granted, because runtime permissions are granted at install time
        // there.
        return Build.VERSION.SDK_INT < 23 || activity.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED
    }

    @RequiresApi(23)
    fun hasSelfPermission(context: Context, permissionName: String): Boolean {
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check multiple permissions, return true if all permissions are granted
     */
    @RequiresApi(23)
    fun hasSelfPermission(activity: Activity, permissionNames: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }

        // Stops at the first denied permission; an empty array falls through and counts as all
        // granted.
        permissionNames.forEach {
            if (activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    @RequiresApi(23)
    fun hasSelfPermission(context: Context, permissionNames: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }

        permissionNames.forEach {
            if (context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    /**
     * Prevent break flow accessing when user decline permission
     */
    fun shouldShowRequestPermissionRationale(activity: Activity, vararg permissionNames: String): Boolean {
        // Returns true as soon as any one permission needs a rationale, and false for an empty
        // list.
        permissionNames.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                return true
            }
        }
        return false
    }

    /**
     * Check permission code
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        // Meant for the results array passed to onRequestPermissionsResult; an empty array returns
        // true.
        grantResults.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Get all permission group name from declare permissions
     */
    fun getPermissionGroupNames(context: Context, packageName: String): Set<String> {
        val permissionsGrouped = mutableSetOf<String>()
        try {
            // The !! throws NullPointerException when the package requests no permissions, and the
            // catch below turns that into an empty result.
            val permissionList = context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toSet()
            val packageManager = context.packageManager
            val pGroups = packageManager.getAllPermissionGroups(0)
            for (pGroup in pGroups) {
                try {
                    // A group counts once any permission in it is among those the package
                    // requests; the set keeps each group name once however many of its permissions
                    // match.
                    val permissions = packageManager.queryPermissionsByGroup(pGroup.name, PackageManager.GET_META_DATA)
                    for (permission in permissions) {
                        if (permissionList.contains(permission.name)) {
                            permissionsGrouped.add(pGroup.name)
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // Permission error
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            DebugLog.exception(e)
        } catch (e: NullPointerException) {
            DebugLog.exception(e)
        }
        return permissionsGrouped
    }

    /**
     * Get all granted permission groups for package
     */
    fun getGrantedPermissionGroups(context: Context, packageName: String): Set<PermissionGroupInfo> {
        val grantedPermissionGroups = mutableSetOf<PermissionGroupInfo>()
        // Takes only permissions the system reports as granted, so groups whose permissions are
        // requested but not granted are left out.
        val grantedPermissions = getGrantedPermissions(context, packageName)
        if (grantedPermissions.isEmpty()) {
            return grantedPermissionGroups
        }
        val packageManager = context.packageManager
        val pGroups = packageManager.getAllPermissionGroups(0)
        for (pGroup in pGroups) {
            try {
                val permissions = packageManager.queryPermissionsByGroup(pGroup.name, PackageManager.GET_META_DATA)
                for (permission in permissions) {
                    if (grantedPermissions.contains(permission.name)) {
                        // The same group object can be added again for each matching permission;
                        // the set decides whether repeats collapse.
                        grantedPermissionGroups.add(pGroup)
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return grantedPermissionGroups
    }

    fun getGrantedPermissions(context: Context, appPackage: String): List<String> {
        val grantedPermissions = mutableListOf<String>()
        try {
            val pi = context.packageManager.getPackageInfo(appPackage, PackageManager.GET_PERMISSIONS)
            // requestedPermissions and requestedPermissionsFlags are parallel arrays, so index i
            // describes the same permission in both.
            for (i in pi.requestedPermissions!!.indices) {
                // Tests one bit of the flags: if REQUESTED_PERMISSION_GRANTED is set, the AND is
                // nonzero and the permission counts as granted, whatever other bits are set.
                if (pi.requestedPermissionsFlags!![i].and(PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    grantedPermissions.add(pi.requestedPermissions!![i])
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // App package not found.
        } catch (e: NullPointerException) {
            // No requested permissions.
        }
        return grantedPermissions
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun canDrawOverlays(context: Context): Boolean {
        // When AndroidVersions.isOverMashmallow() is false, overlay drawing is reported as
        // allowed.
        return if (AndroidVersions.isOverMashmallow()) {
            Settings.canDrawOverlays(context)
        } else true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun showDrawOverlaySetting(context: Context) {
        // The package: URI opens the overlay setting for this app directly instead of the full
        // list.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isNotificationPolicyAccessGranted(context: Context): Boolean {
        if (AndroidVersions.isOverMashmallow()) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return notificationManager.isNotificationPolicyAccessGranted
        }
        return true
    }

    fun canWriteSettings(context: Context): Boolean {
        return if (AndroidVersions.isOverMashmallow()) {
            Settings.System.canWrite(context)
        } else true
    }

    fun isAccessibilityEnabled(context: Context, serviceName: String): Boolean {
        // A missing ACCESSIBILITY_ENABLED setting returns false right away.
        val accessibilityEnabled = try {
            Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
        } catch (e: Settings.SettingNotFoundException) {
            return false
        }
        val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {
            val settingValue = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue)
                while (mStringColonSplitter.hasNext()) {
                    val accessibilityService = mStringColonSplitter.next()
                    // The secure setting is a colon-separated list of component names, and each
                    // entry is compared case-insensitively to package/service. For example,
                    // package com.example and serviceName .MyService give
                    // "com.example/.MyService", so serviceName must be written exactly as the
                    // system stores it.
                    if (accessibilityService.equals("${context.packageName}/$serviceName", ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun showAccessibilitySetting(context: Context) {
        context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    fun isUsageStatsAvailable(): Boolean {
        return AndroidVersions.isOverLollipopMR1()
    }

    fun isUsageStatsEnabled(context: Context): Boolean {
        if (isUsageStatsAvailable()) {
            val mode: Int
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Newer devices use unsafeCheckOpNoThrow; older ones fall back to checkOpNoThrow.
            // Neither throws when the op cannot be checked.
            mode = if (AndroidVersions.isOverQ()) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    context.packageName
                )
            } else {
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    context.packageName
                )
            }
            // Only MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED and MODE_ERROR all give
            // false.
            return mode == AppOpsManager.MODE_ALLOWED
        }
        return false
    }
}
