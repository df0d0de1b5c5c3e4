/*
 * Dispatches values pushed by RxJava streams to one of nine handlers, chosen by the lambdaId fixed
 * when the consumer is built. Each branch casts both target and the received value to the types
 * that branch expects. Ids 0 to 3 hand an advertising id or auth data to ad-SDK tasks. Ids 4 to 7
 * serve in-app messaging: they show a triggered message, complete a task, or pass a fetched
 * campaign response on. Any other id logs whether a campaign was already impressed.
 */
package com.prilatec.sdk.arpm;

import ad.helper.openbidding.initialize.AuthData;
import ad.helper.openbidding.initialize.BaseAuthTask;

import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.nativead.NativeAdModule;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent$PayloadCase;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

/* Shared consumer; the id selects which target is invoked with the received value. */
public final class ARPMLabel$AdidTask$$ExternalSyntheticLambda0 implements Consumer {
    /**
     * Any value outside 0 to 7 reaches the default branch, which needs a ThickContent target and a
     * Boolean value.
     */
    public final int lambdaId;
    /**
     * Cast only inside accept, so pairing an id with the wrong target type throws
     * ClassCastException when a value arrives, not at construction.
     */
    public final Object target;

    public ARPMLabel$AdidTask$$ExternalSyntheticLambda0(Object obj, int id) {
        this.lambdaId = id;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (lambdaId) {
            case 0:
                ((ARPMLabel.AdidTask) this.target).saveAdidAndDispose((String) obj);
                return;
            case 1:
                BaseAuthTask.$r8$lambda$m4QhOBL7De9rOtYV_ybVXjokjWA((BaseAuthTask) target, (AuthData) obj);
                return;
            case 2:
                ConnectionUtil.AdidLogApiTask.$r8$lambda$VyE6h4GSYr66XaPwrSFYXLZgFQc((ConnectionUtil.AdidLogApiTask) target,
                        (String) obj);
                return;
            case 3:
                NativeAdModule.AdidTask.$r8$lambda$mOb3__4p7vahtIA_9DOPTl2L3QA((NativeAdModule.AdidTask) target, (String) obj);
                return;
            case 4: {
                FirebaseInAppMessaging messaging = (FirebaseInAppMessaging) target;
                TriggeredInAppMessage message = (TriggeredInAppMessage) obj;
                FirebaseInAppMessagingDisplay fiamDisplay = messaging.fiamDisplay;
                // With no display registered, the triggered message is dropped and nothing is
                // shown or logged.
                if (fiamDisplay != null) {
                    InAppMessage inAppMessage = message.getInAppMessage();
                    InAppMessage callbackMessage = message.getInAppMessage();
                    String triggeringEvent = message.getTriggeringEvent();
                    // The display callback is built from the same message and triggering event, so
                    // its events are tied to this message.
                    fiamDisplay.displayMessage(inAppMessage,
                            messaging.displayCallbacksFactory.generateDisplayCallback(callbackMessage,
                                    triggeringEvent));
                }
                return;
            }
            case 5:
                ((TaskCompletionSource) target).setResult(obj);
                return;
            case 6:
                ((AnalyticsEventsManager) target).updateContextualTriggers((FetchEligibleCampaignsResponse) obj);
                return;
            case 7:
                ((TestDeviceHelper) target).processCampaignFetch((FetchEligibleCampaignsResponse) obj);
                return;
            default: {
                CampaignProto$ThickContent content = (CampaignProto$ThickContent) target;
                Boolean impressed = (Boolean) obj;
                // Payload cases other than vanilla and experimental log nothing; the Boolean is
                // read only for the message.
                if (content.getPayloadCase().equals(CampaignProto$ThickContent$PayloadCase.VANILLA_PAYLOAD)) {
                    Logging.logi(String.format("Already impressed campaign %s ? : %s",
                            content.getVanillaPayload().getCampaignName(), impressed));
                } else if (content.getPayloadCase()
                        .equals(CampaignProto$ThickContent$PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                    Logging.logi(String.format("Already impressed experiment %s ? : %s",
                            content.getExperimentalPayload().getCampaignName(), impressed));
                }
                return;
            }
        }
    }
}
