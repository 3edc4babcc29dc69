// Stand-in for the Calldorado caller-ID SDK (not served here): the base of an app's after-call panel. The SDK's screen
// (CallerIdActivity) sets calldoradoContext, asks getRootView for the panel, and forwards its start, stop and destroy.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public abstract class CalldoradoCustomView {
  private Context context;
  private Context calldoradoContext;
  private LinearLayout linearViewGroup;

  public CalldoradoCustomView(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  /** The SDK's screen the panel is shown in, or null while it is not shown. */
  public Context getCalldoradoContext() {
    return calldoradoContext;
  }

  public void setCalldoradoContext(Context calldoradoContext) {
    this.calldoradoContext = calldoradoContext;
    this.linearViewGroup = null;
  }

  public Drawable getIcon() {
    return null;
  }

  /** The panel; it is added to the SDK's screen. */
  public abstract View getRootView();

  /** A vertical LinearLayout the panel may inflate into. */
  public LinearLayout getLinearViewGroup() {
    if (linearViewGroup == null) {
      linearViewGroup = new LinearLayout(calldoradoContext != null ? calldoradoContext : context);
      linearViewGroup.setOrientation(LinearLayout.VERTICAL);
    }
    return linearViewGroup;
  }

  public void executeOnStart() {}

  public void executeOnStop() {}

  public void executeOnDestroy() {}

  public void startActivity(Intent intent) {
    (calldoradoContext != null ? calldoradoContext : context).startActivity(intent);
  }
}
