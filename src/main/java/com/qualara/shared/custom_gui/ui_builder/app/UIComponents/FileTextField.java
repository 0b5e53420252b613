package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.uitools.controls.IFileTextFieldAccessor;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.font.TextAttribute;
import java.text.Bidi;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.text.Document;

/**
 * Text field for file paths that keeps Left-to-Right Mark characters around separators, so paths
 * with right-to-left elements display in path order. getText and getSelectedText hand out the text
 * with these marks stripped.
 */
public class FileTextField extends StringTextField implements IFileTextFieldAccessor {
	// constants
	private static final char Bidi_LRM = '\u200e'; // Left-to-Right
													// Mark


	// Key Listener keeping LRM characters in step with typed separators
	// and delete/backspace keypresses
	private KeyListener processKeyEvent = new KeyListener() {
		@Override
		public void keyPressed(KeyEvent e) {
		}

		@Override
		public void keyReleased(KeyEvent e) {
			// In an editable field this is the raw document text, marks included. Otherwise it is
			// the stored mFileName.
			String previousText = fileTextField.getText_unalteredContent();
			int currentCaretPos = fileTextField.getCaretPosition();

			if ( previousText != null && 
					e.getKeyCode() != KeyEvent.VK_CONTROL && // do not process for any
																// control characters
					e.getKeyCode() != KeyEvent.VK_LEFT && e.getKeyCode() != KeyEvent.VK_RIGHT ) { // same goes for left
																// and
																// right
																// arrow key
																// pressed
				String keyTyped = Character.toString(e.getKeyChar());

				// A typed separator is detected by comparing the key character with the platform
				// file.separator property.
				if ( keyTyped.equals(System.getProperty("file.separator")) ) {
					// if the character before the caret is the typed
					// separator, insert an LRM in front of it to keep the
					// correct directionality
					if ( previousText.length() > 2
							&& Character.toString(previousText.charAt(currentCaretPos - 1)).equals(System.getProperty("file.separator")) ) {
						String sFileWithLRMs;

						// if caret is at beginning, prepend on a LRM char
						if ( currentCaretPos == 1 ) {
							sFileWithLRMs = Bidi_LRM + previousText.substring(0);
						} else {
							// The mark goes just before the separator that was typed. With text
							// "ab\" and caret 3, this gives "ab" + LRM + "\".
							sFileWithLRMs = previousText.substring(0, currentCaretPos - 1) + Bidi_LRM
									+ previousText.substring(currentCaretPos - 1);
						}

						fileTextField.setText(sFileWithLRMs);

						// The caret moves one place right because the mark added a character in
						// front of it.
						fileTextField.setCaretPosition(currentCaretPos + 1);
					}
				}
				// deletion will require removal of LRM as well
				else if ( (e.getKeyCode() == KeyEvent.VK_DELETE || 
							e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
							&& currentCaretPos > 0
						&& previousText.charAt(currentCaretPos - 1) == Bidi_LRM ) { 
					String sFileWithLRMs;

					// This removes the mark just before the caret. At the end of the text only the
					// part before the mark is kept.
					if ( currentCaretPos < previousText.length() ) {
						sFileWithLRMs = previousText.substring(0, currentCaretPos - 1)
								+ previousText.substring(currentCaretPos);
					} else { // if backspace is being pressed, do not
								// include last char (Bidi_LRM) in
								// newString, otherwise see double Bidi_LRM
								// characters
						sFileWithLRMs = previousText.substring(0, currentCaretPos - 1);
					}

					fileTextField.setText(sFileWithLRMs);

					// The caret moves back one place to make up for the removed character.
					fileTextField.setCaretPosition(currentCaretPos - 1);
				}
			}
		}

		@Override
		public void keyTyped(KeyEvent e) {
		}
	};

	// paste action inserting LRM characters into pasted right-to-left paths
	private Action processFileTextFieldPasteEvent = new AbstractAction() {
		@Override
		public void actionPerformed(ActionEvent ae) {
			JComponent tc = (JComponent) ae.getSource();

			try {
				// This replaces the default paste so pasted right-to-left paths get marks. A
				// clipboard without string data throws, and the exception is printed and the paste
				// is dropped.
				Transferable trans = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(this);
				String pastedString = "";
				pastedString = (String) trans.getTransferData(DataFlavor.stringFlavor);

				// text may even need to be inserted into the text field. need
				// to handle cases depending on range of selected text, dropped
				// text, etc.
				if ( !isPathBidiProcessingNeeded(pastedString) ) {
					fileTextField.replaceSelection(pastedString);
				} else { // if instead a rtl path is present, LRM's are needed
					fileTextField.doReplaceSelection(fileTextField, insertLRM(pastedString));
				}
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
	};

	private FileTextField fileTextField;

	// true for informational, non-editable fields that can still get focus
	private boolean mFocusableNonEditInfoField = false; 

	// LRM-inserted version of the text, used while the field is not editable
	private String mFileName = ""; 

	public FileTextField() {
		this(false);
	}

	public FileTextField(boolean isFocusable) {
		super();

		// The document caps the text at 255 characters, marks included.
		setDocument(new FixedLengthDocument(255));

		// The direction of all text in the document is ltr.
		Document doc = getDocument();
		// Every run is laid out left to right, so the path order stays as typed.
		doc.putProperty(TextAttribute.RUN_DIRECTION, TextAttribute.RUN_DIRECTION_LTR);

		// This holds a reference to itself, which the anonymous listener and action use.
		fileTextField = this;

		registerKeyListener();
		registerPasteAction();

		// initialize for the case of non-edit file text fields
		if ( isFocusable ) {
			makeFocusableNonEditInfoField();
		}
	}

	private void registerKeyListener() {
		fileTextField.addKeyListener(processKeyEvent);
	}

	private void registerPasteAction() {
		// Ctrl+V is bound only while this field has focus.
		fileTextField.registerKeyboardAction(processFileTextFieldPasteEvent, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK),
				WHEN_FOCUSED);
	}

	// NOTE: getSelectText() is deliberately overridden and should only be used
	// wherever the
	// file text field's unformatted (i.e. without LRM characters) selected text
	// is expected
	public String getSelectedText() {
		String sLRMText = super.getSelectedText();

		// selected text is fully formatted so must remove LRM characters if
		// any
		String sUnformattedText = null;
		if ( sLRMText != null ) {
			sUnformattedText = removeLRM(sLRMText);
		}
		return sUnformattedText;
	}

	public void setEditable(boolean isEditable) {
		super.setEditable(isEditable);
		// Non-editable fields leave the focus cycle and are drawn transparent.
		// makeFocusableNonEditInfoField turns focus back on after this call.
		setFocusable(isEditable);
		setOpaque(isEditable);
	}

	public void setEnabled(boolean isEnabled) {
		super.setEnabled(isEnabled);
		// Opacity follows editability, not enabled state.
		setOpaque(isEditable());
	}

	// NOTE: getText() is deliberately overridden and should only be used
	// wherever the
	// file text field's unformatted (i.e. without LRM characters) text is
	// expected
	public String getText() {
		// Editable fields read from the document. Non-editable ones read from mFileName, because
		// the document may hold a truncated copy with "...".
		if ( isEditable() ) {
			if ( super.getText() != null && super.getText().length() > 0 && super.getText().indexOf(Bidi_LRM) != -1 ) {
				return removeLRM(super.getText());
			} else {
				return super.getText();
			}
		} else { // a non-editable field may show truncated text, so use
					// the stored value rather than super's
			if ( mFileName != null && mFileName.length() > 0 && mFileName.indexOf(Bidi_LRM) != -1 ) {
				return removeLRM(mFileName);
			} else {
				return mFileName;
			}
		}
	}

	/**
	 * This returns the text with marks kept, for code that works on character positions within the
	 * marked form.
	 */
	public String getText_unalteredContent() {
		if ( isEditable() ) {
			return super.getText();
		} else {
			return mFileName;
		}
	}

	public void updateText() {
		// Feeds the stripped text back through setText, which adds the marks again and truncates
		// again, for example after a resize.
		setText(getText());
	}

	private void makeFocusableNonEditInfoField() {
		mFocusableNonEditInfoField = true;

		setEditable(false);
		setFocusable(true);
	}

	public void setText(String text) {
		// We are setting fileTextField text which is not necessarily formatted
		// so insert LRM (if path not conformant)
		//
		// if path is conformant then there should be at least one
		// occurrence of Bidi_LRM; default is to insert LRMs unless this is
		// satisfied
		if ( text != null && text.length() > 0 && text.indexOf(Bidi_LRM) == -1 ) {
			// mFileName always keeps the full marked text, even when the display is truncated
			// below.
			mFileName = insertLRM(text);
		} else {
			mFileName = text;
		}

		if ( !mFocusableNonEditInfoField ) {
			setFocusable(isEditable());
		}

		// Truncation is used only when the field is not editable and has no border or an
		// EmptyBorder. This is matched by simple class name. Otherwise the full marked text is
		// shown.
		if ( text == null || isEditable() || (getBorder() != null && !getBorder().getClass().getSimpleName().equals("EmptyBorder")) ) {
			if ( text != null && text.length() > 0 ) {
				if ( text.indexOf(Bidi_LRM) == -1 ) {
					text = insertLRM(text);
				}
			}

			super.setText(text);

			// always scroll to the beginning of each file path, regardless
			// of whether or not truncated
			setCaretPosition(0);
		} else { // if width is too narrow, truncate the path, replacing
					// the removed characters with "..."
			FontMetrics fm = getFontMetrics(getFont());
			// text must not be null on this branch, because stringWidth and lastIndexOf would be
			// called on it.
			int widthDiff = fm.stringWidth(text);
			String truncatedString = text;

			int lastIdxFileSeparator = text.lastIndexOf(System.getProperty("file.separator"));
			if ( lastIdxFileSeparator != -1 && widthDiff > getWidth() ) {
				// try just displaying filename with some dots preceding it
				String filename = text.substring(lastIdxFileSeparator);
				String prependedFilename = "..." + filename;
				widthDiff = fm.stringWidth(prependedFilename);

				if ( widthDiff >= getWidth() ) {
					// if merely prepending "..." and file name still does
					// not fit,
					// then start excising from filename (i.e. end)
					int replCharAmt = 1;
					prependedFilename = "..." + filename;
					widthDiff = fm.stringWidth(prependedFilename);
					while ( widthDiff > getWidth() ) {
						// The cut is counted from filename.length(), not from the length of the
						// dotted string. Each pass keeps one character fewer of the start of "..."
						// + filename.
						prependedFilename = prependedFilename.substring(0, filename.length() - replCharAmt);
						widthDiff = fm.stringWidth(prependedFilename);
						replCharAmt++;
					}
					truncatedString = prependedFilename;
				}
				// otherwise, keep the filename and shorten the path in front
				// of it from its end
				else {
					String truncPath = text.substring(0, lastIdxFileSeparator);
					String truncPathFilename = truncPath + "..." + filename;
					widthDiff = fm.stringWidth(truncPathFilename);
					// Characters are dropped from the end of the folder part until the text fits
					// or that part is empty, for example "C:\data\pr...\file".
					while ( widthDiff > getWidth() && truncPath.length() > 0 ) {
						truncPath = truncPath.substring(0, truncPath.length() - 1);
						truncPathFilename = truncPath + "..." + filename;
						widthDiff = fm.stringWidth(truncPathFilename);
					}
					truncatedString = truncPathFilename;
				}

				super.setText(truncatedString);
			} 
			else {
				if ( text != null && text.length() > 0 ) {
					if ( text.indexOf(Bidi_LRM) == -1 ) {
						text = insertLRM(text);
					}
				}

				super.setText(text);
			}

			// always scroll to the beginning of each file path, regardless
			// of whether or not truncated
			setCaretPosition(0);
		}
	}

	public void focusGained(FocusEvent fe) {
		super.focusGained(fe);

		if ( mFocusableNonEditInfoField ) {
			// when setFocusable(true) for this info-only path text field,
			// selects entire
			// path like the default; this avoids that behavior by setting the
			// selection start
			// and end to the length of the path, thus highlighting nothing
			setSelectionStart(this.getText().length());
			// Putting the selection at the end leaves nothing highlighted when focus arrives.
			setSelectionEnd(this.getText().length());

			repaint();
		}
	}

	public void focusLost(FocusEvent fe) {
		super.focusLost(fe);

		if ( mFocusableNonEditInfoField ) {
			repaint();
		}
	}

	/**
	 * Non-editable focused fields have no visible caret, so a dashed rectangle shows focus
	 * instead.
	 */
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);

		// the non-editable info-only field has no caret, so draw a focus
		// indicator for it
		if ( hasFocus() && !isEditable() ) {
			paintFocus(graphics);
		}
	}

