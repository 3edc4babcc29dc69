package com.quavidor.voicerecodeing.callerIdSdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calldorado.Calldorado

/** Hands the app's after-call panel to the caller-ID SDK when it searches a call or the phone state changes. */
class CallerIdReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Calldorado.setAftercallCustomView(context, AfterCallCustomView(context))
    }
}
