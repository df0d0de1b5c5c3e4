/*
 * Carries one mediation order in public fields, two strings and four string arrays, with getters
 * and setters that pass references straight through.
 */
package com.prilatec.sdk.arpm.model;

import java.util.Arrays;

/**
 * Entity for mediation order
 */
public class MediationOrder {

    public String origin_areacd;
    public String manager;
    public String[] net_idx;
    public String[] adv_idx;
    public String[] ad_state;
    public String[] weight;

    /**
     * The no-argument constructor sets nothing, so every field stays null until it is assigned.
     */
    public MediationOrder() {
    }

    /**
     * Arrays.toString prints each array's contents, or "null" for an unset array, instead of the
     * array's identity.
     */
    @Override
    public String toString() {
        return "MediationOrder{" +
                "origin_areacd='" + origin_areacd + '\'' +
                ", manager='" + manager + '\'' +
                ", net_idx=" + Arrays.toString(net_idx) +
                ", adv_idx=" + Arrays.toString(adv_idx) +
                ", ad_state=" + Arrays.toString(ad_state) +
                ", weight=" + Arrays.toString(weight) +
                '}';
    }

    public String[] getAd_state() {
        return ad_state;
    }

    public String[] getAdv_idx() {
        return adv_idx;
    }

    public String getManager() {
        return manager;
    }

    public String[] getNet_idx() {
        return net_idx;
    }

    public String getOrigin_areacd() {
        return origin_areacd;
    }

    public String[] getWeight() {
        return weight;
    }

    /**
     * Setters keep the caller's array, so later changes to that array show through the getters and
     * toString.
     */
    public void setAd_state(String[] ad_state) {
        this.ad_state = ad_state;
    }

    public void setAdv_idx(String[] adv_idx) {
        this.adv_idx = adv_idx;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setNet_idx(String[] net_idx) {
        this.net_idx = net_idx;
    }

    public void setOrigin_areacd(String origin_areacd) {
        this.origin_areacd = origin_areacd;
    }

    public void setWeight(String[] weight) {
        this.weight = weight;
    }
}
