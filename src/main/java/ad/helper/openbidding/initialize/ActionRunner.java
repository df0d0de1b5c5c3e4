/*
 * Runs one of three deferred actions when invoked as an RxJava Action, picked by an integer tag:
 * finishing a BaseAuthTask's adapter check, recording an in-app message impression through the
 * display callbacks' metrics client, or marking the display callbacks as impressed. The tag and
 * target are fixed at construction, and run casts the target to the type its branch expects.
 */
package ad.helper.openbidding.initialize;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient$$ExternalSyntheticLambda0;
import com.google.firebase.inappmessaging.model.BannerMessage;
import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.ImageOnlyMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.ModalMessage;
import com.google.firebase.installations.FirebaseInstallations;

import io.reactivex.functions.Action;

public final class ActionRunner implements Action {
    /**
     * Tag read by run: 0 selects the adapter-check branch, 1 the impression-logging branch, and
     * any other value the wasImpressed branch.
     */
    public final int classId;
    /**
     * Must match the type the chosen branch casts to, otherwise run throws ClassCastException.
     */
    public final Object target;

    public ActionRunner(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public final void run() {
        boolean isConverted = false;
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BaseAuthTask) obj).onAdaptersChecked();
                return;
            case 1:
                DisplayCallbacksImpl displayCallbacksImpl = (DisplayCallbacksImpl) obj;
                MetricsLoggerClient metricsLoggerClient = displayCallbacksImpl.metricsLoggerClient;
                // Throws NullPointerException here if the metrics client is null, before any
                // logging starts.
                metricsLoggerClient.getClass();
                InAppMessage inAppMessage = displayCallbacksImpl.inAppMessage;
                // Test messages skip the installation-id lookup and the analytics event, but they
                // still reach the developer listener below.
                if (!inAppMessage.getCampaignMetadata().getIsTestMessage()) {
                    ((FirebaseInstallations) metricsLoggerClient.firebaseInstallations).getId().addOnSuccessListener(metricsLoggerClient.blockingExecutor, new MetricsLoggerClient$$ExternalSyntheticLambda0(metricsLoggerClient, inAppMessage, 0));
                    switch (inAppMessage.getMessageType()) {
                        case CARD:
                            CardMessage cardMessage = (CardMessage) inAppMessage;
                            // A card counts as converted only when neither its primary nor its
                            // secondary action is valid, so one valid button makes it false.
                            isConverted = (!MetricsLoggerClient.isValidAction(cardMessage.getPrimaryAction()) && !MetricsLoggerClient.isValidAction(cardMessage.getSecondaryAction())) ? true : false;
                            break;
                        case MODAL:
                            isConverted = !MetricsLoggerClient.isValidAction(((ModalMessage) inAppMessage).getAction());
                            break;
                        case BANNER:
                            isConverted = !MetricsLoggerClient.isValidAction(((BannerMessage) inAppMessage).getAction());
                            break;
                        case IMAGE_ONLY:
                            isConverted = !MetricsLoggerClient.isValidAction(((ImageOnlyMessage) inAppMessage).getAction());
                            break;
                        default:
                            // An unrecognised type keeps isConverted false, so the impression is
                            // still logged, as not converted.
                            Logging.loge("Unable to determine if impression should be counted as conversion.");
                            break;
                    }
                    metricsLoggerClient.logEventAsync(inAppMessage, "fiam_impression", isConverted);
                }
                // Runs for every message, test or not.
                metricsLoggerClient.developerListenerManager.impressionDetected(inAppMessage);
                return;
            default:
                ((DisplayCallbacksImpl) obj).wasImpressed = true;
                return;
        }
    }
}
