package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

//  CLASS com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject
//

/**
 * Base class for all visual controls on the design canvas.
 */
public abstract class CanvasObject extends JComponent
{
    //  INNER TYPES  ============================================================
    /**
     * Selects the object when it gains the focus.
     */
    class CanvasFocusListener extends FocusAdapter
    {
        //  METHODS  -----------------------------------------------------------
        
        //  FocusAdapter  ------------------------------------------------------
        /**
         * @param e
         * @see java.awt.event.FocusAdapter#focusGained(java.awt.event.FocusEvent)
         */
        @Override
        public void focusGained(FocusEvent e)
        {
            // Gaining focus selects the object, and that in turn deselects all other items on the
            // canvas.
            setSelected(true);
        }
    }

    //  CONSTANTS  ==============================================================
    protected final static int TITLE_OFFSET = 20;

    //  VARIABLES  ==============================================================
    private static Font sFont;
    /**
     * These are shared by every instance; the static block must have run before any constructor
     * uses them.
     */
    private static Border sPlainBorder;
    private static Color sSelectedBorderColor;
    private static Border sSelectedBorder;

    private PanelElementDefinition mCtrlDef;

    private boolean mSelected;

    // canvas type where this control will be added
    private String mCanvasType;

    //  GET/SET METHODS  ========================================================
    /**
     * Returns true if this component is currently 'selected'.
     */
    public boolean isSelected()
    {
        return mSelected;
    }

    /**
     * Selecting an item always deselects the others but fires no selection change event. The
     * border is reset on every call, even when the flag does not change.
     */
    public void setSelected(boolean bNewSelected)
    {
        mSelected = bNewSelected;

        // deselect others if this item was selected
        if(mSelected)
            deselectOthers(false);

        setBorder(mSelected ? sSelectedBorder : sPlainBorder);
    }
    /**
     * Unlike setSelected, this sets the border only when the flag does not change, so a real
     * change leaves the old border in place.
     */
    public void setSelectedOLD(boolean bNewSelected)
    {
        //  Save the old version for change detection.
        boolean bPreviousSelected = mSelected;

        //  Update the flag.
        mSelected = bNewSelected;

        if(bPreviousSelected != mSelected)
        {
            if(mSelected)
                deselectOthers(false);
        }
        else
        {
            setBorder(mSelected ? sSelectedBorder : sPlainBorder);
        }
    }

    /**
     * getter for element position
     */
    public Point getPosition()
    {
        // The position lives in the definition, so it survives the canvas object being recreated.
        return mCtrlDef.getPosition();
    }

    /**
     * setter for element position
     * 
     * @param nPosition
     */
    public void setPosition(Point nPosition)
    {
        mCtrlDef.setPosition(nPosition);
    }

    /**
     * setter for element title
     * 
     * @param sNewTitle
     */
    public void setControlTitle(String sNewTitle)
    {
        //  Save the title to the definition object.
        mCtrlDef.setTitle(sNewTitle);
    }

    /**
     * getter for element title
     */
    public String getControlTitle()
    {
        return mCtrlDef.getTitle();
    }

    /**
     * setter for element tip text
     * 
     * @param sTipText
     */
    public void setControlTip(String sTipText)
    {
        mCtrlDef.setTip(sTipText);
        setToolTipText(sTipText);
    }

    /**
     * getter for element tip text
     */
    public String getControlTip()
    {
        return mCtrlDef.getTip();
    }

    /**
     * setter for element mControlId
     * 
     * @param sId
     */
    public void setControlId(String sId)
    {
        mCtrlDef.setControlId(sId);
        // The component name is kept equal to the control id, as is also done in the constructor.
        setName(sId);
    }

    /**
     * getter for element control id
     */
    public String getControlId()
    {
        return mCtrlDef.getControlId();
    }

    /**
     * Gets the syntax of the wrapped ControlDefinition or PanelDefinition.
     */
    public String getControlSyntax()
    {
        if(mCtrlDef instanceof ControlDefinition)
            return ((ControlDefinition)mCtrlDef).getControlSyntax();
        if(mCtrlDef instanceof PanelDefinition)
            return ((PanelDefinition)mCtrlDef).getPanelSyntax();
        // Definitions that are neither controls nor panels have no syntax.
        return null;
    }

