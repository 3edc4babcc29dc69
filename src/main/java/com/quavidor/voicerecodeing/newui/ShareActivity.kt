package com.quavidor.voicerecodeing.newui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.ads.PreLoadAds
import com.quavidor.voicerecodeing.databinding.ActivityShareBinding
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShareActivity : AppCompatActivity() {
    private var path: String? = ""
    var fl_adplaceholder: FrameLayout? = null
    var shimmerFrameLayout: ShimmerFrameLayout? = null
    /**
     * Assigned first thing in onCreate; being lateinit, touching it before that throws.
     */
    private lateinit var shareBinding: ActivityShareBinding

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareBinding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(shareBinding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        
        fl_adplaceholder = findViewById(R.id.fl_adplaceholder)
        shimmerFrameLayout = findViewById(R.id.shimmer_container_native)
        
       
            // The binding exposes this view as nullable, so the safe call simply skips it when the
            // current layout lacks it.
            shareBinding.shimmerContainerNativeNew?.setVisibility(View.GONE)
            // Asks the shared PreLoadAds instance to show the native ad preloaded for the ad unit
            // id in this string resource into the binding's ad view.
            PreLoadAds.getInstance().ShowNativeAdPreloaded(shareBinding.adView, this, getString(R.string.NATIVE_ID_RINGEDIT))

        // Null when the caller sent no "path" extra; TextUtils.isEmpty treats null and "" alike,
        // so in both cases the block below is skipped and no file views or share listeners are
        // set.
        path = intent.getStringExtra("path")
        shareBinding.btnBack.setOnClickListener(View.OnClickListener { v: View? -> finish() })
        if (!TextUtils.isEmpty(path)) {
            // The non-empty check makes path non-null here; this one File is captured by every
            // listener below, so all actions use the path as read at creation.
            val audioFile = File(path!!)
            shareBinding.audioTitle.setText(audioFile.getName())
            shareBinding.audioDate.setText(getString(R.string.date) + getFileDate(path!!))
            // Size is read once at creation; formatFileSize turns the byte count into a label such
            // as "1.50 KB".
            shareBinding.audioSize.setText(getString(R.string.size) + formatFileSize(audioFile.length()))
            shareBinding.play.setOnClickListener(View.OnClickListener { view: View? ->
                val intent: Intent = Intent(
                    this,
                    PlayerActivity::class.java
                )
                // The player gets the same path plus a flag marking the launch as coming from this
                // screen; finishing here drops this screen from the back stack.
                intent.putExtra("isFromShare", true)
                intent.putExtra("path", path)
                startActivity(intent)
                finish()
            })
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this file, otherwise getUriForFile throws.
            shareBinding.gmail.setOnClickListener(View.OnClickListener { view: View? ->
                val uri: Uri = FileProvider.getUriForFile(
                    applicationContext, getPackageName() + ".provider",
                    audioFile
                )
                val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                // Restricting the intent to one package means no other app is offered; if that app
                // is missing, startActivity throws.
                shareIntent.setPackage("com.google.android.gm")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.setType("audio/*") // Set the MIME type for your file
                // Lets the receiving app read this content URI for the share without any storage
                // permission of its own.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // ActivityNotFoundException from a missing target app is caught here and shown as
                // a short toast instead of crashing.
                try {
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.gmail_client_error), Toast.LENGTH_SHORT)
                        .show()
                }
            })
            shareBinding.instagram.setOnClickListener(View.OnClickListener { view: View? ->
                val uri: Uri = FileProvider.getUriForFile(
                    applicationContext, getPackageName() + ".provider",
                    audioFile
                )
                val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                // Same flow as the button above; only the target package and error text differ.
                shareIntent.setPackage("com.instagram.android")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.setType("audio/*") // Set the MIME type for your file
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        getString(R.string.instagram_client_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
            shareBinding.whatsapp.setOnClickListener(View.OnClickListener { view: View? ->
                val uri: Uri = FileProvider.getUriForFile(
                    applicationContext, getPackageName() + ".provider",
                    audioFile
                )
                val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                // Same flow again for a third fixed package with its own error message.
                shareIntent.setPackage("com.whatsapp")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.setType("audio/*") // Set the MIME type for your file
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        getString(R.string.whatsapp_client_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
            shareBinding.share.setOnClickListener(View.OnClickListener { view: View? ->
                val uri: Uri = FileProvider.getUriForFile(
                    applicationContext, getPackageName() + ".provider",
                    audioFile
                )
                val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.setType("audio/*") // Set the MIME type for your file
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent, getString(R.string.audio_share)))
            })
        }
    }

    /**
     * Formats the last-modified time as day/month/year with US locale symbols in the device's
     * default time zone. File.lastModified returns 0 for a missing file, which formats as the
     * epoch date; null comes back only if formatting throws.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getFileDate(filePath: String): String? {
        val file: File = File(filePath)
        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        var fileDate: String? = null
        try {
            val lastModifiedMillis: Long = file.lastModified()
            val date: Date = Date(lastModifiedMillis)
            fileDate = dateFormat.format(date)
        } catch (e: Exception) {
        }
        return fileDate
    }

    /**
     * Divides by 1024 per step and picks the largest unit whose value is strictly above 1, with
     * two decimals in the default locale's separator. For 1536 bytes KB is 1.5, giving "1.50 KB";
     * exactly 1024 bytes gives KB 1.0, not above 1, so it prints "1024.00 Bytes"; 0 gives "0.00
     * Bytes".
     */
    private fun formatFileSize(fileSizeBytes: Long): String {
        val fileSizeKB = fileSizeBytes.toDouble() / 1024.0
        val fileSizeMB = fileSizeKB / 1024.0
        val fileSizeGB = fileSizeMB / 1024.0
        val fileSizeTB = fileSizeGB / 1024.0

        // Create a DecimalFormat instance for formatting the numbers to two decimal places
        val decimalFormat = DecimalFormat("0.00")

        return if (fileSizeTB > 1) {
            decimalFormat.format(fileSizeTB) + " TB"
        } else if (fileSizeGB > 1) {
            decimalFormat.format(fileSizeGB) + " GB"
        } else if (fileSizeMB > 1) {
            decimalFormat.format(fileSizeMB) + " MB"
        } else if (fileSizeKB > 1) {
            decimalFormat.format(fileSizeKB) + " KB"
        } else {
            decimalFormat.format(fileSizeBytes.toDouble()) + " Bytes"
        }
    }
}
