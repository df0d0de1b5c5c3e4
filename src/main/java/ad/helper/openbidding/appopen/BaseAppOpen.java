/*
 * Ties an app-open ad slot for one zone to the application's activity and process lifecycles.
 * start registers this object for activity callbacks and process start events, and end removes
 * both registrations. The AppOpenModule is created on the first activity start and is kept pointed
 * at the latest started or resumed activity. Each return of the process to the foreground triggers
 * a load once SDK initialization has finished. Activity events are also forwarded to an optional
 * AppOpenLifecycleListener, and adLoad, adShow and isAdLoaded let callers act on the module
 * directly.
 */
package ad.helper.openbidding.appopen;

import ad.helper.openbidding.Constant;
import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.initialize.BaseAuthTask;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.appopen.AppOpenLifecycleListener;
import com.prilatec.sdk.appopen.AppOpenListener;

import java.util.HashMap;
import java.util.Map;

public class BaseAppOpen implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    protected static Map<String, BaseAppOpen> mInstanceMap= new HashMap<>();
    protected final Application mApplication;

    /**
     * Null until an activity has started, so every method below checks it before use.
     */
    protected AppOpenModule mAppOpenModule;

    private AppOpenLifecycleListener mAppOpenLifecycleListener;
    /**
     * Handed to the module only when the module is created, so it must be set before the first
     * activity starts to reach it.
     */
    private AppOpenListener mAppOpenListener;

    protected String mZoneId;
    private String mCuid;

    public BaseAppOpen(Application application,String zoneId) {
        mApplication = application;
        mZoneId = zoneId;
    }

    public void adLoad()
    {
        OBHLog.write("AppOpenManager", "adLoad");
        if(mAppOpenModule != null)
        {
            OBHLog.write("AppOpenManager", "adLoad Call");
            mAppOpenModule.load();
        }
    }

    public void adShow()
    {
        OBHLog.write("AppOpenManager", "adShow");
        if(mAppOpenModule != null)
        {
            // show runs only when the module already reports LOADED; otherwise nothing happens and
            // no callback is made.
            if(mAppOpenModule.isLoaded())
            {
                OBHLog.write("AppOpenManager", "adShow Call");
                mAppOpenModule.show();
            }
        }
    }

    public void end() {
        mApplication.unregisterActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    public boolean isAdLoaded() {
        OBHLog.write("AppOpenManager", "isAdLoaded");
        boolean status = false;
        if(mAppOpenModule != null)
        {
            OBHLog.write("AppOpenManager", "isAdLoaded Call");
            status = mAppOpenModule.isLoaded();
        }
        return status;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        OBHLog.write("AppOpenManager","created Activity.");
        if(mAppOpenLifecycleListener != null)
        {
            mAppOpenLifecycleListener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        OBHLog.write("AppOpenManager","onActivityDestroyed.");
        if(mAppOpenLifecycleListener != null)
        {
            mAppOpenLifecycleListener.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        OBHLog.write("AppOpenManager","onActivityPaused.");
        if(mAppOpenLifecycleListener != null)
        {
            mAppOpenLifecycleListener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        OBHLog.write("AppOpenManager","resumed Activity.");
        // Keeps the module's activity current, so loads and shows use the activity now in front.
        if (mAppOpenModule != null) {
            mAppOpenModule.setActivity(activity);
        }

        if(mAppOpenLifecycleListener != null)
        {
            mAppOpenLifecycleListener.onActivityResumed(activity);
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        OBHLog.write("AppOpenManager","onActivitySaveInstanceState.");
        if(mAppOpenLifecycleListener != null)
        {
            mAppOpenLifecycleListener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        OBHLog.write("AppOpenManager","started Activity.");
        if (mAppOpenModule == null) {
            OBHLog.write("AppOpenManager","create mBaseAppOpen.");
            // The module needs an Activity for its context, so it is built here rather than in the
            // constructor. setAdInfo must come before setObhVersion, which writes into the entry
            // that setAdInfo creates.
            mAppOpenModule = new AppOpenModule(activity);
            mAppOpenModule.setAdInfo(mZoneId);
            mAppOpenModule.setAppOpenListener(mAppOpenListener);
            mAppOpenModule.setObhVersion(Constant.getSDKVersion());
        }else{
            if (mAppOpenModule != null) {
                mAppOpenModule.setActivity(activity);
            }
        }

        if(mAppOpenLifecycleListener != null)
        {
            mAppOpenLifecycleListener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        OBHLog.write("AppOpenManager","onActivityStopped.");
        if(mAppOpenLifecycleListener != null)
        {
            mAppOpenLifecycleListener.onActivityStopped(activity);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // App in foreground.
        boolean isInit = BaseAuthTask.getInitStatus();
        // Until SDK initialization has finished, no load is tried. The listener gets error 100,
        // and the lifecycle listener is not told of the foreground.
        if (!isInit) {
            BMAdError tmpError = new BMAdError(100).printMsg();
            if (mAppOpenListener != null) {
                mAppOpenListener.onLoadFailAd(tmpError);
            }
            return;
        }
        if (mAppOpenModule!=null) {
            OBHLog.write("AppOpenManager","mBaseAppOpen start show");
            // load fetches when idle and reports an already loaded ad again, so each return to the
            // foreground either starts a load or announces the ready ad.
            mAppOpenModule.load();
        }
        OBHLog.write("AppOpenManager","onStart bidmad");
        if(mAppOpenLifecycleListener != null)
        {
            mAppOpenLifecycleListener.onActivityForGround();
        }
    }

    public void start() {
        // Both registrations are needed: activity callbacks create and update the module, and the
        // process observer triggers loads in onStart.
        mApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void setAppOpenLifecycleListener(AppOpenLifecycleListener listener){
        mAppOpenLifecycleListener = listener;
    }

    public void setAppOpenListener(AppOpenListener listener) {
        mAppOpenListener = listener;
    }



}
