/*
 * Stand-in for the AdMogo ad SDK's banner, which no package registry here serves.
 * It is a blank view: no ad network exists here, so once its listener is set it reports a
 * request and then a failed ad.
 */
package com.admogo;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdMogoLayout extends FrameLayout {

	public AdMogoLayout(Activity activity, String appId, boolean isManualRefresh) {
		super(activity);
		AdMogoManager.layout = this;
	}

	public void setAdMogoListener(AdMogoListener listener) {
		listener.onRequestAd();
		listener.onFailedReceiveAd();
	}
}
