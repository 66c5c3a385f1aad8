/*
 * Shares one MutableLiveData per string key through a single instance; the first request for a key
 * creates it, later requests return that object.
 */
package app.support;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public final class ViewModelRegistry {
	public static final ViewModelRegistry instance = new ViewModelRegistry();
	public final HashMap viewModels = new HashMap();

	public final MutableLiveData getViewModel(String key) {
		if (!viewModels.containsKey(key)) {
			viewModels.put(key, new MutableLiveData());
		}
		return (MutableLiveData) viewModels.get(key);
	}
}
