/*
 * Full-screen interstitial showing up to two feed products, each opening its landing page in a
 * browser. Its listener is passed through a static map keyed by the "listener_key" extra, because
 * an Intent cannot carry a callback object. bindProducts fills the product slots and pings
 * impressions, and attachReport adds the ad sign and a report icon that opens a dialog with the
 * shown products. The close button finishes the Activity, and onCloseAd fires from onDestroy.
 */
package com.prilatec.sdk.adapter.coupang.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adapter.coupang.InterstitialCoupangListener;
import com.prilatec.sdk.adapter.coupang.R;
import com.prilatec.sdk.adapter.coupang.model.CoupangEntry;
import com.prilatec.sdk.view.AdSimbol;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Full-screen Coupang interstitial: up to two products of the feed (extra "coupangAdData"), each
 * opening its landing page; the close button ends it. Events go to the listener registered under
 * the extra "listener_key".
 */
public class InterstitialCoupangActivity extends Activity {
    /**
     * Static so the caller can register a listener before starting the Activity; entries are
     * removed only when the Activity finishes.
     */
    private static final Map<String, InterstitialCoupangListener> listenerMap = new HashMap<>();

    private InterstitialCoupangListener mListener;

    public static void setInterstitialAdopCoupangListener(String key, InterstitialCoupangListener listener) {
        listenerMap.put(key, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_adop_coupang);
        // Null if no listener was registered under the key, so every listener call below checks
        // for null first.
        mListener = listenerMap.get(getIntent().getStringExtra("listener_key"));
        ViewGroup container = findViewById(R.id.coupang_ad_container);
        getLayoutInflater().inflate(R.layout.coupang_interstitial_ad_layout, container, true);
        try {
            JSONArray data = new JSONArray(getIntent().getStringExtra("coupangAdData"));
            CoupangEntry[] entries = bindProducts(this, data,
                    new int[]{R.id.coupang_ad_image_layout_1, R.id.coupang_ad_image_layout_2},
                    new int[]{R.id.coupang_ad_image_1, R.id.coupang_ad_image_2},
                    new int[]{R.id.coupang_ad_text_1, R.id.coupang_ad_text_2}, v -> {
                        // Runs after the landing page has been started, as bindProducts calls it
                        // last in the tap handler.
                        if (mListener != null) mListener.onClickAd();
                    });
            attachReport(this, findViewById(R.id.coupang_ad_content_layout), entries,
                    new int[]{R.id.coupang_ad_image_1, R.id.coupang_ad_image_2});
        } catch (Exception e) {
            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "InterstitialCoupangActivity error : " + e.toString());
        }
        findViewById(R.id.coupang_ad_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked with isFinishing so a recreation on configuration change keeps the map entry,
        // letting the new instance fetch the same listener, and onCloseAd does not fire early.
        if (isFinishing()) listenerMap.remove(getIntent().getStringExtra("listener_key"));
        if (isFinishing() && mListener != null) mListener.onCloseAd();
    }

    /**
     * Shows the first products of data in the given slots (a slot without a product is hidden),
     * pings each impression url, and opens the landing page on a tap, then calls onClick.
     */
    static CoupangEntry[] bindProducts(Activity activity, JSONArray data, int[] layouts, int[] images, int[] texts, View.OnClickListener onClick) throws Exception {
        // One slot per layout id. Slots without a product stay null, so with a one-product feed
        // entries holds the product at 0 and null at 1.
        CoupangEntry[] entries = new CoupangEntry[layouts.length];
        for (int i = 0; i < layouts.length; i++) {
            View layout = activity.findViewById(layouts[i]);
            // A slot beyond the feed length is hidden. A malformed product makes fromJson throw,
            // which leaves later slots untouched and skips attachReport in onCreate.
            if (i >= data.length()) {
                layout.setVisibility(View.GONE);
                continue;
            }
            CoupangEntry entry = CoupangEntry.fromJson(data.getJSONObject(i));
            entries[i] = entry;
            Picasso.get().load(Uri.parse(entry.getImage())).into((ImageView) activity.findViewById(images[i]));
            ((TextView) activity.findViewById(texts[i])).setText(entry.getTitle() + "\n" + entry.getPrice() + "원");
            layout.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getLanding_url()));
                activity.startActivity(intent);
                onClick.onClick(v);
            });
            // Each shown product fires its impression ping on a new thread and ignores the result.
            // Through ConnectionUtil, only the url's path and query are sent to the configured SDK
            // server.
            new Thread(() -> ConnectionUtil.getJSONDataFromUrl(entry.getImp_url())).start();
        }
        return entries;
    }

    /**
     * The "AD" sign and the report icon; the icon opens CoupangReportDialog with the shown products.
     */
    static void attachReport(Activity activity, ViewGroup parent, CoupangEntry[] entries, int[] images) {
        new AdSimbol.Builder().setContext(activity).setParentView(parent).setSize(10).setPosition(7).setCornerRadius(20).build().attachAdSign();
        new AdSimbol.Builder().setContext(activity).setParentView(parent).setSize(12).setPosition(8).setCornerRadius(20).build()
                .attachAdReport().setOnClickListener(v -> {
                    CoupangReportDialog dialog = new CoupangReportDialog(activity, entries);
                    // Copies the images currently shown in both slots; a slot with no bitmap yet
                    // is left unset in the dialog. The images array needs at least two ids.
                    Bitmap one = bitmapOf(activity.findViewById(images[0]));
                    Bitmap two = bitmapOf(activity.findViewById(images[1]));
                    if (one != null) dialog.setAdImageOne(one);
                    if (two != null) dialog.setAdImageTwo(two);
                    dialog.show();
                });
    }

    /**
     * Returns null unless the view is an ImageView holding a BitmapDrawable, for example while the
     * image is still loading.
     */
    private static Bitmap bitmapOf(View view) {
        Drawable d = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
}
