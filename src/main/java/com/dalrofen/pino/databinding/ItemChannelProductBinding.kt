/*
 * Inflates the channel product row and looks up its image view and three text views once, when the
 * binding is built, so a holder can reuse them without searching the view tree again. Callers must
 * go through inflate, since the constructor is private.
 */
package com.dalrofen.pino.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrofen.pino.R

/**
 * What view binding generates for res/layout/item_channel_product.xml, written by hand.
 */
class ItemChannelProductBinding private constructor(val root: LinearLayout) {
    val itemChannelProductImageView: ImageView = root.findViewById(R.id.item_channel_product_image_view)
    val itemChannelProductDiscountRate: TextView = root.findViewById(R.id.item_channel_product_discount_rate)
    val itemChannelProductPrice: TextView = root.findViewById(R.id.item_channel_product_price)
    val itemChannelProductName: TextView = root.findViewById(R.id.item_channel_product_name)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemChannelProductBinding {
            // Inflating with attach false returns the layout's own root rather than the parent,
            // while the parent still supplies layout params.
            val root = inflater.inflate(R.layout.item_channel_product, parent, false)
            // Attaches by hand only when asked; with a null parent nothing is attached.
            if (attachToParent) {
                parent?.addView(root)
            }
            // The cast requires the layout's root element to be a LinearLayout; any other root
            // throws ClassCastException here.
            return ItemChannelProductBinding(root as LinearLayout)
        }
    }
}
