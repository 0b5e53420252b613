package com.qualara.java_client.core.documents.data.dictionary;

/**
 * A print or write format: a format type with a width and a number of decimals, e.g. DOLLAR12.2.
 */
public class SPSS_Format
{
   private final FormatType mType;
   private final short      mWidth;
   private final byte       mDecimals;

   public SPSS_Format(FormatType type, short width, byte decimals)
   {
      mType     = type;
      mWidth    = width;
      mDecimals = decimals;
   }

   public FormatType getFormatType()   {return mType;}

   public short getWidth()             {return mWidth;}

   public byte getDecimals()           {return mDecimals;}

   /**
    * A key that is unique for every type, width and decimals: type in the high byte, then the
    * 16-bit width, then the decimals.
    */
   public int asInt()
   {
      return (mType.ordinal() << 24) | ((mWidth & 0xFFFF) << 8) | (mDecimals & 0xFF);
   }

   public boolean equals(java.lang.Object x)
   {
      return (x instanceof SPSS_Format) && ((SPSS_Format)x).asInt() == asInt();
   }

   public int hashCode()
   {
      return asInt();
   }

   /**
    * Removes the trailing blanks (string values are padded with blanks to their width).
    *
    * @param s the text, not null
    * @return s without trailing characters up to and including the space
    */
   public static String rightTrim(String s)
   {
      int end = s.length();
      while (end > 0 && s.charAt(end - 1) <= ' ')
      {
         end--;
      }
      return s.substring(0, end);
   }
}
