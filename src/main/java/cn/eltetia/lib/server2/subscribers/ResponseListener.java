package cn.eltetia.lib.server2.subscribers;

import cn.eltetia.lib.server2.ServerException;

/**
 * Every callback defaults to a no-op, so subclasses override only what they need.
 */
public class ResponseListener<T> {
	public void onStart() {

	}

	public void onSuccess(T re) {

	}

	public void onNotify(String dispay, int style) {

	};

	public void onCancel() {

	}

	public void onFailure(ServerException e) {

	}

	public void onComplete() {

	}
}
