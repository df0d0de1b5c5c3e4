/*
 * Enforces a pause between ad plays: start marks ads as blocked until adBlockTime milliseconds
 * from now, stores the status and end time in preferences, and schedules a one-shot task that
 * clears the block once the end time passes. The shared instance holds the status, the end time
 * and the last status reported to the listener. The synchronized public methods and the timer task
 * all lock on that instance. getInstance must come first, since it sets the context that every
 * preference read and write uses and reloads stored values. Registering a listener reports the
 * current state and starts the timer for a block restored from storage.
 */
package com.prilatec.sdk;

import android.content.Context;

import com.prilatec.sdk.userinfo.SPUtil;

import java.text.SimpleDateFormat;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 광고의 반복재생에 대하여 관리하기 위한 매니져
 */
public class AdFrequency {
    public static AdFrequency instance = null;

    /**
     * 현재 광고를 재생할수 있는 상태인지에 대한값
     */
    public final int STATUS_AD_BLOCKED = 0;
    public final int STATUS_AD_SHOWABLE = 1;

    /**
     * Preference에 데이터 저장을 위한 동작모드
     */
    public final int SAVE_TYPE_ALL = 0; // STATUS_AD_BLOCK and endTime
    public final int SAVE_TYPE_STATUS = 1; // STATUS_AD_BLOCK, STATUS_AD_SHOWABLE
    public final int SAVE_TYPE_REQCOUNT = 3; // nothing is saved for this type
    public final int SAVE_TYPE_ENDTIME = 4; // End time save

    /**
     * 광고차단 시간 (ms)
     */
    public long adBlockTime = 1000 * 60 * 60;

    /**
     * 광고가 재생된값이 존재할경우의 종료시간 (ms)
     */
    public long endAdBlockTime = -1;

    /**
     * 현재의 광고상태
     */
    public int currentStatus = STATUS_AD_SHOWABLE;

    /**
     * 보유하고 있는 데이터에 대한 저장여부
     */
    public boolean isSaveData = false;

    /**
     * 상태가 변경되었는지를 위한 변수 (콜백 연동을 위함)
     */
    public int changeStatus = -1;

    /**
     * 이벤트 리스너
     */
    public AdFrequencyEventListener mListener;

    /**
     * Replaced on each getInstance call; every load and save opens preferences through it.
     */
    public Context mContext;

    /**
     * Non-null only while a reset task is pending, so setTimer never schedules a second one;
     * stopTimer sets it back to null.
     */
    public ScheduledExecutorService executor = null;

    public ScheduledFuture<?> scheduledFuture = null;

    /**
     * 이벤트가 변경되었을경우 콜백하기위한
     *
     * @param isBlock
     */
    private void changeAdBlock(boolean isBlock) {
        if (mListener != null) mListener.onChanged(isBlock);
    }

    /**
     * Persists status and end time, then notifies only when the status differs from the last one
     * reported. changeStatus starts at -1, so the first call always notifies: a showable status of
     * 1 gives onChanged(false), and a repeat call with 1 stays silent.
     */
    private void checkStatus() {
        saveData(SAVE_TYPE_ALL);
        if (changeStatus != currentStatus) {
            changeStatus = currentStatus;
            changeAdBlock(currentStatus == STATUS_AD_BLOCKED);
        }
    }

    /**
     * Instance class for get instance.
     *
     * @return Instance of AdFrequency
     */
    public static AdFrequency getInstance(Context context) {
        if (instance == null) {
            instance = new AdFrequency();
        }

        // The context is set before loading because getSaveData builds its preference helper from
        // mContext.
        instance.setContext(context);
        instance.getSaveData();
        return instance;
    }

    /**
     * 초기정보로 설정된 데이터를 읽어옴
     */
    private synchronized void getSaveData() {
        // Stored values are read only while isSaveData is false; saveData clears it, so the next
        // getInstance after any save reads the stored values again.
        if (!isSaveData) {
            isSaveData = true;
            SPUtil mPreference = new SPUtil(mContext);
            // With nothing stored, status defaults to showable and the end time to -1, meaning no
            // block was ever set.
            currentStatus = mPreference.getData("BidmadADFrequencyStatus", STATUS_AD_SHOWABLE);
            endAdBlockTime = mPreference.getData("BidmadADFrequencyEndTime", -1L);
        }
        LogUtil.write_Log("AdFrequency", "getSaveData isSaveData : "+isSaveData);
        LogUtil.write_Log("AdFrequency", "getSaveData currentStatus : "+currentStatus);
        LogUtil.write_Log("AdFrequency", "getSaveData endAdBlockTime : "+endAdBlockTime);
    }

