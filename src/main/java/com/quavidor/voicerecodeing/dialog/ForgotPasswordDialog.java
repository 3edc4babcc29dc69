package com.quavidor.voicerecodeing.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.security.Utils;
import com.quavidor.voicerecodeing.utils.Constants;

/**
 * Asks the security question saved by ConfirmEmailActivity. The answer is compared trimmed and
 * lower-cased, as it was saved; a match closes the dialog and runs the listener, anything else
 * shows a toast and keeps the dialog open.
 */
public class ForgotPasswordDialog {

    public interface OnAnswerListener {
        void onRightAnswer();
    }

    private final Activity activity;

    public ForgotPasswordDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(OnAnswerListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lout_forgot_passsword_dialog);
        TextView tvSecurityQuestion = dialog.findViewById(R.id.tvSecurityQuestion);
        EditText editAnswer = dialog.findViewById(R.id.editAnswer);
        tvSecurityQuestion.setText(Utils.getFromUserDefaults(activity, Constants.SECURITY_QUESTION));

        dialog.findViewById(R.id.txtCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.txtDone).setOnClickListener(v -> {
            String answer = editAnswer.getText().toString().trim().toLowerCase();
            String saved = Utils.getFromUserDefaults(activity, Constants.SECURITY_ANSWER);
            if (!answer.isEmpty() && answer.equals(saved)) {
                dialog.dismiss();
                listener.onRightAnswer();
            } else {
                Toast.makeText(activity, activity.getString(R.string.toast_msg_wrong_password), Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }
}
