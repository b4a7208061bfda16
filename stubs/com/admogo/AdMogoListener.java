/*
 * Stand-in for the AdMogo ad SDK's listener, which no package registry here serves.
 */
package com.admogo;

public interface AdMogoListener {
	void onClickAd();

	void onFailedReceiveAd();

	void onReceiveAd();

	void onCloseMogoDialog();

	void onCloseAd();

	void onRequestAd();
}
