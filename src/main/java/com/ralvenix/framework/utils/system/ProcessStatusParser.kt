package com.ralvenix.framework.utils.system

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.EnumSet
import java.util.Locale

class ProcessStatusParser {
	/** process information  */
	private val mProcessInfos = ArrayList<ParsedProcessInfo>()

	/** package names  */
	private val mPackageNames = ArrayList<String>()

	private val mContext: Context
	private val mFlags: EnumSet<ParsingFlag>

	/**
	 * Initialize process status parser with an only Context instance
	 *
	 * @param context context of activity
	 */
	constructor(context: Context) {
		mContext = context
		// parse() is not called here, so ParseImmediately only takes effect in the other
		// constructor.
		mFlags = EnumSet.allOf(ParsingFlag::class.java)
	}

	/**
	 * Initialize process status parser with Context and ParsingFlag set
	 *
	 * @param context context of activity
	 * @param flags   flags, you could define more than 1
	 */
	constructor(context: Context, flags: EnumSet<ParsingFlag>) {
		mContext = context
		// The caller's set is stored as is, so addFlag and removeFlag change that same set.
		mFlags = flags
		// Runs last so that both fields are already assigned.
		if (mFlags.contains(ParsingFlag.ParseImmediately)) parse()
	}

	/**
	 * Append a new flag
	 *
	 * @param flag flag of parsing
	 * @return ProcessStatusParser
	 */
	fun addFlag(flag: ParsingFlag): ProcessStatusParser {
		// Flag changes apply from the next parse() on.
		mFlags.add(flag)
		return this
	}

	/**
	 * Parse a line of process status info
	 *
	 * @param line line that need to parse
	 */
	private fun doParse(line: String?) {
		// Only lines starting with 'u' can carry an app uid such as u0_a57.
		if (null == line || line[0] != 'u') return
		val lineSplit = line.split(WHITESPACE.toRegex()).dropLastWhile { it.isEmpty() }
			.toTypedArray()

		// for readability, check the uid field
		val uid = lineSplit[0]
		if (!RE_UID.matches(uid)) return

		// check whether the parent process is zygote or not.
		// if NeedChildProcess flag exists, processes with other parents will also be parsed.
		val pid = lineSplit[2].toInt()
		val isZygote = sZygotePids.contains(pid)
		if (!isZygote && !mFlags.contains(ParsingFlag.NeedChildProcess)) return
		if (mFlags.contains(ParsingFlag.OnlyPackageNames)) {
			// With OnlyPackageNames the process name is recorded whatever its background state,
			// and no PackageInfo is looked up.
			mPackageNames.add(lineSplit.last())
			return
		}
		val parsedInfo = ParsedProcessInfo()

		// pid
		parsedInfo.pid = lineSplit[1].toInt()

		// process name
		val processName = lineSplit.last()
		parsedInfo.processName = processName

		// get package names
		val pm = mContext.packageManager
		// The uid is rebuilt from the ps user name: "u0_a57" keeps what follows "_a" ("57"), plus
		// 10000, giving 10057. The user number before '_' adds 100000 per user.
		val packages = pm.getPackagesForUid(
			(uid.substring(1, uid.indexOf('_')).toIntOrNull() ?: 0) * 100000 +
				Integer.valueOf(uid.substring(uid.indexOf('_') + 2)) + 10000
		)
		parsedInfo.packageNames = packages

		// get package info
		val targetName = packages?.get(0) ?: processName
		val packageInfo: PackageInfo? = getPackageInformation(targetName)
		parsedInfo.packageInfo = packageInfo

		// check foreground / background
		if (sIsLollipop_MR1) {
			parsedInfo.isBackground = checkBackgroundFromOomAdj(parsedInfo.pid)
		} else {
			val importance = lineSplit[5]
			parsedInfo.isBackground = (importance == "bg")
		}

		// if an application took foreground, or background applications are needed,
		// add this record
		if (!parsedInfo.isBackground || mFlags.contains(ParsingFlag.IncludeBackground)) {
			mProcessInfos.add(parsedInfo)
			mPackageNames.add(processName)
		}
	}

