/*
 * Plays a link in a full-screen WebView with JavaScript on. The "link" extra is loaded once in
 * onCreate, and without it the page stays blank. NavBarHide runs a timer that keeps reapplying the
 * immersive flags; the timer is started in onCreate and onResume and stopped in onPause. onDestroy
 * clears and destroys the WebView.
 */
package solvarel.fabina.app.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import solvarel.fabina.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class PLActivity extends AppCompatActivity {

    private WebView pl_webView;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, since the flags go to the window's decor view; the
        // onResume that follows replaces this timer with a new one.
        NavBarHide();
        setContentView(R.layout.activity_plactivity);

        pl_webView = findViewById(R.id.pl_webView);

        pl_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return !request.equals("popupURL");
            }
        });

        // Enabled before loadUrl so the first page already runs its scripts.
        pl_webView.getSettings().setJavaScriptEnabled(true);

        if (getIntent().hasExtra("link")) {
            String link = getIntent().getExtras().getString("link");
            pl_webView.loadUrl(link);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pl_webView != null){
            // clearCache(true) also removes disk cache files, and the field is set to null after
            // destroy so the view is not used again.
            pl_webView.clearHistory();
            pl_webView.clearCache(true);
            pl_webView.destroy();
            pl_webView = null;
        }
    }

    /**
     * Reapplies the immersive flags on the UI thread every 2 ms, starting after 1 ms, so system
     * bars the platform reshows are hidden again. Each call replaces the timer of the call before.
     */
    public void NavBarHide() {
        final View decorView = this.getWindow().getDecorView();
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        TimerTask hideTask = new TimerTask() {
            @Override
            public void run() {
                PLActivity.this.runOnUiThread(() -> {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
                });
            }
        };
        timer.scheduleAtFixedRate(hideTask, 1L, 2L);
    }

    @Override
    protected void onResume() {
        super.onResume();

        NavBarHide();
    }

    @Override
    protected void onPause() {
        // The timer stops while the screen is away, and onResume starts it again.
        timer.cancel();
        super.onPause();
    }
}
