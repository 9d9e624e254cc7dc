package cn.eltetia.lib.server2.subscribers;

import cn.eltetia.lib.logger.Logger;
import cn.eltetia.lib.server2.SubscriberMapper;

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
			mResponseListener.onFailure(GenericResponseSubscriber.parseException(e));
			mResponseListener.onComplete();
		}
		SubscriberMapper.getInstance().remove(this);
	}
}
