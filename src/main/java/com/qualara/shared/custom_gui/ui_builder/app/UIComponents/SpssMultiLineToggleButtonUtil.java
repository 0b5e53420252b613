package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.PrintGraphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.print.PrinterGraphics;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import sun.print.ProxyPrintGraphics;

/**
 * Static helpers that lay out and paint a toggle button's label as several lines, with wrapping,
 * ellipsis clipping, mnemonic underline and printer-aware text drawing.
 */
public class SpssMultiLineToggleButtonUtil
{  
   //constants
   private static final FontRenderContext DEFAULT_FRC = new FontRenderContext (null, true, false);
   static final int DEFAULT_MAX_WIDTH = 220;

   /**
    * renders the focus rectangle
    *
    * @param g current graphics context
    * @param button current button
    * @param shiftRightX focus rectangle x offset
    */
   public static void renderFocusRectangle (Graphics g, JToggleButton button, int shiftRightX)
   {
      Dimension size = button.getPreferredSize();
      Insets insets = button.getMargin ();
      int mnemonicIconOffset = button.getIconTextGap() + shiftRightX;
      // getPreferredSize returns a fresh Dimension, so shrinking it here does not alter the
      // button.
      size.height -= (insets.top + insets.bottom);

      g.setColor (UIManager.getColor ("ToggleButton.focus"));
      
      // The look and feel lookup is currently disabled
      final boolean useCustomLaf = true;
      LookAndFeel laf = null;
      if (!useCustomLaf) 
      {
         laf = BuilderUtil.getInstance().getLookAndFeel();
      }
      
      if (!useCustomLaf && laf.getClass().getName().
                            equals (UIManager.getSystemLookAndFeelClassName())) 
      {
         size.width -= mnemonicIconOffset;
         BasicGraphicsUtils.drawDashedRect (g, mnemonicIconOffset, insets.top, size.width, size.height);
      } 
      else if (laf != null && laf.getClass ().getSimpleName ().contains ("Cobalt")) 
      {
         size.width -= mnemonicIconOffset - insets.left;
         BasicGraphicsUtils.drawDashedRect (g, mnemonicIconOffset - insets.left - 1, insets.top, size.width, size.height);
      } 
      else 
      {
         // encompasses the margin for the focus lines
         size.width -= mnemonicIconOffset - insets.left;
         g.drawRect (mnemonicIconOffset - insets.left - 1, insets.top, size.width, size.height);
      }
   }

   /**
    * renders multi line text
    *
    * @param g current graphics context
    * @param button current button
    * @param lineInfos vector containing a list of the individual lines of the string
    * @param textShiftOffset x offset of buttonTextRect
    * @param mnenmonicIndexFound mnemonic text to underline at its first occurrence
    */
   public static void renderMultiLineText (Graphics g, JToggleButton button,
                                           Vector <LineInfo> lineInfos, int textShiftOffset,
                                           String mnenmonicIndexFound)
   {
      Color oldColor = g.getColor ();
      // Under a Windows look and feel the text uses the system control text colour; the previous
      // colour is restored at the end.
      if (UIManager.getLookAndFeel ().getName ().contains ("Windows"))
      {
         g.setColor (SystemColor.controlText);
      }

      // Despite its name, this flag is true while an underline is still to be drawn; it is never
      // set on macOS, so no mnemonic underline appears there.
      boolean mnemonicIndexNotFound = (mnenmonicIndexFound != null && OSInfo.getOSType () != OSInfo.OSType.MAC);
      FontMetrics fm = g.getFontMetrics ();
      Rectangle textRect = new Rectangle ();
      textRect.x = textShiftOffset; 
      textRect.x += button.getIconTextGap () + button.getMargin().left;
      // The baseline of the first line sits one maximum ascent below the top margin; each later
      // line moves down by its stored height.
      textRect.y = button.getMargin().top + fm.getMaxAscent ();
      Iterator <LineInfo> iter = lineInfos.iterator ();
      while (iter.hasNext ())
      {
         LineInfo info = iter.next ();
         String lineElement = info.getLineData ();
         if (mnemonicIndexNotFound)
         {
            // The match ignores case, and only the first line containing the mnemonic text is
            // underlined; later lines draw plainly once the flag is cleared.
            int ind = lineElement.toUpperCase ().indexOf (mnenmonicIndexFound.toUpperCase ());
            if (ind > -1) 
            {
               drawStringUnderlineCharAt (button, g, lineElement, ind, textRect.x, textRect.y);
               mnemonicIndexNotFound = false;
            } 
            else 
            {
               drawString (button, g, lineElement, textRect.x, textRect.y);
            }
         } 
         else 
         {
            drawString (button, g, lineElement, textRect.x, textRect.y);
         }
         // Each line advances by its own stored height, which layoutControlText sets to the font
         // height.
         textRect.y += info.getLineSize ().height; 
      }

      g.setColor (oldColor);
   }