    /**
     * Sets the syntax of the wrapped ControlDefinition or PanelDefinition.
     */
    public void setControlSyntax(String sSyntax)
    {
        // Definitions of any other type ignore the call.
        if(mCtrlDef instanceof ControlDefinition)
            ((ControlDefinition)mCtrlDef).setControlSyntax(sSyntax);
        else if(mCtrlDef instanceof PanelDefinition)
            ((PanelDefinition)mCtrlDef).setPanelSyntax(sSyntax);
    }

    /**
     * Returns the definition used when creating this canvas object.
     */
    public PanelElementDefinition getCtrlDef()
    {
        return mCtrlDef;
    }

    /**
     * setter for canvas type
     * 
     * @param sType
     */
    public void setCanvasType(String sType)
    {
        mCanvasType = sType;
    }

    /**
     * getter for canvas type
     */
    public String getCanvasType()
    {
        return mCanvasType;
    }

    //  PRIVATE METHODS  =======================================================
    private void deselectOthers(boolean bNotify)
    {
        //  Get the parent.
        BuilderCanvas builderCanvas = getCanvas();

        if(builderCanvas != null)
        {
            // The null check allows selection while the object has no BuilderCanvas ancestor.
            builderCanvas.deselectItems(this);

            if(bNotify)
                builderCanvas.fireSelectionChange(this);
        }
    }

    /**
     * Returns the enclosing BuilderCanvas, or null if there is none.
     */
    private BuilderCanvas getCanvas()
    {
        BuilderCanvas builderCanvas = null;
        Container cntParent = getParent();

        // Climbs past intermediate containers such as groups until a BuilderCanvas is found; if
        // none is found, the result is null.
        while(cntParent != null)
        {
            if(cntParent instanceof BuilderCanvas)
                break;

            cntParent = cntParent.getParent();
        }

        if(cntParent != null)
            builderCanvas = (BuilderCanvas)cntParent;
        return builderCanvas;
    }

    //  PUBLIC METHODS  =======================================================
    /**
     * Implemented as a function to determine what do draw and where.
     */
    abstract void render(Graphics2D gInstance);

    //  Component  ----------------------------------------------------
    /**
     * @see javax.swing.JComponent#getMaximumSize()
     */
    public Dimension getMaximumSize()
    {
        // Minimum, maximum and preferred sizes are all equal, so layouts cannot resize the object.
        return getPreferredSize();
    }

    /**
     * @see javax.swing.JComponent#getMinimumSize()
     */
    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    /**
     * @param g
     */
    public void paint(Graphics g)
    {
        // Subclass drawing runs after the standard painting, so it appears on top of the border.
        super.paint(g);

        if(g instanceof Graphics2D)
            render((Graphics2D)g);
    }

    //  CONSTRUCTORS  ===========================================================
    /**
     * Creates the canvas object for the given element definition.
     */
    public CanvasObject(PanelElementDefinition objectDef)
    {
        mCtrlDef = objectDef;
        mSelected = false;

        setBorder(sPlainBorder);
        setFont(sFont);
        setFocusable(true);
        addFocusListener(new CanvasFocusListener());
        setName(objectDef.getControlId());
    }

    //  PROTECTED METHODS  =====================================================
    /**
     * Returns the drawing width, reduced when nested in a check box group or
     * radio group.
     */
    protected int getObjectWidth()
    {
        // Example: 160 pixels at top level, 140 inside a check box group, and 120 when the
        // grandparent is a radio group.
        int nWidth = 160;
        if(getParent() instanceof CheckBoxGroupObject)
        {
            nWidth -= 20;   // 'Notch'
        }
        if(getParent() != null && getParent().getParent() instanceof RadioGroupObject)
        {
            nWidth -= 40;   // 'Notch'
        }
        return nWidth;
    }

    /**
     * @return the selectedBorderColor
     */
    public static Color getSelectedBorderColor()
    {
        return sSelectedBorderColor;
    }

    //  STATICS  ================================================================
    static {
        sFont = new Font("SansSerif", Font.PLAIN, 12);

        sPlainBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);
        sSelectedBorderColor = new Color(81, 81, 189);
        sSelectedBorder = BorderFactory.createLineBorder(sSelectedBorderColor, 2);
    }
}

//	END OF CLASS CanvasObject
