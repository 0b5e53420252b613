package com.qualara.java_client.core.documents.data.dictionary;

import com.qualara.shared.core_tools.dictionary.IDataSrc;

/**
 * A single data value of a case. The value is either a number or a string, and may be empty or imputed.
 */
public class OBS implements Cloneable, Comparable
{

   /** The size of a serialized OBS.
    *  */

   public static final int SIZE_OF_SERIAL_OBS = 8;

   /**
    * The character sequence value of the OBS. If the variable is  numeric, this value is null.
    */
   protected String mStrValue   = null;

   /**
    * The numeric value of the OBS. If the variable is a string, this value is 0.
    */
   protected double mValue      = 0;

   /**
    * Is true when the OBS is Empty. An OBS is empty if its value is not defined. (That is if its value is neither a number, nor text).
    */
   protected boolean mEmpty      = false;

   /**
    * Is true when the OBS is Imputed.
    */
   protected boolean mImputed   = false;

   /**
    * Creates an empty OBS.
    */
   public OBS() 
   {
      // The numeric constructor sets mValue first; setEmpty(true) then marks the OBS empty and
      // keeps mStrValue null.
      this(0.0);
      setEmpty(true);
   }

   /**
    * Creates a numeric OBS.
    * <p>
    *
    * @param x the numeric value
    */
   public OBS(double x) 
   {
      mValue = x;
   }

   /**
    * Creates a string OBS.
    * <p>
    *
    * @param sx the string value
    */
   public OBS(java.lang.String sx) 
   {
      // A null sx gives an OBS that isString() reports as numeric with value 0.
      mStrValue = sx;
   }

   /**
    * Create and return shallow copy of this object.
    *
    * @return Shallow copy of this object.
    */
   public Object clone() throws CloneNotSupportedException
   {
      return super.clone();
   }

   /**
    * Copies the value of another OBS into this one. A null argument makes this OBS empty.
    *
    * @param x The OBS to copy from, or null.
    */
   public void set(com.qualara.java_client.core.documents.data.dictionary.OBS x) 
   {
       if (x != null) {
          mValue    = x.mValue;
          mStrValue = x.mStrValue;
          mImputed  = x.mImputed;
       }
       else {
          mValue    = 0;
          mStrValue = null;
          mImputed  = false;
       }
       // Runs after the copy on purpose: setEmpty(true) wipes mValue and mStrValue, so it must
       // come last. A copy of an empty OBS is empty.
       setEmpty( x == null || x.mEmpty);
   }

   public void setEmpty(boolean x)
   {
      mEmpty = x;
      // Clearing both values keeps an empty OBS reading as numeric 0 with a null string, so
      // isString() is false for it.
      if (mEmpty) {
         mStrValue = null;
         mValue    = 0;
      }
   }
   
   /**
    * Find out if the OBS is empty or not.
    *
    * @return true   If the obs is empty.
    *         false  Otherwise.
    */
   public boolean isEmpty()            {return mEmpty;}

   /**
    * Find out if the OBS is String or not.
    *
    * @return True if the OBS is a string value, false if the OBS is a numeric value.
    */
   public boolean isString()            {return mStrValue != null;}

   /**
    * Find out if the OBS is Imputed or not.
    *
    * @return True, if the virtual OBS is imputed, false otherwise.
    */
   public boolean isImputed() {return mImputed;}

   /**
    * Set the Imputed status to the value of x.
    *
    * @param x The new value for mImputed
    */
   public void setImputed(boolean x) {mImputed = x;}

   /**
    * Determine if the OBS is empty or set to the system missing value.
    *
    * @param src The IDataSrc with the system missing value.
    * @return True if OBS is a missing value, false othwerwise.
    */
    public boolean isMissing( IDataSrc src )
    {
       boolean result = this.isEmpty();
       if ( ! result )
       {
         // String values are never treated as system missing; only emptiness makes them missing.
         if ( ! this.isString() )
         {
           // This uses exact == rather than equalTo, so a NaN system missing value never matches.
           result = ( this.mValue == src.getSystemMissing() );
         }
       }
       return result;
    }

   /**
    * The numeric value of the OBS. If the variable is a string, this value is 0.
    * <p>
    *
    * @return double
    */
   public double getNum()                 {return mValue;}

