/*
 * Stores billing and subscription state as one preference field per property: trial flag, server
 * time, per-plan price strings, paid product code, payment and expiry timestamps, auto-renew, and
 * per-plan expiry months and free-trial days. Each property reads and writes its field through a
 * PreferenceHolder delegate, so any caller gets the last stored value.
 */
package com.ralvenix.billing.preference

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

/**
 * Each default applies only while nothing is stored. serverTime's default is captured once, when
 * the object initializes, not on each read. A stored -1 for payTime or expireDate looks the same
 * as no value, as does a stored 0 for the period and trial-day fields.
 */
object BillingPreference : PreferenceHolder() {
    /** 是否允许试用 */
    var isTrial: Boolean by bindToPreferenceField(true)

    /** 服务器时间 */
    var serverTime: Long by bindToPreferenceField(System.currentTimeMillis())

    /** 增加时长-小时 */
    var increaseInHour: Long by bindToPreferenceField(3L)

    /** 计费类型 */
    var billingType: String by bindToPreferenceField("")

    /** 1个月单价 */
    var oneMonthPerAmount: String by bindToPreferenceField("")

    /** 3个月单价 */
    var threeMonthsPerAmount: String by bindToPreferenceField("")

    /** 年单价 */
    var yearPerAmount: String by bindToPreferenceField("")

    /** 试用转年费单价 */
    var trialAndYearPerAmount: String by bindToPreferenceField("")

    /**已支付商品码*/
    var paiedCode: String by bindToPreferenceField("")

    /**支付时间戳*/
    var payTime: Long by bindToPreferenceField(-1L)

    /**过期时间戳*/
    var expireDate: Long by bindToPreferenceField(-1L)

    /**是否开启自动续费*/
    var autoRenew: Boolean by bindToPreferenceField(false)

    /**一个月--订阅过期周期*/
    var oneMonthExpirePeriodMonth: Int by bindToPreferenceField(0)

    /**一个月--免费试用天数*/
    var oneMonthFreeTrialDay: Int by bindToPreferenceField(0)

    /**三个月--订阅过期周期*/
    var threeMonthsExpirePeriodMonth: Int by bindToPreferenceField(0)

    /**三个月--免费试用天数*/
    var threeMonthsFreeTrialDay: Int by bindToPreferenceField(0)

    /**年费--订阅过期周期*/
    var yearExpirePeriodMonth: Int by bindToPreferenceField(0)

    /**年费--免费试用天数*/
    var yearFreeTrialDay: Int by bindToPreferenceField(0)

    /**试用转年费--订阅过期周期*/
    var trialAndYearExpirePeriodMonth: Int by bindToPreferenceField(0)

    /**试用转年费--免费试用天数*/
    var trialAndYearFreeTrialDay: Int by bindToPreferenceField(0)

    /**是否显示浮动窗口广告*/
    var floatingDialogAdvertisement: Boolean by bindToPreferenceField(true)
}