   /**
    * layout the text control
    *
    * @param g current graphics context
    * @param button the button
    * @param lineInfos vector containing a list of the individual lines of the string
    * @param maxStringWidth maximum line width, or 0 or less for no limit
    */
   public static void layoutControlText (Graphics g, JToggleButton button, Vector <LineInfo> lineInfos, 
                                         int maxStringWidth)
   {
      String clipString = "...";
      // The button's own text is cleared so Swing does not paint it over the lines drawn by
      // renderMultiLineText.
      button.setText (""); //clear the button text, lines are drawn separately
      lineInfos.clear ();
      java.awt.FontMetrics fm = g.getFontMetrics();
      int lineWidth;
      // The label comes from the action's "Name" value, so the button must have an action; a null
      // action or name ends up in the catch and leaves no lines.
      String s = (String) button.getAction ().getValue ("Name");
      String str = null;
      // A limit of 0 or less becomes 0xffff (65535) pixels, which in practice means no wrapping.
      int stringWidth = (maxStringWidth > 0) ? maxStringWidth : 0xffff;

      try
      {
         String strArray[] = s.split ("\n");
         for (int j = 0; j < strArray.length; j++) 
         {
            str = strArray[j];
            lineWidth = fm.stringWidth (str);
            while (true) 
            {  
               String clipped = clipStringIfNecessary (fm, str, stringWidth);
               // Clipping only ever shortens a string, so a clipped width at least as large as the
               // full width means the rest fits on one line and the loop ends.
               if (fm.stringWidth (clipped) >= lineWidth) 
               { 
                  break; //line fits, no clipping needed
               }
               // Prefer breaking at the last space that survived clipping; if there is none, fall
               // back to the last space anywhere in the line.
               int clipIndex = clipped.lastIndexOf (" ");
               if (clipIndex == -1) 
               {
                  clipIndex = str.lastIndexOf (" ");
               }
               String lineStr;
               if (clipIndex > -1) 
               {
                  lineStr = str.substring (0, clipIndex);
                  str = str.substring (clipIndex + 1); //+1 for skipping space
               } 
               else 
               {
                  // With no space at all, cut a hard break: the clipped text minus the three
                  // ellipsis characters becomes the line, and the remainder starts at that same
                  // index.
                  int strLen = clipped.length () - clipString.length ();
                  lineStr = clipped.substring (0, strLen);
                  str = str.substring (strLen);
               }
               lineWidth = fm.stringWidth (str);
               lineInfos.add (new LineInfo (lineStr, new Dimension (fm.stringWidth (lineStr), fm.getHeight())));
            }
            lineInfos.add (new LineInfo (str, new Dimension (lineWidth, fm.getHeight())));
         }
      }
      catch (Exception e)
      {
         e.printStackTrace ();
      }
      finally
      {
         // The graphics context is disposed even on failure, so callers must pass a context
         // created for this call, not the one they are painting with.
         g.dispose ();
      }
   }

   /**
    * draws a string and underlines one of its characters
    *
    * @param c current component
    * @param g current graphics context
    * @param text string to draw
    * @param underlinedIndex index of the character to underline
    * @param x x coordinate
    * @param y y coordinate
    */
   public static void drawStringUnderlineCharAt (JComponent c, Graphics g,
                                          String text, int underlinedIndex, 
                                          int x, int y)
   {
      drawString(c, g, text, x, y);
      // Out-of-range indexes, including -1, draw the text without an underline.
      if (underlinedIndex >= 0 && underlinedIndex < text.length())
      {
         FontMetrics fm = g.getFontMetrics();
         int underLineY = y + 1;
         // The underline starts after the width of the preceding characters and spans one
         // character's width, one pixel below the baseline.
         int underLineEndX = x + fm.stringWidth(text.substring(0, underlinedIndex));
         int underLineOffsetX = fm.charWidth(text.charAt(underlinedIndex));
         g.fillRect(underLineEndX, underLineY, underLineOffsetX, 1);
      }
   }

