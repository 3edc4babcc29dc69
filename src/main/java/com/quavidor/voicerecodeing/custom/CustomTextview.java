package com.quavidor.voicerecodeing.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavidor.voicerecodeing.R;

/**
 * A TextView whose typeface comes from the app:fonts attribute: the path of a font file under
 * assets/ (for example "fonts/regular.ttf"). Without the attribute it keeps the default typeface.
 */
public class CustomTextview extends AppCompatTextView {

    public CustomTextview(Context context) {
        super(context);
    }

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public CustomTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String font = a.getString(R.styleable.CustomTextView_fonts);
        a.recycle();
        if (font == null || isInEditMode()) return;
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        } catch (RuntimeException e) {
            Log.e("CustomTextview", "font not found: " + font);
        }
    }
}
