package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import sun.awt.dnd.SunDragSourceContextPeer;

/**
 * This class listens to drag-gesture events on the SyntaxPanel and initiates
 * a drag-and-drop operation using the SyntaxPanelTransferable
 * 
 *
 * @see         SyntaxPanelTransferable
 *  
 */

class SyntaxEditorDragSource implements DragSourceListener,DragGestureListener { 


    private DragGestureRecognizer recognizer;
    protected DragSource source;
    Cursor noDropCursor;
    Cursor dragEnterCursor = null;
    boolean bInValidDropZone = false;
    boolean alwaysCopy = false;
    /**
     * Both cursors use a hotspot of (0, 0), the image's top-left corner, and are built once when
     * the class loads.
     */
    static final Cursor dragText = 
            Toolkit.getDefaultToolkit().createCustomCursor(
                    new ImageIcon(SyntaxEditorResUtil.getImageResource("drag_text.gif")).getImage(), 
                    new Point(0, 0), 
                    "drag_text");
                    
    static final Cursor dragTextCopy = 
            Toolkit.getDefaultToolkit().createCustomCursor(
                    new ImageIcon(SyntaxEditorResUtil.getImageResource("drag_text_copy.gif")).getImage(), 
                    new Point(0, 0), 
                    "drag_text_copy");        
	
    private SpssSyntaxTextPane mSyntaxTextPane;

    SyntaxEditorDragSource(SpssSyntaxTextPane syntaxPane, int action) {

        mSyntaxTextPane = syntaxPane;
        source = new DragSource();
        // The recognizer reports gestures on the pane back to this object for the given action
        // mask.
        recognizer = source.createDefaultDragGestureRecognizer(
            mSyntaxTextPane, action, this);
        
        /*Set no drop cursor */
        noDropCursor = DragSource.DefaultCopyNoDrop;
    }
	


    /**
     * a Drag gesture has been initiated, so initiate
     * a drag by getting a transferable object from the
     * current selection, then ask the DragSource to
     * start the drag
     */

    public void dragGestureRecognized(DragGestureEvent dge) {
        // Only ACTION_MOVE gets the move cursor; copy, link and any other action get the copy
        // cursor.
        Cursor cursor = getCursor(dge.getDragAction());    
        // The transferable captures the selection now, so later edits to the pane do not change
        // the dragged text.
        startDrag(dge, cursor, new SyntaxPanelTransferable(mSyntaxTextPane));
    }

    protected Cursor getCursor( int action ) {
        Cursor cursor;

        if (action == DnDConstants.ACTION_MOVE) {
            cursor = dragText;
        } else {
            cursor = dragTextCopy; 
        }
        
        return cursor;
    }

    protected void startDrag(DragGestureEvent dge, Cursor cursor, Transferable transferable) {
        try {
            // Clears a drag flag left set in the shared drag peer, so startDrag below does not
            // throw InvalidDnDOperationException claiming a drag is already in progress.
            sun.awt.dnd.SunDragSourceContextPeer.checkDragDropInProgress();
        } catch(InvalidDnDOperationException e) {
            sun.awt.dnd.SunDragSourceContextPeer.setDragDropInProgress(false);
        }
    

        /* Set the enter drag cursor */
        setDragEnterCursor(cursor);
        // The enter cursor must be recorded before the drag starts, since dragEnter can run as
        // soon as the drag begins.
        source.startDrag(dge, cursor, transferable, this);
    }

    /**
    * This method is invoked to signify that the Drag and Drop
    * operation is complete. The getDropSuccess() method of
    * the <code>DragSourceContext</code>
    *  returns true if
    * the drop was successful.
    *
    * @param dsde           the <code>DragSourceDropEvent</code>
    */

    public void dragDropEnd(DragSourceDropEvent dsde) {
    }
	
    public void dragEnter(DragSourceDragEvent dsde) {
        DragSourceContext context = dsde.getDragSourceContext();
        // Set cursor
        context.setCursor(alwaysCopy ? convertToCopyCursor(context.getCursor()) : dragEnterCursor);    
        bInValidDropZone = true;
    }

    public void dragOver(DragSourceDragEvent dsde) {
    }

    public void dropActionChanged(DragSourceDragEvent dsde) {
    }

    /**
    * Is invoked when the user "drags" the mouse out of the component
    * while carrying something from us, presumed relevant to DnD.
    * <p>
    * Good place for cursor change.
    * @param event a <code>DragSourceEvent</code>
    */
    public void dragExit( DragSourceEvent event ) {
        DragSourceContext context = event.getDragSourceContext();
        // bInValidDropZone is true only between a dragEnter and the next dragExit, so this branch
        // covers leaving a drop target.
        if (bInValidDropZone){
            context.setCursor(noDropCursor);
        }
        else{
            /* No drag enter cursor recorded yet, so take the current one */
            if(dragEnterCursor==null){
                dragEnterCursor = context.getCursor();
            }
            
            /*Get the drop point */
            Point screenPt = event.getLocation();
            /*Convert to component coordinates*/
            SwingUtilities.convertPointFromScreen(screenPt, mSyntaxTextPane);
            
            // screenPt is now in the pane's own coordinates, so it is tested against the pane's
            // local area.
            if (!mSyntaxTextPane.contains(screenPt))
            {
                context.setCursor(noDropCursor);
            }
        }
        // Cleared on every exit so the next exit without an enter takes the else branch.
        bInValidDropZone = false;
    }

    void setAlwaysCopy (boolean copy) {
        alwaysCopy = copy;
    }

    protected void setDragEnterCursor( Cursor cursor ) {
        dragEnterCursor = cursor;       
    }
    
    Cursor convertToCopyCursor(Cursor cursor) {
        // Neither the cursor passed in nor dragEnterCursor changes the result: a move drag and
        // any other drag both yield the copy cursor.
        return dragTextCopy;
    }

}
