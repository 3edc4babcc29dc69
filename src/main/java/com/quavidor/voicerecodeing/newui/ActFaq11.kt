/*
 * Shows a scrolling list of FAQ entries, pairing questions and answers from two string array
 * resources by index. onCreate sets the layout, hides the navigation bar, wires the back button
 * and attaches the adapter, while onResume reapplies the keep-screen-on flag from a stored
 * preference each time the screen comes back. The inner adapter loads both arrays once when built
 * and binds each row through a holder that looks up its views.
 */
package com.quavidor.voicerecodeing.newui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager

class ActFaq11 : AppCompatActivity() {

    /**
     * Assigned in onCreate, so it stays null until then.
     */
    var faqRecycleAdapter: FaqRecycleAdapter? = null
    override fun onResume() {
        // Checked on every resume, so a change to the stored setting takes effect whenever the
        // user returns to this screen.
        if (LoginPreferenceManager.GetbooleanData(applicationContext, Constants.ISKEEPSCREENON))
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onResume()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_faq)

        hideSystemNavigation()
        val btnBack = findViewById<ImageView>(R.id.btnBack)!!
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!

        btnBack.setOnClickListener { onBackPressed() }
        recyclerView.layoutManager=LinearLayoutManager(this)
         faqRecycleAdapter=FaqRecycleAdapter(this)
        recyclerView.adapter=faqRecycleAdapter

    }
    /**
     * Any exception is only printed, and on versions below API 23 the system bars are left
     * unchanged.
     */
    private fun hideSystemNavigation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 and above
                if (window.decorView.windowInsetsController != null) {
                    // On API 30 and above only the navigation bar is hidden; the status bar stays
                    // visible.
                    window.decorView.windowInsetsController!!.hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0 to 10: keep only the light status bar flag, hide navigation in sticky immersive mode
                window.decorView.systemUiVisibility = ((window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    inner class FaqRecycleAdapter(var activity: Activity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var QuestionArray= listOf<String>()
        private var AnswerArray =listOf<String>()

        init {

            // Both arrays are read once and matched by position, so Answerlist needs at least as
            // many entries as Questionlist, or binding a row past the last answer throws
            // IndexOutOfBoundsException.
            QuestionArray = activity.resources.getStringArray(R.array.Questionlist).toList()
            AnswerArray=activity.resources.getStringArray(R.array.Answerlist).toList()

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.faq_recycleadapter, parent, false)
            return ViewHolderFaq(itemView)
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates ViewHolderFaq.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            (holder as ViewHolderFaq).txtQuestion.text =QuestionArray[position]
            holder.txtAnswer.text= AnswerArray[position]
        }
        override fun getItemCount(): Int {
            // The question array alone sets the row count; for example, 12 questions give 12 rows.
            return QuestionArray.size
        }


    }

  /**
   * Each view lookup uses !!, so a row layout missing any of these three ids fails with a
   * NullPointerException when the holder is created.
   */
  class  ViewHolderFaq(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtQuestion: TextView
        var txtAnswer: TextView
        var cardMain: CardView

        init {
            txtQuestion = itemView.findViewById(R.id.txt_question)!!
            txtAnswer = itemView.findViewById(R.id.txt_answer)!!
            cardMain=itemView.findViewById(R.id.cardMain)!!
        }
    }

}
