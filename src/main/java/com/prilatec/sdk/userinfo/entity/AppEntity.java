/*
 * Plain data holder for one app entry, with a count, a package name and an app name, all stored as
 * strings and reachable both as public fields and through getters and setters.
 */
package com.prilatec.sdk.userinfo.entity;

public class AppEntity {
    public String num;         // 사용자가 등록한 App 중 서비스내에서 사용되는 App의 수    - 예: 2
    public String packageNm;   // App Package Name                                   - 예: 'com.prilatec.test'
    public String appNm;       // App Name                                           - 예: 'OceanTest'

    public String getAppNm() {
        return appNm;
    }

    public String getNum() {
        return num;
    }

    public String getPackageNm() {
        return packageNm;
    }

    public void setAppNm(String appNm) {
        this.appNm = appNm;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPackageNm(String packageNm) {
        this.packageNm = packageNm;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field shows as 'null' and cannot be
        // told apart from the text null.
        return "AppEntity{" +
                "num='" + num + '\'' +
                ", packageNm='" + packageNm + '\'' +
                ", appNm='" + appNm + '\'' +
                '}';
    }
}