   /**
    * make drawing string work for all graphics
    *
    * @param c current component
    * @param g current graphics context
    * @param s string to draw
    * @param x x coordinate
    * @param y y coordinate
    */
   public static void drawString (JComponent c, Graphics g, String s, int x, int y) 
   {
      if (s != null && s.length () > 0) 
      {
         // On printer graphics text is drawn through a TextLayout with an antialiased, fixed
         // render context instead of desktop font hints.
         if (isPrinting (g)) 
         {
            Graphics2D g2d = getGraphics2D (g);
            if (g2d != null) 
            {
               TextLayout layout = new TextLayout (s, g2d.getFont (), DEFAULT_FRC);
               Color oldColor = g2d.getColor ();
               layout.draw (g2d, x, y);
               g2d.setColor (oldColor);
               return;
            }
         }
         addRenderingHints (g);
         g.drawString (s, x, y);
      }
   }

   /**
    * add hints so drawing will appear smooth
    *
    * @param g current graphics context
    */
   private static void addRenderingHints (Graphics g) 
   {
      // This cast assumes every non-printing context is a Graphics2D; another type throws
      // ClassCastException.
      Graphics2D g2d = (Graphics2D) g;
      Map <?,?> fontHintsMap = (Map <?,?>) Toolkit.getDefaultToolkit().getDesktopProperty (
                                                                     "awt.font.desktophints");
      // The desktop may not report font hints, in which case the current hints are left unchanged.
      if (fontHintsMap != null) 
      {
          g2d.addRenderingHints (fontHintsMap);
      }
   }

   /**
    * get the Graphics2D object
    *
    * @param g current graphics context
    * @return the g2d object
    */
   private static Graphics2D getGraphics2D (Graphics g) 
   {
      Graphics2D g2d = null;
      if (g instanceof Graphics2D) 
      {
         g2d = (Graphics2D) g;
      } 
      else if (g instanceof ProxyPrintGraphics) 
      {
         // Print proxies are unwrapped to reach the underlying Graphics2D; any other type yields
         // null and drawString falls back to plain drawing.
         g2d = (Graphics2D) ((ProxyPrintGraphics) g).getGraphics ();
      }
      return g2d;
   }

   /**
    * clips the string if needed
    *
    * @param fm Font measurement object
    * @param s string that is being clipped if needed
    * @param maxWidth the width to clip the string at if it is necessary. String elements
    * that exceed in length to the maxwidth will be clipped and get an ellipsis
    * @return the possibly clipped string
    */
   public static String clipStringIfNecessary (FontMetrics fm, String s, int maxWidth) 
   {
      // Null and empty input both give an empty string.
      if (s == null || s.equals ("")) 
      {
         return "";
      }

      String clipString = s;
      if (fm.stringWidth (s) > maxWidth) 
      {
         clipString = clipString (fm, s, maxWidth);
      }

      return clipString;
   }

   /**
    * clips the string and appends an ellipsis
    *
    * @param fm Font measurement object
    * @param s string that is being clipped
    * @param maxWidth the width to clip the string at. String elements
    * that exceed in length to the maxwidth will be clipped and get an ellipsis
    * @return the clipped string
    */
   public static String clipString (FontMetrics fm, String s, int maxWidth) 
   {
      String clipString = "...";
      // The width starts with the ellipsis so the kept characters plus "..." stay within maxWidth;
      // the character that would exceed it is dropped.
      int   width = fm.stringWidth (clipString);
      int   max = s.length ();
      int   nChars; 
      for (nChars = 0; nChars < max; nChars++) 
      {
         width += fm.charWidth (s.charAt (nChars));
         if (width > maxWidth) 
         {
            break;
         }
      }
      // If every character fits, the whole string still gets "..." appended.
      return s.substring (0, nChars) + clipString;
   }

   /**
    * determines if the graphic object is being presented on a printer
    *
    * @param g current graphics context
    * @return true if current context is the printer
    */
   private static boolean isPrinting (Graphics g) 
   {
      return (g instanceof PrinterGraphics || g instanceof PrintGraphics);
   }

}
