package com.syvinor.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.provider.Settings;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvenix.notification_listen.service.NotificationChangeListenerService;
import com.syvinor.privacy.AppTestBase;
import com.syvinor.privacy.R;
import com.syvinor.privacy.Start;
import com.syvinor.privacy.data.preference.AppPreference;
import com.syvinor.privacy.ui.guide.GuideActivity;
import com.syvinor.privacy.ui.main.MainActivity;
import com.syvinor.privacy.ui.tutorial.TutorialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

/**
 * The app's launch path: the first run reaches the tutorial; its button opens Main, which asks for
 * notification access through the guide; once access is there, a launch opens Main on the conversations.
 */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunTutorialThenGuideThenMainOnConversations() throws Exception {
        Activity first = Start.launchOnce();
        assertTrue(first instanceof TutorialActivity);
        ViewPager2 pages = first.findViewById(R.id.view_pager);
        assertTrue(Start.tap(first, first.getString(R.string.start)));
        assertEquals(4, pages.getCurrentItem()); // the button shows on the last page only
        Activity guide = Start.follow(first);
        assertTrue(guide instanceof GuideActivity);
        // The settings screen is shown over the guide, which checks again when the user comes back.
        assertEquals(new ComponentName(guide, GuideActivity.class), shadowOf(guide).getNextStartedActivity().getComponent());
        assertFalse(AppPreference.INSTANCE.isTutorialEnabled());

        Settings.Secure.putString(first.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(first, NotificationChangeListenerService.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        Activity again = Start.launchOnce();
        assertTrue(again instanceof MainActivity);
        assertEquals(R.id.message, ((BottomNavigationView) again.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
        assertEquals(R.id.message, ((MainActivity) again).getNavController().getCurrentDestination().getId());
    }
}
