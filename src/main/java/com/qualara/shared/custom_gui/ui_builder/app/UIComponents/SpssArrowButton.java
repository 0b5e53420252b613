/*
 * Implements an arrow button that works between two registered components, pointing left or right
 * and swapping its icons, enabled state and accessible name to match the direction. Up to two
 * SrcDestHolder slots tie each component to an orientation. The holder whose orientation equals
 * the button's is the source, and the other is the target. Permanent focus reaching a registered
 * component turns the arrow toward that holder. Selection changes re-run the subclass's
 * updateEnable. The icon sets are static, loaded once and indexed by orientation ordinal.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.ISpssArrowButtonMarker;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public abstract class SpssArrowButton
  extends JButton
  implements FocusListener, ListSelectionListener, ActionListener, ISpssArrowButtonMarker
{
  /**
   * Declaration order fixes the array indices: left is ordinal 0 and right is 1, matching the left
   * and right images loaded into slots 0 and 1.
   */
  public static enum ButtonOrientation
  {
    left,  right;
  }
  
  /**
   * Shared by every instance and filled once by loadButtonImages, with one icon per orientation.
   */
  protected static ImageIcon[] sEnabledImages = new ImageIcon[2];
  protected static ImageIcon[] sDisabledImages = new ImageIcon[2];
  protected static ImageIcon[] sRolloverImages = new ImageIcon[2];
  protected static ImageIcon[] sPressedImages = new ImageIcon[2];
  protected static final String sActionCmd = "arrowPressed";
  
  /**
   * Field initializers run before this body, so mArrowOrientation is already right and the default
   * button points right.
   */
  public SpssArrowButton()
  {
    this.mUseSmallIcons = false;
    init(this.mArrowOrientation);
  }
  
  public SpssArrowButton(boolean forSmallImages)
  {
    this.mUseSmallIcons = forSmallImages;
    init(this.mArrowOrientation);
  }
  
  public SpssArrowButton(ButtonOrientation orientation)
  {
    this.mUseSmallIcons = false;
    init(orientation);
  }
  
  public SpssArrowButton(boolean forSmallImages, ButtonOrientation orientation)
  {
    this.mUseSmallIcons = forSmallImages;
    init(orientation);
  }
  
  protected void init(ButtonOrientation orientation)
  {
    // Images must be loaded before setArrowOrientation below indexes the static arrays.
    loadButtonImages();
    setActionCommand("arrowPressed");
    setPreferredSize(DialogUtil.getArrowButtonSize());
    addActionListener(this);
    // With the slots as this class creates them, getSourceVarHolder yields null here, so
    // updateEnable first receives null. This call also stores the accessible context that
    // setAccessibleContextName(String) writes to later.
    setArrowOrientation(orientation);
    setDefaultCapable(true);
  }
  
  public ButtonOrientation getArrowOrientation()
  {
    return this.mArrowOrientation;
  }
  
  /**
   * Swaps all six icon states to the set for the new direction; rollover-selected reuses the
   * rollover icon and selected reuses the pressed icon. The holder matching the new orientation
   * then becomes the source, so enablement and the accessible name are recomputed for it.
   */
  public void setArrowOrientation(ButtonOrientation orientation)
  {
    this.mArrowOrientation = orientation;
    setIcon(sEnabledImages[this.mArrowOrientation.ordinal()]);
    setDisabledIcon(sDisabledImages[this.mArrowOrientation.ordinal()]);
    setRolloverIcon(sRolloverImages[this.mArrowOrientation.ordinal()]);
    setRolloverSelectedIcon(sRolloverImages[this.mArrowOrientation.ordinal()]);
    setPressedIcon(sPressedImages[this.mArrowOrientation.ordinal()]);
    setSelectedIcon(sPressedImages[this.mArrowOrientation.ordinal()]);
    
    updateEnable(getSourceVarHolder());
    setAccessibleContextName();
  }
  
  public void focusGained(FocusEvent evt)
  {
    // Only permanent focus transfers re-orient the arrow. For example, focusing the component
    // registered with left makes the button point left and treat that component as its source.
    if (!evt.isTemporary())
    {
      boolean changeOrientation = true;
      SrcDestHolder holder = getHolder(evt.getComponent());
      if ((holder != null) && (!getArrowOrientation().equals(holder.mArrowOrient)) && (changeOrientation)) {
        setArrowOrientation(holder.mArrowOrient);
      }
    }
  }
  
  public void focusLost(FocusEvent evt) {}
  
  public void valueChanged(ListSelectionEvent evt)
  {
    Object src = evt.getSource();
    // A list component is matched to its own holder. A bare DefaultListSelectionModel has no
    // component, so its event is credited to the current source holder. Any other event source is
    // ignored.
    if ((src instanceof Component) || (src instanceof DefaultListSelectionModel))
    {
      SrcDestHolder changedHolder = null;
      if (!(src instanceof Component)) {
        changedHolder = getSourceVarHolder();
      } else {
        changedHolder = getHolder((Component)src);
      }
      // Selection in the target leaves enablement alone; updateEnable runs only for the holder
      // that is currently the source.
      if ((changedHolder != null) && (changedHolder.mArrowOrient == getArrowOrientation())) {
        updateEnable(changedHolder);
      }
      if (changedHolder != null) {
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            SpssArrowButton.this.setAccessibleContextName();
          }
        });
      }
    }
  }
  
  /**
   * Relies on accessibleContext having been stored by setAccessibleContextName(), which init
   * already runs through setArrowOrientation.
   */
  public void setAccessibleContextName(String accessibleName)
  {
    this.accessibleContext.setAccessibleName(accessibleName);
  }
  
  /**
   * Names the button only for ComponentsArrowButton with both holders registered. Pointing right,
   * it fills TXT_ADD_MESSAGE with the target's label text. Pointing left, it fills
   * TXT_REMOVE_MESSAGE with the source's label text. The label is the JLabel under the labeledBy
   * client property that JLabel.setLabelFor sets; without one, the name stays unchanged.
   */
  protected void setAccessibleContextName()
  {
    this.accessibleContext = getAccessibleContext();
    
    SrcDestHolder leftObject = null;
    SrcDestHolder rightObject = null;
    if ((this instanceof ComponentsArrowButton))
    {
      rightObject = getTargetVarHolder();
      leftObject = getSourceVarHolder();
    }
    if ((leftObject == null) || (rightObject == null)) {
      return;
    }
    if (((leftObject.getComponent() instanceof SerializableList)) && ((rightObject.getComponent() instanceof SerializableList)))
    {
      if (leftObject.mArrowOrient == ButtonOrientation.right)
      {
        Object obj = ((JComponent)rightObject.getComponent()).getClientProperty("labeledBy");
        if ((obj instanceof JLabel))
        {
          String addDestArray = MessageFormat.format(BuilderResUtil.getString("TXT_ADD_MESSAGE"), new Object[] { ((JLabel)obj).getText() });
          this.accessibleContext.setAccessibleName(addDestArray);
        }
      }
      else if (leftObject.mArrowOrient == ButtonOrientation.left)
      {
        Object obj = ((JComponent)leftObject.getComponent()).getClientProperty("labeledBy");
        if ((obj instanceof JLabel))
        {
          String removeSrcArray = MessageFormat.format(BuilderResUtil.getString("TXT_REMOVE_MESSAGE"), new Object[] { ((JLabel)obj).getText() });
          this.accessibleContext.setAccessibleName(removeSrcArray);
        }
      }
    }
    else if (((this instanceof ComponentsArrowButton)) && (leftObject.mArrowOrient == ButtonOrientation.right))
    {
      Object obj = ((JComponent)rightObject.getComponent()).getClientProperty("labeledBy");
      if ((obj instanceof JLabel))
      {
        String addDest = MessageFormat.format(BuilderResUtil.getString("TXT_ADD_MESSAGE"), new Object[] { ((JLabel)obj).getText() });
        this.accessibleContext.setAccessibleName(addDest);
      }
    }
    else if (((this instanceof ComponentsArrowButton)) && (leftObject.mArrowOrient == ButtonOrientation.left))
    {
      Object obj = ((JComponent)leftObject.getComponent()).getClientProperty("labeledBy");
      if ((obj instanceof JLabel))
      {
        String removeSrc = MessageFormat.format(BuilderResUtil.getString("TXT_REMOVE_MESSAGE"), new Object[] { ((JLabel)obj).getText() });
        this.accessibleContext.setAccessibleName(removeSrc);
      }
    }
  }
  
  /**
   * Pairs a registered component with the orientation the arrow takes when that component gets
   * focus; subclasses supply the component.
   */
  protected abstract class SrcDestHolder
  {
    public SpssArrowButton.ButtonOrientation mArrowOrient;
    
    protected SrcDestHolder(SpssArrowButton.ButtonOrientation orient)
    {
      this.mArrowOrient = orient;
    }
    
    protected abstract Component getComponent();
  }
  
  /**
   * Each icon set is loaded only while its slot 0 is empty, so resources are read once and reused
   * by later instances. Rollover and pressed icons are scaled from the enabled ones, so those must
   * load first. Both sides come from the icon height plus or minus one, with hint 4 being
   * Image.SCALE_SMOOTH. For a 16-pixel icon, rollover is 17x17 and pressed is 15x15.
   */
  protected void loadButtonImages()
  {
    int i;
    if (sEnabledImages[0] == null)
    {
      URL imageURL_L = BuilderResUtil.getImageResource("left_arrow.png");
      sEnabledImages[0] = new ImageIcon(imageURL_L);
      
      URL imageURL_R = BuilderResUtil.getImageResource("right_arrow.png");
      sEnabledImages[1] = new ImageIcon(imageURL_R);
    }
    if (sDisabledImages[0] == null)
    {
      URL imageURL_L = BuilderResUtil.getImageResource("left_arrow_disabled.png");
      sDisabledImages[0] = new ImageIcon(imageURL_L);
      
      URL imageURL_R = BuilderResUtil.getImageResource("right_arrow_disabled.png");
      sDisabledImages[1] = new ImageIcon(imageURL_R);
    }
    if (sRolloverImages[0] == null) {
      for (i = 0; i < 2; i++)
      {
        ImageIcon icon = sEnabledImages[i];
        
        int width = icon.getIconHeight() + 1;
        
        int height = icon.getIconHeight() + 1;
        
        Image scaledImage = icon.getImage().getScaledInstance(width, height, 4);
        
        icon = new ImageIcon(scaledImage);
        sRolloverImages[i] = icon;
      }
    }
    if (sPressedImages[0] == null) {
      for (i = 0; i < 2; i++)
      {
        ImageIcon icon = sEnabledImages[i];
        
        int width = icon.getIconHeight() - 1;
        
        int height = icon.getIconHeight() - 1;
        
        Image scaledImage = icon.getImage().getScaledInstance(width, height, 4);
        
        icon = new ImageIcon(scaledImage);
        sPressedImages[i] = icon;
      }
    }
  }
  
  /**
   * Compares by reference, so only the exact registered object matches; returns null for
   * unregistered components.
   */
  protected SrcDestHolder getHolder(Component comp)
  {
    SrcDestHolder[] containers = this.mRegisteredContainers;int count = containers.length;
    for (int index = 0; index < count; index++)
    {
      SrcDestHolder holder = containers[index];
      if ((holder != null) && (holder.getComponent() == comp)) {
        return holder;
      }
    }
    return null;
  }
  
  /**
   * Returns the first holder in slot order whose orientation equals the button's. For a
   * right-pointing button, that is the holder registered with right.
   */
  protected SrcDestHolder getSourceVarHolder()
  {
    SrcDestHolder[] containers = this.mRegisteredContainers;int count = containers.length;
    for (int index = 0; index < count; index++)
    {
      SrcDestHolder holder = containers[index];
      if ((holder != null) && (holder.mArrowOrient == this.mArrowOrientation)) {
        return holder;
      }
    }
    return null;
  }
  
  /**
   * Returns the first holder whose orientation differs from the button's, which is the target for
   * the current direction.
   */
  protected SrcDestHolder getTargetVarHolder()
  {
    SrcDestHolder[] containers = this.mRegisteredContainers;int count = containers.length;
    for (int index = 0; index < count; index++)
    {
      SrcDestHolder holder = containers[index];
      if ((holder != null) && (holder.mArrowOrient != this.mArrowOrientation)) {
        return holder;
      }
    }
    return null;
  }
  
  /**
   * A disabled button gets a null tip, which removes its tooltip.
   */
  protected void updateTipText()
  {
    String tip = null;
    if (!isEnabled()) {
      tip = null;
    } else if (this.mArrowOrientation == ButtonOrientation.left) {
      tip = BuilderResUtil.getString("IDS_ARROW_LEFT_DESC");
    } else {
      tip = BuilderResUtil.getString("IDS_ARROW_RIGHT_DESC");
    }
    setToolTipText(tip);
  }
  
  /**
   * The holder may be null when no registered holder matches the current orientation.
   */
  protected abstract void updateEnable(SrcDestHolder holder);
  
  protected ButtonOrientation mArrowOrientation = ButtonOrientation.right;
  /**
   * One slot per side; the lookups skip slots that are still null.
   */
  protected SrcDestHolder[] mRegisteredContainers = new SrcDestHolder[2];
  protected boolean mUseSmallIcons = false;
}
