/*
 * Binds each ChannelProductData item to an inflated ItemChannelProductBinding row in a
 * BaseQuickAdapter list. onCreateViewHolder only builds the holder, and onBindViewHolder fills it
 * with a rounded product image, an optional discount rate, a locale-grouped price ending in 원, and
 * the name.
 */
package com.dalrofen.pino

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalrofen.pino.databinding.ItemChannelProductBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import java.util.Locale

class ChannelProductAdapter : BaseQuickAdapter<ChannelProductData, ChannelProductAdapter.ViewHolder>() {
    /**
     * The binding defaults to a fresh inflation from the parent's context with no root and no
     * attachment, so RecyclerView attaches the root view itself.
     */
    class ViewHolder(parent: ViewGroup,
                     val binding: ItemChannelProductBinding = ItemChannelProductBinding.inflate(LayoutInflater.from(parent.context), null, false)
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Uses the current configuration locale, so 1234567 shows as 1,234,567 under an English or
     * Korean locale, with other group separators elsewhere.
     */
    private fun formatNumber(value: Long): String {
        val locale: Locale = context.resources.configuration.locale
        val formatter: NumberFormat = NumberFormat.getNumberInstance(locale)
        return formatter.format(value)
    }

    /**
     * The same radius is given to all four corners, and rounding is listed after CenterCrop so it
     * follows the cropped bounds.
     */
    private fun loadRoundImage(context: Context, imageUrl: String, radius:Float, imageView: ImageView) {
        val requestOptions = RequestOptions()
            .centerCrop()

        // Glide를 사용하여 이미지 로드
        Glide.with(context)
            .load(imageUrl)
            .apply(requestOptions)
            .transform(CenterCrop(), GranularRoundedCorners (radius, radius, radius, radius))
            .into(imageView)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: ChannelProductData?) {
        // A null item leaves the recycled row showing whatever it held before.
        if (item == null) {
            return
        }

        // The radius passed in is 16f run through DisplayUtils.dp with this adapter's context.
        loadRoundImage(context, item.productImageUrl, DisplayUtils.dp(context, 16f), holder.binding.itemChannelProductImageView)
        if (!TextUtils.isEmpty(item.discountRate)) {
            holder.binding.itemChannelProductDiscountRate.text = "${item.discountRate}%"
        }
        holder.binding.itemChannelProductPrice.text = formatNumber(item.price) + "원"
        holder.binding.itemChannelProductName.text = item.name
    }
}
