package cn.eltetia.lib.server2.subscribers;

import android.text.TextUtils;

import cn.eltetia.lib.logger.Logger;
import cn.eltetia.lib.server2.AuthErrorEvent;
import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.SubscriberMapper;
import cn.eltetia.lib.server2.EltetiaDataError;
import cn.eltetia.lib.server2.response.GenericResponse;

import com.alibaba.fastjson.JSONException;

import de.greenrobot.event.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * Adapts a GenericResponse stream to a ResponseListener, so a null listener gets no callbacks but
 * auth events are still posted.
 */
public class GenericResponseSubscriber<T> extends Subscriber<GenericResponse<T>> {
	public static final int RESPONSE_LOGIN_STATE_ERROR = 10001;
	public static final int RESPONSE_USER_FORBIDDEN = 10013;
	/** 授权错误 **/
	public static final int RESPONSE_AUTH_ERROR = 13000;
	/** 密码错误，需要重新设置密码 **/
	public static final int RESPONSE_AUTH_RESET_PASSWORD = 13001;
	/** 账号无法登陆需要重新注册 **/
	public static final int RESPONSE_AUTH_REGISTER = 13002;
	
	private ResponseListener<T> mResponseListener;

	public GenericResponseSubscriber(ResponseListener<T> listener) {
		mResponseListener = listener;
	}

	@Override
	public void onStart() {
		if (mResponseListener != null) {
			mResponseListener.onStart();
		}
	}

	@Override
	public void onCompleted() {
		if (mResponseListener != null) {
			mResponseListener.onComplete();
		}
		SubscriberMapper.getInstance().remove(this);
	}

	@Override
	public void onError(Throwable e) {
		Logger.i(e.getMessage());
		if (mResponseListener != null) {
			// The listener always gets onComplete after onFailure, so onComplete ends both success
			// and failure paths.
			mResponseListener.onFailure(parseException(e));
			mResponseListener.onComplete();
		}
		SubscriberMapper.getInstance().remove(this);
	}

	@Override
	public void onNext(GenericResponse<T> tGenericResponse) {
		// 成功返回
		if (tGenericResponse.isRequestSucceed()) {
			if (mResponseListener != null) {
				mResponseListener.onSuccess(tGenericResponse.getData());
				// 有消息通知时，提示
				if (!TextUtils.isEmpty(tGenericResponse.getDisplay())) {
					mResponseListener.onNotify(tGenericResponse.getDisplay(), tGenericResponse.getAlertStyle());
				}
			}
		}
		// 业务错误
		else {
			if (isAuthError(tGenericResponse.getCode())) { // 登陆状态错误时，需要重新登陆
				// Posted before the throw, so the re-login event goes out even when no listener is
				// set.
				EventBus.getDefault().post(new AuthErrorEvent(tGenericResponse.getCode()));
			}
			// Business errors are thrown rather than reported here. parseException keeps a
			// EltetiaDataError's own code and message, preferring display text over message.
			throw new EltetiaDataError(tGenericResponse.getCode(), 
					TextUtils.isEmpty(tGenericResponse.getDisplay())? 
							tGenericResponse.getMessage(): tGenericResponse.getDisplay());
		}
	}

	// 异常解析统一处理
	static ServerException parseException(Throwable e) {
		// 未知的服务器Host
		if (e instanceof UnknownHostException) {
			// Local failures use negative codes -1 to -5, apart from the positive server codes.
			return new ServerException(-1, "网络异常,请检查网络连接状态");
		}
		// socket连接超时
		if (e instanceof SocketTimeoutException) {
			return new ServerException(-2, "网络连接超时,请检查网络连接状态后重试");
		}
		// 网络连接失败
		if (e instanceof ConnectException) {
			return new ServerException(-3, "网络连接失败,请检查网络连接状态后重试");
		}
		// 数据解析异常
		if (e instanceof JSONException) {
			return new ServerException(-4, "数据解析失败");
		}

		if(e instanceof EltetiaDataError) {
			return new ServerException(((EltetiaDataError) e).getCode(), e.getMessage());
		}

		// Any other throwable becomes -5.
		return new ServerException(-5, "载入失败");
	}

	public void onCancelSubscribe() {
		// The guard makes onCancel fire at most once; a cancel never calls onComplete.
		if (!isUnsubscribed()) {
			if (mResponseListener != null) {
				mResponseListener.onCancel();
			}
			unsubscribe();
		}
	}

	/**
	 * True for exactly the five codes 10001, 10013, 13000, 13001 and 13002.
	 */
	public boolean isAuthError(int code) {
		if (code == RESPONSE_LOGIN_STATE_ERROR
				|| code == RESPONSE_USER_FORBIDDEN
				|| code == RESPONSE_AUTH_ERROR
				|| code == RESPONSE_AUTH_RESET_PASSWORD
				|| code == RESPONSE_AUTH_REGISTER) {
			return true;
		}
		return false;
	}
}
