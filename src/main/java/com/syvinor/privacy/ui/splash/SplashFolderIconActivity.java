/*
 * Subclasses SplashActivity unchanged; it adds no members and cannot be subclassed.
 */
package com.syvinor.privacy.ui.splash;

public final class SplashFolderIconActivity extends SplashActivity {
}
