package cn.eltetia.lib.server2.subscribers;

import cn.eltetia.lib.logger.Logger;
import cn.eltetia.lib.server2.EltetiaDataError;
import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.SubscriberMapper;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * Hands an extracted data stream to a ResponseListener: onStart, onSuccess with the data, or
 * onFailure then onComplete on error, and onComplete on completion.
 */
public class ResponseSubscriber<T> extends Subscriber<T> {
	private final ResponseListener<T> mResponseListener;

	public ResponseSubscriber(ResponseListener<T> listener) {
		mResponseListener = listener;
	}

	@Override
	public void onStart() {
		if (mResponseListener != null) {
			mResponseListener.onStart();
		}
	}

	@Override
	public void onNext(T t) {
		if (mResponseListener != null) {
			mResponseListener.onSuccess(t);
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
			mResponseListener.onFailure(parseException(e));
			mResponseListener.onComplete();
		}
	}

	private ServerException parseException(Throwable e) {
		if (e instanceof UnknownHostException) {
			return new ServerException(-1, "网络异常,请检查网络连接状态");
		}
		if (e instanceof SocketTimeoutException) {
			return new ServerException(-2, "网络连接超时,请检查网络连接状态后重试");
		}
		if (e instanceof ConnectException) {
			return new ServerException(-3, "网络连接失败,请检查网络连接状态后重试");
		}
		if (e instanceof JSONException) {
			return new ServerException(-4, "数据解析失败");
		}
		if (e instanceof EltetiaDataError) {
			return new ServerException(((EltetiaDataError) e).getCode(), e.getMessage());
		}
		return new ServerException(-5, "载入失败");
	}
}
