/*
 * Describes one app in a target-app list by label, package name and a mutable enabled flag, with
 * equality and hashing based only on package and flag.
 */
package com.syvinor.privacy.ui.main.setting.dialog.target.model

data class TargetAppModel(
    val appLabel: String,
    val packageName: String,
    var enabeld: Boolean = false
) {

    // Equality ignores the label; only the package and its state count.
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TargetAppModel -> other.packageName == this.packageName && other.enabeld == this.enabeld
            else -> false
        }
    }

    /**
     * Hashes the package text joined with the flag, e.g. "a.b" with false hashes "a.bfalse",
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return (packageName + enabeld).hashCode()
    }

    override fun toString(): String {
        return "TargetAppModel(appLabel=$appLabel, packageName=$packageName, enabeld=$enabeld)"
    }
}
