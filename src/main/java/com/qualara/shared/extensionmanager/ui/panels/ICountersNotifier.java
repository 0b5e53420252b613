package com.qualara.shared.extensionmanager.ui.panels;

/**
 * A panel that tells one ICountersListener when the pending action counts may have changed.
 */
public interface ICountersNotifier {
	void setICountersListener(ICountersListener listener);

	void notifyCountersChange();
}