	// draws a dashed rectangle as focus indicator
	public void paintFocus(Graphics g) {
		g.setColor(UIManager.getColor("ToggleButton.focus"));
		Rectangle clipRectangle = g.getClipBounds();
		// The rectangle sits 3 pixels inside the clip bounds, so partial repaints draw it smaller.
		clipRectangle.grow(-3, -3);

		BasicGraphicsUtils.drawDashedRect(g, clipRectangle.x, clipRectangle.y, clipRectangle.width, clipRectangle.height);
	}

	// The rules for the insertion of LRM's into a path are as follows.
	//
	// LRM character is inserted:
	//
	// 1) as the first character in a UNC path to get around the fact that a
	// double file separator usually indicates a UNC path.
	// 2) at the end of every rtl path element (i.e. given element starting and
	// ending with backslash) between a pair of two rtl path elements
	//
	// Returns true if two consecutive path elements start with rtl characters.
	//
	public static boolean isPathBidiProcessingNeeded(String path) {
		boolean pathRequiresBidiProcessing = false;

		if (
		// reject for improper paths
		path == null || path.length() <= 0 ||
		// if path is really just one element AND not a server name, return
		// (i.e. cannot satisfy RTL constraint)
				path.indexOf(System.getProperty("file.separator")) == -1 ) {
			// A path with no separator has one element and never needs marks.
			return pathRequiresBidiProcessing;
		}

		// find all path elements, starting first with server name
		ArrayList pathElements = new ArrayList();

		int currentSep = path.indexOf(System.getProperty("file.separator"));
		// this loop will read in all path elements, starting with server name;
		// 
		while ( currentSep != -1 ) {
			// be certain to set this to -1 if no other path elements follow;
			int nextSep = -1;

			// if a server name separator is present as first element
			if ( currentSep == 0 && path.length() > 1 && Character.toString(path.charAt(1)).equals(System.getProperty("file.separator")) ) {
				// a path consisting only of the double separator is complete
				if ( path.length() > 2 ) {
					// For a leading double separator, the server name runs from index 2 up to the
					// next separator.
					nextSep = path.indexOf(System.getProperty("file.separator"), 2);
				} else {
					break;
				}

				// nextSep will be non-leading separator
				if ( nextSep != -1 ) {
					pathElements.add(path.substring(2, nextSep));
					// expected case that some path element follows; it is
					// read from this separator in the next pass
					if ( (nextSep + 1) >= path.length() ) {
						nextSep = -1;
					}
				}
			} else if ( (currentSep + 1) < path.length() ) {
				nextSep = path.indexOf(System.getProperty("file.separator"), currentSep + 1);

				if ( nextSep != -1 ) {
					pathElements.add(path.substring(currentSep + 1, nextSep));

					// expected case that some path element follows
					if ( (nextSep + 1) < path.length() ) {
						currentSep = nextSep;
					} else {
						// path terminates with a separator
						nextSep = -1;
					}
				} else {
					// there are no more elements so add in last entry
					pathElements.add(path.substring(currentSep + 1));
					nextSep = -1;
				}
			} else {
				// in this case it is found that path terminates with a reverse
				// slash
				nextSep = -1;
			}
			currentSep = nextSep;
		}

		// now check the directionality of consecutive elements
		if ( pathElements.size() > 0 ) {
			for (int i = 0; i < pathElements.size(); i++) {
				if ( i + 1 <= pathElements.size() - 1 ) {
					// only the first character of each element determines
					// its directionality
					if ( new Bidi(Character.toString(((String) pathElements.get(i)).charAt(0)), Bidi.DIRECTION_RIGHT_TO_LEFT).isRightToLeft()
							&& new Bidi(Character.toString(((String) pathElements.get(i + 1)).charAt(0)), Bidi.DIRECTION_RIGHT_TO_LEFT)
									.isRightToLeft() ) {
						pathRequiresBidiProcessing = true;
						break;
					}
				} else {
					break;
				}
			}
		} else {
			// i.e. if path has no valid ltr/rtl elements
			return pathRequiresBidiProcessing;
		}

		return pathRequiresBidiProcessing;
	}

