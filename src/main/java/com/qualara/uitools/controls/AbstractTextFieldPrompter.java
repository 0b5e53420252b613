package com.qualara.uitools.controls;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A drop-down list of prompts under a text field, e.g. completions of a typed file name. The
 * subclass fills mListOfPrompts from the text and acts on the chosen item (a click, or Enter on the
 * item picked with the arrow keys). The field holds its prompter under the client property
 * "TEXTFIELDPROMPTER".
 */
public abstract class AbstractTextFieldPrompter {

    protected JTextField mPrompterTextField;
    protected JList<String> mListOfPrompts = new JList<String>();
    /** Set while the field's text is highlighted through a focus request of our own. */
    protected boolean mKnownRequestFocus = false;

    private final JPopupMenu mPopup = new JPopupMenu();

    public AbstractTextFieldPrompter(JTextField textField) {
        this(textField, true);
    }

    /**
     * @param addPrompterAutomatically true to show the prompts whenever the user edits the text
     */
    public AbstractTextFieldPrompter(JTextField textField, boolean addPrompterAutomatically) {
        mPrompterTextField = textField;
        textField.putClientProperty("TEXTFIELDPROMPTER", this);
        mListOfPrompts.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mListOfPrompts.setFocusable(false);
        mPopup.setFocusable(false);
        mPopup.add(new JScrollPane(mListOfPrompts));

        mListOfPrompts.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int index = mListOfPrompts.locationToIndex(e.getPoint());
                if (index >= 0) {
                    dismissPrompter();
                    promptItemSelected(mListOfPrompts.getModel().getElementAt(index), e.getClickCount());
                }
            }
        });
        textField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (!isPrompterVisible()) {
                    return;
                }
                int size = mListOfPrompts.getModel().getSize();
                int index = mListOfPrompts.getSelectedIndex();
                if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_UP) {
                    index = e.getKeyCode() == KeyEvent.VK_DOWN ? Math.min(index + 1, size - 1) : Math.max(index - 1, 0);
                    mListOfPrompts.setSelectedIndex(index);
                    mListOfPrompts.ensureIndexIsVisible(index);
                    e.consume();
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER && index >= 0) {
                    dismissPrompter();
                    promptItemSelected(mListOfPrompts.getSelectedValue(), 1);
                    e.consume();
                }
            }
        });
        textField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                dismissPrompter();
            }
        });
        if (addPrompterAutomatically) {
            textField.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    SwingUtilities.invokeLater(AbstractTextFieldPrompter.this::updatePrompter);
                }

                public void removeUpdate(DocumentEvent e) {
                    SwingUtilities.invokeLater(AbstractTextFieldPrompter.this::updatePrompter);
                }

                public void changedUpdate(DocumentEvent e) {
                }
            });
        }
    }

    /**
     * Fills mListOfPrompts for the current text.
     *
     * @return true when the prompts should be shown
     */
    protected abstract boolean updateListOfPrompts();

    /**
     * The user chose an item (mouseClicks 1 for the keyboard).
     */
    protected abstract void promptItemSelected(String selectedPromptItem, int mouseClicks);

    public JTextField getPrompterTextField() {
        return mPrompterTextField;
    }

    public boolean isPrompterVisible() {
        return mPopup.isVisible();
    }

    public void dismissPrompter() {
        mPopup.setVisible(false);
    }

    /**
     * Gives the field the focus with its whole text selected.
     */
    protected void setPrompterTextFieldTextHighlighted() {
        mKnownRequestFocus = true;
        mPrompterTextField.requestFocusInWindow();
        mPrompterTextField.selectAll();
    }

    private void updatePrompter() {
        if (!mPrompterTextField.isShowing() || !mPrompterTextField.hasFocus() || !updateListOfPrompts()
                || mListOfPrompts.getModel().getSize() == 0) {
            dismissPrompter();
            return;
        }
        mListOfPrompts.clearSelection();
        mListOfPrompts.setVisibleRowCount(Math.min(8, mListOfPrompts.getModel().getSize()));
        mPopup.setPopupSize(mPrompterTextField.getWidth(), mPopup.getPreferredSize().height);
        mPopup.show(mPrompterTextField, 0, mPrompterTextField.getHeight());
        mPrompterTextField.requestFocusInWindow();
    }
}
