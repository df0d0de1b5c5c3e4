/*
 * Room row for one sku in the skus table; sku is the primary key, and every field except
 * canPurchase and sku may be null.
 */
package com.ralvenix.billing.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvenix.billing.db.dao.SkuDetailDao

@Entity(tableName = SkuDetailDao.TABLE_NAME)
data class SkuDetailModel (
    val canPurchase: Boolean,
    @PrimaryKey
    val sku: String,

    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?
)
