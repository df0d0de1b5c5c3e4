// Stand-in for Unity Ads (not served): a banner error.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;
    public BannerErrorCode errorCode;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) { this.errorMessage = errorMessage; this.errorCode = errorCode; }
}
