/*
 * Loads one AdMob native ad for an ad profile and renders it into a LinearLayout that serves as
 * the loader's ad container. load calls loadNativeAd, and the AdLoader callback passes each loaded
 * ad to onNativeAdLoaded. That function discards the ad if destroy already ran, or stores it and
 * calls buildNativeLayout. buildNativeLayout inflates the template, fills and registers the asset
 * views, derives colors from the ad background customization and swaps the result into parent. The
 * destroyed flag is what ties destroy to ads that arrive later.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.ViewUtil
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class BiddingNativeAdLoader(
    context: Context,
    adProfileModel: AdProfileModel
) : BaseAdLoader(context, adProfileModel) {

    /**
     * Created once with the loader and returned by getAdContainer both before and after an ad
     * arrives; each new layout replaces its children.
     */
    private val parent = LinearLayout(context)
    private var nativeAd: NativeAd? = null
    /**
     * Set by destroy and never reset; it is checked whenever an ad arrives.
     */
    private var destroyed: Boolean = false

    fun isDestroyed() = destroyed

    fun loadNativeAd() {
        Logger.log(TAG, "load: started")

        // Google's sample native unit is used when test ads are enabled
        val adUnitId = if (adProfileModel.useTestAds(context)) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            adProfileModel.getAdUnitId()
        }
        val builder = AdLoader.Builder(context, adUnitId)

        builder.forNativeAd { nativeAd -> onNativeAdLoaded(this, nativeAd) }

        val adLoader = builder
            .withAdListener(DfpAdListener(context, this))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()
            )
            .build()

        try {
            Logger.log(TAG, "LOADE NOW")
            // Exceptions from building the request or starting the load are only logged. load
            // still sends its ad_requested event afterwards.
            adLoader.loadAd(createAdRequest(context, adProfileModel))
        } catch (e: Exception) {
            Logger.log(TAG, "load: Error occurred while trying to load")
        }
    }

    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }

    private fun buildNativeLayout() {
        Logger.log(
            TAG,
            "displayNativeAd: parent = ${parent}, " +
                    "native = ${nativeAd}, " +
                    "provider = ${nativeAd?.responseInfo?.mediationAdapterClassName}",
        )

        val layoutInflater = parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = DataBindingUtil.inflate<CdoNativeAdLayout2Binding>(
            layoutInflater,
            R.layout.cdo_native_ad_layout_2,
            null,
            false
        )
        // Falls back to black when the application instance or its color customization yields
        // null.
        val backgroundColor =
            CalldoradoApplication.getInstance(context)?.getColorCustomization()?.getAdBackgroundColor(context) ?: Color.BLACK

        // White text is chosen when its contrast against the background exceeds 1.5, otherwise
        // black. On a black background the ratio is 21, giving white; on white it is 1, giving
        // black.
        val textColor = if (
            ColorUtils.calculateContrast(Color.WHITE, backgroundColor) > 1.5
        ) {
            Color.WHITE
        } else {
            Color.BLACK
        }

        binding.nativeTemplate1TitleTv.text = nativeAd?.headline
        binding.nativeTemplateRoot.headlineView = binding.nativeTemplate1TitleTv

        // The advertiser view is registered only for a non-empty advertiser; a null or empty value
        // hides it instead.
        if (nativeAd?.advertiser?.isNotEmpty() == true) {
            binding.nativeTemplate1SponsoredTv.text = nativeAd?.advertiser
            binding.nativeTemplateRoot.advertiserView = binding.nativeTemplate1SponsoredTv
        } else {
            binding.nativeTemplate1SponsoredTv.visibility = View.GONE
        }

        binding.nativeTemplate1BodyTv.text = nativeAd?.body
        binding.nativeTemplateRoot.bodyView = binding.nativeTemplate1BodyTv

        binding.nativeTemplate1CtaBtn.text = nativeAd?.callToAction
        binding.nativeTemplate1CtaBtn.setTextColor(textColor)

        // The pressed state uses manipulateColor's result for factor .7f, and the normal state
        // uses the plain background.
        val ctaBackground = createSelectorDrawable(
            backgroundColor,
            CustomizationUtil.manipulateColor(backgroundColor, .7f)
        )
        binding.nativeTemplate1CtaBtn.background = ctaBackground
        binding.nativeTemplateRoot.callToActionView = binding.nativeTemplate1CtaBtn

        binding.nativeTemplate1Media.apply {
            // The media view is registered only when the ad has media content.
            nativeAd?.mediaContent?.let { mediaContent ->
                setMediaContent(mediaContent)
                binding.nativeTemplateRoot.mediaView = binding.nativeTemplate1Media
            }
        }

        ViewUtil.changeDrawableColor(
            binding.nativeTemplateDfpAttributionTv.background,
            backgroundColor
        )
        binding.nativeTemplateDfpAttributionTv.setTextColor(textColor)

        // Only ads served through the AdMob adapter lose the top spacer; ads from other adapters
        // keep it.
        if (
            nativeAd?.responseInfo?.mediationAdapterClassName ==
            "com.google.ads.mediation.admob.AdMobAdapter"
        ) {
            Logger.log(TAG, "buildNativeLayout: DFP layout")
            binding.nativeTemplateTopSpaceView.visibility = View.GONE
        }

        // setNativeAd runs after all asset views are assigned, so the NativeAdView registers them
        // with this ad.
        nativeAd?.let {
            binding.nativeTemplateRoot.setNativeAd(it)
        }

        // Clearing first keeps exactly one template in parent when another ad is rendered.
        parent.removeAllViews()
        parent.addView(binding.getRoot())
    }

    private fun createSelectorDrawable(
        @ColorInt normalColor: Int,
        @ColorInt pressedColor: Int
    ): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            ColorDrawable(pressedColor)
        )
        // The empty state set matches every state, so it is added after the pressed one.
        // StateListDrawable uses the first match, so adding it first would hide the pressed color.
        drawable.addState(
            intArrayOf(),
            ColorDrawable(normalColor)
        )
        return drawable
    }

    override fun load(context: Context) {
        if (!adProfileModel.shouldFill()) {
            AdDebug.log("Force no fill")
            return
        }

        loadNativeAd()

        if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventStatsEnabled()) {
            sendAdEvent(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_requested",
                    null,
                    null,
                    adProfileModel.getAdUnitId(),
                    adProfileModel.hashCode()
                )
            )
        }
    }

    /**
     * Always true, even before any ad has loaded, since parent exists from construction.
     */
    override fun hasAdView(): Boolean {
        return true
    }

    override fun getAdContainer(): ViewGroup {
        return parent
    }

    override fun destroy() {
        // The flag is set before the destroy call, so a later AdLoader callback discards its ad
        // instead of rendering it.
        destroyed = true
        nativeAd?.destroy()
    }

    companion object {
        private const val TAG = "BiddingAdLoader"

        // An ad that arrives after the loader was destroyed is released right away
        private fun onNativeAdLoaded(
            loader: BiddingNativeAdLoader,
            nativeAd: NativeAd
        ) {
            if (loader.isDestroyed()) {
                nativeAd.destroy()
                return
            }
            loader.setNativeAd(nativeAd)
            loader.buildNativeLayout()
        }
    }
}
