package cn.eltetia.lib.server2;

import cn.eltetia.lib.server2.subscribers.GenericResponseSubscriber;

public class AuthErrorEvent {
	private int mAuthCode;

	public AuthErrorEvent(int authCode) {
		mAuthCode = authCode;
	}

	public int getAuthCode() {
		return mAuthCode;
	}

	public void setAuthCode(int authCode) {
		mAuthCode = authCode;
	}

	/**
	 * True only for 13001; the other auth codes posting this event return false.
	 */
	public boolean needResetPassword() {
		return mAuthCode == GenericResponseSubscriber.RESPONSE_AUTH_RESET_PASSWORD;
	}
}