	// insertLRM is the method for placing the LRM character at all the correct
	// locations.
	// For the moment, we will assume paths are correctly formed (and if they
	// are not the client will ensure so.)
	//
	public static String insertLRM(String path) {
		String convertedPath = new String();
		int head = 0;

		// reject invalid requests
		if ( path == null || path.length() == 0 || path.indexOf(Bidi_LRM) != -1 ) {
			return path;
		}

		int currentSep = 0;
		// position from which the next separator is searched
		int searchFrom = 0;

		while ( head < path.length() ) {
			// Marks go before each single separator. For "a\b\c" the result is "a" + LRM + "\b" +
			// LRM + "\c". Text after the last separator is added at the end.
			currentSep = path.indexOf(System.getProperty("file.separator"), searchFrom);

			// will exit this loop when last file separator is reached
			if ( currentSep == -1 ) {
				break;
			}

			// there is possibility that this could be a leading \\, ...
			// then rather take next two separators as a single "double
			// separator" and leave it unchanged
			if ( currentSep == 0 ) {
				if ( path.length() > 1 && Character.toString(path.charAt(1)).equals(System.getProperty("file.separator")) ) {
					// A leading double separator is stepped over and later copied with the next
					// segment, without a mark.
					searchFrom = currentSep + 2; // step over the server name separator
					continue;
				}
				convertedPath = Bidi_LRM + System.getProperty("file.separator");
			} else {
				// a separator directly followed by another one is stepped
				// over as well
				if ( currentSep + 1 < path.length() - 1
						&& Character.toString(path.charAt(currentSep + 1)).equals(System.getProperty("file.separator")) ) {
					searchFrom = currentSep + 2;
					continue;
				}
				// check if Bidi_LRM already present using immediately
				// preceding character
				if ( path.charAt(currentSep - 1) != Bidi_LRM ) {
					convertedPath += path.substring(head, currentSep) + Bidi_LRM + System.getProperty("file.separator");
				}
			}

			head = currentSep + 1;
			searchFrom = head;
		}

		// catch rest of characters
		if ( head < path.length() ) {
			convertedPath += path.substring(head);
		}

		return convertedPath;
	}

