/*
 * WebViewClient that broadcasts a caller-chosen action when a page in the web view finishes
 * loading or fails. On an error it also hides the web view and shows the empty text view in its
 * place.
 */
package com.lanridex.android.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public final class WebClientObserver extends WebViewClient{

	private final Context context;
	private final WebView webview;
	private final TextView empty;
	private final String loadingIsFinishedAction;
	
	public WebClientObserver(Context context, WebView webview, TextView empty, String loadingIsFinishedAction){
		this.context = context;
		this.webview = webview;
		this.empty = empty;
		this.loadingIsFinishedAction = loadingIsFinishedAction;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The action comes from the constructor, so one class can serve screens that listen for
		// different actions.
		context.sendBroadcast(new Intent(loadingIsFinishedAction));
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		webview.setVisibility(View.INVISIBLE);
		empty.setVisibility(View.VISIBLE);
		context.sendBroadcast(new Intent(loadingIsFinishedAction));
	}
}
