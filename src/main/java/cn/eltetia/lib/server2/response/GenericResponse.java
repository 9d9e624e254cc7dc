/*
 * Carries one decoded reply: its code, message, display text, alert style and typed data, all set
 * once through the constructor and read through getters.
 */
package cn.eltetia.lib.server2.response;

/**
 * The reply envelope {code, msg, data}: code 200 is success.
 */
public class GenericResponse<T> {
	public static final int CODE_SUCCEED = 200;

	private int code;
	private String msg;
	private String display;
	private int alertStyle;
	private T data;

	public GenericResponse(int code, String msg, String display, int alertStyle, T data) {
		this.code = code;
		this.msg = msg;
		this.display = display;
		this.alertStyle = alertStyle;
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return msg;
	}

	public String getDisplay() {
		return display;
	}

	public int getAlertStyle() {
		return alertStyle;
	}

	public T getData() {
		return data;
	}

	/**
	 * Only exactly 200 passes; any other code, including the 0 the converter gives a reply without
	 * a code, is failure.
	 */
	public boolean isRequestSucceed() {
		return code == CODE_SUCCEED;
	}
}
