package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolItem;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.uitools.controls.drag_drop.DragDropAdapter;
import com.qualara.uitools.controls.drag_drop.DropEvent;
import com.qualara.uitools.controls.drag_drop.IDropListener;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.plaf.TabbedPaneUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Custom class which extends JTabbedPane to
 * support Drag & drop operation within the application
 * in order to re-order the tabs, only for Top tab placement
 */
@SuppressWarnings("serial") 
public class DraggableTabbedPane extends JTabbedPane implements IDropListener{
	/**
	 * Owning frame; every tab reorder and every tab created by a drop is reported to it.
	 */
	private BuilderFrame 	mFrame;
	private boolean 		dragging=false;
	private Image 			tabImage=null;
	private Point 			currentMouseLocation=null;
	/**
	 * Index of the tab being dragged, or -1 when none. It can be preset by mouseDragged(event,
	 * index) before the first drag event and is reset to -1 on each release.
	 */
	private int 			draggedTabIndex=-1;
	private final MouseMotionListener motionListener;
	private final MouseListener mouseListener;
	
	public DraggableTabbedPane(BuilderFrame frame) {
		
		mFrame = frame;

		motionListener=new MouseMotionAdapter(){
			
	        @Override
	        public void mouseDragged(MouseEvent e){
	            // The first drag event only snapshots the tab image and sets dragging; later
	            // events move the ghost image to the mouse location.
	            if(!dragging){
	            	if(draggedTabIndex == -1){
	            		// Only looked up when no index was preset. A press outside every tab gives
	            		// a negative index, and then no drag starts.
	            		draggedTabIndex = getUI().tabForCoordinate(DraggableTabbedPane.this, e.getX(), e.getY());
	            	}
	                if(draggedTabIndex>=0){
	                    Rectangle bounds=getUI().getTabBounds(DraggableTabbedPane.this, draggedTabIndex);
	                    //paint the tabbed pane to a buffer
	                    Image totalImage=new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
	                    Graphics totalGraphics=totalImage.getGraphics();
	                    // Clipping to the tab bounds limits painting to the dragged tab's header.
	                    totalGraphics.setClip(bounds);
	                    //don't be double buffered when paint to a buffer
	                    setDoubleBuffered(false);
	                    // Paints straight into the offscreen buffer rather than the screen. The
	                    // pane is not set back to double buffering afterwards.
	                    paintComponent(totalGraphics);
	                    //only paint the tabbed dragged
	                    tabImage=new BufferedImage(bounds.width,bounds.height,BufferedImage.TYPE_INT_ARGB);
	                    Graphics graphics=tabImage.getGraphics();
	                    // Copies only the tab's rectangle out of the full-size buffer, so the
	                    // ghost image is exactly the tab's size.
	                    graphics.drawImage(totalImage,
	                            0, 0,
	                            bounds.width,bounds.height,
	                            bounds.x,bounds.y,
	                            bounds.x+bounds.width,bounds.y+bounds.height,
	                            DraggableTabbedPane.this);
	                    dragging=true;
	                    repaint();
	                }
	            }else{
	                currentMouseLocation=e.getPoint();
	                repaint();
	            }

	        }
	    };
		
	     
	     mouseListener=new MouseAdapter(){
		     @Override
		     public void mouseReleased(MouseEvent event) {
		         if(dragging){
		        	 // A release outside the tab row gives -1, and then the tab is moved to the
		        	 // last position.
		        	 int targetTabIndex = getTargetTabIndex(event);
		        	 if (targetTabIndex == -1) { // if tab dropped on bottom of middle area  which is dialog title
		        		 targetTabIndex = getTabCount() - 1;
		        	 }
		             // Source and target indexes are passed to the frame, which carries out the
		             // actual move.
		             mFrame.tabOrderChanged(draggedTabIndex, targetTabIndex, true);
		         }
		         // Reset on every release, even one with no drag, so the next press starts a new
		         // tab lookup.
		         dragging=false;
		         tabImage=null;
		         draggedTabIndex = -1;
		     }
		 };
		 
		addMouseMotionListener(motionListener);
		addMouseListener(mouseListener);
		
	    setUI(new SpacedTabbedPaneUI());

	}

