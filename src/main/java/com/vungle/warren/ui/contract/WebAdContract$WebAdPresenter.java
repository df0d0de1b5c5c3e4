/*
 * Web-ad presenter contract: all but two methods carry @Override and re-declare parent methods.
 * onViewTouched and setAdVisibility are declared without @Override; they take the view's
 * MotionEvent and a boolean visibility flag.
 */
package com.vungle.warren.ui.contract;

import android.view.MotionEvent;

import com.vungle.warren.ui.state.OptionsState;

public interface WebAdContract$WebAdPresenter extends AdContract$AdvertisementPresenter {
    @Override
    void attach(AdContract$AdView view, OptionsState optionsState);

    @Override
    void detach(int flags);

    @Override
    void generateSaveState(OptionsState optionsState);

    @Override
    boolean handleExit();

    @Override
    void onMraidAction(String action);

    @Override
    void onViewConfigurationChanged();

    void onViewTouched(MotionEvent motionEvent);

    @Override
    void restoreFromSave(OptionsState optionsState);

    void setAdVisibility(boolean visible);

    @Override
    void setEventListener(AdContract$AdvertisementPresenter$EventListener eventListener);

    @Override
    void start();

    @Override
    void stop(int flags);
}
