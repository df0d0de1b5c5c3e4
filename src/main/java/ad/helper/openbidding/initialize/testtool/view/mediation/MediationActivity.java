/*
 * Test screen with one page per ad type, held in a ViewPager2 and switched by a row of text tabs
 * built in code. Fragments and tab labels are added in the same order, so tab i always shows page
 * i. Selecting a tab moves the pager and repaints every tab, the chosen one gray and the rest
 * white.
 */
package ad.helper.openbidding.initialize.testtool.view.mediation;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.PagerAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Mediation test screen: one tab and one page per ad type, each loading through full mediation.
 */
public class MediationActivity extends FragmentActivity {
    /**
     * Must match the order of the addFrag calls below, because a tab's index is the page it opens.
     */
    private static final String[] TABS = {"banner", "nativead", "interstitial", "reward", "appopen"};
    private ViewPager2 viewPager;
    private LinearLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testtools_ad_type);
        tabLayout = findViewById(R.id.layout_tt_tab);
        viewPager = findViewById(R.id.vp_type);

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFrag(BannerMFragment.newInstance());
        pagerAdapter.addFrag(NativeAdMFragment.newInstance());
        pagerAdapter.addFrag(InterstitialMFragment.newInstance());
        pagerAdapter.addFrag(RewardMFragment.newInstance());
        pagerAdapter.addFrag(AppOpenMFragment.newInstance());
        for (int i = 0; i < TABS.length; i++) {
            addTab(TABS[i], i);
        }
        viewPager.setAdapter(pagerAdapter);
        // Swiping is disabled so that tab taps are the only way to change page, keeping the
        // highlighted tab in step with the page shown.
        viewPager.setUserInputEnabled(false);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    private void addTab(String text, int number) {
        TextView tab = new TextView(this);
        tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Padding is in raw pixels, not dp, so tab spacing changes with screen density.
        tab.setPadding(25, 0, 25, 0);
        tab.setText(text);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tab.setTextColor(Color.parseColor("#555555"));
        tab.setGravity(Gravity.CENTER);
        // Tab 0 starts highlighted, which matches the pager's initial page 0.
        tab.setBackgroundResource(number == 0 ? R.drawable.shape_testtools_tab_gray_fill_color : R.drawable.shape_testtools_tab_white_fill_color);
        tab.setOnClickListener(v -> {
            viewPager.setCurrentItem(number, true);
            // Recolors every tab child by index, so exactly one tab, the tapped one, is gray
            // afterwards.
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                tabLayout.getChildAt(i).setBackgroundResource(i == number ? R.drawable.shape_testtools_tab_gray_fill_color : R.drawable.shape_testtools_tab_white_fill_color);
            }
        });
        tabLayout.addView(tab);
    }
}
