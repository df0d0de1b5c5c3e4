/*
 * Wraps Android's PackageManager, ActivityManager and system intents to list installed and
 * launchable packages and read their labels, icons, versions and flags. It also opens the
 * settings, uninstall, launch and open-file screens, and reads process names from /proc. Nearly
 * every method takes a Context and queries context.packageManager directly, so calls can come in
 * any order and no state is shared. Some lookups catch NameNotFoundException and return a fallback
 * value such as the package name, 0, -1 or true; others declare it and leave it to the caller. The
 * pid-to-name readers do nothing when AndroidVersions.isOVerNougat() returns true.
 */
package com.ralvenix.framework.utils.system

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import com.ralvenix.framework.utils.AndroidVersions
import com.ralvenix.framework.utils.IOUtils
import com.ralvenix.framework.utils.log.DebugLog
import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Collections
import java.util.EnumSet

/**
 * PK相关的工具类
 */

object PackageUtils {

    /**
     * Returns null for an empty packageName, but not for an empty className. A component the
     * system cannot find raises NameNotFoundException instead of returning null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getActivityInfo(context: Context, packageName: String, className: String): ActivityInfo? {
        if (TextUtils.isEmpty(packageName)) {
            return null
        }

        return context.packageManager.getActivityInfo(
            ComponentName(packageName, className),
            0
        )
    }

    /**
     * Starts from the package name, so an unknown package returns its own name. For example, "a.b"
     * with nothing installed returns "a.b" after printing the stack trace.
     */
    fun getAppName(context: Context, packageName: String): String {
        val packageManager = context.packageManager
        var applicationName: String = packageName
        try {
            applicationName =
                packageManager.getApplicationLabel(getApplicationInfo(context, packageName)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return applicationName
    }

    /**
     * 获取APP的图标
     *
     * @throws NameNotFoundException
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationIcon(context: Context, packageName: String): Drawable {
        return context.packageManager.getApplicationIcon(packageName)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(context: Context, packageName: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(packageName, 0)
    }

    /**
     * Returns null when the caller is this process itself.
     */
    fun getCallingPackages(context: Context): Array<String>? {
        // getCallingUid gives the uid of the binder caller; outside a binder call it equals this
        // process's uid, so the result is null.
        var packs: Array<String>? = null
        val pm = context.getPackageManager()
        val callinguid = Binder.getCallingUid()
        if (callinguid != Process.myUid()) {
            // A uid shared by several packages yields all of them; the platform may also return
            // null here.
            packs = pm.getPackagesForUid(callinguid)
        }
        return packs
    }

    fun getInstalledApplications(context: Context): List<ApplicationInfo> {
        return context.packageManager.getInstalledApplications(0)
    }

    /**
     * With systemApp true every package is kept; with false, packages whose FLAG_SYSTEM bit is set
     * are dropped. Null entries and entries without applicationInfo are skipped either way.
     */
    fun getInstalledPackage(context: Context, flags: Int, systemApp: Boolean): List<PackageInfo> {
        val packsList = ArrayList<PackageInfo>()
        for (pak in context.packageManager.getInstalledPackages(flags)) {
            if (pak == null || pak.applicationInfo == null) {
                continue
            }
            if (!systemApp) {
                // The null check on applicationInfo just above is what this non-null assertion
                // relies on.
                if (!isSystemPackage(pak.applicationInfo!!)) {
                    packsList.add(pak)
                }
            } else {
                packsList.add(pak)
            }
        }
        return packsList
    }

    /**
     * Returns null rather than an empty list when nothing is installed, and leaves out entries
     * with an empty package name.
     */
    fun getInstalledPackageNameList(context: Context): List<String>? {
        val list = getInstalledApplications(context)
        if (null == list || list.isEmpty()) {
            return null
        }
        val result = ArrayList<String>()
        for (pak in list) {
            if (!TextUtils.isEmpty(pak.packageName)) {
                result.add(pak.packageName)
            }
        }
        return result
    }

    fun getLabel(context: Context, info: ActivityInfo): String {
        return info.loadLabel(context.packageManager).toString()
    }

    /**
     * Uses the last-modified time of the APK at sourceDir as the update time, in epoch
     * milliseconds. It returns 0 when the package is unknown or the file does not exist.
     */
    fun getLastUpdatedTime(context: Context, packageName: String): Long {
        val pm = context.packageManager
        var lastUpdateTime: Long = 0
        try {
            val pi = pm.getApplicationInfo(packageName, 0)
            val source = File(pi.sourceDir)
            if (source.exists()) {
                lastUpdateTime = source.lastModified()
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return lastUpdateTime
    }

    /**
     * Collects every activity that answers MAIN plus LAUNCHER, across all packages. The contains
     * check keeps a single entry for ActivityInfo values that compare equal.
     */
    fun getLaunchAbleActivityList(context: Context): List<ActivityInfo> {
        val pm = context.packageManager
        val targetActivities = ArrayList<ActivityInfo>()
        val mIntent = Intent(Intent.ACTION_MAIN)
        mIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val activityList = pm.queryIntentActivities(mIntent, 0)
        for (activity in activityList) {
            if (!targetActivities.contains(activity.activityInfo)) {
                targetActivities.add(activity.activityInfo)
            }
        }
        return targetActivities
    }

    /**
     * LinkedHashSet removes duplicate package names but keeps first-seen order. A package with two
     * launcher activities appears once, at the position of its first activity.
     */
    fun getLaunchAblePackageList(context: Context): List<String>? {
        val list = getLaunchAbleActivityList(context)
        if (null == list || list.isEmpty()) {
            return null
        }
        val set = LinkedHashSet<String>()
        for (ai in list) {
            set.add(ai.packageName)
        }
        return ArrayList(set)
    }

    /**
     * Scans all launcher activities and returns the first one whose package matches, in the order
     * queryIntentActivities gives. It returns an empty string when the package has none.
     */
    fun getMainLauncherClassName(context: Context, packageName: String): String {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val reInfolist = pm.queryIntentActivities(intent, 0)
        for (reInfo in reInfolist) {
            if (reInfo.activityInfo.packageName == packageName) {
                return reInfo.activityInfo.name
            }
        }
        return ""
    }

    fun getNamedSortLanchableActivityList(context: Context): List<ActivityInfo> {
        val targetActivities = getLaunchAbleActivityList(context)
        if (null != targetActivities && targetActivities.isNotEmpty()) {
            val pm = context.packageManager
            // Sorts the list from getLaunchAbleActivityList in place by the label the package
            // manager loads for each item.
            Collections.sort(targetActivities, PackageItemInfo.DisplayNameComparator(pm))
        }
        return targetActivities
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(context: Context, packageName: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, 0)
    }

    /**
     * @see PackageUtils.getPackageNameFromPid(int, StringBuilder)
     * @see PackageUtils.getPackageNameFromPid(int, char[] sb)
     */
    fun getPackageNameFromPid(pid: Int): String {
        // Returns an empty string without touching /proc when this check is true; a failed read
        // also gives an empty string.
        if (AndroidVersions.isOVerNougat()) {
            return ""
        }

        val sb = java.lang.StringBuilder()
        getPackageNameFromPid(pid, sb)
        return sb.toString()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSharedUserId(context: Context, packageName: String): String? {
        return context.packageManager.getPackageInfo(packageName, 0).sharedUserId
    }

    fun getPackageVersionCode(context: Context, packageName: String): Long {
        val packageManager = context.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // When isOverPie() is true it uses the long version code; otherwise the int
            // versionCode is widened. An unknown package yields -1.
            return if (AndroidVersions.isOverPie()) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        }
        return -1
    }

    fun getWallpaperServicePackageList(context: Context): List<String> {
        val pm = context.packageManager
        // Finds packages that expose a service for this action string. GET_META_DATA is requested,
        // but only the package name of each result is read.
        val intent = Intent("android.service.wallpaper.WallpaperService")
        val resolveInfos =
            pm.queryIntentServices(intent, PackageManager.GET_META_DATA)
        val strings = ArrayList<String>()

        if (null == resolveInfos) {
            return strings
        }

        for (resolveInfo in resolveInfos) {
            val packageName = resolveInfo.serviceInfo.packageName
            // Keeps one entry per package in first-seen order, even if a package declares several
            // matching services.
            if (!strings.contains(packageName)) {
                strings.add(packageName)
            }
        }
        return strings
    }

    /**
     * 确认对应包是否具有可启动界面
     */
    fun hasMainLaunchAbleActivity(context: Context, packageName: String): Boolean {
        val packageMgr = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN, null)
        // setPackage narrows the query to this one package, so a non-empty result means it has at
        // least one launcher activity.
        intent.setPackage(packageName)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val activitys = packageMgr.queryIntentActivities(intent, 0)
        return activitys.isNotEmpty()
    }

    /**
     * Counts the package as installed whenever getPackageInfo succeeds. NameNotFoundException
     * means not installed. Any other RuntimeException falls back to the launcher-activity query,
     * which answers false for packages that have no launcher entry.
     */
    fun isInstalledActivities(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        var installed = false
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        } catch (e: RuntimeException) {
            // Fall back to querying the package's launcher activities
            installed = hasMainLaunchAbleActivity(context, packageName)
        }

        return installed
    }

    fun isLaunchAble(context: Context, intent: Intent): Boolean {
        val pm = context.packageManager
        val finalList = pm.queryIntentActivities(intent, 0)
        return finalList.isNotEmpty()
    }

    fun isRunningPackage(context: Context, packageName: String): Boolean {
        // In this branch, running means the package's stopped flag is clear. An unknown package
        // counts as stopped, so it reports false here.
        return if (AndroidVersions.isOVerNougat()) {
            !isStopStatePackage(context, packageName)
        } else {
            val parser =
                ProcessStatusParser(
                    context,
                    EnumSet.of(
                        ProcessStatusParser.ParsingFlag.ParseImmediately,
                        ProcessStatusParser.ParsingFlag.IncludeBackground
                    )
                ).getRunningAppProcesses()
            // Requires an exact process-name match, so a secondary process whose name differs from
            // the package name does not count.
            parser.any { info -> info.processName == packageName }
        }
    }

    /**
     * Tests the FLAG_STOPPED bit. A package the package manager cannot find is treated as stopped
     * and returns true.
     */
    fun isStopStatePackage(context: Context, packageName: String): Boolean {
        return try {
            val info = context.packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            info != null && info.flags and ApplicationInfo.FLAG_STOPPED == ApplicationInfo.FLAG_STOPPED
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }

    }

    fun isSystemPackage(applicationInfo: ApplicationInfo): Boolean {
        // True if the FLAG_SYSTEM bit is set in the flags.
        return applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    /**
     * [android.app.ActivityManager.killBackgroundProcesses]
     * 不能保证指定包中所有后台进程都能被终止掉。
     */
    fun killBackgroundProcesses(context: Context, packageName: String) {
        if (TextUtils.isEmpty(packageName)) {
            return
        }

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val granted = PermissionChecker.checkSelfPermission(
            context,
            "android.permission.KILL_BACKGROUND_PROCESSES"
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            am.killBackgroundProcesses(packageName)
        }
    }

    /**
     * 将用户引导至高版本的应用管理页面<br></br>
     */
    fun showInstalledAppDetails(context: Context, packageName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The settings screen picks the app from a "package:" URI built from the name.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // NEW_TASK lets a Context that is not an Activity start the screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    fun showInstalledAppDetailsForResult(
        context: Activity,
        packageName: String,
        requestCode: Int
    ) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // The settings activity is started for a result, and any result comes back to this
        // activity's onActivityResult with requestCode.
        context.startActivityForResult(intent, requestCode)
    }

    fun startActivityForDeletePackage(context: Context, packageName: String) {
        val packageUri = Uri.fromParts("package", packageName, null)
        // ACTION_DELETE with a "package:" URI opens the system uninstall prompt; NEW_TASK allows a
        // Context that is not an Activity.
        val intent = Intent(Intent.ACTION_DELETE, packageUri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun startActivityForLaunch(context: Context, packageName: String) {
        val pm = context.packageManager
        val launchIntent = pm.getLaunchIntentForPackage(packageName)
        // Nothing is started when the package has no launch intent, for example when it is not
        // installed or has no launcher activity.
        if (null != launchIntent) {
            context.startActivity(launchIntent)
        }
    }

    /**
     * 执行以调起系统应用打开对应类型文件界面
     */
    fun startActivityForOpenFile(context: Context, path: String) {
        // Takes the text after the last dot. "/sdcard/a.pdf" gives "pdf". With no dot, lastIndexOf
        // returns -1, so the whole path becomes the extension and the MIME type usually resolves
        // to null.
        val ext = path.substring(path.lastIndexOf(".") + 1)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW

        // create a file object
        val file = File(path)
        // Stays null for an unknown extension; the intent is then sent with no type.
        val mt = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        // Another app gets a content URI with read access; a file URI would throw when it leaves.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file), mt)
        // The read-URI grant gives the receiving app access to the content URI. If no app can
        // handle the file, the failure is only logged.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            DebugLog.d("exception", e.toString())
        }

    }

    /**
     * Returns false for an empty name, and throws for a non-empty name that is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun isSystemPackage(context: Context, packageName: String): Boolean {
        return !TextUtils.isEmpty(packageName) && isSystemPackage(
            getApplicationInfo(
                context,
                packageName
            )
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getLabel(context: Context, packageName: String): String {
        return context.packageManager.getApplicationLabel(getApplicationInfo(context, packageName)).toString()
    }

    fun getPackageInfo(context: Context, apkFile: File): PackageInfo? {
        // Parses an APK file that need not be installed; the result is null when the archive
        // cannot be parsed.
        val pkgInfo = context.packageManager.getPackageArchiveInfo(apkFile.absolutePath, 0)
        return pkgInfo
    }

    /**
     * Appends the first NUL-terminated field of /proc/<pid>/cmdline, which holds the process name.
     * For example, "com.x:svc\0arg" appends "com.x:svc". Reading stops at NUL, end of stream or
     * 0xFFFF. An IOException is swallowed and can leave sb partly filled.
     */
    fun getPackageNameFromPid(pid: Int, sb: StringBuilder) {
        if (AndroidVersions.isOVerNougat()) {
            return
        }

        var bufferedReader: BufferedReader? = null
        try {
            val cmdlineFile = String.format("/proc/%d/cmdline", pid)
            bufferedReader = BufferedReader(FileReader(cmdlineFile))
            var c: Int = bufferedReader.read()
            while (c != 0 && c != -1 && c != 0xFFFF) {
                sb.append(c.toChar())
                c = bufferedReader.read()
            }
        } catch (e: IOException) {
        } finally {
            IOUtils.safeClose(bufferedReader)
        }
    }

    /**
     * Points both source paths of appInfo at the APK so loadLabel reads its resources from that
     * file. This changes the ApplicationInfo the caller passed in.
     */
    fun getLabel(context: Context, appInfo: ApplicationInfo, apkFilePath: String): String {
        val pm = context.packageManager
        appInfo.publicSourceDir = apkFilePath
        appInfo.sourceDir = apkFilePath
        return appInfo.loadLabel(pm).toString()
    }

    /**
     * Writes the process name from index 0 with no terminator and leaves later slots as they were.
     * The array must be long enough, because only IOException is caught. Calls are serialized on
     * the PackageUtils object.
     */
    @Synchronized
    fun getPackageNameFromPid(pid: Int, result: CharArray) {
        if (AndroidVersions.isOVerNougat()) {
            return
        }

        var index: Int = 0
        var reader: BufferedReader? = null
        try {
            val cmdlineFile = String.format("/proc/%d/cmdline", pid)
            reader = BufferedReader(FileReader(cmdlineFile))
            var c = reader.read()
            while (c != 0 && c != -1 && c != 65535) {
                result[index] = c.toChar()
                index++
                c = reader.read()
            }
        } catch (e: IOException) {
            // Ignore read errors.
        } finally {
            IOUtils.safeClose(reader)
        }
    }

    /**
     * Gives the fully qualified class name for use as a log tag.
     */
    val TAG: String
        get() = "com.ralvenix.framework.utils.system.PackageUtils"
}
