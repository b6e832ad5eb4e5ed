/*
 * Fills a native ad layout from the ad's material and tells the ad SDK, through the prepare info,
 * which views are the title, description, icon, call-to-action, main image and ad logo. Each
 * section either shows its view with content and adds it to a shared click list, or hides it.
 * Views supplied by the ad (icon, media, logo) are detached from any earlier parent before adding,
 * because a View can have only one parent. At the end the prepare info receives the click list and
 * a creative click list, and it must be an ATNativePrepareExInfo or the cast throws
 * ClassCastException.
 */
package app.nativead.shower

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout.LayoutParams
import android.widget.LinearLayout

import app.ads.config2.ValtaRaLog

import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.kk.valtara.topon.ad.nativead.TopOnMultipleImageView

object NativeAdBinder {
    fun bindView(
        ad: NativeAd,
        layout: NativeAdLayout,
        prepareInfo: ATNativePrepareInfo,
    ) {
        // The root view's context is used to create the image views added below.
        val context = layout.getRoot().context
        // Collects each view shown with content, in order: title, description, icon, CTA, then
        // media.
        val clickViewList = ArrayList<View>()
        // When adMaterial is null, every text falls back to "" and is hidden, and the media block
        // is skipped.
        val adMaterial = ad.adMaterial

        // 标题
        val title = layout.getTitleView()
        // A null title becomes "", which TextUtils.isEmpty treats as empty, so the view is set to
        // GONE.
        val titleText = adMaterial?.title ?: ""
        if (!TextUtils.isEmpty(titleText)) {
            title.text = titleText
            prepareInfo.titleView = title
            clickViewList.add(title)
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        // 内容描述
        val descriptionTV = layout.getDescView()
        val descriptionTextText = adMaterial?.descriptionText ?: ""
        if (!TextUtils.isEmpty(descriptionTextText)) {
            descriptionTV.text = descriptionTextText
            prepareInfo.descView = descriptionTV
            clickViewList.add(descriptionTV)
            descriptionTV.visibility = View.VISIBLE
        } else {
            descriptionTV.visibility = View.GONE
        }

        // 图标
        val iconGroup = layout.getIconContainer()
        val adIconView = adMaterial?.adIconView
        val iconImageUrl = adMaterial?.iconImageUrl ?: ""
        // Clears the icon bound earlier so a reused layout does not stack icons.
        iconGroup.removeAllViews()
        // Created every time, but attached only when there is an icon URL and no ready-made icon
        // view.
        val iconImageView = ATNativeImageView(context)
        if (ValtaRaLog.debugEnabled) {
            Log.i(ValtaRaLog.TAG, {
                "TopOnNativeAdShower, bindReaderView: " +
                        "adIconView is null? ${adIconView == null}, " +
                        "iconGroup.childCount: ${iconGroup.childCount}, " +
                        "iconImageUrl: ${iconImageUrl}"
            }())
        }
        // An icon view from the SDK takes precedence over loading the icon URL.
        if (adIconView != null) {
            val iconParent = adIconView.parent
            // addView throws IllegalStateException for a child that still has a parent, so the
            // icon view is detached first.
            if (iconParent != null && iconParent is ViewGroup) {
                iconParent.removeView(adIconView)
            }
            iconGroup.addView(adIconView)
            prepareInfo.iconView = adIconView
            clickViewList.add(adIconView)
            iconGroup.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(iconImageUrl)) {
            iconGroup.addView(iconImageView)
            iconImageView.setImage(iconImageUrl)
            prepareInfo.iconView = iconImageView
            clickViewList.add(iconImageView)
            iconGroup.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the text
            // views.
            iconGroup.visibility = View.INVISIBLE
        }

        // 点击按钮
        val callToActionButton = layout.getCtaView()
        val callToActionText = adMaterial?.callToActionText ?: ""
        if (!TextUtils.isEmpty(callToActionText)) {
            callToActionButton.text = callToActionText
            prepareInfo.ctaView = callToActionButton
            clickViewList.add(callToActionButton)
            callToActionButton.visibility = View.VISIBLE
        } else {
            callToActionButton.visibility = View.GONE
        }

        // Media is bound only when both the ad material and a media container exist.
        val mediaContainer = layout.getMediaContainer()
        adMaterial?.also { adMaterial ->
            if (mediaContainer != null) {
                // A non-null media view is preferred; otherwise the image URLs are used.
                val mediaView = adMaterial.getAdMediaView(mediaContainer)
                val mainImageWidth = adMaterial.mainImageWidth
                val mainImageHeight = adMaterial.mainImageHeight
                val mainImageUrl = adMaterial.mainImageUrl ?: ""
                val imageUrlList = adMaterial.imageUrlList ?: emptyList()
                if (ValtaRaLog.debugEnabled) {
                    Log.i(
                        ValtaRaLog.TAG,
                        NativeAdDetailMessage(
                            mainImageWidth,
                            mainImageHeight,
                            mediaView,
                            imageUrlList,
                            mainImageUrl
                        )()
                    )
                }
                // Removes the previous ad's media before adding new content.
                mediaContainer.removeAllViews()
                val adMediaParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER
                }

                // The media view goes into the click list but is not set as
                // prepareInfo.mainImageView.
                if (mediaView != null) {
                    if (mediaView.parent != null) {
                        (mediaView.parent as? ViewGroup)?.removeView(mediaView)
                    }

                    mediaView.layoutParams = adMediaParams
                    clickViewList.add(mediaView)
                    mediaContainer.addView(mediaView, adMediaParams)
                    mediaContainer.visibility = View.VISIBLE
                } else {
                    // Fallback order: more than one image URL gives a grid, otherwise a main image
                    // URL gives one large image, otherwise the container is hidden.
                    val imageCount = imageUrlList.size
                    if (imageCount > 1) {
                        // Height wraps content because each child image gets its own explicit
                        // height.
                        val replaceParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                            gravity = Gravity.CENTER
                        }

                        val topOnMultipleImageView = TopOnMultipleImageView(context, null)
                        topOnMultipleImageView.removeAllViews()
                        // The gap is applied as padding on all four sides of each image.
                        val gap = topOnMultipleImageView.gap
                        // Uses the screen width in pixels, not the container's width.
                        val maxWidth =
                            topOnMultipleImageView.context.resources.displayMetrics.widthPixels
                        imageUrlList.forEach { url ->
                            val image = ATNativeImageView(topOnMultipleImageView.context)
                            image.setImage(url)
                            image.setPadding(gap, gap, gap, gap)

                            // 默认高度按 600/1024 的比例计算，有图片宽高时按图片比例计算
                            val height = 600 * maxWidth / imageCount / 1024
                            // The default height uses integer math, e.g. maxWidth 1080 and 3
                            // images: 600*1080=648000, /3=216000, /1024=210.
                            val imageAdapterParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
                            // When the main image size is known, its aspect ratio is used for
                            // every child, e.g. 1200x800 with 1080 and 3 images:
                            // 800*1080/3=288000, /1200=240.
                            if (mainImageWidth > 0 && mainImageHeight > 0) {
                                val width = mainImageHeight * maxWidth / imageCount
                                imageAdapterParams.height = width / mainImageWidth
                            }
                            // Equal weights share the space evenly among the images.
                            imageAdapterParams.weight = 1.0f
                            topOnMultipleImageView.addView(image, imageAdapterParams)
                        }
                        clickViewList.add(topOnMultipleImageView)

                        // The whole grid is registered as the main image view and is clickable as
                        // one unit.
                        prepareInfo.mainImageView = topOnMultipleImageView
                        mediaContainer.addView(topOnMultipleImageView, replaceParams)
                        mediaContainer.visibility = View.VISIBLE
                    } else if (!TextUtils.isEmpty(mainImageUrl)) {// 大图
                        // A single large image fills the container and is centred.
                        val nativeImageView = ATNativeImageView(context)
                        nativeImageView.setImage(mainImageUrl)
                        nativeImageView.layoutParams = adMediaParams
                        clickViewList.add(nativeImageView)
                        mediaContainer.addView(nativeImageView, adMediaParams)
                        prepareInfo.mainImageView = nativeImageView
                        mediaContainer.visibility = View.VISIBLE
                    } else {
                        // With no media view and no URLs, the container is emptied and takes no
                        // space.
                        mediaContainer.removeAllViews()
                        mediaContainer.visibility = View.GONE
                    }
                }
            }
        }

