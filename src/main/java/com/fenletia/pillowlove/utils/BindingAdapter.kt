/*
 * Binds layout XML attributes to view code through data binding: visibility, text color, size and
 * flags, Glide image loading, color filters and rounded backgrounds. Each adapter is @JvmStatic on
 * a singleton, so generated binding classes call it directly. With requireAll = false, an
 * attribute left out of the layout arrives as null or as the type's default. The image adapters
 * all follow the same order: build one Glide request, add placeholder and error options only when
 * given, then attach it with into.
 */
package com.fenletia.pillowlove.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip

object BindingAdapter {
    @BindingAdapter("android:src")
    @JvmStatic
    fun setSrc(view: ImageView, @DrawableRes resId: Int) {
        view.setImageResource(resId)
    }

    @BindingAdapter("show")
    @JvmStatic
    fun show(view: View, show: Boolean) {
        // GONE removes the view from layout, while setVisible below uses INVISIBLE, which keeps
        // its space.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @BindingAdapter("visible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter("android:textColor")
    @JvmStatic
    fun setTextColor(view: TextView, color: String) {
        // The string is parsed at bind time, e.g. "#FF0000". A string that Color.parseColor cannot
        // read throws IllegalArgumentException.
        view.setTextColor(Color.parseColor(color))
    }

    @BindingAdapter("android:textSize")
    @JvmStatic
    fun setTextSize(view: TextView, textSize: Float) {
        // The value is taken in sp, so 14f gives 14 sp text.
        view.textSize = textSize
    }

    @BindingAdapter("netUrl", "placeSrc", "errorSrc", requireAll = false)
    @JvmStatic
    fun setNetSrc2(imageView: ImageView, src: String?, placeholder: Drawable? = null, errorDrawable: Drawable? = null) {
        // Only an empty, non-null src with a placeholder shows the placeholder without a request.
        // A null src still goes to Glide.
        if (src != null && src.isEmpty() && null != placeholder) {
            imageView.setImageDrawable(placeholder)
            return
        }

        var build: RequestBuilder<Drawable> = Glide.with(imageView)
            .load(src)
            .dontAnimate()
            .skipMemoryCache(false)

        placeholder?.let {
            build = build.placeholder(placeholder)
        }
        errorDrawable?.let {
            build = build.error(it)
        }
        build.into(imageView)
    }

    @BindingAdapter("netSrc", "placeSrc", "errorSrc", "usePre", requireAll = false)
    @JvmStatic
    fun setNetSrc(imageView: ImageView, src: String?, @DrawableRes placeId: Int? = null, @DrawableRes errorId: Int? = null, usePre: Boolean = false) {
        // A null src leaves the current image untouched, unlike setNetSrc2.
        if (src == null) return

        var build: RequestBuilder<Drawable> = Glide.with(imageView)
            .load(src)
            .dontAnimate()
            .skipMemoryCache(false)

        when {
            usePre -> {
                // With usePre, the image currently shown becomes the placeholder, so it stays
                // visible while the new one loads. placeId is used only when the view has no
                // drawable yet.
                val placeDrawable = imageView.drawable
                if (placeDrawable != null) {
                    build = build.placeholder(placeDrawable)
                } else {
                    if (null != placeId)
                        build = build.placeholder(placeId)
                }
            }
            else -> {
                if (null != placeId) {
                    build = build.placeholder(placeId)
                }
            }
        }


        errorId?.let {
            build = build.error(it)
        }
        build.skipMemoryCache(false)
            .dontAnimate()
            .into(imageView)
    }

    private fun loadTransform(context: Context, drawable: Drawable): RequestBuilder<Drawable> {
        return Glide.with(context)
            .load(drawable)
            .circleCrop()

    }

    @BindingAdapter("header", "headerCircle", "headerNormal", requireAll = false)
    @JvmStatic
    fun setHeader(imageView: ImageView, header: String? = null, headerCircle: Boolean = true, headerNormal: Int? = null) {

        // A null or empty header loads the headerNormal resource instead, circle-cropped unless
        // headerCircle is false.
        if (header.isNullOrEmpty()) {
            val builder = Glide.with(imageView).load(headerNormal)
            if (headerCircle) builder.circleCrop()
            builder.into(imageView)
        } else {
            val builder = Glide.with(imageView).load(header)
            if (headerCircle) builder.circleCrop()

            headerNormal?.let {
                // The same fallback resource serves as both placeholder and error image.
                builder.placeholder(headerNormal).error(headerNormal)
            }
            builder.into(imageView)
        }
    }

    @BindingAdapter("textColor")
    @JvmStatic
    fun setTextColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }

    @BindingAdapter("textFlag")
    @JvmStatic
    fun setTextFlag(textView: TextView, flag: Int) {
        // This replaces every paint flag, so any flag not included in flag is dropped.
        textView.paintFlags = flag
    }

    @BindingAdapter("darkImage")
    @JvmStatic
    fun darkImage(imageView: ImageView, darkImage: Boolean) {
        darkImage.apply {
            if (this) {
                imageView.setColorFilter(Color.parseColor("#90000000"))
            } else {
                // An ImageView holds a single color filter, so this also removes a filter set by
                // tintImage.
                imageView.clearColorFilter()
            }
        }
    }

    @BindingAdapter("bgRadius", "bgColor", "strokeColor", "strokeWidth", requireAll = false)
    @JvmStatic
    fun setRoundBg(view: View, bgRadius: Int, bgColor: Int?, strokeColor: Int?, strokeWidth: Int?) {
        val drawable = GradientDrawable()
        bgColor?.let {
            drawable.setColor(bgColor)
        }
        strokeColor?.let {
            // The stroke is drawn only when strokeColor is set. Its width is in dp and defaults to
            // 1, e.g. strokeWidth 2 at density 2.0 gives 4 px.
            drawable.setStroke(view.context.dip(strokeWidth ?: 1), strokeColor)
        }

        // bgRadius is in dp, e.g. 8 at density 3.0 gives a 24 px radius. An omitted bgRadius
        // arrives as 0, giving square corners.
        drawable.cornerRadius = view.context.dip(bgRadius).toFloat()
        view.backgroundDrawable = drawable
    }

    @BindingAdapter("tintColor", "canTint", requireAll = true)
    @JvmStatic
    fun tintImage(view: ImageView, @ColorInt tintColor: Int, canTint: Boolean) {
        // Both attributes must be present for this adapter to apply. When canTint is false, any
        // existing filter is removed.
        if (canTint) {
            view.setColorFilter(tintColor)
        } else {
            view.clearColorFilter()
        }
    }
}
