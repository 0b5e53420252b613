// Stand-in for the data-mining host's extension framework: a request to show the application's file chooser.
package com.pasw.core.application.callback;

import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.common.session.SessionCallbackRequest;
import com.pasw.framework.common.session.SessionCallbackType;

import java.awt.Component;
import java.util.Vector;

public class FileSystemChooserRequest extends SessionCallbackRequest {
	private final Component parent;
	private final String title;
	private final Vector<CFFileFilter> filters = new Vector<CFFileFilter>();
	private boolean serverChooser;
	private boolean openChooser = true;
	private String approveButtonText;
	private int defaultFilterIndex;
	private String fileName;

	public FileSystemChooserRequest(Component parent, String title) {
		this(parent, title, null);
	}

	public FileSystemChooserRequest(Component parent, String title, ExtensionObject extensionObject) {
		super(SessionCallbackType.invoke_file_chooser, extensionObject);
		this.parent = parent;
		this.title = title;
	}

	public void addFileFilter(String description, String[] suffixes) {
		filters.add(new CFFileFilter(description, suffixes));
	}

	public void setServerChooser(boolean serverChooser) {
		this.serverChooser = serverChooser;
	}

	public void setOpenChooser(boolean openChooser) {
		this.openChooser = openChooser;
	}

	public void setApproveButtonText(String approveButtonText) {
		this.approveButtonText = approveButtonText;
	}

	public void setDefaultFilterIndex(int defaultFilterIndex) {
		this.defaultFilterIndex = defaultFilterIndex;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getInitialDirectory() {
		return null;
	}

	public boolean isDirectoryChooser() {
		return false;
	}

	public boolean isOpenChooser() {
		return openChooser;
	}

	public String getFileName() {
		return fileName;
	}

	public String getTitle() {
		return title;
	}

	public boolean getUseAcceptAllFilter() {
		return filters.isEmpty();
	}

	public String getApproveButtonText() {
		return approveButtonText;
	}

	public int getDefaultFilterIndex() {
		return defaultFilterIndex;
	}

	public Vector getFilters() {
		return filters;
	}

	public Component getParentComponent() {
		return parent;
	}

	public static class CFFileFilter {
		private final String description;
		private final String[] suffixes;

		public CFFileFilter(String description, String[] suffixes) {
			this.description = description;
			this.suffixes = suffixes;
		}

		public String getDescription() {
			return description;
		}

		public String[] getSuffixes() {
			return suffixes;
		}
	}
}
