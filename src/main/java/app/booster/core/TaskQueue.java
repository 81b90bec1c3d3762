package app.booster.core;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TaskQueue {

	private static TaskQueue instance = new TaskQueue(1);
	private static TaskQueue altInstance = new TaskQueue(1);// 默認長度 1
	private final Map<String, CleanOperations.CleanRequest> pending = new LinkedHashMap<String, CleanOperations.CleanRequest>();
	private final Map<String, CleanOperations.CleanRequest> running = new LinkedHashMap<String, CleanOperations.CleanRequest>();
	private int capacity = 1;

	public TaskQueue(int capacity) {
		this.capacity = capacity;
	}

	public static TaskQueue getInstance() {
		return TaskQueue.instance;
	}

	public static TaskQueue getAltInstance() {
		return TaskQueue.altInstance;
	}

	public synchronized boolean contains(String p) {
		return pending.containsKey(p) || running.containsKey(p);
	}

	public synchronized boolean enqueue(String key, CleanOperations.CleanRequest request) {
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		if (!key.equals(CacheFiles.joinPath(request.packageName, request.path))) {
			return false;
		}
		if (pending.containsKey(key)) {
			return false;
		}
		if (running.containsKey(key)) {
			return false;
		}
		pending.put(key, request);
		return true;
	}

	// 從隊列移除
	public synchronized boolean remove(String pak) {
		if (TextUtils.isEmpty(pak)) {
			return false;
		}

		if (FeatureFlags.isDebugBuild) {
			AppLogger.debug(StringDecoder.decode("")+pending.size()+StringDecoder.decode("")+running.size());
		}

		if (running.containsKey(pak)) {
			running.remove(pak);
			return true;
		} else if (pending.containsKey(pak)) {
			pending.remove(pak);
			return true;
		}
		return false;
	}

	// 從隊列中提交task
	public synchronized boolean promote() {
		if (FeatureFlags.isDebugBuild) {
			AppLogger.debug(StringDecoder.decode("") + pending.size() + StringDecoder.decode("") + running.size());
		}
		boolean promoted = false;
		if (pending.size() == 0) {
			return false;
		}
		if (running.size() >= capacity) {
			return false;
		}
		Iterator<String> itr = pending.keySet().iterator();
		List<String> clearTask = new LinkedList<>();
		while (running.size() < capacity && itr.hasNext()) {
			final String key = itr.next();
			CleanOperations.CleanRequest request = pending.get(key);
			running.put(key, request);
			clearTask.add(key);
			CleanOperations.startClean(request);
			promoted = true;
		}
		for (String key : clearTask){
			pending.remove(key);
		}
		return promoted;
	}

	public synchronized boolean isIdle() {
		return running.isEmpty() && pending.isEmpty();
	}

}
