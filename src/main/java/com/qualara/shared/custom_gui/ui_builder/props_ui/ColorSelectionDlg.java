/*
 * A modal dialog for picking the default color of a color picker definition in the builder. It
 * shows a picker of fixed wells (white, black, transparent) followed by the palette in DEFAULTS,
 * and starts on the definition's current default. Selection changes refresh the RGB label and
 * enable Edit only for palette wells. Edit or a double-click opens a JColorChooser that rewrites
 * the selected well, and Reset restores the palette. OK copies the selected color back into the
 * definition and marks the frame modified, while Cancel closes without touching it.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.drop_menu_button.ColorItemDescriptor;
import com.qualara.uitools.drop_menu_button.ColorMenuPicker;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.ColorPickerDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ColorSelectionDlg extends BaseDialog implements ChangeListener, ActionListener
{
    /**
     * Thirty palette colors, filling picker indices 3 to 32 after the three fixed wells; Reset
     * writes DEFAULTS[i] back to index i+3, so order here is the order shown in the picker.
     */
    private static final Color[] DEFAULTS  =
    {
        new Color( 124,  40, 125 ),  
        new Color(  40,  42, 115 ),
        new Color(  26,  95, 118 ),
        new Color(  10,  86,  44 ),
        new Color( 162,  22,  25 ),
        new Color(  51,  51,  51 ),
        new Color( 187,  63, 127 ), 
        new Color(  62,  88, 172 ),
        new Color(  36, 139, 172 ),        
        new Color(  13, 141,  70 ),            
        new Color( 239,  51,  56 ),           
        new Color( 102, 102, 102 ),
        new Color( 121, 122, 167 ),
        new Color(  93,  97, 255 ),  
        new Color(   0, 166, 164 ),              
        new Color(  46, 184,  72 ),                  
        new Color( 248, 152,  29 ),              
        new Color( 153, 153, 153 ), 

        new Color( 184, 155, 201 ),
        new Color( 122, 170, 213 ),
        new Color(  72, 194, 197 ),  
        new Color( 112, 220, 132 ),                  
        new Color( 211, 206, 151 ), 
        new Color( 204, 204, 204 ),
        new Color( 221, 186, 241 ),
        new Color( 172, 208, 238 ),  
        new Color( 182, 231, 232 ),    
        new Color( 204, 255, 204 ),                  
        new Color( 251, 248, 115 ), 
        new Color( 228, 228, 228 )

    };

    /**
     * Marked modified only when OK commits a color.
     */
    private BuilderFrame mFrame;
    /**
     * Source of the initial selection in loadData and target of the OK action.
     */
    private ColorPickerDefinition mColorDef;
    private ColorMenuPicker mPicker;
    private JLabel mRgbLabel;
    protected JButton mEditButton;   
    JButton mResetButton;

    /////////////////////////////////////////////////////////////////////////////////////////////
    //Convenience methods
    /////////////////////////////////////////////////////////////////////////////////////////////
    public static String getRGBColorString(Color c)
    {
        // A null color gives a differently formatted string from the space-separated form used for
        // real colors.
        if (c == null)
        {
            return "RGB(0,0,0)"; 
        }
        String alpha = "";
        // Alpha is appended only when fully transparent: the transparent well Color(255,255,255,0)
        // gives "255 255 255 0", opaque black gives "0 0 0", and partial alpha is not shown.
        if (c.getAlpha() == 0)
        {
           alpha = " 0";  
        }
        return c.getRed() + " " + c.getGreen() + " " + c.getBlue() + alpha;
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public ColorSelectionDlg(BuilderFrame parent, ColorPickerDefinition def) throws HeadlessException
    {
        super(parent, 
              BuilderResUtil.getString("IDS_DEFAULT_COLOR_TITLE"), 
              true,
              BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()), 
              BuilderResBundle.getImageFolder());
        
        mFrame = parent;
        mColorDef = def; 
        // loadData reads mPicker, which init creates, so init must already have run by this point
        // or the picker is still null.
        loadData();

        /* Pack and place */
        pack();
        setLocationRelativeTo(parent);
    }
    
    public void doHelp()
    {
        BuilderUtil.getInstance().showHelp("spss/base/uibuilder_controls_color_control");
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //BaseDialog overrides
    /////////////////////////////////////////////////////////////////////////////////////////////
    protected void init()
    {
        super.init();

        mEditButton = new JButton(UIToolResUtil.getString("IDS_COLOR_WELL_PANEL_EDIT"));
        mResetButton = new JButton(UIToolResUtil.getString("IDS_COLOR_WELL_PANEL_RESET"));

        //Make the buttons the same width
        Dimension mResetSize = mResetButton.getMinimumSize();
        // Edit is sized from Reset's minimum size, so both buttons must exist before this line.
        mEditButton.setPreferredSize( mResetSize );
        
        JPanel view = getViewPanel();
        view.setLayout(new GridBagLayout());

        GridBagConstraints gbc =    new GridBagConstraints();
        gbc.fill =                  GridBagConstraints.NONE;
        gbc.weightx =               0.0;
        gbc.weighty =               0.0;
        gbc.gridx =                 0;
        gbc.gridy =                 0;
        gbc.gridwidth =             2;
        gbc.gridheight =            1;
        gbc.anchor =                GridBagConstraints.CENTER;
        gbc.insets =                new Insets(10, 4, 4, 4);

        // The picker spans both grid columns of row 0; the wells are built from DEFAULTS with the
        // fixed ones prepended.
        mPicker = new ColorMenuPicker(getColorDescriptors(DEFAULTS));
        view.add(mPicker, gbc);

        // The layout copies constraints when a component is added, so gbc and its insets can be
        // changed for the next component without moving earlier ones.
        gbc.insets.top =            4;
        gbc.gridx =                 0;
        gbc.gridy =                 1;
        gbc.weightx =               1.0;
        gbc.gridwidth =             1;
        // Edit hugs the right edge of column 0 and Reset the left edge of column 1, centering the
        // pair under the picker.
        gbc.anchor =                GridBagConstraints.NORTHEAST;
        view.add(mEditButton,gbc);
        gbc.gridx =                 1;
        gbc.anchor =                GridBagConstraints.NORTHWEST;
        view.add(mResetButton,gbc);
        
        gbc.gridx =                 0;
        gbc.gridy =                 2;
        // Weighty 1 on the last row takes any extra height, keeping the picker and buttons at the
        // top.
        gbc.weighty =               1.0;
        gbc.gridwidth =             2;
        gbc.anchor =                GridBagConstraints.NORTH;
        gbc.insets.bottom =         10;
        // Shows "0 0 0" until a selection change or color edit replaces the text.
        mRgbLabel = new JLabel(getRGBColorString(Color.BLACK));
        view.add(mRgbLabel, gbc);

        // Mnemonics are skipped on Mac; the key codes come from resources as Integer objects.
        if ( OSInfo.getOSType() != OSInfo.OSType.MAC )
        {
            mEditButton.setMnemonic(((Integer) UIToolResUtil.getObject("IDK_COLOR_WELL_PANEL_EDIT_KEY", UIToolResUtil.getLabels())).intValue());
            mResetButton.setMnemonic(((Integer) UIToolResUtil.getObject(
                "IDK_COLOR_WELL_PANEL_RESET_KEY", UIToolResUtil.getLabels())).intValue());
        }

        //Add listeners
        mPicker.addChangeListener(this);
        mEditButton.addActionListener(this); 
        mResetButton.addActionListener(this);
        mPicker.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                super.mouseClicked(e);
                if (e.getClickCount() > 1)
                {
                    // Indices 0 to 2 are the white, black and transparent wells, which cannot be
                    // edited.
                    int selIndex = mPicker.getSelIndex();	//User can double click any color - just not these special colors
                    if (selIndex > 2)
                    {
                        popupColorChooser();
                    }
                }
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //Internal
    /////////////////////////////////////////////////////////////////////////////////////////////
    private ColorItemDescriptor[] getColorDescriptors(Color[] colors)
    {
        // Lays wells on a grid six columns wide with 23-pixel cells and 1-pixel gaps; each fixed
        // well is double width (47 pixels) and uses two columns.
        int row, column = row = 0;
        Dimension size = new Dimension(23, 23);
        Dimension fatSize = new Dimension ( size.width * 2 + 1, size.height );
        Point location = new Point(1,1);
        int numColors = colors.length;

        //Always start off with 3 default colors
        Color[] defaults =
        {
            Color.WHITE,
            Color.BLACK,
            new Color(255,255,255,0)       // Transparent
        };

        Color color;
        Dimension dim;
        // Three extra slots so the fixed wells come first and DEFAULTS[k] lands at index k+3.
        ColorItemDescriptor[] colorItems = new ColorItemDescriptor[ numColors + 3 ];
        for ( int i = 0; i < numColors + 3; i++)
        {
            if ( i < 3 )
            {
                color = defaults[ i ];
                dim = fatSize;
            }
            else
            {
                color = colors[i-3];
                dim = size;
            }
            // Row, column and location are those of the current cell, set before the counters
            // advance.
            colorItems[i] = new ColorItemDescriptor( dim, row, column, color );
            colorItems[i].setLocation(location);
            // Tracing the fixed wells: index 0 at column 0 moves to 2, index 1 at column 2 moves
            // to 4, index 2 at column 4 reaches 6 and wraps, so they fill row 0 alone and the 30
            // palette colors take rows 1 to 5.
            if (dim.equals(fatSize))			//Advance an extra "column" if fat
            {
                column++;
            }
            if (++column >= 6)	//New row on - every 6th
            {
                column = 0; 
                row ++;
            }
            
            // Each cell is offset by one gap per column before it plus a leading gap: column 2
            // gives x = 2*23 + 3 = 49, one pixel past the first fat well, which ends at 1 + 47 =
            // 48.
            location.x = column * size.width  + ( column + 1) * 1;
            location.y = row * size.height + (row + 1) * 1;
       	}

        return colorItems;
    }
    
    
    ////////////////////////////////////////////////////////////////////////////////////////////////
    protected JPanel setupCmdButtonPanel() 
    {
        JPanel panel = new JPanel(true);
        Insets insets = DialogUtil.getStandardButtonInsets();

        // Chooses between a horizontal row of buttons below the view and a vertical stack beside
        // it.
        boolean isButtonsHorizontal = DialogUtil.areCommandButtonsBelow();
        JButton okBtn = new JButton(new OkAction());
        JButton cancelBtn = new JButton(new CancelAction());
        JButton helpBtn = new JButton(new HelpAction());
        DialogUtil.setupMacHelpButton(helpBtn);
        
        if (isButtonsHorizontal) 
        {
            panel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0)); //Indent buttons
            
            int hgap = insets.left + insets.right;
            // Mac places Help at the far left and Cancel then OK at the right; other platforms
            // center OK, Cancel, Help.
            if (com.qualara.shared.custom_gui.ui_builder.Util.OSInfo.getOSType()
                    == com.qualara.shared.custom_gui.ui_builder.Util.OSInfo.OSType.MAC)
            {
                panel.setLayout(new GridBagLayout());
                GridBagConstraints btnConstraints = new GridBagConstraints();
                Insets btnInsets = new Insets(0, hgap, 0, 0);
                
                final int WEIGHT_0 = 0;		
                final int WEIGHT_1 = 1;
                int pos = 0;
                int anchor = GridBagConstraints.FIRST_LINE_START;
                // Help gets no extra width; Cancel and OK take weight 1 and anchor to the line
                // end, pushing them right.
                btnConstraints.weightx = WEIGHT_0;
                btnConstraints.weighty = WEIGHT_1;
                btnConstraints.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(panel, helpBtn, btnConstraints, pos++, 0, 1, 1, anchor, null);

                anchor = GridBagConstraints.FIRST_LINE_END;
                btnConstraints.weightx = WEIGHT_1;
                btnConstraints.fill = GridBagConstraints.NONE;
                DialogUtil.addUsingGBL(panel, cancelBtn, btnConstraints, pos++, 0, 1, 1, anchor, btnInsets);

                btnConstraints.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(panel, okBtn, btnConstraints, pos++, 0, 1, 1, anchor, btnInsets);
            }
            else
            {
                panel.setLayout(new FlowLayout(FlowLayout.CENTER, hgap, 0));
                panel.add(okBtn);
                panel.add(cancelBtn);
                panel.add(helpBtn);
            }
        } 
        else 
        {

            panel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
            
            int vgap = insets.top + insets.bottom;
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            // The double strut on top sets the stack lower than the gaps between buttons.
            panel.add(Box.createVerticalStrut(vgap*2));
            panel.add(okBtn);
            panel.add(Box.createVerticalStrut(vgap));
            panel.add(cancelBtn);
            panel.add(Box.createVerticalStrut(vgap));
            panel.add(helpBtn);
            panel.add(Box.createVerticalStrut(vgap));
        }

        // Enter triggers OK, committing the selected color.
        getRootPane().setDefaultButton(okBtn);

        return panel;
    }
    //-------------------------------------------------------------------------------------------
    //------ Internals ------
    //-------------------------------------------------------------------------------------------
    private void loadData()
    {
        // Selecting the stored default makes the dialog open on the definition's current color.
        Color c = mColorDef.getDefaultValue();
        mPicker.setSelectedColor(c);
    }
    
    
    /**************************************************************************
     * Popup a color chooser for user to define their own color
     */
    private void popupColorChooser()
    {
        // A null parent centers the chooser on screen; it starts on the selected well's color and
        // returns null on cancel, which leaves the picker unchanged.
        Color color = JColorChooser.showDialog(null, 
                UIToolResUtil.getString("PDColorChooserTitleKey"),
                mPicker.getSelectedColor());

        if (color != null)
        {
            // Overwrites the color of the selected well in place, so the new color stays selected
            // and is what OK will commit.
            mPicker.updateColorWellColor(mPicker.getSelIndex(), color);
            mPicker.repaint();
            // The label is refilled from the picker rather than the chooser result, so it shows
            // what the picker actually holds.
            color = mPicker.getSelectedColor();
            mRgbLabel.setText(getRGBColorString(color));
        }            
    }
            
