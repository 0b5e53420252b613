package com.qualara.uitools.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The keys of a BaseDialog: Escape closes it when it may close, F1 shows its help.
 */
public class DlgKeyAdapter extends KeyAdapter {

    protected BaseDialog mDialog;

    public DlgKeyAdapter(BaseDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            if (mDialog.canDispose()) {
                mDialog.dispose();
            }
        } else if (e.getKeyCode() == KeyEvent.VK_F1) {
            mDialog.doHelp();
        }
    }
}
