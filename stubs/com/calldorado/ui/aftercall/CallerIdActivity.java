// Stand-in for the Calldorado caller-ID SDK (not served here): its after-call screen. It shows the panel registered with
// Calldorado.setAftercallCustomView and forwards its lifecycle to it; with no panel registered it closes.
package com.calldorado.ui.aftercall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.calldorado.Calldorado;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

public class CallerIdActivity extends AppCompatActivity {
  private CalldoradoCustomView customView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    customView = Calldorado.getAftercallCustomView();
    if (customView == null) {
      finish();
      return;
    }
    customView.setCalldoradoContext(this);
    View panel = customView.getRootView();
    if (panel.getParent() instanceof ViewGroup) ((ViewGroup) panel.getParent()).removeView(panel);
    setContentView(panel);
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (customView != null) customView.executeOnStart();
  }

  @Override
  protected void onStop() {
    if (customView != null) customView.executeOnStop();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    if (customView != null) {
      customView.executeOnDestroy();
      customView.setCalldoradoContext(null);
    }
    super.onDestroy();
  }
}
