/*
 * Drives the app's launch path in Robolectric, with preferences and secure settings set up for
 * each case. The first case sets the GDPR state to Ignore and runs a first launch through the
 * tutorial to the guide. It then grants notification-listener access and overlay permission, so
 * the next launch lands on Main with the conversations tab selected. The second case sets no GDPR
 * state, jumps to the tutorial's last page and clicks its button, an alert and then a partner
 * dialog whose buttons must stay readable. The third recreates the splash during its delay and
 * counts the tutorial starts that follow.
 */
package com.syvinor.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvenix.framework.state.GdprState;
import com.ralvenix.notification_listen.service.NotificationChangeListenerService;
import com.syvinor.privacy.AppTestBase;
import com.syvinor.privacy.R;
import com.syvinor.privacy.Start;
import com.syvinor.privacy.data.preference.AppPreference;
import com.syvinor.privacy.databinding.DialogGdprBindingImpl;
import com.syvinor.privacy.ui.guide.GuideActivity;
import com.syvinor.privacy.ui.main.MainActivity;
import com.syvinor.privacy.ui.splash.SplashActivity;
import com.syvinor.privacy.ui.tutorial.TutorialActivity;
import com.syvinor.privacy.ui.tutorial.dialog.GdprDialog;
import com.syvinor.privacy.ui.tutorial.fragment.GdprIconChangeTutorialFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The app's launch path: the first run reaches the tutorial; its button opens Main, which asks for
 * notification access through the guide; once access is there, a launch opens Main on the conversations.
 */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunTutorialThenGuideThenMainOnConversations() throws Exception {
        AppPreference.INSTANCE.setGdprState(GdprState.Ignore.ordinal()); // outside the GDPR: no consent asked
        Activity first = Start.launchOnce();
        assertTrue(first instanceof TutorialActivity);
        // The pager is read after the tap; a current item of 4 on the last page means five pages,
        // indexed 0 to 4.
        ViewPager2 pages = first.findViewById(R.id.view_pager);
        assertTrue(Start.tap(first, first.getString(R.string.start)));
        assertEquals(4, pages.getCurrentItem()); // the button shows on the last page only
        // Start.follow picks up the activity the tutorial started; on a first run without
        // notification access it must be the guide.
        Activity guide = Start.follow(first);
        assertTrue(guide instanceof GuideActivity);
        // The settings screen is shown over the guide, which checks again when the user comes back.
        assertEquals(new ComponentName(guide, GuideActivity.class), shadowOf(guide).getNextStartedActivity().getComponent());
        // The tutorial flag is cleared by this point, which is why the second launch below skips
        // the tutorial.
        assertFalse(AppPreference.INSTANCE.isTutorialEnabled());

        // Listing the listener's flattened component in enabled_notification_listeners is how the
        // platform records notification access; with that and the overlay flag both set, the
        // second launch must open Main instead of the guide.
        Settings.Secure.putString(first.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(first, NotificationChangeListenerService.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        Activity again = Start.launchOnce();
        assertTrue(again instanceof MainActivity);
        // The bottom bar's selection and the navigation controller's destination are both checked,
        // so the bar and the nav graph must agree on the message tab.
        assertEquals(R.id.message, ((BottomNavigationView) again.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
        assertEquals(R.id.message, ((MainActivity) again).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void gdprUsersFirstRunEndsWithTheConsentFormThenTheAdPartnerDialog() throws Exception {
        // Unlike the first case, no GDPR state is set here, so the tutorial's last button has to
        // pass through the consent dialogs.
        TutorialActivity tutorial = (TutorialActivity) Start.launchOnce();
        ((ViewPager2) tutorial.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        idle(500);
        // Pages live in the child manager of the navigation host's primary fragment; ViewPager2's
        // FragmentStateAdapter tags each page "f" plus its item id, so with default ids "f4" is
        // the page at position 4.
        Fragment last = tutorial.getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("f4");
        assertTrue(last instanceof GdprIconChangeTutorialFragment);
        last.requireView().findViewById(R.id.button).performClick();
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        DialogGdprBindingImpl partners = (DialogGdprBindingImpl) ((GdprDialog) last.getChildFragmentManager()
                .findFragmentByTag(GdprDialog.class.getSimpleName())).getViewDataBinding();
        // Contrast runs from 1 (identical colours) to 21; the first view's text must beat 3
        // against its tint as resolved for its current drawable state, and the second view's text
        // against white.
        assertTrue(ColorUtils.calculateContrast(partners.mboundView2.getCurrentTextColor(), partners.mboundView2.getBackgroundTintList().getColorForState(partners.mboundView2.getDrawableState(), 0)) > 3);
        assertTrue(ColorUtils.calculateContrast(partners.mboundView3.getCurrentTextColor(), Color.WHITE) > 3);
        partners.mboundView2.performClick();
        // Clicking the first partner button ends the flow by starting Main from the tutorial.
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    /** A splash re-created during its delay (a rotation) opens the next screen once. */
    @Test
    public void splashRecreatedDuringItsDelayOpensTheTutorialOnce() throws Exception {
        // The launch intent for the app's own package is the one a home-screen tap delivers.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // recreate rebuilds the splash while its delay is still pending; if each instance started
        // the next screen, two starts would be queued below.
        splash.recreate();
        idle(1500);
        int opened = 0;
        // Every queued start on the application is drained and only tutorial starts are counted,
        // so one start passes while zero or two fail.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (TutorialActivity.class.getName().equals(next.getComponent().getClassName())) opened++;
        assertEquals(1, opened);
    }
}
