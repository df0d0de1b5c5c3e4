/*
 * Shows a tabbed pager of ad-format test screens for the one ad network picked on the previous
 * screen. onCreate looks up that network's Adapter entry by the "ad_name" extra and probes by
 * reflection for each of five per-format adapter classes. For each class it finds, it adds a tab
 * and a matching fragment in the same order, so a tab's number equals its pager position. Tab
 * clicks are the only way to change page, and they also repaint the tab backgrounds. Each fragment
 * gets a reset listener that swaps in a fresh fragment of the same format for the same network.
 */
package ad.helper.openbidding.initialize.testtool.view.network;

import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.ClassLoadManager;
import ad.helper.openbidding.initialize.testtool.model.network.PagerAdapter;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterEntry;

import java.util.ArrayList;

public class AdTypeActivity extends FragmentActivity {
    private final String TAG = "TestTools AdTypeActivity";
    private ViewPager2 viewPager;
    /**
     * Lower-case format names used as tab labels. Index i here and in CLASS_NAME_AD_TYPES describe
     * the same format, and that index (0 banner, 1 native, 2 interstitial, 3 reward, 4 app open)
     * is what findClassList stores and the switch in onCreate dispatches on.
     */
    private final String[] PACKAGE_EDGES = new String[]{
            ReflectionFactor.AdTypeName.BANNER.name().toLowerCase(),
            ReflectionFactor.AdTypeName.NATIVEAD.name().toLowerCase(),
            ReflectionFactor.AdTypeName.INTERSTITIAL.name().toLowerCase(),
            ReflectionFactor.AdTypeName.REWARD.name().toLowerCase(),
            ReflectionFactor.AdTypeName.APPOPEN.name().toLowerCase(),
    };

    /**
     * Class-name prefix of each format, joined to searchClassName to form the adapter class name
     * probed in onCreate; it must stay in the same order as PACKAGE_EDGES.
     */
    private final String[] CLASS_NAME_AD_TYPES = new String[]{
            ReflectionFactor.AdTypeName.BANNER.VALUE,
            ReflectionFactor.AdTypeName.NATIVEAD.VALUE,
            ReflectionFactor.AdTypeName.INTERSTITIAL.VALUE,
            ReflectionFactor.AdTypeName.REWARD.VALUE,
            ReflectionFactor.AdTypeName.APPOPEN.VALUE
    };

    private PagerAdapter pagerAdapter = null;

    private String AdNetworkName;

    // 광고 아답터 클래스 이름 마지막에 들어가는 아답터  , 광고 네트워크 명 + Adapter
    private String searchClassName = null;

    // 광고 아답터 클래스 패키지 중간에 포함되야하는 이름 , Adapter 엔트리에서 가져옴
    private String packageSuffix = null;
    /**
     * Class-name prefixes of the formats that got a tab, in tab order. Its size is the tab count
     * that setRadioView loops over and, while tabs are being built, the number given to the next
     * tab.
     */
    private ArrayList<String> supportType = new ArrayList<>();
    /**
     * Indexes into the two format arrays for which an adapter class was found; they are ascending
     * because the probe loop walks 0 to 4.
     */
    private ArrayList<Integer> findClassList = new ArrayList<>();
    /**
     * Holds the tab views; setRadioView relies on its children being exactly the tabs, in pager
     * order.
     */
    private LinearLayout customTabLayout = null;
    /**
     * Key of the matched entry in Adapter.adaptedMap, passed to every fragment's newInstance; it
     * stays null if no entry name matches.
     */
    private String targetNetworkKey;

