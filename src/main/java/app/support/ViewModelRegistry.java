package app.support;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import shared.Companion;

public final class ViewModelRegistry {
	public static ViewModelRegistry instance;
	public static final Companion companion = new Companion(27, 0);
	public HashMap viewModels;

	/**
	 * Creates an empty MutableLiveData on first request for a key, then always returns that same
	 * instance.
	 */
	public final MutableLiveData getViewModel(String key) {
		if (!viewModels.containsKey(key)) {
			viewModels.put(key, new MutableLiveData());
		}
		return (MutableLiveData) viewModels.get(key);
	}
}