	/**
	 * @return An array of the tab pane's tab canvas's for each time in order.
	 */
	public BuilderCanvas[] getAllCanvas () {
		
		// Same length as the tab count. A slot stays null when the tab holds no recognisable
		// canvas.
		BuilderCanvas canvas[] = new BuilderCanvas[getTabCount()];
		
		for (int c = 0; c < canvas.length; c++) {
			 
			BuilderCanvas foundCanvas = findCanvas(getComponentAt(c));
			
			if (foundCanvas != null)
				canvas[c] = foundCanvas;
		}
		
		return canvas;
	}
	
	/**
	 * Locates the canvas contained within the specified component.
	 * Also works for SPSS tab (item split pane)
	 * @param component The component.
	 * @return The canvas component or null.
	 */
	private BuilderCanvas findCanvas (Component component) {
		// Handles three layouts: a bare canvas; a nested split pane whose inner right side is a
		// canvas; or that inner right side being a scroll pane that wraps a canvas.
		BuilderCanvas canvas = null;  
		if (component instanceof BuilderCanvas) {
			canvas = (BuilderCanvas) component;
		} else if (component instanceof JSplitPane) {
			Component leftComponent = ((JSplitPane) component).getLeftComponent();
			// see ItemSplitPane
			if (leftComponent instanceof JSplitPane) {
				
				Component rightComponent = ((JSplitPane) leftComponent).getRightComponent();
				if (rightComponent instanceof BuilderCanvas) {
					canvas = (BuilderCanvas)rightComponent; // its itemSplitPane, be careful
				}
				else if (rightComponent instanceof JScrollPane) { // if its dialog splitpane
					// Assumes the scroll pane's first child is its viewport and the viewport's
					// first child is a canvas. Any other structure throws ClassCastException.
					canvas = (BuilderCanvas) (((JViewport) ((JScrollPane) rightComponent).getComponent(0)).getComponent(0));
				}
			}
		}
		
		return canvas;
	}
	
	/**
	 * Lets an outside drag source start a tab drag with a known tab index, skipping the hit test
	 * on coordinates.
	 */
	public void mouseDragged(MouseEvent event, int draggedTabIndex){
		this.draggedTabIndex = draggedTabIndex;
		motionListener.mouseDragged(event);
	}
	
	public void mouseReleased(MouseEvent event) {
		mouseListener.mouseReleased(event);
	}
	
	protected void paintComponent(Graphics g){
        super.paintComponent(g);
        // Draws the ghost tab on top of the normal painting, with its top-left corner at the mouse
        // position, only while a drag is active.
        if(dragging&&currentMouseLocation!=null&&tabImage!=null){
        	 g.drawImage(tabImage,currentMouseLocation.x, currentMouseLocation.y, this);
        }
     }
	
	/**
	 * @param point
	 * @return the tab index where dragged tab should be repositioned to
	 */
	private int getTargetTabIndex(Point point) {
		
		int y=point.y;

         TabbedPaneUI tabbedPaneUI=getUI();
         
         // Tests the y coordinate against tab 0 only, which assumes a single row of tabs placed at
         // the top.
         Rectangle bounds=tabbedPaneUI.getTabBounds(this,0);

         if(y>=bounds.y&&y<bounds.y+bounds.height){
        	 int x=point.x;
        	 // Iterate the tabs.
             for(int i=0;i<getTabCount();i++){
                 bounds=tabbedPaneUI.getTabBounds(this,i);
                 // Dropping before tab i means inserting at i. When the dragged tab sits to the
                 // left, the target is i-1, because removing it shifts the later tabs left.
                 // Example: dragging tab 0 to just before tab 3 gives index 2.
                 if(x<bounds.x){ // found a tab whose x start point bigger then where we dropped
                     if(draggedTabIndex<i){
                    	 // correction of repositioning, if we're swapping places with a tab ahead of current one
                    	 // against the direction the items will be shifted due to this interim left shifting
                         return i-1;
                     }else{
                         return i;
                     }
                 }
             }
             // if we're at the most right side of the tabbed pane
             // return the last tab
             return getTabCount()-1;
         }else{
        	 return -1; //not within an tab
         }
	}


	
	/**
	 * @param event
	 * @return the tab index where dragged tab should be repositioned to
	 */
	private int getTargetTabIndex(DropEvent event) {
		
		Point point = event.getDropLocation();
		// Converts the screen drop location (a copy, the event keeps its point) into this pane's
		// coordinates.
		SwingUtilities.convertPointFromScreen(point, this);
			
		return getTargetTabIndex(point);	
	}


