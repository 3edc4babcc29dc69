/*
 * Shows its layout only briefly: it launches MainActivity straight away and finishes itself, so
 * pressing Back from MainActivity does not return to this screen.
 */
package com.quavidor.voicerecodeing.newui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavidor.voicerecodeing.MainActivity
import com.quavidor.voicerecodeing.databinding.ActivitySplashLoadingBinding

class SplashLoadingActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)



        startActivity(Intent(applicationContext, MainActivity::class.java))

        finish()

    }
}