        // The ad-choice image and the logo container are alternatives, and only one of them is
        // shown.
        val adChoicesIcon = layout.getAdChoiceView()
        val logoFrame = layout.getLogoContainer()
        // Clears the previous logo so a reused layout starts empty.
        logoFrame.removeAllViews()
        val adLogoView = adMaterial?.adLogoView
        if (ValtaRaLog.debugEnabled) {
            Log.i(ValtaRaLog.TAG, {
                "TopOnNativeAdShower, bindReaderView: " +
                        "adLogoView is null? ${adLogoView == null}, " +
                        "logoContainer.childCount: ${logoFrame.childCount}, " +
                        "iconImageUrl: ${iconImageUrl}"
            }())
        }
        // A logo view from the SDK wins: the ad-choice icon is hidden, and prepareInfo.adLogoView
        // is not set in this branch.
        if (adLogoView != null) {
            adChoicesIcon.visibility = View.GONE
            logoFrame.visibility = View.VISIBLE
            // Detached for the same single-parent reason as the icon view.
            val parent = adLogoView.parent as? ViewGroup
            parent?.removeView(adLogoView)
            logoFrame.removeAllViews()
            logoFrame.addView(adLogoView)
        } else {
            // Without a logo view, the URL is tried first, then the bitmap.
            logoFrame.visibility = View.GONE

            // 广告logo url
            val adChoiceIconUrl = adMaterial?.adChoiceIconUrl ?: ""

            // 广告logo
            val adLogoBitmap = adMaterial?.adLogo
            if (ValtaRaLog.debugEnabled) {
                Log.i(ValtaRaLog.TAG, {
                    "TopOnNativeAdShower, bindReaderView: " +
                            "adChoiceIconUrl: ${adChoiceIconUrl}, " +
                            "adLogoBitmap: ${adLogoBitmap}"
                }())
            }
            if (!TextUtils.isEmpty(adChoiceIconUrl)) {// 广告logo 图片地址
                adChoicesIcon.setImage(adChoiceIconUrl)
                // Only the URL path registers the icon as the ad logo view; the bitmap path just
                // displays it.
                prepareInfo.adLogoView = adChoicesIcon

                adChoicesIcon.visibility = View.VISIBLE
            } else if (adLogoBitmap != null) {// 广告logo 图片
                adChoicesIcon.setImageBitmap(adLogoBitmap)
                adChoicesIcon.visibility = View.VISIBLE
            } else {
                // Clears any bitmap left from an earlier ad before hiding the view.
                adChoicesIcon.setImageBitmap(null)
                adChoicesIcon.visibility = View.GONE
            }
        }

        // Hands all the views collected above to the SDK as click targets.
        prepareInfo.clickViewList = clickViewList

        // The CTA button is the only creative click view and is added whether or not it was shown;
        // the cast that follows throws ClassCastException if prepareInfo is not an
        // ATNativePrepareExInfo.
        val creativeClickViewList = ArrayList<View>()
        creativeClickViewList.add(callToActionButton)

        (prepareInfo as ATNativePrepareExInfo).creativeClickViewList = creativeClickViewList

        if (ValtaRaLog.debugEnabled) {
            Log.i(ValtaRaLog.TAG, BindEndMessage())
        }
    }
}
