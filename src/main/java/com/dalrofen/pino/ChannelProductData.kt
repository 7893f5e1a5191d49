/*
 * Holds one channel product's image location, discount text, price and name.
 */
package com.dalrofen.pino

data class ChannelProductData(
    val productImageUrl: String,
    val discountRate: String,
    val price: Long,
    val name: String
)
