package com.qualara.java_client.core.documents.data.dictionary;

/**
 * The type of a print or write format: string (A, AHEX), numeric, or date/time.
 */
public enum FormatType
{
   A('A'), AHEX('A'),

   F('N'), N('N'), E('N'), G('N'), Z('N'), PIBHEX('N'), RBHEX('N'), DOT('N'), COMMA('N'), DOLLAR('N'),
   PERCENT('N'), CCA('C'), CCB('C'), CCC('C'), CCD('C'), CCE('C'),

   DATE('D'), ADATE('D'), EDATE('D'), JDATE('D'), SDATE('D'), QYR('D'), MOYR('D'), WKYR('D'),
   WKDAY('D'), MONTH('D'), TIME('D'), MTIME('D'), DTIME('D'), DATETIME('D'), YMDHMS('D');

   /** 'A' string, 'N' numeric, 'C' custom currency (numeric), 'D' date or time. */
   private final char mKind;

   private FormatType(char kind)
   {
      mKind = kind;
   }

   public boolean isStringFormat()             {return mKind == 'A';}

   public boolean isNumericFormat()            {return mKind == 'N' || mKind == 'C';}

   public boolean isDateOrTimeFormat()         {return mKind == 'D';}

   public boolean isCurrencyFormat()           {return mKind == 'C';}

   /** N is the only restricted numeric format: non-negative integers with leading zeros. */
   public boolean isRestrictedNumericFormat()  {return this == N;}
}
