package com.prilatec.sdk.adapter.coupang.model;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product of the Coupang feed. Product_url holds the encoded landing url used by the report
 * links.
 */
public class CoupangEntry {
    private String image;
    private String title;
    private int price;
    private String landing_url;
    private String imp_url;
    private String product_url;

    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public String getLanding_url() { return landing_url; }
    public void setLanding_url(String landing_url) { this.landing_url = landing_url; }
    public String getImp_url() { return imp_url; }
    public void setImp_url(String imp_url) { this.imp_url = imp_url; }
    public String getProduct_url() { return product_url; }
    public void setProduct_url(String product_url) { this.product_url = product_url; }

    /**
     * Reads one product of the feed; Product_url is the Base64 of the landing url's part after
     * "url=", as the adapters build it.
     */
    public static CoupangEntry fromJson(JSONObject data) throws JSONException {
        CoupangEntry entry = new CoupangEntry();
        entry.setImage(data.getString(CoupangConfig.IMAGE_NAME));
        entry.setTitle(data.getString(CoupangConfig.TITLE_NAME));
        entry.setPrice(data.getInt(CoupangConfig.PRICE_INFO));
        entry.setLanding_url(data.getString(CoupangConfig.LANDING_URL_NAME));
        entry.setImp_url(data.getString(CoupangConfig.IMP_URL));
        String landing = entry.getLanding_url();
        entry.setProduct_url(Base64.encodeToString(landing.substring(landing.indexOf("url=") + 4).getBytes(), Base64.NO_WRAP));
        return entry;
    }
}
