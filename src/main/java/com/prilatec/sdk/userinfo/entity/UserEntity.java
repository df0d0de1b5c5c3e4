/*
 * Plain data holder for one device and user record: identifiers, OS versions, carrier and network
 * details, location, memory and data figures, and a list of AppEntity entries. Every scalar value,
 * numeric ones included, is stored as a String. Each field is public as well as reachable through
 * its getter and setter, so any code can change it directly. No method validates or converts
 * anything. toString is the only method with logic, and it nests the AppEntity strings from the
 * list.
 */
package com.prilatec.sdk.userinfo.entity;

import java.util.List;

public class UserEntity {

    public String id;              // Android ID(Setting.Secure.Android_id)		- 예: abc123
    public String packageNm;       // 서비스가 포함된 App package name				- 예: 'com.prilatec.test'
    public String modelNm;         // Device model name							- 예: SM-N975N
    /**
     * apiVer and relVer are text, so they must be parsed before any version comparison, since
     * string order puts "10" before "9".
     */
    public String apiVer;          // SO API Version								- 예: 27
    public String relVer;          // SO 릴리즈 버전								- 예: 8.1.0
    public String mccMnc;          // 이동통신사										- 예: 45006
    public String country;         // 이동통신사 국가								- 예: KR
    public String networkTp;       // 이동통신사 네트워크 종류						- 예: LTE
    public String wifiNm;          // Wifi 네트워크 SSID							- 예: "Public Wi-Fi Free"
    public String ipAddr;          // 사용자 IP
    /**
     * latitude and longitude are free-form strings, and nothing here checks their range or decimal
     * format.
     */
    public String latitude;        // 위도
    public String longitude;       // 경도
    public String addr;            // 주소
    /**
     * The memory and data figures are also strings, so any arithmetic on them needs a parse, which
     * can fail on empty or non-numeric text.
     */
    public String remainMemory;    // 사용가능한 메모리								- 예: 13585
    public String totalMemory;     // 디바이스 메모리								- 예: 65536
    public String mobileData;      // 잔여 모바일 데이터								- 예: 3000
    public String totalData;       // 사용가능한 전체 데이터							- 예: 10000
    public String deviceType;      // 디바이스 타입									- 예: PC(Electron)
    /**
     * Stays null until setAppList or a direct assignment fills it.
     */
    public List<AppEntity> appList;  // App 목록 변수(List)

    public String getAddr() {
        return addr;
    }

    public String getApiVer() {
        return apiVer;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this entity.
     */
    public List<AppEntity> getAppList() {
        return appList;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMccMnc() {
        return mccMnc;
    }

    public String getMobileData() {
        return mobileData;
    }

    public String getModelNm() {
        return modelNm;
    }

    public String getNetworkTp() {
        return networkTp;
    }

    public String getPackageNm() {
        return packageNm;
    }

    public String getRelVer() {
        return relVer;
    }

    public String getRemainMemory() {
        return remainMemory;
    }

    public String getTotalData() {
        return totalData;
    }

    public String getTotalMemory() {
        return totalMemory;
    }

    public String getWifiNm() {
        return wifiNm;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setApiVer(String apiVer) {
        this.apiVer = apiVer;
    }

    /**
     * Stores the given reference without copying it, so the caller and this entity share one list.
     */
    public void setAppList(List<AppEntity> appList) {
        this.appList = appList;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMccMnc(String mccMnc) {
        this.mccMnc = mccMnc;
    }

    public void setMobileData(String mobileData) {
        this.mobileData = mobileData;
    }

    public void setModelNm(String modelNm) {
        this.modelNm = modelNm;
    }

    public void setNetworkTp(String networkTp) {
        this.networkTp = networkTp;
    }

    public void setPackageNm(String packageNm) {
        this.packageNm = packageNm;
    }

    public void setRelVer(String relVer) {
        this.relVer = relVer;
    }

    public void setRemainMemory(String remainMemory) {
        this.remainMemory = remainMemory;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
    }

    public void setTotalMemory(String totalMemory) {
        this.totalMemory = totalMemory;
    }

    public void setWifiNm(String wifiNm) {
        this.wifiNm = wifiNm;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which calls AppEntity.toString for each
        // element. A null list prints as appList=null, and null strings appear as 'null' inside
        // quotes.
        return "UserEntity{" +
                "id='" + id + '\'' +
                ", packageNm='" + packageNm + '\'' +
                ", modelNm='" + modelNm + '\'' +
                ", apiVer='" + apiVer + '\'' +
                ", relVer='" + relVer + '\'' +
                ", mccMnc='" + mccMnc + '\'' +
                ", country='" + country + '\'' +
                ", networkTp='" + networkTp + '\'' +
                ", wifiNm='" + wifiNm + '\'' +
                ", ipAddr='" + ipAddr + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", addr='" + addr + '\'' +
                ", remainMemory='" + remainMemory + '\'' +
                ", totalMemory='" + totalMemory + '\'' +
                ", mobileData='" + mobileData + '\'' +
                ", totalData='" + totalData + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", appList=" + appList +
                '}';
    }
}
