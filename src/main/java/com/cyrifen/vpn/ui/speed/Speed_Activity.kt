/*
 * Runs a network speed test screen: a background thread waits for a server list from
 * GetSpeedTestHostsHandler, picks the nearest server not in tempBlackList, then runs ping,
 * download and upload tests one after another. It polls each task and posts readings to the UI
 * thread. Readings turn a gauge image to an angle from getPositionByRate, and each phase keeps a
 * sample list that is passed with running indexes to g9 objects on the UI thread. The RippleSwitch
 * chooses between megabits and megabytes per second; when it is checked, each reading is divided
 * by 8. When all three phases finish, sharing shows a dialog that copies the on-screen results,
 * and onCreate loads a banner ad unless a stored premium status says otherwise.
 */
package com.cyrifen.vpn.ui.speed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.jtv7.rippleswitchlib.RippleSwitch
import com.cyrifen.vpn.R
import com.cyrifen.vpn.helpers.Application
import com.cyrifen.vpn.helpers.CacheManager
import com.cyrifen.vpn.services.GetSpeedTestHostsHandler
import com.cyrifen.vpn.services.Speed.DevilDownloadTest
import com.cyrifen.vpn.services.Speed.HttpUploadTest
import com.cyrifen.vpn.services.Speed.PingTest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Locale

/**
 * Implements the switch's check callback through onCheckChanged, which onCreate registers with
 * setOnCheckedChangeListener(this). Worker-thread code in mainrun reads the view fields and rs
 * directly, so onCreate must bind all of them before the start button can be pressed.
 */
class Speed_Activity : AppCompatActivity(), RippleSwitch.c_2{
    /**
     * Created on first use, once the Activity has a context; it backs the premium-status and
     * ad-configuration lookups.
     */
    private val session: CacheManager by lazy { CacheManager(this) }

    /**
     * Opened in onCreate from the private preferences file named "DATA".
     */
    var sharedPreferences: SharedPreferences? = null
    private var startButton: Button? = null
    private var pingTextView: TextView? = null
    private var downloadTextView: TextView? = null
    private var uploadTextView: TextView? = null
    private var mhead: TextView? = null
    private var datametartype: TextView? = null
    private var type_of_network: TextView? = null
    private var hostname: TextView? = null
    /**
     * Unit switch: checked means MB/s and unchecked means Mbps. The worker thread reads it again
     * for each reading, so a change during a run takes effect on the next pass.
     */
    private var rs: RippleSwitch? = null
    private var fdownload: TextView? = null
    private var fupload: TextView? = null
    /**
     * Gauge face image, swapped between megabyte and megabit artwork when the unit changes;
     * mainrun applies the needle rotation to the same R.id.imageView view.
     */
    private var speedface: ImageView? = null

    var speed_banner: RelativeLayout? = null
    private var bitmap: Bitmap? = null

    /**
     * Started in onCreate and again in onResume. mainrun polls isFinished on it, and sets it to
     * null after a timeout so that the next run starts a fresh fetch.
     */
    var getSpeedTestHostsHandler: GetSpeedTestHostsHandler? = null

    /**
     * Up to two decimal places for Mbps and ms, with trailing zeros dropped: 12.3456 becomes
     * "12.35" and 5.0 becomes "5".
     */
    private var dec: DecimalFormat? = null
    /**
     * Up to three decimal places for MB/s, so small byte rates still show digits: 1.23456 becomes
     * "1.235".
     */
    private var decmbs: DecimalFormat? = null
    /**
     * mainrun skips any server whose host name is in this set; onCreate starts it empty.
     */
    var tempBlackList: HashSet<String>? = null
    var toolbar_back_button_terms: ImageView? = null
    var timer: Int = 0

    private var type: Typeface? = null

    private var uiPopupMenu: i2.a_2? = null
    var listMenus: List<Any> = ArrayList()
    var doubleBackToExitPressedOnce = false

    var is_premium_speed = false

    var is_premium_home = false

    private var getToolbar_back_button_terms: ImageView? = null

    private var adView: AdView? = null
    private var adView_facebook: com.facebook.ads.AdView? = null