    /**
     * Preference에 관련정보를 초기화함
     */
    private void reset() {
        // Only a blocked status is cleared; the end time becomes 0, not -1, and no listener is
        // notified here.
        if (currentStatus == STATUS_AD_BLOCKED) {
            currentStatus = STATUS_AD_SHOWABLE;
            endAdBlockTime = 0;
            saveData(SAVE_TYPE_ALL);
        }
    }

    /**
     * 현재 상태값 혹은 시간에 대한 변동값을
     * Preference에 저장함
     */
    private void saveData(int type) {
        SPUtil mPreference = new SPUtil(mContext);
        switch (type) {
            case SAVE_TYPE_ALL:
                mPreference.setData("BidmadADFrequencyStatus", currentStatus);
                mPreference.setData("BidmadADFrequencyEndTime", endAdBlockTime); // 차단시간에 대해 저장함
                break;
            case SAVE_TYPE_STATUS:
                mPreference.setData("BidmadADFrequencyStatus", currentStatus);
                break;
            case SAVE_TYPE_ENDTIME:
                mPreference.setData("BidmadADFrequencyEndTime", endAdBlockTime); // 차단시간에 대해 저장함
                break;
        }
        isSaveData = false;
    }

    private void setTimer() {
        // Schedules only when no reset is pending and the end time is positive. The delay is the
        // remaining time, or 0 if the end has passed: end 10,000 and now 4,000 give 6,000 ms,
        // while a block restored after its end is cleared at once on the executor thread.
        if (executor == null && endAdBlockTime > 0) {
            executor = Executors.newScheduledThreadPool(1);
            long delay = 0;
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis < endAdBlockTime)) {
                delay = endAdBlockTime - currentTimeMillis;
            }

            scheduledFuture = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    // Locks the same monitor as the synchronized public methods, so the reset
                    // cannot interleave with start or isAdBlock.
                    synchronized (AdFrequency.this) {
                        reset();
                        checkStatus();
                        // Clearing the executor lets a later start schedule a new reset.
                        stopTimer();
                    }
                }
            }, delay, TimeUnit.MILLISECONDS);
        }
        // Runs even when nothing was scheduled, so the state is persisted and the listener hears
        // of any status change.
        checkStatus();
    }

    private void stopTimer() {
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    public synchronized boolean isAdBlock() {
        if (getFrequencyStatus() == STATUS_AD_SHOWABLE) {
            return false;
        }

        saveData(SAVE_TYPE_REQCOUNT);

        boolean isBlock;
        boolean isTimeout = endAdBlockTime < System.currentTimeMillis();

        // A block counts as expired only when its end time has passed and is not -1; an end time
        // of -1 keeps the block. For example, end 5,000 and now 6,000 give false and a reset to
        // showable.
        if (isTimeout && endAdBlockTime != -1) { // timeout
            isBlock = false;
        } else { // block
            isBlock = true;
        }
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.write_Log("AdFrequency", "endAdBlockTime < currentTime : "+!isTimeout);
        LogUtil.write_Log("AdFrequency", "currentStatus : "+currentStatus);

        if (!isBlock) {
            // The status is cleared without a listener callback; changeStatus keeps the old value
            // until checkStatus runs again.
            reset();
        }
        return isBlock;
    }

    /**
     * 이벤트에 관련하여 리스너 설정
     *
     * @param listener
     */
    public synchronized void setChangeListener(AdFrequencyEventListener listener) {
        mListener = listener;
        if (mListener != null) {
            // Replays the state only when some state was already reported; setTimer then reports
            // again whenever the status differs.
            if (changeStatus != -1) {
                changeAdBlock(currentStatus == STATUS_AD_BLOCKED);
            }
            setTimer();
        }
    }

    public synchronized void start() {
        // An ongoing block keeps its end time; the call only writes the state again.
        if (currentStatus == STATUS_AD_BLOCKED) {
            saveData(SAVE_TYPE_ALL);
            return;
        }
        // -1 comes from setAdBlockTime(0) and turns blocking off.
        if (adBlockTime == -1) {
            return;
        }
        currentStatus = STATUS_AD_BLOCKED;
        // With the default hour, a start at 1,000,000 ms sets the end to 4,600,000 ms.
        endAdBlockTime = System.currentTimeMillis() + adBlockTime;
        setTimer();
        saveData(SAVE_TYPE_ALL);
    }

    public int getFrequencyStatus() {
        return currentStatus;
    }

    /**
     * 광고의 차단시간 설정 (0이면 차단하지 않음)
     *
     * @param adBlockBetweenTime
     */
    public void setAdBlockTime(long adBlockBetweenTime) {
        // 0 is stored as -1, the value start treats as no blocking; any other value is kept as
        // given.
        if (adBlockBetweenTime == 0) {
            adBlockTime = -1;
        } else {
            this.adBlockTime = adBlockBetweenTime;
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

}