	/**
	 * Get package information by a package name
	 * @param packageName assigned package name
	 * @return wrapped package info
	 */
	private fun getPackageInformation(packageName: String?): PackageInfo? {
		if (null != packageName && mFlags.contains(ParsingFlag.NeedPackageInfo))
			try {
				val mPackageManager = mContext.packageManager
				// Any lookup failure yields null rather than an exception.
				return mPackageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES)
			} catch (ex: Exception) {
			}

		return null
	}

	/**
	 * Parse the process status
	 */
	fun parse(): ProcessStatusParser {
		// clear old data
		mProcessInfos.clear()
		// Results describe only the most recent parse.
		mPackageNames.clear()

		// parse process info via ActivityManager
		if (sBeforeLollipop_MR1 && !mFlags.contains(ParsingFlag.NeedChildProcess)) {
			val mActivityManager = mContext.getSystemService(
				Context.ACTIVITY_SERVICE
			) as ActivityManager
			val procInfoList = mActivityManager.runningAppProcesses
			if (null != procInfoList && procInfoList.isNotEmpty()) {
				// A list holding only this process is treated as uninformative, so parsing falls
				// through to ps.
				if (procInfoList.size != 1 || procInfoList[0].pid != Process.myPid()) {
					val iter = procInfoList.iterator()
					while (iter.hasNext()) {
						val runningProcess = iter.next()
						if (mFlags.contains(ParsingFlag.OnlyPackageNames)) {
							mPackageNames.add(runningProcess.processName)
							continue
						}
						val parsedInfo = ParsedProcessInfo()
						parsedInfo.pid = runningProcess.pid
						parsedInfo.processName = runningProcess.processName
						val packages = mContext.packageManager.getPackagesForUid(runningProcess.uid)
						parsedInfo.packageNames = packages
						val targetName = packages?.get(0)
						val packageInfo: PackageInfo? = getPackageInformation(targetName)
						parsedInfo.packageInfo = packageInfo
						// Importance 300 and above counts as background.
						parsedInfo.isBackground = runningProcess.importance >= 300
						if (!parsedInfo.isBackground || mFlags.contains(ParsingFlag.IncludeBackground)) {
							mProcessInfos.add(parsedInfo)
							mPackageNames.add(runningProcess.processName)
						}
					}
					return this
				}
			}
		}

		// parse by ps command
		try {
			val process = Runtime.getRuntime().exec(PROCESS_STATUS_COMMAND)
			val buf = BufferedReader(InputStreamReader(process.inputStream))
			// The first line of ps output is the column header.
			val lineList = try {
				buf.readLines().drop(1)
			} finally {
				buf.close()
				process.destroy()
			}
			for (line in lineList) {
				doParse(line)
			}
		} catch (e: IOException) {
		}
		return this
	}

	/**
	 * Clear one of the post-parsing options
	 *
	 * @param flag flag of parsing
	 * @return ProcessStatusParser
	 */
	fun removeFlag(flag: ParsingFlag): ProcessStatusParser {
		mFlags.remove(flag)
		return this
	}

	/**
	 * Get running processes
	 *
	 * @return a list of ParsedProcessInfo
	 */
	fun getRunningAppProcesses(): List<ParsedProcessInfo> {
		// This is the internal list, which the next parse() clears and refills.
		return mProcessInfos
	}

	/**
	 * Get package names
	 *
	 * @return a list of the package names
	 */
	fun getRunningPackages(): List<String> {
		return mPackageNames
	}

	/**
	 * flags of the post-parsing options
	 */
	enum class ParsingFlag {
		/** parse immediately at the end of the constructor  */
		ParseImmediately,

		/** need information of background applications  */
		IncludeBackground,

		/** need information of child processes of a zygote process  */
		NeedChildProcess,

		/** need to get PackageInfo instance of current process  */
		NeedPackageInfo,

		/** user only need package names  */
		OnlyPackageNames
	}

	/**
	 * Process Environment field collections
	 */
	inner class ParsedProcessInfo : Comparable<ParsedProcessInfo> {
		/** Applications package name  */
		var packageNames: Array<String>? = null

		/** Process name  */
		var processName: String? = null

		/** process ID  */
		var pid = 0

		/** PackageInfo of current child process  */
		var packageInfo: PackageInfo? = null

		/** if current process is a background process  */
		var isBackground = false
		/**
		 * Two records are equal when their pids match, whatever their other fields.
		 */
		override fun equals(obj: Any?): Boolean {
			return obj is ParsedProcessInfo && obj.pid == pid
		}

		override fun hashCode(): Int {
			return pid
		}

		override fun toString(): String {
			return "$pid:$processName" + if (isBackground) "/background" else ""
		}

		/**
		 * A background process sorts before a foreground one.
		 */
		override fun compareTo(other: ParsedProcessInfo): Int {
			return if (isBackground && !other.isBackground) -1 // background is 
				// less than 
				// foreground
			else if (!isBackground && other.isBackground) 1 else pid.compareTo(other.pid)
		}
	}

	companion object {
		/** process status command  */
		private const val PROCESS_STATUS_COMMAND = "ps -P"

		/** process status field UID regex  */
		private val RE_UID = "u\\d*_a\\d+".toRegex()

		/** white space split regex  */
		private const val WHITESPACE = "\\s+"

		/**
		 * For before Android L MR1, we still take the way to
		 * parse process status info via ActivityManager.
		 */
		private val sBeforeLollipop_MR1 = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 // API 22
		private val sIsLollipop_MR1 = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1

		/** Array list for zygote-forked processes pid  */
		private val sZygotePids = ArrayList<Int>()
		/**
		 * Zygote pids are read once, when the class is first loaded.
		 */
		init { initZygotePid() }

		/**
		 * Check whether current target process is a background process via
		 * /proc/$pid/oom_adj. A value of 5 or more is taken as background.
		 *
		 * @param pid process id
		 * @return true if the process is a background process. otherwise false.
		 */
		private fun checkBackgroundFromOomAdj(pid: Int): Boolean {
			try {
				val oom_reader = FileReader(
					String.format(
						Locale.getDefault(), "/proc/%d/oom_adj", pid
					)
				)
				val oom_buffer = BufferedReader(oom_reader)
				// An oom_adj of 5 or more counts as background.
				return oom_buffer.use { it.readLine().toInt() >= 5 }
			} catch (e: IOException) {
			}

			// If oom_adj cannot be read, the process counts as background.
			return true
		}

		/**
		 * Initialize zygote pid. let process parser parse sub processes of zygote
		 * process conveniently.
		 */
		private fun initZygotePid() {

			// always create zygote pids when static fields are initialized
			// get current process status info
			var buf: BufferedReader? = null
			try {
				val status_reader = FileReader(String.format(Locale.getDefault(), "/proc/%d/stat", Process.myPid()))
				buf = BufferedReader(status_reader)
				val line = buf.readLine()
				// parse process
				if (null == line) return
				val zygoteLine = Regex(WHITESPACE).split(line, 0).dropLastWhile { it.isEmpty() }
				// get zygote pid from the parent pid of the current process,
				// and also accept its neighbouring pids.
				val parentPid = zygoteLine[3].toInt()
				sZygotePids.add(parentPid - 1)
				sZygotePids.add(parentPid)
				sZygotePids.add(parentPid + 1)
			} catch (e: IOException) {
			} finally {
				try {
					buf?.close()
				} catch (e: IOException) {
				}
			}
		}
	}
}
