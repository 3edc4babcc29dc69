package com.quavidor.voicerecodeing.extensions

import android.content.Context
import android.os.Environment
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager

/** Recording settings, kept in LoginPreferenceManager under Constants.STORING_LOCATION. */
class Config(private val context: Context) {
    var saveRecordingsFolder: String
        get() = LoginPreferenceManager.GetStringData(context, Constants.STORING_LOCATION)
            ?: (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + "/VoiceRecorder")
        set(value) = LoginPreferenceManager.SaveStringData(context, Constants.STORING_LOCATION, value)

    /** Takes are written as AAC in an MP4 container. */
    val extensionText: String
        get() = "m4a"
}

val Context.config: Config get() = Config(applicationContext)

@JvmName("configOf") // the property getter above is getConfig(Context) on the JVM
fun getConfig(context: Context): Config = context.config
