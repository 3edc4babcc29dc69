/*
 * Inflates the exit layout and fills its ad frame with the big native layout. When mNativeRateAd
 * is null, populateUnifiedNativeAdView returns without touching the frame.
 */
package com.quavidor.voicerecodeing.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.newui.ExitActivity

/**
 * Exit sheet with the exit native ad (AdmobAdManager.mNativeRateAd). Exit runs onExit, then closes the app;
 * cancel only closes the sheet.
 */
class ExitDialogNative(private val onExit: () -> Unit) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_navigation_exit, container, false)
        AdmobAdManager.getInstance().populateUnifiedNativeAdView(
            requireActivity(),
            view.findViewById<FrameLayout>(R.id.ad_frame),
            AdmobAdManager.getInstance().mNativeRateAd,
            true,
            false
        )
        // The !! makes a layout without btn_cancel or tv_exit fail at once with a
        // NullPointerException.
        view.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_exit)!!.setOnClickListener {
            // The context is read before dismiss(), while the fragment is still attached, and is
            // kept for exitApplication after onExit has run.
            val context = requireContext()
            dismiss()
            onExit()
            ExitActivity.exitApplication(context)
        }
        return view
    }
}
