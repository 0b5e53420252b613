/*
 * Forwards every key press anywhere inside a file dialog's component tree to the registered
 * IDlgKeyPressListener objects, and runs help on F1 when the dialog is a RemoteFileChooser. The
 * constructor hooks this adapter as key listener on the dialog and each descendant, and as
 * container listener on each container. The container events then extend the same wiring to
 * components added later and undo it for removed subtrees, so keys from new children are still
 * seen.
 */
package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import com.qualara.uitools.dialogs.IDlgKeyPressListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JComponent;

public class FileDialogKeyAdapter implements KeyListener, ContainerListener {

	protected JComponent mFileDialog;
	protected Vector<IDlgKeyPressListener> mListeners = new Vector<IDlgKeyPressListener>();
	
	public FileDialogKeyAdapter(JComponent fileDialog) {
	    mFileDialog = fileDialog;
		addKeyAndContainerListenerRecursively(mFileDialog);
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		// F1 help runs before the listeners are told, and the listeners still receive the F1
		// event.
		if (e.getKeyCode() == KeyEvent.VK_F1 && mFileDialog instanceof RemoteFileChooser) {
			((RemoteFileChooser)mFileDialog).doHelp();
		}
		for(IDlgKeyPressListener listener : mListeners) {
			listener.dialogKeyEvent(e);
		}
	}

	public void keyReleased(KeyEvent e) {
	}
	
	public void addDlgKeyPressListener(IDlgKeyPressListener l) {
		mListeners.add(l);
	}

	public void removeDlgKeyPressListener(IDlgKeyPressListener l) {
		mListeners.remove(l);
	}

	public void componentAdded(ContainerEvent e) {
		addKeyAndContainerListenerRecursively(e.getChild());
	}

	public void componentRemoved(ContainerEvent e) {
		removeKeyAndContainerListenerRecursively(e.getChild());
	}

	private void addKeyAndContainerListenerRecursively(Component c) {
		// Removing before adding keeps a component from holding this adapter twice when it is
		// visited again, for example a child reached both by the constructor walk and by a
		// componentAdded event.
		c.removeKeyListener(this);
		c.addKeyListener(this);
		if (c instanceof Container) {
			Container cont = (Container)c;
			cont.removeContainerListener(this);
			cont.addContainerListener(this);
			Component[] children = cont.getComponents();
			for (Component child : children) {
				addKeyAndContainerListenerRecursively(child);
			}
		}
	}
	
	/**
	 * Mirrors the add walk so a removed subtree stops reporting keys and container changes to this
	 * adapter.
	 */
	private void removeKeyAndContainerListenerRecursively(Component c) {
		c.removeKeyListener(this);		
		if (c instanceof Container) {
			Container cont = (Container)c;
			cont.removeContainerListener(this);
			Component[] children = cont.getComponents();
			for (Component child : children) {
				removeKeyAndContainerListenerRecursively(child);
			}
		}
	}

}
