/*
 * Builds a product banner from a JSON ad response and places it in the shared AdViewModule. loadAd
 * splits the pipe-separated adcode, creates the listener and calls loadCoupang, which subscribes
 * to CoupangConfig.requestAd. The first item of the response's data array fills coupangEntry,
 * getBannerLayout inflates a size-specific layout, and Picasso fetches the main image. Only when
 * that image arrives does setAdElement fill the text, wire the click and report handlers, add the
 * banner and fire the impression URL, after which onLoadAd reports success. The failure paths
 * shown all end in onFailedAd, which reports a no-fill to mAdview.
 */
package com.prilatec.sdk.adapter.coupang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdFrequency;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adapter.coupang.model.CoupangConfig;
import com.prilatec.sdk.adapter.coupang.model.CoupangEntry;
import com.prilatec.sdk.adview.AdViewBidmad;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.view.AdSimbol;
import com.prilatec.sdk.view.UITransfer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdViewCoupangAdapter extends AdViewBidmad {
    // Picasso holds its Target weakly: the adapter keeps it until the image arrives.
    private Target imageTarget;
    private static final String TAG = "d34710de-0e82-11ee-bb90-026864a21938";

    private ImageView mainImage = null;
    private TextView mTitle = null;
    private TextView mPrice = null;
    /**
     * Pipe-separated parts of the adcode. onClickAd reads index 3 as a block time in minutes.
     */
    private String[] adcode = null;

    /**
     * Data array from the last response. Only its first element is used.
     */
    private JSONArray coupangAdData;
    /**
     * Created fresh on each loadAd. It holds the parsed product fields plus the Base64 product URL
     * that the report link sends.
     */
    private CoupangEntry coupangEntry;
    private AdViewCoupangAdopListener mCoupangAdopBannerListener;
    /**
     * Root of the inflated banner. The click handler and both ad symbols are attached to it.
     */
    private RelativeLayout bannerLayout = null;

    public AdViewCoupangAdapter(AdViewModule adView, AdEntry adEntry, ARPMEntry entry) {
        super(adView, adEntry, entry);
    }

    /**
     * 쿠팡 광고 배너 레이아웃 생성
     */
    private View getBannerLayout(String size) {
        // Only the three sizes below are inflated, each sized through UITransfer.getPxToDp from
        // its nominal width and height. Only the 320x100 branch binds mPrice, and setAdElement
        // skips the price while mPrice is null.
        View view = null;
        switch (size) {
            case "300x250":
                view = LayoutInflater.from(mAdview.getCurrentActivity()).inflate(R.layout.layout_coupang_adop_banner_300_250, null);
                view.setLayoutParams(new RelativeLayout.LayoutParams((int) UITransfer.getPxToDp(mAdview.getCurrentContext(), 300),
                        (int) UITransfer.getPxToDp(mAdview.getCurrentContext(), 250)));
                break;
            case "320x50":
                view = LayoutInflater.from(mAdview.getCurrentActivity()).inflate(R.layout.layout_coupang_adop_banner_320_50, null);
                view.setLayoutParams(new RelativeLayout.LayoutParams((int) UITransfer.getPxToDp(mAdview.getCurrentContext(), 320),
                        (int) UITransfer.getPxToDp(mAdview.getCurrentContext(), 50)));
                break;
            case "320x100":
                view = LayoutInflater.from(mAdview.getCurrentActivity()).inflate(R.layout.layout_coupang_adop_banner_320_100, null);
                view.setLayoutParams(new RelativeLayout.LayoutParams((int) UITransfer.getPxToDp(mAdview.getCurrentContext(), 320),
                        (int) UITransfer.getPxToDp(mAdview.getCurrentContext(), 100)));
                mPrice = (TextView) view.findViewById(R.id.tv_price);
                break;
        }
        // The image and title ids are looked up in whichever layout was inflated. A missing
        // iv_main_image leaves mainImage null, and loadCoupang then fails the load.
        mainImage = (ImageView) view.findViewById(R.id.iv_main_image);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        // Selecting the title is what starts marquee scrolling when the layout uses that ellipsize
        // mode.
        mTitle.setSelected(true);

        return view;
    }

    /**
     * 쿠팡 배너 광고 요소 설정
     */
    private void setAdElement(String title, int price) {
        // Runs only from the image callback, after bannerLayout and its child views exist.
        mAdview.setBackgroundColor(Color.WHITE);

        if (mTitle != null) mTitle.setText(title);
        // Price is the integer followed by the won suffix, so 12900 becomes 12900원.
        if (mPrice != null) mPrice.setText(price + "원");

        // The whole banner is the click target. It opens the landing URL in an external viewer,
        // then reports through the listener, which also starts the frequency block.
        bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View adImageButton) {
                LogUtil.write_Log(TAG, "adImage Button Event");
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse(coupangEntry.getLanding_url()));
                mAdview.getCurrentActivity().startActivity(myIntent);
                mCoupangAdopBannerListener.onClickAd();
            }
        });

        //광고 심볼 보여주기
        new AdSimbol.Builder()
                .setContext(mAdview.getCurrentContext())
                .setParentView(bannerLayout)
                .setSize(10)
                .setPosition(7)
                .setCornerRadius(20)
                .build()
                .attachAdSign();
        //신고하기 심볼 보여주기
        new AdSimbol.Builder()
                .setContext(mAdview.getCurrentContext())
                .setParentView(bannerLayout)
                .setSize(12)
                .setPosition(8)
                .setCornerRadius(20)
                .build()
                .attachAdReport()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 외부 브라우져로 의뢰대상 링크 url을 띄운다
                        Intent reportIntent = new Intent(Intent.ACTION_VIEW);
                        // The report link is started from a Context that may not be an Activity,
                        // so NEW_TASK is set.
                        reportIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The product URL here is already Base64, and Uri.encode escapes
                        // characters such as +, / and = for the query string.
                        reportIntent.setData(Uri.parse("https://report.example/app-report/index.html?product1=" + Uri.encode(coupangEntry.getProduct_url())));
                        mAdview.getCurrentContext().startActivity(reportIntent);
                    }
                });

        // The banner is added before the impression call below, so the impression is only sent for
        // a banner that was placed.
        mAdview.addView(mAdview.setPlaceCenter(bannerLayout, adEntry));

        //광고 요청 성공 후 imp Url 호출
        new Thread(new Runnable() {
            // The impression fetch runs off the main thread because network calls there are not
            // allowed. Its response is ignored.
            public void run() {
                ConnectionUtil.getJSONDataFromUrl(coupangEntry.getImp_url());
            }
        }).start();

    }


    /**
     * 쿠팡 광고 요청
     */
    private void loadCoupang() {

        // Errors from the request, and exceptions thrown inside the success consumer, reach the
        // Throwable consumer below.
        CoupangConfig.requestAd(adEntry).
                subscribe(new Consumer<JSONObject>() {
                              @Override
                              public void accept(JSONObject apiResponseData) throws Exception {

                                  if (apiResponseData != null) {
                                      // getString and getJSONArray throw when a key is missing,
                                      // which lands in the error consumer instead of the check
                                      // below.
                                      String returnMsg = apiResponseData.getString("Message");
                                      coupangAdData = apiResponseData.getJSONArray("data");
                                      // The load fails unless Message is exactly success and data
                                      // holds at least one item.
                                      if (!returnMsg.equals("success") || null == coupangAdData || 0 == coupangAdData.length()) {
                                          LogUtil.write_Log(TAG, "coupangAdData.length() 0 : ");
                                          mCoupangAdopBannerListener.onFailedAd();
                                          return;
                                      }

                                      // Only the first product is used, even when several are
                                      // returned.
                                      JSONObject adData = coupangAdData.getJSONObject(0);
                                      coupangEntry.setImage(adData.getString("productImage"));
                                      coupangEntry.setTitle(adData.getString("productName"));
                                      coupangEntry.setPrice(adData.getInt("productPrice"));
                                      coupangEntry.setLanding_url(adData.getString("productUrl"));
                                      coupangEntry.setImp_url(adData.getString("impressionUrl"));
                                      String landing_url = coupangEntry.getLanding_url();
                                      // Keeps everything after the first url= in the landing URL,
                                      // so a URL ending in ?url=abc gives abc. If url= is absent,
                                      // indexOf returns -1 and the substring starts at index 3.
                                      String sub_lnd_url = landing_url.substring(landing_url.indexOf("url=") + 4);

                                      // NO_WRAP keeps the encoded text on a single line.
                                      String base_code = Base64.encodeToString(sub_lnd_url.getBytes(), Base64.NO_WRAP);
                                      coupangEntry.setProduct_url(base_code);

                                      // The banner is inflated only after a valid response, using
                                      // the entry's banner size.
                                      bannerLayout = (RelativeLayout) getBannerLayout(adEntry.getbSize());

                                      // A layout without the main image view fails the load
                                      // instead of showing a banner without it.
                                      if (null != mainImage) {
                                          // Picasso delivers these Target callbacks on the main
                                          // thread, so the view updates in setAdElement happen
                                          // there.
                                          Picasso.get().load(Uri.parse(coupangEntry.getImage()))
                                                  .into(imageTarget = new Target() {
                                                      @Override
                                                      public void onBitmapLoaded(Bitmap main_bitmap, LoadedFrom from) {
                                                          mainImage.setImageBitmap(main_bitmap);
                                                          // Success is reported only after the main image
                                                          // loads and the banner is assembled.
                                                          setAdElement(coupangEntry.getTitle(), coupangEntry.getPrice());
                                                          mCoupangAdopBannerListener.onLoadAd();
                                                      }

                                                      @Override
                                                      public void onBitmapFailed(Exception e, Drawable drawable) {
                                                          // An image failure is reported the same way as an
                                                          // empty response.
                                                          LogUtil.write_Log(TAG, "adopCoupangAd main Image load failure");
                                                          mCoupangAdopBannerListener.onFailedAd();
                                                      }

                                                      @Override
                                                      public void onPrepareLoad(Drawable drawable) {
                                                      }
                                                  });
                                      } else {
                                          LogUtil.write_Log(TAG, "AdopCoupang Main Image Resource NotFound");
                                          mCoupangAdopBannerListener.onFailedAd();
                                      }
                                  } else {

                                      // A null response is treated as no fill.
                                      LogUtil.write_Log(TAG, "coupang pass mode ApiResponseData : " + apiResponseData);

                                      mCoupangAdopBannerListener.onFailedAd();
                                  }
                              }
                          },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtil.write_Log(TAG, "AdopCoupang Data Pasing Error : " + throwable.toString());
                                mCoupangAdopBannerListener.onFailedAd();
                            }
                        }
                );

    }

    private void setListener() {

        // Forwards outcomes to mAdview. onFailedAd reports TYPE_NOFILL whatever the cause.
        mCoupangAdopBannerListener = new AdViewCoupangAdopListener() {

            @Override
            public void onFailedAd() {
                LogUtil.write_Log(TAG, "onFailedAd");
                mAdview.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);

            }

            @Override
            public void onLoadAd() {
                LogUtil.write_Log(TAG, "onLoadAd");
                mAdview.loadSuccess(adEntry);
            }

            @Override
            public void onClickAd() {
                LogUtil.write_Log(TAG, "onClickAd");
                AdFrequency adFrequency = AdFrequency.getInstance(mAdview.getCurrentContext());
                // adcode[3] is read as minutes and converted to milliseconds, so 5 gives 5 * 60 *
                // 1000 = 300000. A non-numeric value throws NumberFormatException.
                adFrequency.setAdBlockTime((Integer.parseInt(adcode[3])) * 60 * 1000);
                adFrequency.start();
                mAdview.loadClicked(adEntry);
            }
        };
    }

    /**
     * 쿠팡 배너 요청
     */
    @Override
    public void loadAd() {
        try {
            // Each load starts with a new entry and re-splits the adcode on a literal pipe; the
            // pipe is escaped because split takes a regex.
            coupangEntry = new CoupangEntry();
            adcode = adEntry.getAdcode().split("\\|");
            // The listener must exist before loadCoupang, whose callbacks report through it.
            setListener();
            loadCoupang();
        } catch (Exception e) {
            mCoupangAdopBannerListener.onFailedAd();
        }
    }

    /**
     * Callbacks from the load pipeline to this adapter. setListener maps them to mAdview's
     * failure, success and click reports.
     */
    public interface AdViewCoupangAdopListener {
        void onFailedAd();

        void onLoadAd();

        void onClickAd();
    }

}
