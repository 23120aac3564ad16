/*
 * Loads the URL passed under Config.LAYOUT_URL into a WebView with JavaScript enabled, showing a
 * progress bar until the page finishes. onCreate binds the views, reads the URL, shows the loader
 * and sets up the toolbar, then calls loadWebView. loadWebView configures the settings and
 * clients, starts the load and installs a client whose onPageFinished hides the loader.
 * SSLTolerentWebViewClient, whenever it is asked about an SSL error, lets the user choose between
 * proceeding and cancelling and leaving the screen.
 */
package com.valvitor;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WebViewActivity extends AppCompatActivity {
    private String url;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.web_loader)
    ProgressBar webLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            url = getIntent().getStringExtra(Config.LAYOUT_URL);
        }
        // Shown before the load starts. The only place that hides it is onPageFinished.
        webLoader.setVisibility(View.VISIBLE);
        setUpToolbar();
        loadWebView(webView);
    }

    public void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadWebView(WebView webView) {


        // Lets page scripts run and ask for new windows.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        //Set new client
        webView.setWebViewClient(new WebViewClient());
        //Set new web chrome
        webView.setWebChromeClient(new WebChromeClient());


        webView.setWebViewClient(new SSLTolerentWebViewClient());

        webView.loadUrl(url);
        // Installed right after loadUrl so that the loader is hidden when the page finishes. The
        // url parameter here shadows the field of the same name.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //hide loading image
                webLoader.setVisibility(View.GONE);


            }
        });


    }

    private class SSLTolerentWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // A new dialog is built for each SSL error reported.
            final AlertDialog.Builder builder = new AlertDialog.Builder(getApplicationContext());
            builder.setMessage(getResources().getString(R.string.txt_load_web));
            builder.setPositiveButton(getResources().getString(R.string.txt_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Lets the load continue despite the certificate error.
                    handler.proceed();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancels the load, then leaves the screen through the normal back handling.
                    handler.cancel();
                    onBackPressed();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();

        }
    }
}
