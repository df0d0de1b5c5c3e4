/*
 * Wraps the Play Billing client for subscriptions as an interface whose default methods rely on an
 * implementer-supplied client, context, sku list and product-details list. connect() starts the
 * connection, and its result comes back to this same object as listener. On a successful setup,
 * details for every Skuable are loaded into skuDetails and written to matching Skus entries, and
 * owned in-app and subscription purchases are queried. Purchases from updates or queries pass
 * through processPurchases (state, signature and known-sku filter), purchasesAsync (acknowledge)
 * and verification, which stores subscription state in BillingPreference and schedules a periodic
 * BillingCheckWorker. invalidate resets those values and cancels the worker.
 */
package com.ralvenix.billing.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.billing.security.InappSecurity
import com.ralvenix.billing.worker.BillingCheckWorker
import com.ralvenix.framework.controller.Controller
import com.ralvenix.framework.utils.log.DebugLog
import com.ralvenix.framework.utils.system.PackageUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Implementers pass themselves as both connection and purchase listener, so setup results,
 * disconnects and purchase updates all arrive at the default methods below.
 */
interface Billingable:
    BillingClientStateListener,
    PurchasesUpdatedListener,
    Controller {
    val TAG: String get() = "qa_Billingable"

    val client: BillingClient
    val context: Context
    val skuList: List<Skuable>
    /**
     * Cleared and refilled on each successful product query. pay and peekSku read only from this
     * list, so it is empty until setup has finished.
     */
    val skuDetails: MutableList<ProductDetails>

    override fun initialize()

    /**
     * Returns true only when a new connection was started and false when the client is already
     * ready. The outcome arrives later in onBillingSetupFinished or onBillingServiceDisconnected.
     */
    fun connect(): Boolean {
        if (!client.isReady) {
            client.startConnection(this)
            return true
        }
        return false
    }

    fun endConnection() {
        client.endConnection()
    }

    /**
     * After this the client must be connected again before any query or purchase flow.
     */
    override fun finish() {
        endConnection()
    }

    /**
     * Only logs and changes no state. Codes not listed are logged as their number.
     */
    fun logResponseCode(responseCode: Int) {
        when (responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> DebugLog.d(TAG, "[billing response FEATURE_NOT_SUPPORTED]")
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> DebugLog.d(TAG, "[billing response SERVICE_DISCONNECTED]")
            BillingClient.BillingResponseCode.OK -> DebugLog.d(TAG, "[billing response success]")
            BillingClient.BillingResponseCode.USER_CANCELED -> DebugLog.d(TAG, "[billing response user cancel]")
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> DebugLog.d(TAG, "[billing response SERVICE_UNAVAILABLE]")
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> DebugLog.d(TAG, "[billing response BILLING_UNAVAILABLE]")
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> DebugLog.d(TAG, "[billing response ITEM_UNAVAILABLE]")
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> DebugLog.d(TAG, "[billing response DEVELOPER_ERROR]")
            BillingClient.BillingResponseCode.ERROR -> DebugLog.d(TAG, "[billing response ERROR]")
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> DebugLog.d(TAG, "[billing response ITEM_ALREADY_OWNED]")
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> DebugLog.d(TAG, "[billing response ITEM_NOT_OWNED]")
            else -> DebugLog.d(TAG, "[billing response $responseCode]")
        }
    }

    /**
     * 서비스 연결 실패 케이스 처리
     */
    override fun onBillingServiceDisconnected() {
        DebugLog.d(TAG, "onBillingServiceDisconnected")
        // Reconnects immediately, with no delay or retry count; connect skips the call when the
        // client already reports ready.
        connect()
    }

    /**
     * 연결 finish
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only OK loads products and purchases. Every other code is logged, and skuDetails keeps
        // whatever it held before.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // This local list shadows the property read as this.skuList below. Every id is
                // requested as a SUBS product, so an id that isn't a subscription gets no details.
                val skuList: MutableList<QueryProductDetailsParams.Product> = arrayListOf()
                skuList.addAll(
                    this.skuList.map { sku ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku.id)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    }
                )
                // The details callback is asynchronous, and queryPurchasesAsync below is started
                // without waiting for it.
                client.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(skuList)
                        .build()
                ) { billingResult, skuDetails ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Clearing first keeps repeated setups from adding duplicate entries.
                        this.skuDetails.clear()
                        this.skuDetails.addAll(skuDetails)
                        if (skuDetails.isNotEmpty()) {
                            skuDetails.forEach { skuDetails ->
                                CoroutineScope(Job() + Dispatchers.IO).launch {
                                    // Each detail is written on IO in its own scope. A productId
                                    // that matches no Skus value is skipped.
                                    Skus.findByValue(skuDetails.productId)?.write(skuDetails)
                                }
                            }
                        }
                    } else {
                        DebugLog.e(TAG, billingResult.debugMessage)
                    }
                }
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                DebugLog.d(TAG, billingResult.debugMessage)
            }
            else -> {
                DebugLog.d(TAG, billingResult.debugMessage)
            }
        }
    }

    /**
     * 업데이트된 구매 list 를 받아 처리하고, acknowledge
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A disconnect reconnects but does not replay the purchase. ITEM_ALREADY_OWNED re-queries
        // owned items so stored state is rebuilt from the store.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connect()
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null list does nothing. toSet drops duplicate entries before
                // processing.
                purchases?.let {
                    processPurchases(it.toSet())
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                DebugLog.d(TAG, "[owned] ${billingResult.debugMessage}")
                queryPurchasesAsync()
            }
            else -> {
                logResponseCode(billingResult.responseCode)
                DebugLog.d(TAG, billingResult.debugMessage)
            }
        }
    }

    /**
     * 뷰에서 내부 sku 를 받아 결제 진행
     */
    fun pay(activity: Activity, sku: Skuable) {
        // When no details are loaded for the sku, only ITEM_UNAVAILABLE is logged and no flow
        // starts. first() below always finds an entry because peekSku already matched this
        // productId. The offer token comes from the first subscription offer, with an empty string
        // when there is no offer list.
        peekSku(sku)?.let { skuDetail ->
            val skuDetailsList = skuDetails.filter { skuDetail.productId == it.productId }
            val offerToken = skuDetailsList.first().subscriptionOfferDetails?.first()?.offerToken
            val skuDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetailsList.first()).setOfferToken(offerToken ?: "").build()
            )
            val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(skuDetailsParamsList).build()
            // Only the launch code is logged here. The purchase outcome itself arrives later in
            // onPurchasesUpdated.
            logResponseCode(client.launchBillingFlow(activity, billingFlowParams).responseCode)
        } ?: logResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
    }

    /**
     * sku 의 id 값을 이용하여 skuDetail 을 반환
     * @param sku The desired SKU.
     * @return The [ProductDetails] belonging to the provided [Skuable].
     */
    fun peekSku(sku: Skuable): ProductDetails? =
        skuDetails.find { skuDetail ->
            skuDetail.productId == sku.id
        }

    /**
     * owned item 을 조회
     */
    fun queryOwned() {
        if (!client.isReady) {
            connect()
        }
        // Only SUBS purchases are read. A non-OK code or an empty list invalidates the stored
        // state. Each purchase is checked with the embedded key against its originalJson and
        // signature, and failures are dropped. With two purchases where one fails, verification
        // receives a list of one; if both fail it receives an empty list and invalidates there.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                val validPurchases: MutableList<Purchase> = ArrayList()
                purchases.forEach { purchase ->
                    val verified = InappSecurity.verifyPurchase(
                        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzMYQDvqt8rpDQlVVhtAGHKqcjwzJq7kkhrPB3c+QMbLvcFDWJXaA+WyyruRGmwOyLkZDpb8KDUrV1UfEVRF4wi8YIJdQKkbg+lKggy3Gg7rB5P+oVgyXeZD5cENkU2pSeYZdpp/wENOZ2oA9cPve+Ydbmg62OXovJ3M5UZeTY+uwDS+5zLV/N5j1jECJ4OuYizJLgMHFrqXvMRyi6lcZ0r7sgnPLJDll7D/uEAPIJXlTsqFuU3nMNoqZSBvl3N92zYVbnOzxx/0N4ge2QY8fuapeqo039NxbCInGnt71GyGqCL1Hd04rMkIo44tZt4M9ljCQZmhF/ntL8id6du1VXQIDAQAB",
                        purchase.originalJson, purchase.signature
                    )
                    if (verified) {
                        validPurchases.add(purchase)
                    }
                }
                verification(validPurchases)
            } else {
                invalidate()
                logResponseCode(billingResult.responseCode)
            }
        }
    }

    /**
     * play 스토어 구독 목록 호출 및 기기별 브라우저 대응
     */
    fun subscriptionCancel() {
        // Uses the stored billingType and this app's package name. After invalidate, billingType
        // is empty.
        val url = "https://play.google.com/store/account/subscriptions?sku=${BillingPreference.billingType}&package=${context.packageName}"
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the page.
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_BROWSABLE)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(url)
        }
        when {
            // Prefers Chrome, then the stock browser package, pinning the intent to that package.
            // Otherwise a chooser is shown.
            PackageUtils.isInstalledActivities(context, "com.android.chrome") -> {
                intent.apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    setPackage("com.android.chrome")
                }
                context.startActivity(intent)
            }
            PackageUtils.isInstalledActivities(context, "com.android.browser") -> {
                intent.apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    setPackage("com.android.browser")
                }
                context.startActivity(intent)
            }
            else -> {
                // The chooser wrapper gets the same action, category, flags and data, and is
                // started itself.
                Intent.createChooser(intent, "").apply {
                    action = Intent.ACTION_VIEW
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(url)
                    context.startActivity(this)
                }
            }
        }
    }

    /**
     * list 값을 정렬을 하지 않는다.
     */
    fun verification(list: List<Purchase>) {
        list.find { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }?.products
        // The first PURCHASED entry in list order wins. For [PENDING, PURCHASED A], A is stored.
        // expireDate is computed by the matching Skus entry from purchaseTime, or 0 when the first
        // product id is not in Skus. billingType is that first product id. A list with no
        // PURCHASED entry invalidates.
        list.find { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }?.let { purchase ->
            BillingPreference.payTime = purchase.purchaseTime
            BillingPreference.isTrial = false
            BillingPreference.expireDate = Skus.findByValue(purchase.products.first())?.expireDate(purchase.purchaseTime) ?: 0L
            BillingPreference.autoRenew = purchase.isAutoRenewing
            BillingPreference.billingType = purchase.products.first()

            if (!BillingPreference.isTrial) {
                // get() waits for WorkManager's info on the unique work. The worker is only
                // enqueued when that work is not RUNNING.
                if (WorkManager.getInstance(context).getWorkInfosForUniqueWork(BillingCheckWorker::class.java.name).get().firstOrNull()?.state != WorkInfo.State.RUNNING) {
                    val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    // Runs every 6 hours, and only with a connected network. REPLACE swaps any
                    // scheduled request under the same unique name.
                    val request = PeriodicWorkRequest.Builder(BillingCheckWorker::class.java,6, TimeUnit.HOURS)
                        .addTag(BillingCheckWorker::class.java.name).setConstraints(constraints).build()
                    try {
                        WorkManager.getInstance(context).enqueueUniquePeriodicWork(BillingCheckWorker::class.java.name, ExistingPeriodicWorkPolicy.REPLACE, request)
                    } catch (e: IllegalStateException) {
                        // A failed enqueue is printed and ignored, and the preference values above
                        // stay written.
                        e.printStackTrace()
                    }
                }
            }
        } ?: invalidate()
    }

    /**
     * 결제 만료 시 내부 값 변경
     */
    private fun invalidate() {
        // Resets values to their no-subscription defaults: -1 times, trial on, no auto-renew and
        // an empty type. It cancels the worker by the same unique name used when enqueueing, and
        // is reached from queryOwned, verification and failed acknowledges.
        DebugLog.d(TAG, "invalidate")
        BillingPreference.payTime = -1L
        BillingPreference.isTrial = true
        BillingPreference.expireDate = -1L
        BillingPreference.autoRenew = false
        BillingPreference.billingType = ""
        WorkManager.getInstance(context).cancelUniqueWork(BillingCheckWorker::class.java.name)
    }

    /**
     * 구독 지원 여부 확인
     */
    private fun isSubscriptionSupported(): Boolean {
        val billingResult = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (billingResult.responseCode) {
            // A disconnect triggers a reconnect and still returns false, so queryPurchasesAsync
            // then processes only the in-app results.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connect()
            BillingClient.BillingResponseCode.OK -> return true
            else -> {
                DebugLog.w(TAG, "isSubscriptionSupported() error: ${billingResult.debugMessage}")
            }
        }
        return false
    }

    /**
     * 시그니처 유효성 확인
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        // Uses the same embedded key and check as queryOwned.
        return InappSecurity.verifyPurchase(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzMYQDvqt8rpDQlVVhtAGHKqcjwzJq7kkhrPB3c+QMbLvcFDWJXaA+WyyruRGmwOyLkZDpb8KDUrV1UfEVRF4wi8YIJdQKkbg+lKggy3Gg7rB5P+oVgyXeZD5cENkU2pSeYZdpp/wENOZ2oA9cPve+Ydbmg62OXovJ3M5UZeTY+uwDS+5zLV/N5j1jECJ4OuYizJLgMHFrqXvMRyi6lcZ0r7sgnPLJDll7D/uEAPIJXlTsqFuU3nMNoqZSBvl3N92zYVbnOzxx/0N4ge2QY8fuapeqo039NxbCInGnt71GyGqCL1Hd04rMkIo44tZt4M9ljCQZmhF/ntL8id6du1VXQIDAQAB",
            purchase.originalJson, purchase.signature
        )
    }

    /**
     * 각 purchase acknowledge 시도
     */
    private fun purchasesAsync(purchasesHistoryList: List<Purchase>) {
        // Each purchase is verified on its own, so with several purchases each one overwrites
        // BillingPreference, and the last one to finish decides the stored state.
        purchasesHistoryList.forEach { purchase ->
            // An acknowledged purchase is only verified; acknowledging it again is refused.
            if (purchase.isAcknowledged) {
                // Already acknowledged purchases skip the acknowledge call and are verified right
                // away.
                verification(listOf(purchase))
                return@forEach
            }
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // The callback is asynchronous. A failed acknowledge invalidates even if another
            // purchase in the same list succeeded.
            client.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        CoroutineScope(Job() + Dispatchers.IO).launch {
                            verification(listOf(purchase))
                        }
                    }
                    else -> {
                        invalidate()
                        DebugLog.d(TAG, "purchasesAsync response code - ${billingResult.responseCode}, message- ${billingResult.debugMessage}")
                        DebugLog.d(TAG, "list : $purchase")
                    }
                }
            }
        }
    }

    /**
     * Purchase list 값을 받아 verify 및 만료일 등 확정
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) {
        // All processing runs in a new IO scope, off the caller's thread.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            DebugLog.d(TAG, "processPurchases called")
            val newBatch = HashSet<Purchase>(purchasesResult.size)

            DebugLog.d(TAG, "processPurchases newBatch content $purchasesResult")
            // Keeps only PURCHASED entries with a valid signature. Pending and unspecified
            // purchases are dropped without invalidating.
            purchasesResult.forEach { purchase ->
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> {
                        if (isSignatureValid(purchase)) {
                            newBatch.add(purchase)
                        }
                    }
                }
            }

            val list: MutableList<Purchase> = mutableListOf()
            // Keeps purchases whose first product id maps to a Skus entry. For {A purchased and
            // valid, B pending, C purchased with an unknown id} the list is [A]. An empty list
            // leaves stored state unchanged.
            newBatch.forEach { purchase ->
                Skus.findByValue(purchase.products.first())?.let { sku->
                    list.add(purchase)
                } ?: return@forEach
            }

            purchasesAsync(list)
        }
    }

    /**
     * 구매 토큰이 있는 purchases 목록 쿼리
     */
    private fun queryPurchasesAsync() {
        DebugLog.d(TAG, "queryPurchasesAsync called")
        // Both callbacks fill this shared set. The SUBS query is nested in the INAPP callback, so
        // it runs after in-app results are added, and each path calls processPurchases once.
        // Non-OK results add nothing, but processing still happens.
        val purchasesResult = HashSet<Purchase>()
        // 인앱 결제
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchasesResult.addAll(purchaseList)
            }
            // 구독 가능한 api인지 확인
            if (isSubscriptionSupported()) {
                // 구독
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { billingResult, purchaseList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchasesResult.addAll(purchaseList)
                    }
                    processPurchases(purchasesResult)
                }
            } else {
                processPurchases(purchasesResult)
            }
        }
    }
}