    /**
     * Builds one tab, a white horizontal layout holding a centred label, and appends it to
     * customTabLayout. The number argument is the pager position to select on click, not the
     * format index.
     */
    private void setCustomTabLayout(String text, int number) {
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundResource(R.drawable.shape_testtools_tab_white_fill_color);

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(25, 0, 25, 0);
        textView.setLayoutParams(params);
        textView.setText(text);
        // Converts 16sp to pixels for this display and sets that as a pixel size, which gives the
        // same result as 16sp text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textView.setTextColor(Color.parseColor("#555555"));
        textView.setGravity(Gravity.CENTER);

        layout.addView(textView);
        customTabLayout.addView(layout);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Smooth-scrolls to this tab's page, then paints this tab gray and the other tabs
                // white.
                viewPager.setCurrentItem(number, true);
                setRadioView(layout, number);
            }
        });
    }


    /**
     * Paints the selected tab gray and every other tab white. The selected tab is painted through
     * tabLayout itself and the rest through the parent's child at each index, so child order must
     * match tab numbers. No tab is gray until the first click.
     */
    private void setRadioView(LinearLayout tabLayout, int selected) {
        for (int i = 0; i < supportType.size(); i++) {
            if (selected == i) {
                tabLayout.setBackgroundResource(R.drawable.shape_testtools_tab_gray_fill_color);
            } else {
                ViewGroup parent = (ViewGroup) tabLayout.getParent();
                View view = parent.getChildAt(i);
                view.setBackgroundResource(R.drawable.shape_testtools_tab_white_fill_color);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testtools_ad_type);
        customTabLayout = findViewById(R.id.layout_tt_tab);
        viewPager = findViewById(R.id.vp_type);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());

        // 선택된 광고 네트워크의 Adapter 엔트리 조회
        String targetName = this.getIntent().getStringExtra("ad_name");
        // Scans every adapted entry and compares names ignoring case. If more than one entry
        // matches, the last one scanned wins, because each match overwrites the fields.
        for (String key : Adapter.adaptedMap.keySet()) {
            AdapterEntry entry = Adapter.adaptedMap.get(key);
            if (entry != null && entry.getName().equalsIgnoreCase(targetName)) {
                targetNetworkKey = key;
                this.packageSuffix = entry.getPackages();
                this.AdNetworkName = entry.getName();
                // For example, a network named Foo gives searchClassName "FooAdapter".
                this.searchClassName = AdNetworkName + "Adapter";
            }
        }
        /**
         *  1. 광고 아답터 패키지명.(패키지 중간 이름).(광고 유형 이름)(네트워크 명)Adapter 로 풀네임 클래스명 생성
         *      PACKAGE_EDGES : 광고 유형 이름(소문자) String 배열, 탭 이름으로 사용
         *      CLASS_NAME_AD_TYPES : 광고 유형 클래스명 String 배열
         *      searchClassName : 광고 네트워크 + Adapter 클래스명 String
         *  2. 광고 아답터 패키지에서 사용하려는 Class명 존재 유무 확인하기 위해 ClassLoadManager 클래스의 getClass로 확인함
         *  3. 검색된 클래스가 있다면 광고 유형 리스트 객체에 넣어줌
         * */
        for (int edgesIndex = 0; PACKAGE_EDGES.length > edgesIndex; edgesIndex++) {
            // The probed name is NETWORK_ADAPTER.VALUE, a dot, packageSuffix, a dot, then the
            // format prefix joined directly to searchClassName, e.g. the banner prefix followed by
            // FooAdapter for a network named Foo.
            OBHLog.write(TAG, "TestTool find full name to ad network : " + ReflectionFactor.PackageName.NETWORK_ADAPTER.VALUE + "." + packageSuffix + "." + CLASS_NAME_AD_TYPES[edgesIndex] + searchClassName);
            // A non-null result from ClassLoadManager.getClass counts as that format being
            // supported.
            if (ClassLoadManager.getClass(ReflectionFactor.PackageName.NETWORK_ADAPTER.VALUE + "." + packageSuffix + "." + CLASS_NAME_AD_TYPES[edgesIndex] + searchClassName) != null) {
                findClassList.add(edgesIndex);
            }
        }

        /**
         *  1. findClassList 광고 아답터 Full Name 이 검색된 광고 유형의 개수 만큼 탭, 뷰 Set 해줌
         *      findClassList : 검색된 광고 유형 인덱스
         *  2. 인덱스 0 은 베너, 1 은 네이티브 에드, 2 는 전면, 3 은 리워드, 4 는 앱 오픈
         * */
        for (int currentAdTypeIndex : findClassList) {
            // This is read before the add below, so tabs are numbered 0, 1, 2 in the same order
            // fragments go into pagerAdapter. For example, if only banner (0) and reward (3) are
            // found, the reward tab gets number 1, which is the reward fragment's pager position.
            int totalAdTypesAmount = supportType.size();
            setCustomTabLayout(PACKAGE_EDGES[currentAdTypeIndex], totalAdTypesAmount);
            // 광고 유형 정보 수집 List
            supportType.add(CLASS_NAME_AD_TYPES[currentAdTypeIndex]);
            // Each case creates the fragment for its format index and adds it to pagerAdapter
            // right after its tab, which keeps tab numbers and pages in step.
            switch (currentAdTypeIndex) {
                case 4: {
                    AppOpenFragment fragment = AppOpenFragment.newInstance(targetNetworkKey);
                    // On reset, builds a new fragment for the same network and gives it this same
                    // listener so later resets work again. It then replaces the content of
                    // appopen_container with the new fragment through the activity's fragment
                    // manager.
                    fragment.setResetListener(new ResetListener() {
                        @Override
                        public void onReset(BaseFragment baseFragment) {
                            AppOpenFragment newFragment = AppOpenFragment.newInstance(targetNetworkKey);
                            newFragment.setResetListener(this::onReset);
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.appopen_container, newFragment)
                                    .commit();                        }
                    });
                    pagerAdapter.addFrag(fragment);
                }
                break;
                case 3: {
                    RewardFragment fragment = RewardFragment.newInstance(targetNetworkKey);
                    // Same reset pattern as the app open case, with the new fragment placed in
                    // reward_container.
                    fragment.setResetListener(new ResetListener() {
                        @Override
                        public void onReset(BaseFragment baseFragment) {
                            RewardFragment newFragment = RewardFragment.newInstance(targetNetworkKey);
                            newFragment.setResetListener(this::onReset);
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.reward_container, newFragment)
                                    .commit();
                        }
                    });
                    pagerAdapter.addFrag(fragment);
                }
                break;
                case 2: {
                    InterstitialFragment fragment = InterstitialFragment.newInstance(targetNetworkKey);
                    // Same reset pattern, with the new fragment placed in interstitial_container.
                    fragment.setResetListener(new ResetListener() {
                        @Override
                        public void onReset(BaseFragment baseFragment) {
                            InterstitialFragment newFragment = InterstitialFragment.newInstance(targetNetworkKey);
                            newFragment.setResetListener(this::onReset);
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.interstitial_container, newFragment)
                                    .commit();
                        }
                    });
                    pagerAdapter.addFrag(fragment);
                }
                break;
                case 1: {
                    NativeAdFragment fragment = NativeAdFragment.newInstance(targetNetworkKey);
                    // Same reset pattern, with the new fragment placed in container_native_ad.
                    fragment.setResetListener(new ResetListener() {
                        @Override
                        public void onReset(BaseFragment baseFragment) {
                            NativeAdFragment newFragment = NativeAdFragment.newInstance(targetNetworkKey);
                            newFragment.setResetListener(this::onReset);
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.container_native_ad, newFragment)
                                    .commit();
                        }
                    });
                    pagerAdapter.addFrag(fragment);

                }
                break;
                case 0: {
                    BannerFragment fragment = BannerFragment.newInstance(targetNetworkKey);
                    // Same reset pattern, with the new fragment placed in banner_container.
                    fragment.setResetListener(new ResetListener() {

                        @Override
                        public void onReset(BaseFragment baseFragment) {
                            BannerFragment newFragment = BannerFragment.newInstance(targetNetworkKey);
                            newFragment.setResetListener(this::onReset);
                           getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.banner_container, newFragment)
                                        .commit();
                        }
                    });
                    pagerAdapter.addFrag(fragment);
                }
                break;
            }
        }
        // Set only after all fragments are added, so the adapter starts with every page.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Swiping is off, so pages change only through tab clicks, which also keep the tab
        // highlight in step with the page.
        viewPager.setUserInputEnabled(false);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdTypeActivity.this.finish();
            }
        });
    }
}
