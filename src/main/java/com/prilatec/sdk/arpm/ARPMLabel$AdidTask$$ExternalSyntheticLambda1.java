/*
 * Routes values from RxJava streams to fixed handlers chosen by an id, with no captured target.
 * Most ids treat the value as a Throwable and log it, either directly or through another class's
 * static handler. Ids 12, 13, 16 and 18 log success values instead: an event name, a cache hit, a
 * rate-limit flag and a fetched message count. The constructor stores the id and keeps nothing
 * else.
 */
package com.prilatec.sdk.arpm;

import ad.helper.openbidding.initialize.BaseAuthTask;
import ad.helper.openbidding.initialize.preload.AdPrecedency;
import ad.helper.openbidding.initialize.testtool.view.network.AdNetworkActivity;
import ad.helper.openbidding.initialize.testtool.view.network.BannerFragment;

import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.nativead.NativeAdModule;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

import java.util.Locale;

/* Shared consumer; the id selects which handler receives the value. */
public final class ARPMLabel$AdidTask$$ExternalSyntheticLambda1 implements Consumer {
    public final int lambdaId;

    /**
     * The switch has only a default branch, so every id is stored unchanged; ids below 0 or above
     * 19 later reach the default case in accept.
     */
    public ARPMLabel$AdidTask$$ExternalSyntheticLambda1(int i) {
        switch (i) {
            default:
                this.lambdaId = i;
                return;
        }
    }

    @Override
    public void accept(Object obj) throws Exception {
        switch (this.lambdaId) {
            case 2:
                BaseAuthTask.$r8$lambda$1wG7G7mPBCSvUTkIiO2UxhzMkbc((Adapter) obj);
                return;
            case 3:
                BaseAuthTask.$r8$lambda$9DFMGwUk_ooS0SbRQWGFss4EznU((Throwable) obj);
                return;
            case 4:
                AdPrecedency.$r8$lambda$klIgiM1b_W9nBbFDYhFCu4r5a8c((Throwable) obj);
                return;
            case 5:
                AdPrecedency.$r8$lambda$_8hVBA_QwI4M3baWrJ5V6W3ZTic((Throwable) obj);
                return;
            case 6:
                AdNetworkActivity.$r8$lambda$F25eB9hAJF4dKkNOrqMn8fFCklo((Throwable) obj);
                return;
            case 7:
                BannerFragment.$r8$lambda$huzsKit84CQ2cdYEVqAi0EFHI2Q((Throwable) obj);
                return;
            case 8:
                ConnectionUtil.AdidLogApiTask._lambda$execute$2((Throwable) obj);
                return;
            case 9:
                NativeAdModule.AdidTask._lambda$execute$2((Throwable) obj);
                return;
            case 10:
                // The cast still runs, so a value that is not a Throwable throws
                // ClassCastException even though it is not logged.
                Throwable writeError = (Throwable) obj;
                Logging.loge("Impression store write failure");
                return;
            case 11:
                Throwable rateLimitError = (Throwable) obj;
                Logging.loge("Rate limiter client write failure");
                return;
            case 14:
                Logging.logw("Cache read error: " + ((Throwable) obj).getMessage());
                return;
            case 15:
                Logging.logw("Impressions store read fail: " + ((Throwable) obj).getMessage());
                return;
            case 17:
                Logging.logw("Cache write error: " + ((Throwable) obj).getMessage());
                return;
            case 19:
                Logging.logw("Service fetch error: " + ((Throwable) obj).getMessage());
                return;
            case 0:
                // Error path of ARPMLabel.AdidTask.execute; it only logs, so mAdId keeps its
                // earlier value.
                ARPMLabel.AdidTask.onSubscribeError((Throwable) obj);
                return;
            case 1:
                BaseAuthTask.$r8$lambda$PYfThwrGqB6crP2VOhEiuCwS3dE((Throwable) obj);
                return;
            case 12:
                Logging.logd("Event Triggered: " + ((String) obj));
                return;
            case 13:
                // The response is cast but not read, so only a cache hit is logged.
                FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) obj;
                Logging.logd("Fetched from cache");
                return;
            case 16:
                Logging.logi("App foreground rate limited ? : " + ((Boolean) obj));
                return;
            case 18:
                // Locale.US keeps the count in ASCII digits; a response holding three messages
                // logs "Successfully fetched 3 messages from backend".
                Logging.logi(String.format(Locale.US, "Successfully fetched %d messages from backend", new Object[]{Integer.valueOf(((FetchEligibleCampaignsResponse) obj).getMessagesList().size())}));
                return;
            default:
                // Ids 0 to 19 all have cases, so only ids outside that range get here.
                Logging.logw("Impression store read fail: " + ((Throwable) obj).getMessage());
                return;
        }
    }
}
