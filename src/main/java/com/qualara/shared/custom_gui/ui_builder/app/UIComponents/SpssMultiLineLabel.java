/*
 * Draws a label's text as several lines wrapped to a maximum pixel width, painting each line
 * itself instead of through JLabel's text. layoutControlText splits the text at newlines, then
 * breaks each piece at a space, a hyphen or a character boundary, and stores each line with its
 * measured size in mLines. getPreferredSize and paintComponent both read that list. Resizes and
 * moves rebuild it later on the event thread, and paintComponent underlines the first occurrence
 * of the mnemonic.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class SpssMultiLineLabel
  extends JLabel
{
  /**
   * Width is the line's string width and height the font height.
   */
  class LineInfo
  {
    String mData;
    Dimension mLineSize;
    
    LineInfo(String data, Dimension size)
    {
      this.mData = data;
      this.mLineSize = size;
    }
    
    Dimension getLineSize()
    {
      return this.mLineSize;
    }
    
    String getLineData()
    {
      return this.mData;
    }
  }
  
  /**
   * Zero or less means no limit, which layoutControlText treats as 65535 pixels.
   */
  private int mMaxWidth = 0;
  
  private Vector<LineInfo> mLines = new Vector<LineInfo>();
  private String mText;
  private String mMnemonic = null;
  
  public SpssMultiLineLabel(String labelText, Integer mnemonic, int maxLabelWidth)
  {
    this.mText = labelText;
    this.mMaxWidth = maxLabelWidth;
    // The mnemonic is skipped on Mac; elsewhere it is kept as a one-character string, for example
    // 70 becomes "F", for case-insensitive matching when painting.
    if ((OSInfo.getOSType() != OSInfo.OSType.MAC) && (mnemonic != null))
    {
      this.mMnemonic = ("" + (char)mnemonic.intValue());
      setDisplayedMnemonic(mnemonic.intValue());
    }
    // Size and position changes rebuild the lines later on the event thread, after the current
    // event has been handled.
    addComponentListener(new ComponentAdapter()
    {
      public void componentResized(ComponentEvent e)
      {
        doLayout();
      }
      
      public void componentMoved(ComponentEvent e)
      {
        doLayout();
      }
      
      void doLayout()
      {
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            SpssMultiLineLabel.this.layoutControlText();
          }
        });
      }
    });
  }
  
  /**
   * Only stores the text; mLines keeps the old wrapping until layoutControlText runs again, such
   * as after a resize or move.
   */
  public void setText(String labelText)
  {
    this.mText = labelText;
  }
  
  public String getLabelText()
  {
    return this.mText;
  }
  
  public int getMaxWidth()
  {
    return this.mMaxWidth;
  }
  
  public void setMaxWidth(int maxLabelWidth)
  {
    this.mMaxWidth = maxLabelWidth;
  }
  
  public void setEnabled(boolean isEnabled)
  {
    setForeground(isEnabled ? UIManager.getColor("textText") : UIManager.getColor("textInactiveText"));
    super.setEnabled(isEnabled);
  }
  
  public Dimension getPreferredSize()
  {
    // Lines are laid out lazily on the first size request; the font metrics come from the graphics
    // context when there is one, else from the label's font.
    if (this.mLines.size() == 0) {
      layoutControlText();
    }
    int prefWidth = 0;
    Dimension sizeDim = new Dimension();
    for (LineInfo info : this.mLines)
    {
      prefWidth = Math.max(prefWidth, info.getLineSize().width);
      sizeDim.width = prefWidth;
      sizeDim.height += info.getLineSize().height;
    }
    return sizeDim;
  }
  
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    
    boolean usingMnemonic = (this.mMnemonic != null) && (OSInfo.getOSType() != OSInfo.OSType.MAC);
    
    FontMetrics fm = g.getFontMetrics();
    
    int xPixel = 0;
    // The first baseline sits at the maximum ascent so the first line starts at the top edge; each
    // later line moves down by its stored height.
    int yPixel = fm.getMaxAscent();
    for (LineInfo info : this.mLines)
    {
      String lineData = info.getLineData();
      int mnemonicIndex;
      if (usingMnemonic)
      {
        mnemonicIndex = lineData.toUpperCase().indexOf(this.mMnemonic.toUpperCase());
        if (mnemonicIndex > -1)
        {
          SpssMultiLineToggleButtonUtil.drawStringUnderlineCharAt(this, g, lineData, mnemonicIndex, xPixel, yPixel);
          // Only the first line containing the mnemonic gets the underline.
          usingMnemonic = false;
        }
        else
        {
          SpssMultiLineToggleButtonUtil.drawString(this, g, lineData, xPixel, yPixel);
        }
      }
      else
      {
        SpssMultiLineToggleButtonUtil.drawString(this, g, lineData, xPixel, yPixel);
      }
      yPixel += info.getLineSize().height;
    }
  }
  
  protected void layoutControlText()
  {
    this.mLines.clear();
    Graphics g = getGraphics();
    FontMetrics fm = (g != null) ? g.getFontMetrics() : getFontMetrics(getFont());
    String controlText = this.mText;
    
    int workingWidth = this.mMaxWidth > 0 ? this.mMaxWidth : 65535;
    
    String patternStr = "\n";
    try
    {
      // Explicit newlines always start a new line, and each piece is then wrapped on its own.
      String[] strArray = controlText.split(patternStr);
      for (String str : strArray)
      {
        int totalWidth = fm.stringWidth(str);
        for (;;)
        {
          String clippedText = SpssMultiLineToggleButtonUtil.clipStringIfNecessary(fm, str, workingWidth);
          
          int clippedWidth = fm.stringWidth(clippedText);
          // Once the clipped text is as wide as what remains, the rest fits and is added after the
          // loop as the piece's last line.
          if (clippedWidth >= totalWidth) {
            break;
          }
          boolean isHyphen = false;
          int textIndex = clippedText.lastIndexOf(" ");
          String displayText;
          // The preferred break is the last space inside the clipped text, and that space is
          // dropped.
          if (textIndex > -1)
          {
            displayText = str.substring(0, textIndex);
            str = str.substring(textIndex + 1);
          }
          else
          {
            // Otherwise the line breaks at the last space anywhere in the remaining text, then at
            // a hyphen that is not the final character, then at a character boundary.
            textIndex = str.lastIndexOf(" ");
            if (textIndex == -1)
            {
              // break after a hyphen, keeping it on the current line
              textIndex = str.lastIndexOf("-");
              if ((textIndex != -1) && (textIndex + 1 < str.length())) {
                isHyphen = true;
                textIndex++;
              }
            }
            // If there is no space or usable hyphen, the word is broken after as many characters
            // as fit, keeping at least one on the line.
            if (textIndex == -1) {
              // Shrinks from length minus one until the prefix fits, stopping at one character. If
              // only 3 characters of "abcdef" fit, the line is "abc" and "def" continues. Setting
              // isHyphen then keeps every character.
              textIndex = Math.max(1, str.length() - 1);
              while ((textIndex > 1) && (fm.stringWidth(str.substring(0, textIndex)) > workingWidth)) {
                textIndex--;
              }
              isHyphen = true;
            }
            displayText = str.substring(0, textIndex);
            if (isHyphen) {
              str = str.substring(textIndex);
            } else {
              str = str.substring(textIndex + 1);
            }
          }
          totalWidth = fm.stringWidth(str);
          LineInfo aLine = new LineInfo(displayText, new Dimension(fm.stringWidth(displayText), fm.getHeight()));
          this.mLines.add(aLine);
        }
        LineInfo aLine = new LineInfo(str, new Dimension(totalWidth, fm.getHeight()));
        this.mLines.add(aLine);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // getGraphics hands out a new context, so it is disposed here even when layout fails.
      if (g != null) {
        g.dispose();
      }
    }
  }
}
