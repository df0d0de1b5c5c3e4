/*
 * A singleton billing controller that builds a BillingClient from a lazily resolved Context,
 * registers itself as the purchase listener and then calls connect. initialize must run before
 * client is read; skuList is fixed to every Skus constant, while skuDetails is one shared mutable
 * list.
 */
package com.ralvenix.billing.controller

import android.content.Context
import com.ralvenix.billing.purchase.Billingable
import com.ralvenix.billing.purchase.Skus
import com.ralvenix.framework.controller.Controller
import com.ralvenix.framework.repository.Repository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

object BillingManager: Billingable, Controller, Repository  {
    /**
     * Assigned only in initialize, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var client : BillingClient

    // Resolved lazily from the root Koin scope
    override val context: Context by lazy(BillingManagerContextLookup(this, null, null))

    override fun initialize() {
        client = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)  // PurchasesUpdatedListener
            .build()

        connect()
    }

    /**
     * Lists all Skus constants in declaration order, built once when the object loads.
     */
    override val skuList : List<Skus> = Skus.values().toList()

    /**
     * The backing list itself, so callers see later changes.
     */
    override val skuDetails = ArrayList<ProductDetails>()
}