	// removeLRM is the method which will remove the LRM character at all
	// locations. This is used only for passing strings to external entities.
	//
	public static String removeLRM(String path) {
		String convertedPath = new String();
		int head = 0;

		// null input throws here.
		if ( path.indexOf(Bidi_LRM) == -1 ) {
			return path;
		}

		int nextInstLRM = 0;

		while ( head < path.length() ) {
			nextInstLRM = path.indexOf(Bidi_LRM, head);
			// will step repeatedly to next instance of LRM character and
			// reassuming a file separator after that position
			// will exit loop when last LRM character is reached

			if ( nextInstLRM == -1 ) {
				break;
			}

			// the LRM and the separator following it are replaced by a
			// single separator
			if ( nextInstLRM == 0 ) {
				convertedPath += System.getProperty("file.separator");
			} else {
				convertedPath += path.substring(head, nextInstLRM) + System.getProperty("file.separator");
			}
			// Each mark is assumed to be followed by a separator. The mark and the next character
			// are replaced by one separator.
			head = nextInstLRM + 2;
		}

		// catch rest of characters
		if ( head < path.length() ) {
			convertedPath += path.substring(head);
		}

		return convertedPath;
	}

	// this method is for performing the concatenation of two elements of a
	// filepath
	//
	public static String concatPathElems(String dest, String path) {
		String destCopy = null;

		// a trailing LRM of dest is dropped; if path starts with a separator,
		// an LRM is put in front of it

		// even if src, dst is null, will continue execution
		if ( dest == null && path != null ) {
			return path;
		} else if ( path == null && dest != null ) {
			return dest;
		} else if ( dest == null && path == null ) {
			return null;
		}

		if ( dest.length() == 0 ) {
			if ( path.length() == 0 ) {
				return null;
			} else if ( Character.toString(path.charAt(0)).equals(System.getProperty("file.separator")) )
				destCopy = Bidi_LRM + path;
			else
				destCopy = path;
		} else {
			if ( path.length() == 0 ) {
				if ( dest.length() == 0 ) {
					return null;
				} else if ( dest.charAt(dest.length() - 1) == Bidi_LRM ) {
					destCopy = dest.substring(0, dest.length() - 1);
				} else {
					destCopy = dest;
				}
			} else {
				String trimmedDest;
				if ( dest.charAt(dest.length() - 1) == Bidi_LRM ) {
					trimmedDest = dest.substring(0, dest.length() - 1);
				} else {
					trimmedDest = dest;
				}

				if ( Character.toString(path.charAt(0)).equals(System.getProperty("file.separator")) ) {
					destCopy = trimmedDest + Bidi_LRM + path;
				} else {
					destCopy = trimmedDest + path;
				}
			}
		}

		return destCopy;
	}

