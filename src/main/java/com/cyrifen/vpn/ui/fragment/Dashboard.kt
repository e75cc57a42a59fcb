/*
 * Runs the VPN home screen: it shows the chosen server, starts and stops the VPN, mirrors the
 * service's connection state in the UI and loads AdMob or Facebook ads for users who are not
 * premium. A connect tap or a server-list broadcast sets ConnectCommand and calls startVPN.
 * startVPN gets VPN consent and reaches onActivityResult, which creates a profile for the saved
 * best server and starts OpenVpnService. The VPNConnector built in onResume passes each service
 * update to UpdateUI, which reacts to state changes and, while connected, refreshes traffic and
 * elapsed time. The disconnect dialog is shared: the native-ad loaders may create it first and
 * fill its ad slot, and Disconnect_vpn later reuses it. All view access goes through a binding
 * held in the companion object, so onCreateView must run before any callback touches the UI.
 */
package com.cyrifen.vpn.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blongho.country_data.World
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyrifen.vpn.R
import com.cyrifen.vpn.databinding.DisconnectWindowLayoutBinding
import com.cyrifen.vpn.databinding.FragmentHomeScreenBinding
import com.cyrifen.vpn.helpers.Ad_Module.Ads
import com.cyrifen.vpn.helpers.Application
import com.cyrifen.vpn.helpers.CacheManager
import com.cyrifen.vpn.openconnect.core.OpenVpnService
import com.cyrifen.vpn.openconnect.core.ProfileManager
import com.cyrifen.vpn.openconnect.core.VPNConnector
import com.cyrifen.vpn.ui.premium.Premium
import com.cyrifen.vpn.ui.server.Server
import com.cyrifen.vpn.utils.Constant

import java.util.ArrayList
import java.util.Date

/**
 * State is split between fields here, the shared binding in the companion object and the
 * CacheManager session, which supplies the best server, the premium status and the ad unit ids.
 */
class Dashboard : Fragment(){

    /**
     * Facebook banner, created in showBannerad's non-AdMob branch and added straight to the banner
     * container.
     */
    private var adView_facebook: com.facebook.ads.AdView? = null
    /**
     * Current Facebook native ad; load_fb_native_refresh replaces it on each call, and its
     * listener ignores loads that belong to any earlier instance.
     */
    private var nativeAd_refresh: com.facebook.ads.NativeAd? = null
    /**
     * Facebook interstitial, used by show_intersetial_ads only when no AdMob interstitial is held.
     */
    private var fbinterstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Built on first use with requireContext(), so the first access must come after the fragment
     * is attached; onCreateView is the earliest caller here.
     */
    private  val session by lazy {

        var cacheManager = CacheManager(requireContext())
        return@lazy cacheManager
    }
    /**
     * AdMob banner; onCreateView creates it before calling showBannerad, which dereferences it
     * with !!, and leaves it null for premium users.
     */
    var adView: com.google.android.gms.ads.AdView? = null
    /**
     * Loaded AdMob interstitial, or null when none is ready; show_intersetial_ads checks it first
     * and its callbacks clear it, so one loaded ad is shown once.
     */
    var connect_interstitial: com.google.android.gms.ads.interstitial.InterstitialAd ?=null
    /**
     * Replaced in every onResume; Disconnect_vpn stops the VPN through its service and UpdateUI
     * reads its traffic deltas.
     */
    var mConn: VPNConnector?=null
    /**
     * Last service reported through mConn's onUpdate; the connect button reads its state, so it
     * stays null until the first update arrives.
     */
    private var OpenService: OpenVpnService?=null
    /**
     * Disconnect confirmation dialog, created lazily by whichever of Disconnect_vpn, refreshAd or
     * inflateAd_refresh runs first, then reused, so a native ad placed in it earlier appears when
     * the user disconnects.
     */
    var dialog_connect_Activity: Dialog?=null
    /**
     * Set only when Disconnect_vpn creates the dialog; if an ad loader created it first this stays
     * null, which is why the buttons are found through the dialog itself.
     */
    var dialogBinding: DisconnectWindowLayoutBinding?=null
    var nativeAd_connect_refresh: NativeAd? = null
    var nativeAdLayout: NativeAdLayout? = null

