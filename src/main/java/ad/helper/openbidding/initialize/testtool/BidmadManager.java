/*
 * Draws a draggable floating button over an activity that opens a menu of test screens chosen by
 * the auth flags. The constructor builds the overlay through initUI unless one is already shown in
 * an activity that is not finishing. Tapping the button toggles between spreadButton, which fans
 * the menu items out above or below it, and resetButton, which pulls them back. Both animate
 * translationY and set visibility through initAnimatorListener. Each menu item starts a separate
 * activity in a new task.
 */
package ad.helper.openbidding.initialize.testtool;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.AuthData;
import ad.helper.openbidding.initialize.testtool.view.MovableFloatingButton;
import ad.helper.openbidding.initialize.testtool.view.arpm.ArpmAreaActivity;
import ad.helper.openbidding.initialize.testtool.view.mediation.MediationActivity;
import ad.helper.openbidding.initialize.testtool.view.network.AdNetworkActivity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BidmadManager{

    /**
     * Application context, used to start the test activities.
     */
    private Context mContext;
    /**
     * Menu items in fan-out order: arpm first when enabled, then network and mediation when test
     * tools are enabled. An item's index sets its distance from the button.
     */
    private List<FrameLayout> menuList;
    /**
     * True while the menu is spread; toggleFab reads it to pick the next action.
     */
    private boolean fabStatus = false;
    /**
     * Static, so only one overlay exists at a time. While it is set and its activity is not
     * finishing, new instances skip initUI and leave their view fields unset.
     */
    private static View floatingButtonView;
    /**
     * Activity the static overlay was added to; the constructor checks it together with
     * floatingButtonView.
     */
    private static Activity overlayActivity;
    private Activity mActivity;
    private boolean isArpm;
    private boolean isTestTool;
    private String mSiteId;

    private MovableFloatingButton mfb_dev;
    private FrameLayout fl_menu_network;
    private FrameLayout fl_menu_mediation;
    private FrameLayout fl_menu_arpm;
    /**
     * Height of the overlay measured at its first layout. It stays 0 until then, which makes
     * spreadButton fan upward.
     */
    private int layout_height;

    public BidmadManager(Activity activity, String siteId, AuthData authData) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        isTestTool = authData.isTools();
        isArpm = authData.isArpm();
        mSiteId = siteId;

        // When floatingButtonView is null the check stops there, so overlayActivity is read only
        // once both are set.
        if (floatingButtonView == null || overlayActivity.isFinishing()) {
            initUI();
        }
    }

    /**
     * Sets the item's visibility when the animation starts, so a collapsing item disappears at
     * once and a spreading item shows before it moves. The listener detaches itself at the end.
     * position indexes menuList.
     */
    private Animator.AnimatorListener initAnimatorListener(ObjectAnimator animator, int showType, int position) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                menuList.get(position).setVisibility(showType);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator.removeListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }


    private void initUI() {
        // 인플레이터를 사용하여 레이아웃으로 정의한 xml을 객체화한다.
        floatingButtonView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.floating_button_layout, null);
        overlayActivity = mActivity;
        // 객체화된 view를 통해 버튼에 접근해 클릭리스너를 설정.
        mfb_dev = (MovableFloatingButton) floatingButtonView.findViewById(R.id.fab_dev);
        fl_menu_network = (FrameLayout) floatingButtonView.findViewById(R.id.fl_support_network);
        fl_menu_mediation = (FrameLayout) floatingButtonView.findViewById(R.id.fl_support_mediation);
        fl_menu_arpm = (FrameLayout) floatingButtonView.findViewById(R.id.fl_arpm);
        mfb_dev.setVisibility(View.VISIBLE);
        fl_menu_mediation.setVisibility(View.GONE);
        menuList = new ArrayList();
        if (isArpm) {
            menuList.add(fl_menu_arpm);
            fl_menu_arpm.setVisibility(View.VISIBLE);
        } else {
            fl_menu_arpm.setVisibility(View.GONE);
        }

        if (isTestTool) {
            // 리스트로 생성한 플로팅 버튼도 관리한다.
            menuList.add(fl_menu_network);
            menuList.add(fl_menu_mediation);
            fl_menu_network.setVisibility(View.VISIBLE);
            fl_menu_mediation.setVisibility(View.VISIBLE);
        } else {
            fl_menu_network.setVisibility(View.GONE);
            fl_menu_mediation.setVisibility(View.GONE);
        }

        mfb_dev.setAnchorView(fl_menu_network, fl_menu_mediation, fl_menu_arpm);

        // Records the overlay height at the first layout pass and then removes itself, so later
        // layouts leave layout_height unchanged.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (floatingButtonView != null) {
                    layout_height = floatingButtonView.getHeight();
                    removeOnGlobalLayoutListener(floatingButtonView.getViewTreeObserver(), this);
                }
            }
        };

        // Attaches the overlay full screen only if it is not yet in a window. The listener is
        // registered before attaching so it sees the first layout pass.
        if (floatingButtonView.getWindowToken() == null) {
            // 화면 크기
            floatingButtonView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

            mActivity.addContentView(floatingButtonView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        }

        // A move reported by the button collapses the menu, so items animate back to the button's
        // new translationY.
        mfb_dev.setOnMoveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButton();
            }
        });

        // 플로팅 버튼을 클릭시 내부의 이벤트
        mfb_dev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFab();
            }
        });

        fl_menu_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSupportNetwork();
            }
        });

        fl_menu_mediation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMediationTest();
            }
        });

        fl_menu_arpm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startArpmArea();
            }
        });
    }

    private void removeOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        if (viewTreeObserver == null) return;
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Removes the fl_testtool view from its parent and clears the static view, letting the next
     * constructor build the overlay again. It does nothing without an activity or an overlay.
     */
    private void removeLayout() {
        if (mActivity == null) return;
        if (floatingButtonView==null) return;
        // 해당 floatingButtonView를 찾아 제거한다.
        FrameLayout mFrameLayout = (FrameLayout) mActivity.findViewById(R.id.fl_testtool);
        ViewGroup viewGroup = (ViewGroup)mFrameLayout.getParent();
        if (viewGroup!=null) {
            viewGroup.removeView(mFrameLayout);
            floatingButtonView = null;//메모리에서 해제.
        }
    }

    // 리스트로 관리한 플로팅버튼들의 visibility 처리를 해주는 함수
    private void resetButton() {
        fabStatus = false;

        // Every item animates back to the button's translationY and is hidden as its animation
        // starts.
        for (int i = 0; i < menuList.size(); i++) {

            ObjectAnimator animator = ObjectAnimator.ofFloat(menuList.get(i), "translationY", mfb_dev.getTranslationY());
            animator.addListener(initAnimatorListener(animator, View.GONE, i));
            animator.start();
        }

        mfb_dev.setImageResource(R.drawable.adop);


    }

    // 정의한 리스트를 한바퀴 돌며 visibility를 VISIBLE로 변경해준다.
    private void spreadButton() {
        fabStatus = true;

        for (int i = 0; i < menuList.size(); i++) {

            float targetY = 0;

            // Items fan downward when the button's top is above the midpoint of the free height,
            // and upward otherwise; item i moves 160*i+200 from the button. Example: layout_height
            // 1800 and button height 200 give a threshold of 800. With the button at y 300 and
            // translationY 0, the items go to 200, 360 and 520.
            if (layout_height > 0 && mfb_dev.getY() < (layout_height - mfb_dev.getHeight()) / 2) {
                targetY = mfb_dev.getTranslationY() + (160 * i + 200);
            } else {
                targetY = mfb_dev.getTranslationY() - (160 * i + 200);
            }

            ObjectAnimator animator = ObjectAnimator.ofFloat(menuList.get(i), "translationY", targetY);
            animator.addListener(initAnimatorListener(animator, View.VISIBLE, i));
            animator.start();
        }

        mfb_dev.setImageResource(R.drawable.ic_baseline_close_24);

    }

    private void toggleFab() {
        if (fabStatus) resetButton();
        else spreadButton();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context, not from an Activity.
     */
    private void startSupportNetwork() {
        Intent intent = new Intent(mContext, AdNetworkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void startMediationTest() {
        Intent intent = new Intent(mContext, MediationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void startArpmArea() {
        Intent intent = new Intent(mContext, ArpmAreaActivity.class);
        // Passes the site id under "sid" for the arpm screen.
        intent.putExtra("sid", mSiteId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
