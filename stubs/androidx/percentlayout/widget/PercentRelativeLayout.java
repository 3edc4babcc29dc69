// Stand-in for androidx.percentlayout.widget.PercentRelativeLayout (androidx.percentlayout is
// not served on Maven Central): a RelativeLayout, as ActivitySettingBinding types its rows. The
// layouts give these rows plain sizes, so no percentage attributes are read.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
