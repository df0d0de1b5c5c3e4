/*
 * Reports whether initialization finished, with a single boolean status.
 */
package ad.helper.openbidding.initialize;

public interface BidmadInitializeListener {
    void onInitialized(boolean status);
}
