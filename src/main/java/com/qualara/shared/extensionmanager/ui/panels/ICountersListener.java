package com.qualara.shared.extensionmanager.ui.panels;

/**
 * Told when the pending action counts change.
 */
public interface ICountersListener {
	void updateCounters();
}