/////////////////////////////////////////////////////////////////////////////////////////////////
//Event listeners
/////////////////////////////////////////////////////////////////////////////////////////////////
    public void actionPerformed(ActionEvent e)
    {        
        Object src = e.getSource();
        if (src == mResetButton)
        {
            // Only palette wells from index 3 on are rewritten; the fixed wells and the current
            // selection index stay as they are.
            for ( int i = 0; i < DEFAULTS.length; i++ )
            {
                mPicker.updateColorWellColor( i+3, DEFAULTS[ i ] );
            }
            mPicker.repaint();
            Color c =  mPicker.getSelectedColor();
            // With no selection the label keeps its previous text.
            if ( c != null )
            {        
                mRgbLabel.setText(getRGBColorString(c));
            }
        }
        else if (src == mEditButton) 
        {
            popupColorChooser();
        }
    }
    
    public void stateChanged(ChangeEvent e)
    {
        int selIndex = mPicker.getSelIndex();
        // Edit is disabled on the three fixed wells, matching the double-click rule in init.
        mEditButton.setEnabled(selIndex != 0 && selIndex != 1 && selIndex != 2);
        Color c = mPicker.getSelectedColor();
        // An empty label signals that nothing is selected.
        String s = "";
        if (c != null)
        {
            s = getRGBColorString(c);
        }
        mRgbLabel.setText(s);
    }
   
    class OkAction extends AbstractAction
    {
        OkAction()
        {
            putValue(NAME, BuilderResUtil.getString("IDS_OK"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // The picker's current color, including any edits made in the chooser, becomes the
            // definition's new default.
            Color c = mPicker.getSelectedColor();
            mColorDef.setDefaultValue(c);
            // Flags the frame as modified before the dialog closes.
            mFrame.setModified(true);
            dispose();
        }
    }
            
    class CancelAction extends AbstractAction
    {
        CancelAction()
        {
            putValue(NAME, BuilderResUtil.getString("IDS_CANCEL"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Closes without writing to the definition, so palette edits made here are discarded.
            dispose();
        }
    }
            
    class HelpAction extends AbstractAction
    {
        HelpAction()
        {
            putValue(NAME, BuilderResUtil.getString("IDS_HELP"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Opens the help topic for the color control.
            doHelp();
        }
    }
}
