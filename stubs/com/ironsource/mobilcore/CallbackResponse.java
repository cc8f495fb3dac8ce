// Stand-in for MobileCore's CallbackResponse: the real SDK is not served here.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		INTERSTITIAL_CLOSED
	}

	void onConfirmation(TYPE confirmationType);
}