   /**
    * Set datum to be interpreted as a number.
    * <p>
    *
    * @param x double
    */
   public void setNum(double x) 
   {
      mValue = x;
      mStrValue = null;
      // mStrValue is cleared first so isString() turns false; setEmpty(false) leaves both values
      // untouched.
      setEmpty(false);
   }

   /**
    * The character sequence value of the OBS. If the OBS is numeric or empty, this value is null.
    * <p>
    *
    * @return java.lang.String
    */
   public java.lang.String getString() {return mStrValue;}

   /**
    * Set datum to be interpreted as a String.
    * <p>
    *
    * @param s java.lang.String
    */
   public void setString(java.lang.String s) 
   {
      mStrValue = s;
      mValue    = 0;
      // A null s makes this OBS numeric 0 that is not empty.
      setEmpty(false);
   }

   /**
    * Two OBS are equal only if they have the same type and equal values. Strings are compared
    * after trimming their right ends.
    * <p>
    *
    * @param x java.lang.Object
    *
    * @return boolean
    */
   public boolean equals(java.lang.Object x) 
   {
      if (!( x instanceof com.qualara.java_client.core.documents.data.dictionary.OBS)) 
      {
         return false;
      }

      boolean eq = true;
      com.qualara.java_client.core.documents.data.dictionary.OBS o = (com.qualara.java_client.core.documents.data.dictionary.OBS)x;

      // Emptiness is not compared, so an empty OBS equals a numeric OBS holding 0.
      eq = ( isString() == o.isString() );

      if (eq)
      {
          if ( isString() )
          {
              // Trailing padding is ignored, so "ab" equals "ab   ".
              eq = ( SPSS_Format.rightTrim( mStrValue ) ).equals( SPSS_Format.rightTrim( o.mStrValue ) );
          }
          else
          {
              eq = equalTo( mValue, o.mValue );
          }
      }
      return eq;
   }

   /**
    * Hash code consistent with equals: strings hash after trimming their right ends.
    *
    * @return int
    */
   public int hashCode()
   {
      if ( isString() )
      {
         return SPSS_Format.rightTrim( mStrValue ).hashCode();
      }
      return Double.valueOf( mValue ).hashCode();
   }

   /**
   * Implements Comparable function. Numbers sort before strings; values of the same type are compared alphabetically or numerically.
   * <p>
   *
   * @param object java.lang.Object
   *
   * @return int
   */
   public int compareTo(java.lang.Object object) {

     // Throws ClassCastException for a non-OBS argument and NullPointerException for null.
     OBS rObs = (OBS)object;
     boolean isString = this.isString();

     //Number less than string
     if (isString != rObs.isString()){
       // Every number sorts before every string, whatever their values.
       if(isString){
         //This is a string, other is a number
         return 1;
       }
       else{
         //This is the number, other is a string
         return -1;
       }
     }

     //Congruent types.
     //This just goes through them alphabetically or numerically.

     if (isString) {
       //Just compare strings
       return SPSS_Format.rightTrim( mStrValue ).compareTo( SPSS_Format.rightTrim( rObs.getString() ) );
     }
     else{
       //Compare numbers
       double rVal = rObs.getNum();
       //The values are equal.
       if (equalTo(mValue, rVal)) {
         //They're equal.  Return 0.
         return 0;
       }
       else {
         //Values are not equal.  Figure out their relative magnitude.
         if (mValue > rVal) {
           // With NaN on either side, equalTo and > are both false unless both are NaN, so the
           // method returns -1 in both orders and the ordering is inconsistent.
           return 1;
         }
         else{
           return -1;
         }
       }
     }

   }

   /**
    * Static method to compare doubles. Values within 1e-10 of zero are compared by their string form,
    * all others with Double.compare.
    *
    * @param a A value to compare.
    * @param b A value to compare.
    * @return boolean True if the values are equal, false if not.
    */
   public static boolean equalTo( double a, double b )
   {
      // Near zero, comparing the Double.toString forms keeps 0.0 and -0.0 apart ("0.0" vs "-0.0")
      // and needs an exact textual match, e.g. 1.0E-11 equals only 1.0E-11.
      if ( Math.abs(a) <= 1.0e-10 )
      {
         String sA = Double.toString( a );
         String sB = Double.toString( b );
         return sA.equals( sB );
      }
      else
      {
         // Double.compare treats NaN as equal to NaN and orders -0.0 below 0.0, unlike the ==
         // operator.
         return (Double.compare(a,b) == 0);
      }
   }
}
