/*
 * Web-ad view contract: nearly every method is marked @Override from AdContract$AdView, covering
 * pausing, resuming and removing the web view, dialogs, website display, orientation and closing.
 * setVisibility and updateWindow are declared without @Override.
 */
package com.vungle.warren.ui.contract;

import android.content.DialogInterface;

import com.vungle.warren.ui.PresenterAdOpenCallback;
import com.vungle.warren.utility.ActivityManager$LeftApplicationCallback;

public interface WebAdContract$WebAdView extends AdContract$AdView {
    @Override
    void close();

    @Override
    void destroyAdView(long delay);

    @Override
    String getWebsiteUrl();

    @Override
    boolean hasWebView();

    /**
     * Takes both a deeplink and a plain URL, plus one callback for leaving the application and one
     * for the presenter's open result.
     */
    @Override
    void open(String deeplinkUrl, String url, ActivityManager$LeftApplicationCallback leftApplicationCallback, PresenterAdOpenCallback presenterAdOpenCallback);

    @Override
    void pauseWeb();

    @Override
    void refreshDialogIfVisible();

    @Override
    void removeWebView();

    @Override
    void resumeWeb();

    @Override
    void setImmersiveMode();

    @Override
    void setOrientation(int orientation);

    /**
     * Takes the general AdvertisementPresenter type, not WebAdPresenter.
     */
    @Override
    void setPresenter(AdContract$AdvertisementPresenter presenter);

    void setVisibility(boolean visible);

    @Override
    void showCloseButton();

    @Override
    void showDialog(String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener onClickListener);

    @Override
    void showWebsite(String url);

    void updateWindow();
}
