package cn.eltetia.lib.server2;

/**
 * A reply whose code is not success. Thrown inside the response stream, so it reaches the
 * subscriber's onError.
 */
public class EltetiaDataError extends RuntimeException {
	private final int mCode;

	public EltetiaDataError(int code, String message) {
		super(message);
		mCode = code;
	}

	public int getCode() {
		return mCode;
	}
}
