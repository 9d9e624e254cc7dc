package cn.eltetia.lib.server2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Keeps the running requests' subscribers under the tag of the page that started them, so that a
 * page can cancel its own calls.
 */
public class SubscriberMapper {
	private static SubscriberMapper sInstance;
	private final Map<Object, List<Subscriber<?>>> mSubscribers = new HashMap<>();

	public static synchronized SubscriberMapper getInstance() {
		if (sInstance == null) {
			sInstance = new SubscriberMapper();
		}
		return sInstance;
	}

	public synchronized void add(Object tag, Subscriber<?> subscriber) {
		List<Subscriber<?>> list = mSubscribers.get(tag);
		if (list == null) {
			list = new ArrayList<>();
			mSubscribers.put(tag, list);
		}
		list.add(subscriber);
	}

	public synchronized void remove(Subscriber<?> subscriber) {
		Iterator<List<Subscriber<?>>> lists = mSubscribers.values().iterator();
		while (lists.hasNext()) {
			List<Subscriber<?>> list = lists.next();
			list.remove(subscriber);
			if (list.isEmpty()) {
				lists.remove();
			}
		}
	}
}
