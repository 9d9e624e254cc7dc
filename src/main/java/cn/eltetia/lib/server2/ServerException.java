package cn.eltetia.lib.server2;

/**
 * A failed request as listeners see it: the server's code, or a negative local code, with the
 * message to show.
 */
public class ServerException extends Exception {
	private final int mCode;

	public ServerException(int code, String message) {
		super(message);
		mCode = code;
	}

	public int getCode() {
		return mCode;
	}
}