	/**
	 * Replaces the selection, or inserts at the caret, with a marked path, joining it with the
	 * text around it through concatPathElems. The whole field is then replaced. Null or empty
	 * replacements do nothing.
	 */
	public static void doReplaceSelection(JTextField fileTextField, String replacedSelection) {
		// perform checks to ensure params not null are defined, i.e. filePath
		// is not null and has length > 0
		if ( fileTextField == null || replacedSelection == null || replacedSelection.length() == 0 ) {
			return;
		}

		// filePath will contain file path which must be adjusted accordingly
		// depending on text selection and proposed text replacement
		// before being passed to calling method
		String[] part = {
				null, null
		};

		// 1. text has been selected (i.e. selectedText != null)
		// 2. no text has not been selected, but need to determine caret
		// location to see where to place text
		String filePath = fileTextField instanceof FileTextField ? ((FileTextField) fileTextField).getText_unalteredContent()
				: fileTextField.getText();

		// text is selected
		if ( fileTextField.getSelectedText() != null ) {
			int startSelect = fileTextField.getSelectionStart();
			int endSelect = fileTextField.getSelectionEnd();

			// Selection ends are exclusive, so a selection that runs to the very end of the text
			// ends at its length.
			if ( startSelect == 0 && endSelect == filePath.length() ) {
				// user has made a selection encompassing the entire string,
				// which in all cases should be replaced by proposed
				// replacedSelection
				fileTextField.replaceSelection(replacedSelection);
			} else {
				if ( startSelect > 0 && endSelect == filePath.length() ) {
					// selection drawn from middle to end of path
					part[0] = filePath.substring(0, startSelect);
					part[1] = replacedSelection;
				} else if ( startSelect == 0 && endSelect < filePath.length() ) {
					// selection drawn from beginning to middle
					part[0] = replacedSelection;
					part[1] = filePath.substring(endSelect);
				} else if ( startSelect > 0 && endSelect < filePath.length() ) {
					// selection drawn from middle to middle
					part[0] = filePath.substring(0, startSelect);
					part[1] = replacedSelection;
					part[0] = concatPathElems(part[0], part[1]);
					part[1] = filePath.substring(endSelect);
				}

				// the replacement stays as is when none of the cases applies
				if ( part[1] != null ) {
					replacedSelection = concatPathElems(part[0], part[1]);
				}

				fileTextField.selectAll();

				fileTextField.replaceSelection(replacedSelection);
			}
		} else {
			if ( fileTextField.getText() == null || fileTextField.getText().length() == 0 ) {
				// nothing to combine with; the text is simply inserted
			} else {
				int insertAtCaretLoc = fileTextField.getCaretPosition();

				if ( insertAtCaretLoc == 0 ) {
					part[0] = replacedSelection;
					part[1] = filePath;
				} else if ( insertAtCaretLoc == filePath.length() ) {
					part[0] = filePath;
					part[1] = replacedSelection;
				} else {
					part[0] = filePath.substring(0, insertAtCaretLoc);
					part[1] = replacedSelection;
					part[0] = concatPathElems(part[0], part[1]);

					part[1] = filePath.substring(insertAtCaretLoc);
				}

				replacedSelection = concatPathElems(part[0], part[1]);

				fileTextField.selectAll();
			}

			fileTextField.replaceSelection(replacedSelection);
		}
	}
}
