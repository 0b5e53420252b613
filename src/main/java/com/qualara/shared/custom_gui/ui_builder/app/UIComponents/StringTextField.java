/*
 * A text field that checks, when it loses focus or on request, whether its text fits a byte limit
 * and charset through an EncodingValidator built on the builder's current charset.
 * validateContents runs the check and, for a new failing value, queues an error dialog and then
 * reselects the text and takes focus back. mLastTestValue is shared between that method and the
 * queued tasks, so one failing value is reported once until the dialog's follow-up task clears it.
 * The field registers itself as its own focus listener, and setValidateOnFocusLost adds or removes
 * that registration.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.ContextEnabledTextField;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.EncodingValidator;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.charset.Charset;
import java.nio.charset.CoderResult;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class StringTextField extends ContextEnabledTextField implements FocusListener
{
   /**
    * Holds the charset and byte limit; its getResult tells an overflow apart from an unmappable
    * character for the error message.
    */
   private EncodingValidator mEncodingValidator;
   private boolean mValidateOnFocusLost = true;
   /**
    * When set, validation still returns its result but shows no dialog.
    */
   private boolean mTestOnly = false;
   /**
    * Last text checked; a failing value equal to it raises no second dialog.
    */
   private String mLastTestValue = "";

   public StringTextField()
   {
      this ("", 0);
   }

   public StringTextField (String text)
   {
      this (text, 0);
   }

   public StringTextField (int columns)
   {
      this ("", columns);
   }

   public StringTextField (String text, int columns)
   {
      super (text, columns);

      addFocusListener(this);
      mEncodingValidator = new EncodingValidator(BuilderUtil.getInstance().getCurrentCharset());
   }

   public int                  getMaxBytes     ()       { return mEncodingValidator.getMaxBytes (); }
   /**
    * Any value below -1 is stored as -1, so -5 becomes -1 while -1, 0 and positive limits pass
    * unchanged.
    */
   public void                 setMaxBytes     (int x)  { mEncodingValidator.setMaxBytes ((x > -2)? x : -1); }
   public void                 setEncoding     (Charset encoding)
   {
      // A null charset is ignored, and the same charset is not set again.
      if (encoding != null && !mEncodingValidator.getEncoding ().equals (encoding))
      {
         mEncodingValidator.setEncoding (encoding);
      }
   }
   public Charset              getEncoding     (){ return mEncodingValidator.getEncoding (); }

   public boolean              getValidateOnFocusLost ()       { return mValidateOnFocusLost; }
   public void                 setValidateOnFocusLost (boolean valBool)
   {
      // Only a real change touches the listener list, which keeps the field from registering
      // itself twice.
      if (mValidateOnFocusLost != valBool)
      {
         mValidateOnFocusLost = valBool;
         if (mValidateOnFocusLost)
         {
            addFocusListener (this);
         }
         else
         {
            removeFocusListener (this);
         }
      }
   }

   public boolean validateContents()
   {
      boolean validString = true;

      // Clears any selection before the text is checked.
      select(0, 0);

      String sVal = getText ();
      if (sVal != null && sVal.length() != 0)
      {
         try
         { 
            validString = mEncodingValidator.validateString (sVal); 

            // Empty or null text skips this block and counts as valid.
            if (!validString && !mTestOnly && !sVal.equals (mLastTestValue))
            {
               SwingUtilities.invokeLater (new Runnable()
               {
                  public void run ()
                  {
                     String sMsg = UIToolResUtil.getString (
                                   mEncodingValidator.getResult ().equals (CoderResult.OVERFLOW)? 
                                   "ERR_STRING_OVERFLOW_MSG"    : 
                                   "ERR_STRING_UNMAPPABLE_MSG");

                     BuilderAlertPane.showPlainMessageDialog (StringTextField.this, sMsg, 
                                             BuilderUtil.getInstance().getAppVersionString());

                     // Queued only once the dialog call has returned, so selecting the text and
                     // taking focus happen after the message.
                     SwingUtilities.invokeLater (new Runnable ()
                     {
                        public void run ()
                        {
                           selectAll ();
                           requestFocus ();
                           // Clearing it lets the same bad text raise the dialog again on the next
                           // check.
                           mLastTestValue = "";
                        }
                     });
                  }
               });
            }
         }
         catch (Exception ce)
         { 
            // Any exception from the validator counts as invalid text.
            ce.printStackTrace(); validString = false; 
         }

         // Runs before the queued dialog task, so a quick second check of the same text shows
         // nothing.
         mLastTestValue = sVal;
      }

      return validString;
   }

   /**
    * @see FocusListener#focusGained
    */
   public void focusGained(FocusEvent fe)
   {
      // do nothing
   }

   /**
    * @see FocusListener#focusLost
    */
   public void focusLost(FocusEvent fe)
   {
      // Validation waits while the field's popup is showing.
      if (mValidateOnFocusLost && !isPopupisVisible())
      {
         Component focusComp = fe.getOppositeComponent();

         // Skip validation when focus goes nowhere or to the Cancel button
         if (focusComp == null ||
            (focusComp instanceof JButton &&
            ((JButton)focusComp).getText().equals (BuilderResUtil.getString ("IDS_CANCEL"))))
            return;

         validateContents();
      }
   }

   void setTestOnly (boolean flag)
   {
      mTestOnly = flag;
   }

   CoderResult getResult ()
   {
      return mEncodingValidator.getResult ();
   }
}