    // Connecting Animation
    private var ActiveAnimation: Boolean?=null
    /**
     * Built by PlayButtonAnimation and kept, so a status value it does not handle restarts the
     * last animation built.
     */
    private var PlayButtonAnim: Animation?=null
    /**
     * True only from a connect started on this screen reaching state 5 until the next state 6; it
     * gates the live traffic and timer refresh in UpdateUI.
     */
    private var shouldShowTimer = false
    /**
     * Set by the connect tap and the server-list receiver just before startVPN, and cleared in the
     * first state 5 update, so the connected styling, start time and interstitial apply only to
     * connections begun from this screen.
     */
    private var ConnectCommand=false
    // connection states: 1 and 4 connecting, 5 connected, 6 disconnected
    private var mConnectionState = 6


    // Handles the server picked on the server list (Server_Adapter's "receiver_connection" broadcast)
    var receiver_connection: BroadcastReceiver = object : BroadcastReceiver() {
        // Acts only while Constant.RUN is set and the fragment is added, and resets RUN afterwards
        // in every case, so each time RUN is set one broadcast gets through. A premium_ornot extra
        // of true connects to session.bestServer_vray; false, or a missing extra, opens the
        // Premium screen.
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context, intent: Intent) {
            val Status=intent.getBooleanExtra("premium_ornot", false)
            if (Constant.RUN){
                if (isAdded){
                    if (Status){

                        // bestServer_vray and its country name must already be saved, since both
                        // are dereferenced with !!; the same name picks the flag through
                        // World.getFlagOf.
                        binding.locationView.setText(session.bestServer_vray!!.openC_country_name)
                        binding.imgFlg.setImageResource(World.getFlagOf(session.bestServer_vray!!.openC_country_name!!))
                        this@Dashboard.ConnectCommand = true
                        if(ActiveAnimation!!){
                            PlayButtonAnimation(1)
                        }
                        startVPN()
                    }
                    else{
                        Premium(requireActivity(), R.style.Theme_CyriFen).show()
                    }
                }
            }
            Constant.RUN=false
        }
    }
    /**
     * Inflates the binding into the companion field, wires the three click targets and starts ads
     * unless premium_status is saved as true; a missing key counts as not premium, so a first run
     * shows ads.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home__screen, container, false)
        binding.lifecycleOwner = this
        binding.subscriptionLl.setOnClickListener {
           Premium(requireActivity(), R.style.Theme_CyriFen).show()
        }
        binding.locationView.setOnClickListener {
            startActivity(Intent(requireActivity(), Server::class.java))
        }
        // The tap toggles: when connected (state 5) it asks for confirmation through
        // Disconnect_vpn, and in any other state it starts a new connection. OpenService is
        // dereferenced with !!, so this relies on a service update having arrived from the
        // connector set up in onResume.
        binding.imgStts.setOnClickListener {
            if(OpenService!!.connectionState == 5)
            {
                binding.animationView.visibility=View.INVISIBLE
                Disconnect_vpn()
            }
            else{
                binding.animationView.visibility=View.VISIBLE
                this.ConnectCommand =true
                if(ActiveAnimation!!){
                    PlayButtonAnimation(1)
                }
                startVPN()
            }
        }
        // ActiveAnimation must be non-null before any click or broadcast reaches the !! checks;
        // setting it to false here leaves the play-button animations off.
        ActiveAnimation=false
        if (session.isexist_savedCredentials("premium_status")){
            if (!session.getpremiumstatus("premium_status")){
                // adView must exist before showBannerad runs; the Ads activity is started before
                // the banner, interstitial and native requests are made.
                adView= com.google.android.gms.ads.AdView(requireActivity())
                startActivity(Intent(requireActivity(), Ads::class.java))
                showBannerad()
                loadintersetial()
                loadnativead()
            }
        }
        else{
            adView= com.google.android.gms.ads.AdView(requireActivity())
            startActivity(Intent(requireActivity(), Ads::class.java))
            showBannerad()
            loadintersetial()
            loadnativead()
        }
        return binding.root
    }
    /**
     * A fresh VPNConnector is created on each resume, and each onUpdate stores the service and
     * forwards it to UpdateUI, which is the only path that sets OpenService. The saved server is
     * then shown: a server name containing the optimal_server string gets the generic f_0 flag and
     * that label, and any other gets its country's flag and name.
     */
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        mConn = object : VPNConnector(requireActivity(), false) {
            override fun onUpdate(s: OpenVpnService) {
                this@Dashboard.OpenService =s
                this@Dashboard.UpdateUI(this@Dashboard.OpenService!!)


            }
        }

        //put the default server set to the server name
        if (session.bestServer_vray!=null){
            // The test is on the server name, but the label shown in the else branch is the
            // country name.
            if (session.bestServer_vray!!.openC_server_name!!.contains(getString(R.string.optimal_server))){
                binding.imgFlg.setImageResource(R.drawable.f_0)
                // show the default server name optimal server
                binding.locationView.text = getString(R.string.optimal_server)
            }
            else{

                binding.imgFlg.setImageResource(World.getFlagOf(session.bestServer_vray!!.openC_country_name!!))
                binding.locationView.text = session.bestServer_vray!!.openC_country_name
            }
        }
    }

    /**
     * Registration uses Application.context, which must be set by then; the matching unregister is
     * in onDestroy, not onStop.
     */
    override fun onStart() {
        // receiver for the server picked on the server list
        LocalBroadcastManager.getInstance(Application.context!!).registerReceiver(
            receiver_connection,
            IntentFilter("receiver_connection")
        )
        super.onStart()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(Application.context!!).unregisterReceiver(receiver_connection);
        super.onDestroy()
    }

    /**
     * Runs on every service update. The when block runs only when the state differs from
     * mConnectionState, so one-time styling, the start time and the interstitial happen once per
     * transition; the part after it runs on every call. Example: updates 6, 4, 4, 5, 5 run the
     * block for the first 4 and the first 5 only (6 matches the initial value), while a connect
     * begun here refreshes stats on both 5s.
     */
    fun UpdateUI(service: OpenVpnService) {
        val state = service.connectionState
        if (isAdded){
            // startActiveDialog is called on every update while the fragment is added, not only
            // when the state changes.
            service.startActiveDialog(requireActivity())
        }


        if (mConnectionState != state ) {
            when (state) {
                // Connecting: disabling the button blocks taps until the state 5 or 6 branch
                // re-enables it, and both images are dimmed to alpha 100 of 255.
                1, 4->{

                    binding.imgStts.isEnabled = false
                    binding.play.text= Application.context!!.getString(R.string.connecting_status)
                    binding.animationView.visibility=View.VISIBLE
                    binding.play.setTextColor(resources.getColor(R.color.red_text))
                    binding.imgStts.setImageResource(R.drawable.connected)
                    binding.imgStts.imageAlpha=100
                    binding.imgFlg.imageAlpha=100

                }
                5->{
                    // A 5 reached without ConnectCommand only updates mConnectionState; the button
                    // keeps whatever the previous branch set and the timer stays off.
                    if (this.ConnectCommand) {
                        binding.animationView.visibility=View.INVISIBLE
                        binding.play.text= Application.context!!.getString(R.string.connected_status)
                        binding.play.setTextColor(resources.getColor(R.color.green_text))

                        binding.play.visibility=View.VISIBLE
                        binding.imgStts.isEnabled = true
                        this.ConnectCommand =false
                        binding.imgStts.imageAlpha=255
                        binding.imgFlg.imageAlpha=255
                        binding.imgStts.setImageResource(R.drawable.connected)
                        // The start time is written into the service, so formatElapsedTime below
                        // measures from this moment.
                        service.startTime = Date()

                        //Active Timmer
                        this.shouldShowTimer = true


                        // show ad on connecting
                        show_intersetial_ads()
                        if( ActiveAnimation==true){
                            PlayButtonAnimation(0)
                        }
                    }
                }
                // Disconnected: resets the button and the flag and stops the timer refresh; the
                // button's alpha is restored only when ActiveAnimation is false.
                6->{

                    binding.animationView.visibility=View.INVISIBLE
                    binding.imgStts.setImageResource(R.drawable.disconnected)
                    binding.play.visibility=View.VISIBLE
                    binding.play.text=  Application.context!!.getString(R.string.connect)
                    binding.play.setTextColor(resources.getColor(R.color.red_text))
                    binding.imgStts.setEnabled(true)
                    if (!ActiveAnimation!!){
                    binding.imgStts.imageAlpha=255
                    }
                    binding.imgFlg.setEnabled(true)
                    binding.imgFlg.imageAlpha=255

                    this.shouldShowTimer = false
                }

            }

            // After this line mConnectionState always equals state, so the later mConnectionState
            // == 6 test is the same as state == 6.
            mConnectionState = state
        }


        // While connected with the timer on, rx and tx come from mConn's deltaStats, and elapsed
        // time is measured from the service.startTime set at the state 5 transition.
        if (state == 5) {
            if (shouldShowTimer) {
                binding.play.text= Application.context!!.getString(R.string.connected_status)
                binding.animationView.visibility=View.INVISIBLE
                binding.play.setTextColor(resources.getColor(R.color.green_text))
                binding.imgStts.setImageResource(R.drawable.connected)
                binding.downloadSpeed.text  = OpenVpnService.humanReadableByteCount(mConn!!.deltaStats.rxBytes, true)
                binding.uploadScreen.text  = OpenVpnService.humanReadableByteCount(mConn!!.deltaStats.txBytes, true)
                binding.timeInfoTv.text  = OpenVpnService.formatElapsedTime(service.startTime.time)
            }
        } else {
            // Disconnected: the duration text returns to the duration_val placeholder.
            if (mConnectionState == 6) {
                binding.play.setTextColor(resources.getColor(R.color.red_text))
                this.shouldShowTimer = false
                binding.timeInfoTv.text  = Application.context!!.getString(R.string.duration_val)
            }
        }
    }


    // start vpn service
    private fun startVPN() {
        // VpnService.prepare returns null when this app already holds VPN consent, or otherwise an
        // Intent for the system consent screen; an exception from prepare ends the attempt with no
        // UI change.
        val vpnIntent = try {
            VpnService.prepare(requireActivity())
        } catch (re: Exception) {

            return
        }

        // While consent is pending, the consent screen's answer comes back to onActivityResult
        // with request code 0; if the screen cannot be launched, nothing further happens.
        if (vpnIntent != null) {

            try {
                startActivityForResult(vpnIntent, 0)
            } catch (are: Exception) {

            }
        } else {
            // Consent is already held, so the result handler is called directly with RESULT_OK,
            // and both paths start the service from one place.
            onActivityResult(0, RESULT_OK, null)
        }
    }

    // disconnect vpn service
    fun Disconnect_vpn(){

        // The dialog is created once and reused; this branch uses a data-bound layout, while the
        // ad loaders may create it first by setting the same layout by id.
        if(dialog_connect_Activity==null){
            dialogBinding= DataBindingUtil.inflate(
                LayoutInflater.from(
                    requireActivity()),
                R.layout.disconnect_window_layout,
                null,
                false)
            dialog_connect_Activity= Dialog(requireActivity())

            dialog_connect_Activity!!.setContentView(dialogBinding!!.root)
        }



        // Buttons are looked up through the dialog rather than dialogBinding, so this works
        // whichever code created the dialog; listeners are reassigned on each call and replace the
        // previous ones.
        val cancel_btn=dialog_connect_Activity!!.findViewById<Button>(R.id.btn_cncl)
        val save_btn=dialog_connect_Activity!!.findViewById<Button>(R.id.btn_dscnt)
        // Confirm closes the dialog, tries to show an interstitial, then asks the connected
        // service to stop; UpdateUI's state 6 branch resets the screen once the service reports
        // that state.
        save_btn.setOnClickListener { v: View? ->


            dialog_connect_Activity!!.dismiss()
            show_intersetial_ads()
            this.mConn!!.service.stopVPN()
        }
        cancel_btn.setOnClickListener { v: View? ->

            dialog_connect_Activity!!.dismiss()

        }
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // close it.
        dialog_connect_Activity!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog_connect_Activity!!.setCancelable(false)

        dialog_connect_Activity!!.show()

    }

    // play animation functionality
    fun PlayButtonAnimation(AnimationStatus: Int) {
        // Status 0 builds a pulse: the image scales to 102% and back, pivoting at its horizontal
        // centre and bottom edge, 350 ms each way, forever. Status 1 builds an endless 500 ms full
        // turn around the centre. Any other value leaves PlayButtonAnim unchanged and starts it
        // again.
        when (AnimationStatus) {
            0 -> {
                PlayButtonAnim = ScaleAnimation(
                    1f,
                    1.02f,
                    1f,
                    1.02f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    1.0f
                )
                PlayButtonAnim!!.duration = 350
                PlayButtonAnim!!.repeatCount = ScaleAnimation.INFINITE
                PlayButtonAnim!!.repeatMode = ScaleAnimation.REVERSE
            }
            1 -> {
                PlayButtonAnim = RotateAnimation(
                      0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                PlayButtonAnim!!.duration = 500
                PlayButtonAnim!!.repeatCount = ScaleAnimation.INFINITE
            }
        }
        binding.imgStts.startAnimation(PlayButtonAnim)
    }

     /**
      * Handles the VPN consent result, whether it comes from the system screen or from the direct
      * call in startVPN; the hosting activity's result is set to the same code.
      */
     override fun onActivityResult(requestCode: Int, resultCode: Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        requireActivity().setResult(resultCode)

        if (resultCode == RESULT_OK) {
            // The profile list is emptied first, so no earlier profile remains beside the one
            // created here for bestServer_vray's openC_ip, whose UUID is passed to the service.
            ProfileManager.mProfiles.clear()

            var uuid:String = ProfileManager.create(
                session.bestServer_vray!!.openC_ip).uuid.toString()



            // The service is started with startService and gets the profile's UUID under this
            // extra key.
            var intent =  Intent(requireActivity(), OpenVpnService::class.java)
            intent.putExtra("com.cyrifen.vpn.openconnect.UUID", uuid)
            requireActivity().startService(intent)
        }
        else{
            // Consent refused or cancelled: with animations on, the button switches from spinning
            // to the pulse.
            if (ActiveAnimation!!){
                PlayButtonAnimation(0)
            }

        }
    }

    /**
     * The saved is_enabled value picks the ad network: a value containing "admob" means AdMob and
     * anything else means Facebook; with no saved value, no interstitial is loaded. loadnativead
     * and showBannerad follow the same rule.
     */
    fun loadintersetial(){
        if ( session.isexist_savedCredentials("is_enabled"))
        {
            if (session.getuser_vpndata("is_enabled").contains("admob")){
                loadadmobintersetial()
            }
            else{
                loadfacebookintersetial()
            }
        }

    }

    /**
     * Skips the request when no AdMob interstitial id is saved; on success the ad is stored for
     * show_intersetial_ads, and on failure the slot is cleared.
     */
    private fun loadadmobintersetial() {
        if(session.getuser_vpndata("admob_interstital_id").isNotEmpty()){
            var adRequest = AdRequest.Builder().build()
            InterstitialAd.b(
                Application.context!!,session.getuser_vpndata("admob_interstital_id"),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad( loadAdError:LoadAdError) {
                        // Handle the error
                        connect_interstitial = null

                    }

                    override fun onAdLoaded( interstitialAd: InterstitialAd) {

                        connect_interstitial = interstitialAd
                    }
                })
        }

    }

    /**
     * Creates a new Facebook interstitial for the saved id on each call, replacing the previous
     * object. Its listener reloads after a dismissal and after an error (destroying the failed ad
     * first), so a fresh request follows each shown or failed ad.
     */
    private fun loadfacebookintersetial(){

            fbinterstitialAd =  com.facebook.ads.InterstitialAd(Application.context, session.getuser_vpndata("fbAd_interstital_id"))
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    loadfacebookintersetial()
                }

                override fun onError(ad: Ad, adError: AdError) {
                    // Ad error callback
                    fbinterstitialAd?.destroy()
                    loadfacebookintersetial()
                }

                override fun onAdLoaded(ad: Ad) {
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }
            }

        fbinterstitialAd!!.loadAd(
            fbinterstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build())

    }

    /**
     * Called when a connect completes and when a disconnect is confirmed. AdMob wins when an ad is
     * held; the callback below clears the reference on show, failure or dismissal so the same ad
     * is not reused, and reloads after failure or dismissal. The Facebook ad is shown only once it
     * has finished loading; otherwise nothing is shown.
     */
    fun show_intersetial_ads() {
        if (connect_interstitial != null)
        {
            connect_interstitial!!.e(requireActivity());
            connect_interstitial!!.c(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    connect_interstitial = null
                }

                override fun onAdFailedToShowFullScreenContent( adError: com.google.android.gms.ads.AdError ) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    connect_interstitial = null

                    loadadmobintersetial()
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    if (connect_interstitial != null) {
                        connect_interstitial = null
                    }
                    loadadmobintersetial()
                }
            })
        } else if (fbinterstitialAd != null) {
            // Ad was loaded, show it!
            if (fbinterstitialAd!!.isAdLoaded()) {
                fbinterstitialAd!!.show();
            }
        }
    }

    /**
     * Native ads go into the disconnect dialog, not the dashboard. The AdMob path also needs a
     * saved native id, while the Facebook path loads with whatever fbAd_native_id holds.
     */
    fun loadnativead(){

            if (session.isexist_savedCredentials("is_enabled")){

                val data = session.getuser_vpndata("is_enabled")
                if(data.contains("admob")){
                    if(session.getuser_vpndata("admob_native_id").isNotEmpty()){
                        refreshAd()

                    }
                }
                else{
                    load_fb_native_refresh()
                }
            }


    }

    /**
     * The lambda stores the ad it receives and renders it into the dialog's disconnect_native_ad
     * container, creating the dialog if needed; the container is emptied first, so only the latest
     * ad is shown.
     */
    private fun refreshAd() {
        val builder = AdLoader.Builder(requireActivity(), session.getuser_vpndata("admob_native_id"))
        builder.c { unifiedNativeAd ->
        nativeAd_connect_refresh = unifiedNativeAd
            if(dialog_connect_Activity==null){
                dialog_connect_Activity= Dialog(requireActivity())

                dialog_connect_Activity!!.setContentView(R.layout.disconnect_window_layout)
            }
            val adContainer = dialog_connect_Activity!!.findViewById<FrameLayout>(R.id.disconnect_native_ad)


            val adView = layoutInflater
                .inflate(R.layout.disconnect_dialog_ad_layout, null) as NativeAdView
            // This method sets the text, images and the native ad, etc into the ad
            // view.
            populateUnifiedNativeAdView(nativeAd_connect_refresh!!, adView)
            adContainer.removeAllViews()
            adContainer.addView(adView)
        }
        val videoOptions = VideoOptions.Builder().b(false).a()
        val adOptions = NativeAdOptions.Builder().h(videoOptions).a()
        builder.f(adOptions)
        // The listener only calls the base methods, so a failed load leaves the container as it
        // was.
        val adLoader = builder.e(object : AdListener() {
            override fun onAdFailedToLoad( loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)

            }
            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        }).a()
        adLoader.a(AdRequest.Builder().build())

    }

    /**
     * Binds the layout's asset views by id, fills them from nativeAd and hands the view to the SDK
     * last, after every asset is set. Each optional asset is hidden when missing: the icon with
     * GONE, which frees its space, and the others with INVISIBLE, which keeps theirs.
     */
    private fun populateUnifiedNativeAdView( nativeAd: NativeAd,  adView: NativeAdView) {
        // Set the media view.
        adView!!.setMediaView(adView!!.findViewById<com.google.android.gms.ads.nativead.MediaView>(R.id.ad_media))

        // Set other ad assets.
        adView!!.setHeadlineView(adView!!.findViewById(R.id.ad_headline))
        adView!!.setBodyView(adView!!.findViewById(R.id.ad_body))
        adView!!.setCallToActionView(adView!!.findViewById(R.id.ad_call_to_action))
        adView!!.setIconView(adView!!.findViewById(R.id.ad_app_icon))
        adView!!.setPriceView(adView!!.findViewById(R.id.ad_price))
        adView!!.setStarRatingView(adView!!.findViewById(R.id.ad_stars))
        adView!!.setStoreView(adView!!.findViewById(R.id.ad_store))
        adView!!.setAdvertiserView(adView!!.findViewById(R.id.ad_advertiser))

        (adView?.headlineView as TextView).text = nativeAd?.e()

        // Optional assets are hidden when missing.
        if (nativeAd?.c() == null) {
            adView!!.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView!!.bodyView!!.visibility = View.VISIBLE
            (adView!!.bodyView as TextView).text = nativeAd.c()
        }
        if (nativeAd?.d() == null) {
            adView!!.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView!!.callToActionView!!.visibility = View.VISIBLE
            (adView!!.callToActionView as Button).text = nativeAd.d()
        }
        if (nativeAd?.f() == null) {
            adView!!.iconView!!.visibility = View.GONE
        } else {
            (adView!!.iconView as ImageView).setImageDrawable(nativeAd.f()!!.a())
            adView!!.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd?.g() == null) {
            adView!!.priceView!!.visibility = View.INVISIBLE
        } else {
            adView!!.priceView!!.visibility = View.VISIBLE
            (adView!!.priceView as TextView).text = nativeAd.g()
        }
        if (nativeAd?.j() == null) {
            adView!!.storeView!!.visibility = View.INVISIBLE
        } else {
            adView!!.storeView!!.visibility = View.VISIBLE
            (adView!!.storeView as TextView).text = nativeAd.j()
        }
        if (nativeAd?.i() == null) {
            adView!!.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView!!.starRatingView as RatingBar).rating = nativeAd.i()!!.toFloat()
            adView!!.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd?.b() == null) {
            adView!!.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView!!.advertiserView as TextView).text = nativeAd.b()
            adView!!.advertiserView!!.visibility = View.VISIBLE
        }

        // Hand the populated view over to the Google Mobile Ads SDK.
        adView?.setNativeAd(nativeAd)

    }
    /**
     * On the AdMob path a saved banner id is required; the request is sent before the listener is
     * attached, and the container is made visible and filled only once a load succeeds.
     */
    fun showBannerad(){
        if ( this.session.isexist_savedCredentials("is_enabled"))
        {
            val data = session.getuser_vpndata("is_enabled")
            if (data.contains("admob")){
                if (this.session.getuser_vpndata("admob_banner_id").isNotEmpty()) {

                    adView!!.setAdSize(AdSize.i)
                    adView!!.setAdUnitId(this.session.getuser_vpndata("admob_banner_id"))
                    var adRequest = AdRequest.Builder().build()
                    adView!!.loadAd(adRequest)
                    adView!!.setAdListener(object : com.google.android.gms.ads.AdListener() {
                        override fun onAdLoaded() {
                            binding.bannerad.visibility = View.VISIBLE
                            binding.bannerad.removeAllViews()
                            binding.bannerad.addView(adView)
                        }


                        override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) {
                        }

                        override fun onAdImpression() {
                        }
                    })

                }
            }
            else{

                // On the Facebook path a height-50 banner is added and shown at once, then loaded,
                // with no check that the id is set.
                adView_facebook = com.facebook.ads.AdView(Application.context!!, session.getuser_vpndata("fbAd_banner_id"), com.facebook.ads.AdSize.BANNER_HEIGHT_50)

                binding.bannerad.visibility = View.VISIBLE
                binding.bannerad.removeAllViews()
                binding.bannerad.addView(adView_facebook)
                adView_facebook!!.loadAd()

            }



        }
    }

    /**
     * Starts a new Facebook native ad for the saved id, replacing nativeAd_refresh. The listener
     * renders only when the loaded ad is the current instance, so a late callback from a replaced
     * ad is dropped; errors are ignored and no retry is made.
     */
    fun load_fb_native_refresh()
    {

            nativeAd_refresh = com.facebook.ads.NativeAd(requireActivity(), session.getuser_vpndata("fbAd_native_id"))
            val nativeAdListener: NativeAdListener = object : NativeAdListener {
                override fun onMediaDownloaded(ad: Ad) {
                }

                override fun onError(ad: Ad, adError: AdError) {
                }

                override fun onAdLoaded(ad: Ad) {
                    if (nativeAd_refresh == null || nativeAd_refresh !== ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    inflateAd_refresh(nativeAd_refresh!!)
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }
            }

            // Request an ad
            nativeAd_refresh!!.loadAd(
                nativeAd_refresh!!.buildLoadAdConfig()
                    .withAdListener(nativeAdListener)
                    .build())



    }

    /**
     * Renders the Facebook native ad into the dialog's native_ad_refresh layout, creating the
     * dialog if needed. unregisterView runs first to drop any earlier registration of this ad
     * before it is registered again at the end.
     */
    private fun inflateAd_refresh(nativeAd: com.facebook.ads.NativeAd) {

        nativeAd.unregisterView()

        // Add the Ad view into the ad container.
        if(dialog_connect_Activity==null){
            dialog_connect_Activity= Dialog(requireActivity())

            dialog_connect_Activity!!.setContentView(R.layout.disconnect_window_layout)
        }

        nativeAdLayout = dialog_connect_Activity!!.findViewById<NativeAdLayout>(R.id.native_ad_refresh)
        nativeAdLayout!!.setVisibility(View.VISIBLE)
        val inflater = LayoutInflater.from(requireActivity())
        // Inflate the Ad view.
        val adView: View = inflater.inflate(R.layout.fb_item_native_ad, nativeAdLayout, false)
        // The dialog outlives the fragment's view, so an ad from an earlier load is replaced.
        nativeAdLayout!!.removeAllViews()
        nativeAdLayout!!.addView(adView)

        // Add the AdChoices icon
       val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
       // The container is cleared before the AdChoices view is added at index 0, so that view is
       // its only child.
       val adOptionsView = AdOptionsView(requireActivity(), nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName())
        nativeAdBody.setText(nativeAd.getAdBodyText())
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext())
        // The call-to-action button stays in the layout but is invisible when the ad has none; its
        // text is set either way.
        nativeAdCallToAction.setVisibility(if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE)
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction())
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation())

        // Register the Title, CTA button and icon to allow for clicking.
        val clickableViews: MutableList<View> = ArrayList<View>()
        // Only the title, the call-to-action and the icon go into the clickable list; the body,
        // the social context and the sponsored label are shown but not listed.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)

        // Finally, register the inflated view and the clickable views.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
    }


    companion object {

        /**
         * Held in the companion object, so one binding is shared by every Dashboard instance and
         * replaced by each onCreateView; being lateinit, reading it before the first onCreateView
         * throws.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var binding: FragmentHomeScreenBinding


    }

}