	/**
	 * @param event
	 * @return the tab index where dragged tab should be repositioned to
	 */
	public int getTargetTabIndex(MouseEvent event) {
		
		int x = event.getX();
		int y = event.getY();
		Point point = new Point(x,y);
			
		return getTargetTabIndex(point);
	}
	
	@Override
	public boolean canDrop(DragDropAdapter dragDropAdapter) {
		Object transferData = dragDropAdapter.getTransferData(); 
		// Only dialog tab tool items are accepted; every other kind of transfer is refused.
		if ((transferData instanceof ToolItem) && ((ToolItem) transferData).getToolType() == ToolType.DIALOG_TAB_CONTROL) {
			return true;
		}
		
		return false;
	}
	
	
	@Override
	public Cursor dragItemOver(Point p, DragDropAdapter dragDropAdapter) {
		// p is in screen coordinates; contains converts it itself. Returns null when the pointer
		// is outside the header strip.
		if (contains(p)) {
			Point pp = (Point)p.clone();
			SwingUtilities.convertPointFromScreen(pp, this);
			if (!canDrop(dragDropAdapter))   {
				Cursor	 dropCursor = null;
				
				try {
					// Falls back to the wait cursor if the system no-drop cursor cannot be loaded.
					dropCursor = java.awt.Cursor.getSystemCustomCursor("CopyNoDrop.32x32");
				} catch (AWTException e) {
					e.printStackTrace();
					dropCursor =  java.awt.Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
				}
				return dropCursor;
			}
			else {
				return java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR);
			}
		}
		else {
			return null;
		}
	}
	
	@Override
	public boolean contains(Point p) {
		
		// Cloned so converting to local coordinates leaves the caller's screen point unchanged.
		Point pp = (Point)p.clone();
		SwingUtilities.convertPointFromScreen(pp, this);
		
		// gets bound of tab header
		Rectangle rectangle = this.getTabComponentAt(0).getBounds();
		
		// gets tab pane bounds
		Rectangle rect = this.getBounds();

		// sets the boundary to be from the left most to the right most tab header
		rectangle = new Rectangle(0, 0, (int) rect.getWidth(), (int)rectangle.getHeight());
		// The hit area spans the full pane width and uses the height of tab 0's tab component.
		// This throws NullPointerException when tab 0 has no custom tab component.
		return rectangle.contains(pp);
	}
	
	
	@Override
	public void itemDropped(DropEvent dropEvent) {
	
		if (!canDrop(dropEvent.getDragSourceAdapter()))
			return;
		
		if (contains(dropEvent.getDropLocation())) {
			
			int index = getTargetTabIndex(dropEvent); // find the empty area where we dropped
			
			// The new tab goes right after the computed tab. When the drop is outside the tab row,
			// the index is -1 and the new tab is inserted at 0.
			BuilderUtil.getInstance().createDialogTab(mFrame,index+1);
		}
	}	
	
	public class SpacedTabbedPaneUI extends BasicTabbedPaneUI {

	    private static final int SPACE_BETWEEN_TAB = 5;

	    @Override
	    protected void installDefaults() {
	        super.installDefaults();
	        selectedTabPadInsets = (Insets) selectedTabPadInsets.clone();
	        // Widens the left and right padding of the selected tab so that tabs appear spaced
	        // apart.
	        selectedTabPadInsets.left = SPACE_BETWEEN_TAB;
	        selectedTabPadInsets.right = SPACE_BETWEEN_TAB;
	    }

	    @Override
	    protected LayoutManager createLayoutManager() {

	        if (tabPane.getTabLayoutPolicy() == JTabbedPane.SCROLL_TAB_LAYOUT) {
	            return super.createLayoutManager();
	        }

	        else { /* WRAP_TAB_LAYOUT */
	            return new BasicTabbedPaneUI.TabbedPaneLayout() {
	                @Override
	                protected void padSelectedTab(int tabIndex, int selectedRunIndex) {
	                    Insets insets;

	                    // Unlike the base layout, this pads every tab rectangle using the insets
	                    // of the selected tab, so all tabs shift by the same amount.
	                    for (Rectangle tabRect : rects) {
	                        insets = getSelectedTabPadInsets(tabIndex);
	                        tabRect.x += insets.left;
	                        tabRect.width -= insets.left + insets.right;
	                        tabRect.y -= insets.top;
	                        tabRect.height += insets.top + insets.bottom;
	                    }
	                }
	            };
	        }
	    }
	}
	 
}
