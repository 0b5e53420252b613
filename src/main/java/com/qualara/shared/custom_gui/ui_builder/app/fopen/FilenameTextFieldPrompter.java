/*
 * Adds file-name autocompletion and dialog keys to a file chooser's name text field.
 * updateListOfPrompts lists the entries of the typed or current directory whose names start with
 * the typed suffix, ignoring case, and promptItemSelected appends the rest of a chosen name and
 * may move the chooser into it. Enter and Escape go to the chooser UI's approve and cancel
 * actions. The paste, copy and key handlers insert U+200E left-to-right marks near separators when
 * FileTextField reports that a path needs bidi processing, and they strip the marks during Ctrl+C
 * so copied text lacks them. setAssociatedFileChooser must be called before Enter, Escape or a
 * directory event is handled.
 */
package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.FileTextField;
import com.qualara.uitools.controls.AbstractTextFieldPrompter;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.BadLocationException;

public class FilenameTextFieldPrompter extends AbstractTextFieldPrompter {

	/**
	 * Base for relative typed names; when null the base path is empty, so the listed path begins
	 * with the separator.
	 */
	private File mCurrentDirectory;

	private RemoteFileChooser mAssociatedFileChooser;

	/**
	 * When true, updateListOfPrompts skips the listing and never shows the prompter.
	 */
	private boolean mRemoteFileSystemView = false;
	
	/**
	 * Set by Ctrl+C after the marks are stripped; the following Ctrl release sees it and restores
	 * the marks.
	 */
	private boolean isCopyEvt = false;
	
	/**
	 * Caret and selection saved in marked-text positions before stripping and restored after
	 * reinsertion; -1 means nothing is pending.
	 */
	private int caretPosBkp = -1;
	private int selectionStartBkp = -1;
	private int selectionEndBkp = -1;
	
	/**
	 * Unicode LEFT-TO-RIGHT MARK, an invisible character placed in the field's text around path
	 * separators.
	 */
	private static final char Bidi_LRM = '\u200E';
	
	/**
	 * Static, so it is shared by all instances: a paste starting with two backslashes sets it, and
	 * the next updateListOfPrompts call on any instance skips listing and clears it.
	 */
	protected static boolean mProcessingUNCPaste= false;
	/**
	 * Paired with the inherited mKnownRequestFocus to run the caret fix in two steps, letting the
	 * listener ignore the events caused by its own changes.
	 */
	protected boolean mKnownCaretUpdate = false;
	
	public FilenameTextFieldPrompter(JTextField aTextField) {
		super(aTextField);
		init();
	}

	public FilenameTextFieldPrompter(JTextField aTextField, boolean addPrompterAutomatically) {
		super(aTextField, addPrompterAutomatically);
		init();
	}

	/**
	 * Runs from the constructor body after super, so the listener and action fields below are
	 * already initialised and mPrompterTextField is set.
	 */
	void init() {
		registerEnterAction();
		registerEscapeAction();
		registerPasteAction();
		registerCaretListener();
		registerKeyListener();
	}

	private Action filenameTextFieldEnterAction = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			//invoke default Java file chooser approve button action
			Action approveButtonAction = null;
			// With a chooser UI that is not a BasicFileChooserUI, Enter does nothing.
			if (mAssociatedFileChooser.getUI() instanceof BasicFileChooserUI) {
				approveButtonAction = ((BasicFileChooserUI)mAssociatedFileChooser.getUI()).getApproveSelectionAction();
			}