    private var locationname: TextView? = null
    private var flocation: TextView? = null
    private var fhost: TextView? = null
    private var fping: TextView? = null


    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_speed)
        sharedPreferences = getSharedPreferences("DATA", Context.MODE_PRIVATE)
        startButton = findViewById<Button?>(R.id.startButton)
        toolbar_back_button_terms = findViewById<ImageView>(R.id.toolbar_back_button_terms)
        speedface = findViewById<ImageView?>(R.id.imageView)
        speed_banner = findViewById<RelativeLayout?>(R.id.speed_banner)

        dec = DecimalFormat("#.##")
        decmbs = DecimalFormat("#.###")
        tempBlackList = HashSet()

        getSpeedTestHostsHandler = GetSpeedTestHostsHandler()
        // Starts fetching the server list as soon as the screen opens, so mainrun may find it
        // already finished.
        getSpeedTestHostsHandler!!.start()

        hostname = findViewById<TextView?>(R.id.host)
        pingTextView = findViewById<TextView?>(R.id.pingTextView)
        type_of_network = findViewById<TextView?>(R.id.type)
        mhead = findViewById<TextView?>(R.id.heder)
        datametartype = findViewById<TextView?>(R.id.datametartype)
        downloadTextView = findViewById<TextView?>(R.id.downloadTextView)
        uploadTextView = findViewById<TextView?>(R.id.uploadTextView)
        fdownload = findViewById<TextView?>(R.id.textView2)
        fupload = findViewById<TextView?>(R.id.textView3)
        fdownload!!.setTypeface(type)
        fupload!!.setTypeface(type)
        type_of_network!!.setTypeface(type)
        mhead!!.setTypeface(type)
        datametartype!!.setTypeface(type)
        downloadTextView!!.setTypeface(type)
        uploadTextView!!.setTypeface(type)
        hostname!!.setTypeface(type)
        pingTextView!!.setTypeface(type)
        startButton!!.setTypeface(type)
        rs = findViewById<RippleSwitch?>(R.id.rippleSwitch)

        rs!!.setOnCheckedChangeListener(this)

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getActiveNetworkInfo()
        if (networkInfo != null) {
            // With no active network the label keeps its layout text.
            when (networkInfo.getType()) {
                ConnectivityManager.TYPE_MOBILE -> type_of_network!!.setText("MOBILE")
                ConnectivityManager.TYPE_WIFI -> type_of_network!!.setText("WIFI")
                else -> type_of_network!!.setText("OFF")
            }
        }

        // The label changes before mainrun runs. mainrun keeps the button disabled for the whole
        // test, and the worker re-enables it on finish, timeout or caught error.
        startButton!!.setOnClickListener(View.OnClickListener {
            startButton!!.setText("Running")
            mainrun()
        })
        toolbar_back_button_terms!!.setOnClickListener(View.OnClickListener { onBackPressed() })

        // Ads load when premium_status is stored as false or is not stored at all; only a stored
        // true status skips them.
        if (session.isexist_savedCredentials("premium_status")) {
            if (!session.getpremiumstatus("premium_status")) {
                adView = AdView(this)
                showBannerad()
            }
        } else {
            adView = AdView(this)
            showBannerad()
        }
    }

    // Maps a rate to the needle angle of the speed gauge
    fun getPositionByRate(rate: Double): Int {
        // Piecewise linear scale that is steeper for slow rates: 0.5 gives 15, 5 gives 60, 20
        // gives 120, 40 gives 165, 75 gives 210 and 100 gives 240. The segments from 10 upward
        // meet at their ends (90, 150, 180), so the needle has no jumps there.
        if (rate <= 1) {
            return (rate * 30).toInt()
        } else if (rate <= 10.0) {
            return 30 + (rate * 6).toInt()
        } else if (rate <= 30.0) {
            return 90 + ((rate - 10) * 3).toInt()
        } else if (rate <= 50.0) {
            return 150 + ((rate - 30) * 1.5).toInt()
        } else if (rate <= 100.0) {
            return 180 + ((rate - 50) * 1.2).toInt()
        }
        // Faster rates hold the needle at the top of the scale.
        return 240
    }

    /**
     * Runs one full test on a new background thread and is called from the start button's click
     * listener on the UI thread. Every text change and animation is posted through runOnUiThread,
     * and posts run in the order they were made.
     */
    fun mainrun() {
        startButton!!.setEnabled(false)
        // Null only after an earlier run timed out waiting for the server list.
        if (getSpeedTestHostsHandler == null) {
            getSpeedTestHostsHandler = GetSpeedTestHostsHandler()
            getSpeedTestHostsHandler!!.start()
        }

        Thread(object : Runnable {
            var rotate: RotateAnimation? = null
            // Looked up while the Runnable is built, which happens on the UI thread inside
            // mainrun.
            var barImageView: ImageView = findViewById<ImageView>(R.id.imageView)

            override fun run() {
                runOnUiThread(Runnable { mhead!!.setText("Selecting best server") })
                // At most 600 waits of 100 ms each, so about 60 seconds before the run gives up
                // with a "No Connection..." toast.
                var i = 600
                while (!getSpeedTestHostsHandler!!.isFinished) {
                    i--
                    try {
                        Thread.sleep(100)
                    } catch (ignored: InterruptedException) {
                    }
                    if (i <= 0) {
                        runOnUiThread(Runnable {
                            Toast.makeText(
                                applicationContext,
                                "No Connection...",
                                Toast.LENGTH_LONG
                            )
                                .show()
                            startButton!!.setEnabled(true)
                            startButton!!.setText("Restart Test")
                            try {
                                mhead!!.setText("")
                            } catch (ignored: Exception) {
                            }
                        })
                        // Dropping the handler makes the next mainrun start a new server fetch
                        // instead of waiting on this one again.
                        getSpeedTestHostsHandler = null
                        return
                    }
                }

                // Starting bound for the nearest-server search; any server closer than this
                // replaces it.
                var distance = 19349458.0
                var findserver = 0

                // The same keys index both maps. urlMap gives a server URL, and servermap gives a
                // list of fields in which indexes 0 and 1 are used as latitude and longitude, 5 is
                // the host name that is shown and matched against the blacklist, and 6 is the
                // value given to PingTest.
                val urlMap = getSpeedTestHostsHandler!!.getMapKey()
                val servermap = getSpeedTestHostsHandler!!.getMapValue()
                val selfLat = getSpeedTestHostsHandler!!.getSelfLat()
                val selfLon = getSpeedTestHostsHandler!!.getSelfLon()
                // Pick the closest server that is not blacklisted
                for (hostIndex in urlMap.keys) {
                    if (!tempBlackList!!.contains(servermap.get(hostIndex)!!.get(5))) {
                        val source = Location("Source")
                        source.setLatitude(selfLat)
                        source.setLongitude(selfLon)
                        val ls = servermap.get(hostIndex)!!
                        val dest = Location("Dest")
                        dest.setLatitude(ls.get(0).toDouble())
                        dest.setLongitude(ls.get(1).toDouble())
                        // distanceTo returns metres. The strict comparison keeps the first server
                        // met in key order when several are at the same distance.
                        val distance2 = source.distanceTo(dest)
                        if (distance > distance2) {
                            distance = distance2.toDouble()
                            findserver = hostIndex
                        }
                    }
                }

                try {
                    // If no server qualified, findserver is still 0. When key 0 is absent this
                    // throws, and the catch below lets the user start the test again.
                    val bestServer = urlMap.get(findserver)!!
                    val bestServerS = bestServer.replace("http://", "https://")
                    val bestServerT = servermap.get(findserver)

                    if (bestServerT == null) {
                        runOnUiThread(Runnable { mhead!!.setText("There was a problem") })
                        return
                    }
                    runOnUiThread(Runnable {
                        hostname!!.setText(bestServerT.get(5))
                    })

                    // Resets all three readings to zero, in the unit currently chosen on the
                    // switch, before any phase starts.
                    runOnUiThread(Runnable {
                        pingTextView!!.setText("0 ms")
                        if (rs!!.isChecked) {
                            downloadTextView!!.setText("0 MB/s")
                            uploadTextView!!.setText("0 MB/s")
                        } else {
                            downloadTextView!!.setText("0 Mbps")
                            uploadTextView!!.setText("0 Mbps")
                        }
                    })

                    // Samples are appended on this worker thread and copied on the UI thread, so
                    // the lists are synchronized.
                    val pingRttList: MutableList<Double> = Collections.synchronizedList(ArrayList<Double>())
                    val downloadRateList: MutableList<Double> = Collections.synchronizedList(ArrayList<Double>())
                    val uploadRateList: MutableList<Double> = Collections.synchronizedList(ArrayList<Double>())
                    // The started flags make each task start only once. The finished flags copy
                    // each task's own finished state at the end of a pass, so a phase's completion
                    // is acted on in the following pass.
                    var pingTestStarted = false
                    var pingTestFinished = false
                    var downloadTestStarted = false
                    var downloadTestFinished = false
                    var uploadTestStarted = false
                    var uploadTestFinished = false

                    // The ping target is field 6 with ":8080" removed; the 3 is passed through to
                    // PingTest.
                    val pingTask: PingTest = PingTest(
                        bestServerT.get(6).replace(":8080", ""),
                        3
                    )
                    // Download URL is the server URL without its last path segment
                    val downloadTask: DevilDownloadTest = DevilDownloadTest(
                        bestServerS.replace(
                            bestServerS.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray().get(bestServerS.split("/".toRegex())
                                .dropLastWhile { it.isEmpty() }.size - 1), ""
                        )
                    )
                    val uploadTask: HttpUploadTest = HttpUploadTest(bestServerS)

                    // Polls the three tasks until all have finished. Each pass starts any phase
                    // that is due, updates the readings for the phase in progress, then records
                    // the finished flags and sleeps.
                    while (true) {
                        if (!pingTestStarted) {
                            pingTask.start()
                            pingTestStarted = true
                        }
                        // Download waits for ping to finish and upload waits for download, so the
                        // phases never run at the same time.
                        if (pingTestFinished && !downloadTestStarted) {
                            downloadTask.start()
                            downloadTestStarted = true
                        }
                        if (downloadTestFinished && !uploadTestStarted) {
                            uploadTask.start()
                            uploadTestStarted = true
                        }
                        if (pingTestFinished) {
                            // An average of exactly 0.0 is treated as a failed ping, and the last
                            // instant value stays on screen.
                            if (pingTask.getAvgRtt() == 0.0) {
                                println("Ping error...")
                            } else {
                                runOnUiThread(Runnable {
                                    pingTextView!!.setText(dec!!.format(pingTask.getAvgRtt()) + " ms")
                                    try {
                                        mhead!!.setText("PING")
                                    } catch (ignored: Exception) {
                                    }
                                })
                            }
                        } else {
                            // During ping, each pass adds one sample and hands the whole list so
                            // far, indexed from 0, to a new g9.d_2 on the UI thread.
                            pingRttList.add(pingTask.getInstantRtt())
                            runOnUiThread(Runnable {
                                pingTextView!!.setText(dec!!.format(pingTask.getInstantRtt()) + " ms")
                                try {
                                    mhead!!.setText("PING")
                                } catch (ignored: Exception) {
                                }
                            })

                            runOnUiThread(Runnable {
                                val lineData = g9.d_2("")
                                lineData.g("")
                                var count = 0

                                // Iterates over a copy, taken under the list's lock, so the worker
                                // thread can keep appending samples while the UI thread reads them.
                                for (value in ArrayList(pingRttList)) {
                                    lineData.a(count, value)
                                    count += 1
                                }
                                g9.c_2().a(lineData)
                            })
                        }
                        // Download readings begin only once ping has finished, matching the order
                        // in which the tasks are started.
                        if (pingTestFinished) {
                            if (downloadTestFinished) {
                                // A final rate of 0.0 counts as a failed download and leaves the
                                // last instant reading showing.
                                if (downloadTask.getFinalDownloadRate() == 0.0) {
                                    println("Download error...")
                                } else {
                                    runOnUiThread(Runnable {
                                        // When the switch is checked, bytes are shown as the
                                        // megabit rate divided by 8, so 40 Mbps shows as "5" MB/s.
                                        if (rs!!.isChecked) {
                                            downloadTextView!!.setText(
                                                decmbs!!.format(
                                                    (downloadTask.getFinalDownloadRate() / 8)
                                                ) + " MB/s"
                                            )
                                        } else {
                                            downloadTextView!!.setText(
                                                dec!!.format(
                                                    downloadTask.getFinalDownloadRate()
                                                ) + " Mbps"
                                            )
                                        }
                                        try {
                                            mhead!!.setText("DOWNLOAD")
                                        } catch (ignored: Exception) {
                                        }
                                    })
                                }
                            } else {
                                // The rate is read here once for the gauge and the sample list.
                                // The posted text reads it again later on the UI thread, so the
                                // text can show a newer value than the needle.
                                val instantSpeed: Double = downloadTask.getInstantDownloadRate()
                                downloadRateList.add(instantSpeed)

                                // The gauge follows the rate in the shown unit: 40 Mbps puts the
                                // needle at 165, but in MB/s the same speed is 5, which gives 60.
                                if (rs!!.isChecked) {
                                    position = getPositionByRate(instantSpeed / 8)
                                } else {
                                    position = getPositionByRate(instantSpeed)
                                }

                                // Taken now, since the worker moves lastPosition on before the
                                // posted animation runs on the UI thread.
                                val from = lastPosition
                                val to = position
                                runOnUiThread(Runnable {
                                    // Rotates from the previous angle to the new one about the
                                    // image centre over 100 ms. This roughly matches the 100 ms
                                    // sleep between passes once ping is done, so each step ends
                                    // about when the next one starts.
                                    rotate = RotateAnimation(
                                        from.toFloat(),
                                        to.toFloat(),
                                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                                        0.5f
                                    )
                                    rotate!!.setInterpolator(LinearInterpolator())
                                    rotate!!.setDuration(100)
                                    barImageView.startAnimation(rotate)

                                    if (rs!!.isChecked) {
                                        downloadTextView!!.setText(
                                            decmbs!!.format(
                                                downloadTask.getInstantDownloadRate() / 8
                                            ) + " MB/s"
                                        )
                                    } else {
                                        downloadTextView!!.setText(
                                            dec!!.format(
                                                downloadTask.getInstantDownloadRate()
                                            ) + " Mbps"
                                        )
                                    }

                                    try {
                                        mhead!!.setText("DOWNLOAD")
                                    } catch (ignored: Exception) {
                                    }
                                })
                                // Written on the worker thread and held in the companion object,
                                // so the next reading animates from here, including the first
                                // upload reading and the first reading of a later run.
                                lastPosition = position

                                runOnUiThread(Runnable {
                                    val lineData1 = g9.d_2("")
                                    lineData1.g("")
                                    var count = 0
                                    for (value in ArrayList(downloadRateList)) {
                                        lineData1.a(count, value)
                                        count += 1
                                    }
                                    g9.c_2().a(lineData1)
                                })
                            }
                        }
                        // Upload handling mirrors download and begins once the download phase is
                        // recorded as finished.
                        if (downloadTestFinished) {
                            if (uploadTestFinished) {
                                // A final upload rate of 0.0 counts as a failure and leaves the
                                // last instant reading showing.
                                if (uploadTask.getFinalUploadRate() == 0.0) {
                                    println("Upload error...")
                                } else {
                                    runOnUiThread(Runnable {
                                        if (rs!!.isChecked) {
                                            uploadTextView!!.setText(
                                                decmbs!!.format(
                                                    (uploadTask.getFinalUploadRate() / 8)
                                                ) + " MB/s"
                                            )
                                        } else {
                                            uploadTextView!!.setText(
                                                dec!!.format(
                                                    uploadTask.getFinalUploadRate()
                                                ) + " Mbps"
                                            )
                                        }
                                        try {
                                            mhead!!.setText("UPLOAD")
                                        } catch (e: Exception) {
                                        }
                                    })
                                }
                            } else {
                                // Same sampling and needle update as download, continuing from the
                                // angle where download left the needle.
                                val instantSpeed: Double = uploadTask.getInstantUploadRate()
                                uploadRateList.add(instantSpeed)

                                if (rs!!.isChecked) {
                                    position = getPositionByRate(instantSpeed / 8)
                                } else {
                                    position = getPositionByRate(instantSpeed)
                                }

                                val from = lastPosition
                                val to = position
                                runOnUiThread(Runnable {
                                    rotate = RotateAnimation(
                                        from.toFloat(),
                                        to.toFloat(),
                                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                                        0.5f
                                    )
                                    rotate!!.setInterpolator(LinearInterpolator())
                                    rotate!!.setDuration(100)
                                    barImageView.startAnimation(rotate)

                                    if (rs!!.isChecked) {
                                        uploadTextView!!.setText(
                                            decmbs!!.format(
                                                uploadTask.getInstantUploadRate() / 8
                                            ) + " MB/s"
                                        )
                                    } else {
                                        uploadTextView!!.setText(
                                            dec!!.format(
                                                uploadTask.getInstantUploadRate()
                                            ) + " Mbps"
                                        )
                                    }

                                    try {
                                        mhead!!.setText("UPLOAD")
                                    } catch (ignored: Exception) {
                                    }
                                })
                                lastPosition = position
                                runOnUiThread(Runnable {
                                    val lineData2 = g9.d_2("")
                                    lineData2.g("")
                                    var count = 0
                                    for (value in ArrayList(uploadRateList)) {
                                        lineData2.a(count, value)
                                        count += 1
                                    }
                                    g9.c_2().a(lineData2)
                                })
                            }
                        }
                        // uploadTestFinished is set further down an iteration, so the pass after
                        // it shows the final upload rate before the run ends here.
                        if (pingTestFinished && downloadTestFinished && uploadTestFinished) {
                            // Button, header and result dialog are changed in one posted block
                            // that runs after the earlier posts of this pass, so sharing copies
                            // the final texts.
                            runOnUiThread(Runnable {
                                startButton!!.setEnabled(true)
                                startButton!!.setText("Test Again")
                                try {
                                    mhead!!.setText("")
                                } catch (ignored: Exception) {
                                }
                                sharing()
                            })
                            break
                        }
                        if (pingTask.isFinished()) {
                            pingTestFinished = true
                        }
                        if (downloadTask.isFinished) {
                            downloadTestFinished = true
                        }
                        if (uploadTask.isFinished) {
                            uploadTestFinished = true
                        }
                        // Ping passes sleep 300 ms and later passes sleep 100 ms, which sets how
                        // often readings and gauge steps are posted.
                        if (pingTestStarted && !pingTestFinished) {
                            try {
                                Thread.sleep(300)
                            } catch (ignored: InterruptedException) {
                            }
                        } else {
                            try {
                                Thread.sleep(100)
                            } catch (ignored: InterruptedException) {
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions from server lookup, task setup or polling end the run here. The
                    // stack trace is printed and the button is offered for a restart.
                    e.printStackTrace()
                    runOnUiThread(Runnable {
                        startButton!!.setEnabled(true)
                        startButton!!.setText("Restart Test")
                    })
                }
            }
        }).start()
    }

    /**
     * A response, a short toast, is given only for request code APP_PERMISSION_REQUEST with
     * RESULT_OK; other results reach only the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == APP_PERMISSION_REQUEST) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(
                    this@Speed_Activity,
                    "Draw over other app permission enable.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Reads the switch itself instead of the isChecked argument. Resetting the readings to zero in
     * the new unit keeps no old value under the wrong label, and a run in progress overwrites them
     * in the new unit on its next pass.
     */
    override fun onCheckChanged(isChecked: Boolean) {
        if (rs!!.isChecked) {
            datametartype!!.setText("MEGABYTE PER SECOND")
            downloadTextView!!.setText("0 MB/s")
            uploadTextView!!.setText("0 MB/s")
            speedface!!.setImageResource(R.drawable.megabyteps)
        } else {
            datametartype!!.setText("MEGABIT PER SECOND")
            downloadTextView!!.setText("0 Mbps")
            uploadTextView!!.setText("0 Mbps")
            speedface!!.setImageResource(R.drawable.megabitps)
        }
    }

    /**
     * onResume also runs right after onCreate, so at launch a second handler replaces the first in
     * the field and mainrun waits on the newer one. Each return to the screen starts another
     * fetch.
     */
    public override fun onResume() {
        super.onResume()

        getSpeedTestHostsHandler = GetSpeedTestHostsHandler()
        getSpeedTestHostsHandler!!.start()
    }

    /**
     * Called on the UI thread at the end of a run, and skips the dialog if the Activity is already
     * finishing.
     */
    fun sharing() {
        if (!isFinishing()) {
            val _alert = AlertDialog.Builder(
                this@Speed_Activity, R.style.CustomDialog
            )

            // Inflated without a parent because the dialog supplies its own container through
            // setView.
            val layout = layoutInflater.inflate(R.layout.share_speed_layout, null)
            val result = layout.findViewById<LinearLayout>(R.id.result)
            val rping = layout.findViewById<TextView>(R.id.rping)
            val rdownload = layout.findViewById<TextView>(R.id.rdownload)
            val rupload = layout.findViewById<TextView>(R.id.rupload)
            val tping = layout.findViewById<TextView>(R.id.tping)
            val tdownload = layout.findViewById<TextView>(R.id.tdownload)
            val tupload = layout.findViewById<TextView>(R.id.tupload)
            val head = layout.findViewById<TextView>(R.id.sharehead)
            val subhead = layout.findViewById<TextView>(R.id.subhead)
            val time = layout.findViewById<TextView>(R.id.timeview)
            val date = layout.findViewById<TextView>(R.id.dateview)
            // "hh" is 12-hour time, so the "a" marker tells morning from afternoon.
            time.setText(SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(Date()))
            date.setText(SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date()))

            val thostingname = layout.findViewById<TextView>(R.id.thostingname)
            val type_of_network2 = layout.findViewById<TextView>(R.id.type_network)

            rping.setTypeface(type)
            rdownload.setTypeface(type)
            rupload.setTypeface(type)
            tping.setTypeface(type)
            tdownload.setTypeface(type)
            tupload.setTypeface(type)
            head.setTypeface(type)
            subhead.setTypeface(type)
            thostingname.setTypeface(type)
            type_of_network2.setTypeface(type)

            // Results are copied from the on-screen text, so they carry the unit chosen on the
            // switch and, for a phase reported as an error, the last value that was displayed.
            rping.setText(pingTextView!!.getText().toString())
            rdownload.setText(downloadTextView!!.getText().toString())
            rupload.setText(uploadTextView!!.getText().toString())
            thostingname.setText("SERVER : " + hostname!!.getText())
            type_of_network2.setText("Type Of Network : " + type_of_network!!.getText())

            _alert.setView(layout)
            val _dialog: AlertDialog = _alert.create()
            // Touching outside the dialog dismisses it; the dialog is not kept anywhere.
            _dialog.setCanceledOnTouchOutside(true)
            _dialog.show()
        }
    }

    /**
     * Needs "is_enabled" to be stored; without it, no banner is shown. A value that contains
     * "admob" selects the AdMob banner, which also needs a non-empty unit id, and any other value
     * selects the Facebook banner.
     */
    fun showBannerad() {
        if (session.isexist_savedCredentials("is_enabled")) {
            if (session.getuser_vpndata("is_enabled").contains("admob")) {
                if (session.getuser_vpndata("admob_banner_id").length > 0) {
                    adView!!.setAdSize(AdSize.i)
                    speed_banner!!.setVisibility(RelativeLayout.VISIBLE)
                    // Clearing the container first keeps only one banner in it if this runs again.
                    speed_banner!!.removeAllViews()
                    speed_banner!!.addView(adView)
                    adView!!.setAdUnitId(
                        session.getuser_vpndata(
                            "admob_banner_id"
                        )
                    )
                    val adRequest = AdRequest.Builder().build()
                    adView!!.loadAd(adRequest)
                }
            } else {
                // Built with the application context instead of this Activity, using the stored
                // Facebook banner id.
                adView_facebook = com.facebook.ads.AdView(
                    Application.context!!,
                    session.getuser_vpndata("fbAd_banner_id"),
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50
                )
                speed_banner!!.setVisibility(RelativeLayout.VISIBLE)
                speed_banner!!.removeAllViews()
                speed_banner!!.addView(adView_facebook)
                adView_facebook!!.loadAd()
            }
        }
    }



    /**
     * The toolbar back button also comes here. The dispatcher finishes the Activity unless another
     * registered callback handles the event.
     */
    override fun onBackPressed() {
            onBackPressedDispatcher.onBackPressed()

    }

    /**
     * Shared by every instance of this screen. position and lastPosition hold gauge angles in
     * degrees, written by the worker thread and never reset between runs.
     */
    companion object {
        private const val APP_PERMISSION_REQUEST = 102
        var lastPosition = 0
        var position: Int = 0
    }
}
