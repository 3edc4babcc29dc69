/*
 * Shows the privacy policy page, whose URL is the privacy_policy string resource, in a WebView. A
 * progress bar stays up until the page first becomes visible, and a close icon acts like Back;
 * onCreate inflates the layout and initView wires the views, sets the client and starts loading.
 */
package com.quavidor.voicerecodeing.newui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.quavidor.voicerecodeing.R;

public class Privacy_Activity extends AppCompatActivity {
    private ImageView privacy_close;
    private WebView web_view;
    private ProgressBar progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        initView();

        // Renders the WebView in software, turning off hardware acceleration for this one view
        // only.
        web_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void initView() {
        privacy_close = findViewById(R.id.privacy_close);
        web_view = findViewById(R.id.web_view);
        progress = findViewById(R.id.progress);

        privacy_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Privacy_Activity.this.onBackPressed();
            }
        });

        web_view.setWebViewClient(new MyWebViewClient());
        // Loading starts only after setWebViewClient, so the first navigation and the commit
        // callback already reach MyWebViewClient; otherwise the progress bar would never be
        // hidden.
        openURL();
    }


    public void openURL() {
        web_view.loadUrl(getString(R.string.privacy_policy));
        web_view.requestFocus();
    }


    /**
     * Keeps every link inside this WebView instead of handing it to another app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true; // then it is not handled by default action
        }

        /**
         * Runs when a page's content is about to be drawn, on every page including followed links.
         * The progress bar is only hidden here and never shown again.
         */
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            web_view.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    }
}