			if (approveButtonAction != null) {
				approveButtonAction.actionPerformed(e);
			}
		};
	};

	private Action filenameTextFieldEscapeAction = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			// A first Escape only closes an open prompt list; the chooser is cancelled only when
			// no list is showing.
			if (isPrompterVisible()) {
				dismissPrompter();
			} else if (mAssociatedFileChooser.getUI() instanceof BasicFileChooserUI) {
				//invoke default Java file chooser cancel button action
				((BasicFileChooserUI)mAssociatedFileChooser.getUI()).getCancelSelectionAction().actionPerformed(e);
			}
		};
	};

	/**
	 * Static and shared by all fields, so it finds the prompter through the source's
	 * "TEXTFIELDPROMPTER" client property; a field without it fails here. Clipboard content that
	 * is not a string throws and is only printed.
	 */
	private static Action processPrompterTextFieldPasteEvent = new AbstractAction() {
		public void actionPerformed(ActionEvent ev) {
			JComponent factoryCompClientProp = (JComponent) ev.getSource();
			AbstractTextFieldPrompter prompter = (AbstractTextFieldPrompter) factoryCompClientProp.getClientProperty("TEXTFIELDPROMPTER");
			JComponent factoryComp = (JComponent) ev.getSource();

			if (factoryComp.isEnabled()) {
				Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
				try {
					Transferable cont = cb.getContents(this);
					String cbData = (String) cont.getTransferData(DataFlavor.stringFlavor);
					String pathToCheck = cbData;
					// Two leading backslashes mark a UNC path, which disables the next directory
					// listing.
					if (pathToCheck.startsWith("\\\\")) mProcessingUNCPaste = true;
					
					if (!FileTextField.isPathBidiProcessingNeeded(pathToCheck))
						prompter.getPrompterTextField().replaceSelection(cbData);
					else
						FileTextField.doReplaceSelection(prompter.getPrompterTextField(), FileTextField.insertLRM(cbData));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Registered only on Mac OS X Leopard or later. Events with no selection are ignored; the
	 * first selection after a known focus request is collapsed with the caret moved to the end,
	 * and the next selection event clears both flags.
	 */
	private CaretListener processCaretListenerEvent = new CaretListener() {
		public void caretUpdate(CaretEvent e) {
			if (e.getDot() == e.getMark()) {
			} else if (mKnownRequestFocus && !mKnownCaretUpdate) {
				// Set before changing the selection so events fired by the calls below fall into
				// the last branch.
				mKnownCaretUpdate = true;
				mPrompterTextField.setSelectionStart(0);
				mPrompterTextField.setSelectionEnd(0);
				mPrompterTextField.setCaretPosition(mPrompterTextField.getDocument().getLength());
			} else if (mKnownRequestFocus  && mKnownCaretUpdate) {
				mKnownCaretUpdate = false;
				mKnownRequestFocus = false;	
			}

		};
	};

	private  KeyListener processKeyEvent= new KeyListener()  {
					// Compared as a one-character string against typed characters and field text.
					private final String FILE_SEPARATOR = System.getProperty("file.separator");

					@Override
					public void keyPressed(KeyEvent e) {
						if (mPrompterTextField == null)
							return;

						String textFieldContent = mPrompterTextField.getText();

						// Ctrl+C with a non-empty selection in text needing bidi processing strips
						// all marks so the copy that follows picks up plain text.
						if ((e.getModifiersEx()&KeyEvent.CTRL_DOWN_MASK) == KeyEvent.CTRL_DOWN_MASK && e.getKeyCode() == KeyEvent.VK_C) {
							if (!FileTextField.isPathBidiProcessingNeeded(textFieldContent))
								return;

							if (mPrompterTextField.getSelectedText() != null && mPrompterTextField.getSelectedText().length() > 0) {
								isCopyEvt = true;

								int start = mPrompterTextField.getSelectionStart();
								int end = mPrompterTextField.getSelectionEnd();

								selectionStartBkp = start;
								selectionEndBkp = end;
								caretPosBkp = mPrompterTextField.getCaretPosition();

								//remove the LRM for first n characters
								int startLRM = 0;
								int endLRM = 0;

								// Counts marks before and inside the selection to shift offsets.
								// Example: text LRM,'/','a',LRM,'/','b' with selection 2..5 gives
								// startLRM 1 and endLRM 2, so the new selection 1..3 in "/a/b" is
								// "a/". The shift assumes removeLRM drops exactly the marks
								// counted here.
								for (int i = 0; i < start; i++)
									if (textFieldContent.charAt(i) == Bidi_LRM) 
										startLRM = startLRM + 1;

								endLRM = startLRM;
								for (int i = start; i < end; i++) 
									if (textFieldContent.charAt(i) == Bidi_LRM) 
										endLRM = endLRM + 1;

								String input = FileTextField.removeLRM(textFieldContent);

								mPrompterTextField.setText(input);

								//if the text being copied is larger than the available space in the text field, showing only last characters, keeping that in mind
								mPrompterTextField.setCaretPosition(end-endLRM);
								mPrompterTextField.setSelectionStart(start-startLRM);
								mPrompterTextField.setSelectionStart(end-endLRM);
								mPrompterTextField.select(start-startLRM, end-endLRM);
							}
						} 				
					}

					@Override
					public void keyReleased(KeyEvent e) { 
						String textFieldContent = mPrompterTextField.getText();
						int caretPos = mPrompterTextField.getCaretPosition();
						String strToInsert = null;

						if (textFieldContent == null)
							return;

						// Every key except Ctrl, Left and Right is handled here and returns. If
						// the typed character is the separator and sits just before the caret
						// without a mark in front, a mark is put before it: "ab/" with caret 3
						// becomes "ab"+LRM+"/" with caret 4.
						if (e.getKeyCode() != KeyEvent.VK_CONTROL && e.getKeyCode() != KeyEvent.VK_LEFT && e.getKeyCode() != KeyEvent.VK_RIGHT ) {
							if (Character.toString(e.getKeyChar()).equals(FILE_SEPARATOR)) {
								if (textFieldContent.length() > 2 && Character.toString(textFieldContent.charAt(caretPos-1)).equals(FILE_SEPARATOR)) {
									if (caretPos == 1 || (caretPos > 1 && textFieldContent.charAt(caretPos-2) != Bidi_LRM)) {
										if (caretPos == 1) 
											strToInsert = Bidi_LRM + textFieldContent.substring(0);
										else 
											strToInsert = textFieldContent.substring(0, caretPos-1) + Bidi_LRM + textFieldContent.substring(caretPos-1);

										mPrompterTextField.setText(strToInsert);
										mPrompterTextField.setCaretPosition(caretPos+1);
									}
								}
							}
							return;
						}

						if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
							if (caretPos > 0 && textFieldContent.charAt(caretPos-1) == Bidi_LRM) {
								if (caretPos + 1 < textFieldContent.length()) {
									strToInsert = textFieldContent.substring(0, caretPos) + textFieldContent.substring(caretPos + 1);
								} else {
									strToInsert = textFieldContent.substring(0, caretPos);
								}
								mPrompterTextField.setText(strToInsert);
								mPrompterTextField.setCaretPosition(caretPos-1);
							}
							return;
						}

						// Releasing Ctrl after a stripped copy reinserts the marks and restores
						// the saved caret and selection, which were recorded in marked-text
						// positions.
						if (e.getKeyCode() == KeyEvent.VK_CONTROL && isCopyEvt) {
							isCopyEvt = false;

							//insert the LRM character for the first n + 1 characters
							String input = FileTextField.insertLRM(textFieldContent);

							mPrompterTextField.setText(input);
							//retain the caret position and selection (highlight)
							mPrompterTextField.setCaretPosition(caretPosBkp); //it is important to set the caret position first, so that selection can be set
							caretPosBkp = -1;

							mPrompterTextField.setSelectionStart(selectionStartBkp);
							mPrompterTextField.setSelectionEnd(selectionEndBkp);
							mPrompterTextField.select(selectionStartBkp, selectionEndBkp);

							//reinitialize to default values
							selectionStartBkp = -1 ;
							selectionEndBkp = -1;
						}
					}

					@Override
					public void keyTyped(KeyEvent e) {

					}

				};

		/**
		 * Must be added to the chooser through getDirectoryChangedListener. On a directory change
		 * it takes the new base from the selected file on Mac Leopard or later, otherwise from the
		 * current directory, then highlights the text if the field has focus or re-marks it when
		 * needed.
		 */
		private PropertyChangeListener mDirectoryChangedListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				String prop = evt.getPropertyName();
				if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(prop)) {
					if (OSInfo.isMacOSXLeopardOrLater()) {
						setCurrentDirectory(mAssociatedFileChooser.getSelectedFile());
					}
					else {
						setCurrentDirectory(mAssociatedFileChooser.getCurrentDirectory());
					}
                    
                    if (getPrompterTextField().hasFocus()) {
						setPrompterTextFieldTextHighlighted();
                    } else if (FileTextField.isPathBidiProcessingNeeded(getPrompterTextField().getText())) {
                    	getPrompterTextField().setText(FileTextField.insertLRM(getPrompterTextField().getText()));
                    }
				}
			}
		};

		public PropertyChangeListener getDirectoryChangedListener() {
			return mDirectoryChangedListener;
		}

		public void setAssociatedFileChooser(RemoteFileChooser associatedFileChooser) {
			mAssociatedFileChooser = associatedFileChooser;
		}

		public void setRemoteFileSystemView(boolean remote) {
			mRemoteFileSystemView = remote;
		}

		public void setCurrentDirectory(File aDir) {
			mCurrentDirectory = aDir;
		}

		/**
		 * Returns whether to show the prompter, filling mListOfPrompts as it goes. Example: base
		 * "/home/u" and text "docs/Re" give path "/home/u/docs/" and prefix "re", listing names
		 * that start with "re" in any case. Text ending in a separator lists every entry.
		 */
		protected boolean updateListOfPrompts() {
			String inputName = mPrompterTextField.getText();
			if (inputName.indexOf(Bidi_LRM) != -1) {
				if (inputName != null && inputName.length() > 0) 
					inputName = FileTextField.removeLRM(inputName);
			}

			File inputNameAsFile = new File(inputName);

			// parse input name into file prefix and path
			if (inputName == null || inputName.length() == 0) {
				return false; // don't show prompter
			}

			String filenamePrefix;
			String pathName;

			int dirSepPosition = inputName.lastIndexOf(File.separator);

			if (inputNameAsFile.isAbsolute() == true) {
				// Keeps the directory part up to and including the last separator; with no
				// separator the index is -1 and the part is empty.
				pathName = inputName.substring(0, dirSepPosition + 1);
			} else {
				pathName = (mCurrentDirectory == null ? "" : mCurrentDirectory.getPath());
				pathName = pathName + File.separator + inputName.substring(0, dirSepPosition + 1);
			}

			if (dirSepPosition == inputName.length() - 1) {
				filenamePrefix = null;
			} else {
				filenamePrefix = inputName.substring(dirSepPosition + 1);
				filenamePrefix = filenamePrefix.toLowerCase();
			}

			String[] filteredFiles = null;

			// Remote views and UNC pastes leave filteredFiles null, which clears the list;
			// File.list also returns null when the path is not a readable directory.
			if (mRemoteFileSystemView == true || mProcessingUNCPaste == true) {
				//currently can't provide autocompletion for remote file system
				mProcessingUNCPaste= false;
			} else {
				//file prefix
				final String prefix = filenamePrefix;
				FilenameFilter filter = new FilenameFilter() {

					public boolean accept(File dir, String name) {
						if(prefix == null || name.toLowerCase().startsWith(prefix))
							return true;
						else
							return false;
					}

				};

				File f = new File(pathName);
				filteredFiles = f.list(filter);
			}

			//make sure we got a file name
			if (filteredFiles == null) {
				mListOfPrompts.setListData(new String[0]); // remove all entries
				return false; // don't show prompter
			} else if (filteredFiles.length == 1
					&& filteredFiles[0].equalsIgnoreCase(filenamePrefix)) {
				// don't show prompter if user has typed a complete name.
				mListOfPrompts.setListData(new String[0]);
				return false;
			}

			mListOfPrompts.setListData(filteredFiles);
			return true; // show file name prompter			
		}

		/**
		 * insertPosition is the count of characters after the last separator, the typed prefix
		 * length. Example: text "docs/re" and item "report.txt" give 7-4-1=2, so "port.txt" is
		 * inserted at the caret, which is assumed to follow the prefix.
		 */
		protected void promptItemSelected(String selectedPromptItem, int mouseClicks) {
			//nothing was selected
			if (selectedPromptItem == null) return;

			String inputName = mPrompterTextField.getText();

			//last index of the file separator in input field

			int dirSepPosition = inputName.lastIndexOf(File.separator);

			//get count of characters to insert starting from this index
			int insertPosition = (mPrompterTextField.getDocument().getLength() - dirSepPosition)-1;

			//get full path
			String pathName = (mCurrentDirectory == null ? "" : mCurrentDirectory.getPath());
			// Full path used to test whether the completed name is a directory under the base.
			pathName = pathName + File.separator + inputName + selectedPromptItem.substring(insertPosition);

			try {
				//insert string from item that is not yet in textfield
				mPrompterTextField.getDocument().insertString(mPrompterTextField.getCaretPosition(), selectedPromptItem.substring(insertPosition), null);
				setPrompterTextFieldTextHighlighted();
			} catch (BadLocationException e) {
				e.printStackTrace();
			}


			//update home folder of associated file chooser
			if (mAssociatedFileChooser != null && mouseClicks == 1) {
				File selectedFile = new File(pathName);
				File selectedFileTemp = new File(inputName + selectedPromptItem.substring(insertPosition));

				if (selectedFile.isDirectory()) {
					mAssociatedFileChooser.setCurrentDirectory(selectedFile);
				} else if (selectedFileTemp.isDirectory()) {
					mAssociatedFileChooser.setCurrentDirectory(selectedFileTemp);
				}
			}
		}

		private void registerEnterAction() {
			mPrompterTextField.registerKeyboardAction(filenameTextFieldEnterAction,
					KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
					JComponent.WHEN_FOCUSED);
		}

		private void registerEscapeAction() {
			mPrompterTextField.registerKeyboardAction(filenameTextFieldEscapeAction, 
					KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
					JComponent.WHEN_FOCUSED);
		}	

		private void registerPasteAction() {
			// Ctrl+V and the dedicated paste key both route to the shared paste action while the
			// field has focus.
			mPrompterTextField.registerKeyboardAction(processPrompterTextFieldPasteEvent, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK),
					JComponent.WHEN_FOCUSED);
			mPrompterTextField.registerKeyboardAction(processPrompterTextFieldPasteEvent, KeyStroke.getKeyStroke(KeyEvent.VK_PASTE,
					0), JComponent.WHEN_FOCUSED);
		}	

		private void registerCaretListener() {
			if (OSInfo.isMacOSXLeopardOrLater()) {
				mPrompterTextField.addCaretListener(processCaretListenerEvent);
			}
		}
		
		private void registerKeyListener() {
			mPrompterTextField.addKeyListener(processKeyEvent);
		}

		/**
		 * The Class PatternFileFilter.
		 */
		public static class PatternFileFilter extends FileFilter {

			/** The pattern. */
			Pattern mPattern;

			/** The description. */
			String mDescription;

			/**
			 * Instantiates a new pattern file filter.
			 *
			 * @param aPattern the a pattern
			 */
			public PatternFileFilter(String aPattern) {
				// The description keeps the raw pattern; on Windows the regex is lowercased to
				// match the lowercased names in accept, making matching case-insensitive there
				// only.
				mDescription= aPattern;
				aPattern = replaceWildcards(aPattern);
				if(OSInfo.getOSType() == OSInfo.OSType.WIN) {
					mPattern= Pattern.compile(aPattern.toLowerCase());
				} else {
					mPattern= Pattern.compile(aPattern);
				}
			}

			/**
			 * Replace wildcards.
			 *
			 * @param aBuffer the a buffer
			 * @return the string
			 */
			private static String replaceWildcards(String aBuffer) {
				// '*' becomes ".*", '?' becomes "." and each listed character is escaped, so
				// "*.txt" becomes the regex .*\.txt. Characters not listed, such as '|' or a
				// backslash, keep their regex meaning.
				final char ASTERISK = '*';
				final char QUESTION_MARK = '?';
				final String ESCAPE_CHARS = "+()^$.{}[]"; // these characters are escaped

				StringBuffer result = new StringBuffer();

				for (char c : aBuffer.toCharArray()) {
					if (c == ASTERISK) { // zero or more characters
						result.append(".*");
					} else if (c == QUESTION_MARK) { // one char
						result.append(".");
					} else if (ESCAPE_CHARS.indexOf(c) != -1) { // one of the characters above 
						result.append('\\').append(c); // place a backslash in front
					} else {
						result.append(c);  // ordinary character
					}
				}
				return result.toString();
			}


			/**
			 * Accept.
			 *
			 * @param aFile the a file
			 * @return true, if successful
			 */
			public boolean accept(final File aFile) {
				// Directories are always accepted so the user can still navigate; files must match
				// the whole name, not just part of it.
				final boolean aIsDir = aFile.isDirectory();
				boolean aMatch= false;
				if(OSInfo.getOSType() == OSInfo.OSType.WIN) {
					aMatch= mPattern.matcher(aFile.getName().toLowerCase()).matches();
				} else {
					aMatch= mPattern.matcher(aFile.getName()).matches();;
				}
				return aIsDir || aMatch;
			}

			/**
			 * Gets the description.
			 * 
			 * @see javax.swing.filechooser.FileFilter#getDescription()
			 *
			 * @return the description
			 */
			public String getDescription() {
				return mDescription;
			}
		}

}
