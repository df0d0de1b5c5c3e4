/*
 * Turns log events reported through the SDK's DeviceInfo into coloured text rows appended to a
 * LinearLayout. write installs a listener, erase removes the rows, and dettach does both erase and
 * listener removal. The listener holds the board only weakly and posts each row to the UI thread
 * through the stored Activity.
 */
package ad.helper.openbidding.initialize.testtool.view.mediation;

import ad.helper.openbidding.initialize.testtool.model.mediation.HistoryItem;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.prilatec.sdk.userinfo.DeviceInfo;
import com.prilatec.sdk.userinfo.LogListener;

public class HistoryBoard {


    private LinearLayout layout;
    private Context mContext;
    /**
     * Used only for runOnUiThread; rows are created with the application context taken from it in
     * the constructor.
     */
    private Activity mActivity;

    public HistoryBoard(Activity activity, LinearLayout layout) {
        this.mActivity = activity;
        this.mContext = activity.getApplicationContext();
        this.layout = layout;
    }

    public void dettach() {
        erase();
        DeviceInfo.setLogListener(null);
    }

    public void erase() {
        layout.removeAllViews();
    }

    public void write() {
        // The weak reference keeps the registered listener from holding the board and its layout
        // alive after the fragment lets go of them.
        DeviceInfo.setLogListener(newLogListener(new WeakReference<HistoryBoard>(this)));
    }

    private static LogListener newLogListener(final WeakReference<HistoryBoard> boardRef) {
        return new LogListener() {
            @Override
            public void onRead(String networkName, String logType, String ssid) {

                // If the board has been collected, the event is dropped without any output.
                final HistoryBoard board = boardRef.get();
                if (board == null) {
                    return;
                }

                // Built outside the Runnable so the three values are captured once; the item
                // supplies both the row text and its colour.
                final HistoryItem item = new HistoryItem();
                item.setNetworkName(networkName);
                item.setLogType(logType);
                item.setSsid(ssid);

                // runOnUiThread puts the view change on the UI thread, whichever thread delivers
                // the log.
                board.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView text = new TextView(board.mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        text.setLayoutParams(lp);
                        text.setText(item.toString());
                        text.setTextColor(item.getRandomColor());
                        board.layout.addView(text);
                    }
                });

            }
        };
    }


}
