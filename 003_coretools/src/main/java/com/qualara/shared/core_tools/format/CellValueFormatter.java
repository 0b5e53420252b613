package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Cell value formatter
 */
public class CellValueFormatter extends ValueFormatter
{
   /**
    * Shared by every instance, so changing it through one constructor or setter changes lead-zero
    * handling for all formatters.
    */
   protected static boolean sCurrentLeadZero;

   /** Last-used spss format for format cache optimization. This and the next 2 are made static since they are first called, stored
    * and compared for regular OBS to string conversion, but also for pivot value
    * formatter to format a set of values that all have the same format.
    */
   protected static SPSS_Format sLastSpssFormat = null;

   /** Last-used locale for format cache optimization */
   protected static Locale sLastLocale = null;

   /** Last-used Format object for format cache optimization */
   protected static Format sCurrentFormat = null;

   /** Static hash of date formats not used for displaying SPSS cell value content, but just used to parse
    * strings in order to turn them into date values.
    */
   protected static HashMap<FormatType, Format> sDateFormats = new HashMap<FormatType, Format>();

   public CellValueFormatter()
   {
   }

   public CellValueFormatter(boolean leadZero)
   {
      // The constructor writes static state, so creating an instance with a different flag affects
      // instances already in use.
      if (sCurrentLeadZero != leadZero)
      {
         sCurrentLeadZero = leadZero;
      }
   }

   public static void setLeadZero(boolean leadZero)
   {
      sCurrentLeadZero = leadZero;
   }

   public static boolean getLeadZero()
   {
      return sCurrentLeadZero;
   }

   @Override
   protected boolean isLeadZero()
   {
      return sCurrentLeadZero;
   }

   /**
    * Converter function between OBS pojo-type objects and string representation. Used to convert a value entered in a table cell
    * to a OBS value.
    *
    * @param input
    *           - input value
    * @param format
    *           - required format
    * @param out
    *           - output value
    * @return true value is successfully converted to an OBS otherwise, false
    */
   public static boolean stringToObs(String input, SPSS_Format format, OBS out)
   {
      Object object = null;
      boolean success = true;
      // The output starts empty, so a null or empty input returns true with an empty OBS.
      out.setEmpty(true);

      if (input != null)
      {
         // If we haven't seen this format yet, construct a Format object for it. Otherwise just reuse cached version.
         if (input.length() != 0)
         {
            // Uses the shared static cache, so sCurrentFormat must be read right after this call;
            // none of this is synchronized.
            checkFormatCache(format, getLocaleForFormat(format));
            success = true;

            try
            {
               String trimmed = input.trim();
               // DOLLAR's plain DecimalFormat stops at the first character it cannot read, so its
               // text must be read to the end; the number formats of this package refuse such text
               // themselves.
               if (sCurrentFormat.getClass() == DecimalFormat.class)
               {
                  ParsePosition pos = new ParsePosition(0);
                  object = sCurrentFormat.parseObject(trimmed, pos);
                  if (pos.getIndex() == 0 || pos.getIndex() < trimmed.length())
                  {
                     throw new ParseException(trimmed, pos.getIndex());
                  }
               }
               else
               {
                  object = sCurrentFormat.parseObject(trimmed);
               }

               // Do we have a matching type? (such as D formats with java.util.Date types, N formats w/ Number types, or
               // string format with string type)? If so, then just assign to the value changing OBS. If we don't have
               // a match, the conversion fails.
               if (object instanceof Date)
               {
                  // Dates are turned into the SPSS double form by convertJavaDateLongToDouble
                  // before storing.
                  out.setNum(convertJavaDateLongToDouble(((Date) object).getTime()));
               }
               else if (object instanceof Number)
               {
                  out.setNum(((Number) object).doubleValue());
               }
               else if (object instanceof String)
               {
                  out.setString((String) object);
               }
               else
               {
                  // A parse/format mismatch.
                  success = false;
               }
            }
            catch (ParseException pe)
            {
               // We'll need to use the type of the cell to get a better wrapped result
               success = false;

               if (format.getFormatType().isNumericFormat())
               {
                  // Take an optimistic shot at plain number notation
                  try
                  {
                     // Fallback uses the untrimmed input, unlike the first attempt, so surrounding
                     // spaces make this fail.
                     double num = Double.valueOf(input);
                     // We have a number notation number. Set the new value.
                     out.setNum(num);
                     success = true;
                  }
                  catch (NumberFormatException e)
                  {
                     success = false;
                  }
               }
               else if (format.getFormatType().isStringFormat())
               {
                  out.setString(input);
                  success = true;
               }
            }

            if (!success)
            {
               System.out.println(String.format("Parse failed for string %s", input));
            }
         }
         else
         {
            success = true;
         }
      }

      return success;
   }

   /**
    * Converter function between OBS pojo-type objects and string representation. Used to convert back and forth between SPSS and
    * Web-friendly runtime value representations.
    *
    * @param o
    *           [in] value
    * @param format
    *           [in] slot format
    * @return aResult
    */
   public static String obsToString(OBS o, SPSS_Format format)
   {
      // system-missing numeric values are shown as empty
      if ((o == null) || (o.isEmpty()) || ((!o.isString()) && o.getNum() == -Double.MAX_VALUE))
      {
         return "";
      }

      String aResult = null;

      checkFormatCache(format, getLocaleForFormat(format));

      try
      {
         if (sCurrentFormat != null)
         {
            Object object = null;
            // Read from sLastSpssFormat, which checkFormatCache has just set to format.
            FormatType type = sLastSpssFormat.getFormatType();

            // For the date formats, we convert the numeric value to a Date
            if (type.isDateOrTimeFormat() && !o.isString())
            {
               double num = o.getNum();

               // We'll make an exception for WKDAY format, which can be formatted from the 1-7 value
               // as well as the Date value. In this case, we'll lie about the value in order to coerce 1 to Sunday etc.
               if (type == FormatType.WKDAY)
               {
                  // Values 1 to 7 are day numbers and values above 86400 are dates; 8 to 86400
                  // print as plain numbers.
                  if (num < 8)
                  {
                     object = valueToWeekday((int) num);
                  }
                  else if (num > 86400)
                  {
                     object = new Date(ValueFormatter.convertDateDoubleToLong(o.getNum()));
                  }

                  // Default the number to 12.5 format
                  else
                  {
                     // Values in the gap print with F12.5, e.g. 100 gives the number formatted to
                     // 5 decimals.
                     return defaultNumberFormat(num);
                  }

               }

               // As is the case for WKDAY, MONTH can be formatted as a number or right on receiving Dates
               else if (type == FormatType.MONTH)
               {
                  // Values 1 to 12 are month numbers; 13 to 86400 fall through to the plain-number
                  // path.
                  if (num < 13)
                  {
                     object = valueToMonth((int) num);
                  }
                  else if (num > 86400)
                  {
                     object = new Date(ValueFormatter.convertDateDoubleToLong(o.getNum()));
                  }

                  // Default the number to 12.5 format
                  else
                  {
                     return defaultNumberFormat(num);
                  }

               }
               else
               {
                  object = new Date(ValueFormatter.convertDateDoubleToLong(o.getNum()));
               }
            }

            // For the string formats, we can convert back to the string via a String value
            else
            {
               if (type.isStringFormat() && o.isString())
               {
                  object = o.getString();
               }
               // Do the same for numerics (in case of A format, we will just get a number to string, which is a
               // good default behavior).
               else if (!o.isString())
               {
                  object = Double.valueOf(o.getNum());
               }
            }

            if (object != null)
            {
               // Exceptions from format are printed and swallowed, so null is returned.
               aResult = sCurrentFormat.format(object);
            }
         }
         else if (o.isString())
         {
            aResult = o.getString();
         }
      }
      catch (Exception f)
      {
         f.printStackTrace();
      }

      return aResult;
   }

   private static String defaultNumberFormat(double number)
   {
      CellValueFormatter formatter = new CellValueFormatter();
      // F with width 12 and 5 decimals; built fresh without the cache so the shared cached Format
      // is left untouched.
      SPSS_Format format = new SPSS_Format(FormatType.F, (short) 12, (byte) 5);

      return formatter.buildFormatterInternal(format, getLocaleForFormat(format)).format(Double.valueOf(number));
   }

   /**
    * Construct a java.text.Format for this Dim. May return null. Overloaded in CellValueFormatter to buffer the result.
    *
    * @param format
    *           SPSS format
    * @return java Format class. For example, SPSS Date/Time formats will return a SimpleDateFormat object
    */
   @Override
   public Format buildFormatter(SPSS_Format format)
   {
      return buildFormatter(format, getLocaleForFormat(format));
   }

   /*
    * Construct a java.text.Format for this Dim. May return null. Overloaded in CellValueFormatter to buffer the result.
    * @param format SPSS format
    * @param locale locale to format for
    * @return Java Format class. For example, SPSS Date/Time formats will return a SimpleDateFormat object
    */
   @Override
   public Format buildFormatter(SPSS_Format format, Locale locale)
   {
      // Test the locale/format cache, if either changed since the last call, then build, return, and
      // remember the Format object. Otherwise, return the cached value. Optimizes cases where the same
      // format is being formatted over and over. Note that this could lead to a memory leak, but not if
      // the GC contract is followed (i.e. caller is holding onto the object we're returning).
      checkFormatCache(format, locale);
      if (sCurrentFormat != null)
      {
         // The lead-zero flag is applied to the shared cached instance, so it also changes formats
         // already handed out.
         if (sCurrentFormat instanceof GeneralNumberFormat)
         {
            ((GeneralNumberFormat) sCurrentFormat).setLeadZero(isLeadZero());
         }
         return sCurrentFormat;
      }
      // Reached only when format is null, since checkFormatCache always fills the cache for
      // non-null formats.
      return buildFormatterInternal(format, locale);
   }

   /**
    * Parses dates. tries to parse dates by trying various formats.
    *
    * @param date
    *           - string representation of date
    * @return Date if successfully parses otherwise null
    */
   public static Object parseDate(String date)
   {
      Object date2 = null;

      // Just try to set up a couple of different high-level formats...
      FormatType parseTypes[] = new FormatType[] { FormatType.DATE, FormatType.DATETIME, FormatType.YMDHMS, FormatType.ADATE,
            FormatType.WKYR, FormatType.JDATE, FormatType.EDATE, FormatType.SDATE, FormatType.MOYR, FormatType.DTIME, FormatType.TIME,
            FormatType.MTIME };

      CellValueFormatter converter = null;
      for (FormatType type : parseTypes)
      {
         // sDateFormats is a plain static HashMap filled lazily, so concurrent first calls are not
         // coordinated.
         Format formatter = sDateFormats.get(type);
         if (formatter == null)
         {
            if (converter == null)
            {
               converter = new CellValueFormatter();
            }
            // Going through buildFormatter replaces the shared last-format cache as a side effect.
            formatter = converter.buildFormatter(new SPSS_Format(type, (short) 24, (byte) 0));
            sDateFormats.put(type, formatter);
         }

         try
         {
            // The order of parseTypes sets priority; the first format that parses wins.
            date2 = formatter.parseObject(date);
         }
         catch (Exception e)
         {
            date2 = null;
         }

         // Do we have a good parse? Then break
         if (date2 != null)
         {
            break;
         }
      }

      return date2;
   }

   /**
    * Parses dates. tries to parse dates by trying various formats. These formats are also restricted so only format types
    * compatible with the given format are tried during the parse operation.
    *
    * @param format
    *           - the format of the dim
    * @param date
    *           - string representation of date
    * @return Date if successfully parses otherwise null
    */
   public static Object parseDate(SPSS_Format format, String date)
   {
      Object date2 = null;

      // Just try to set up a couple of different high-level formats...
      FormatType parseTypes[] = new FormatType[] { FormatType.DATE, FormatType.DATETIME, FormatType.YMDHMS, FormatType.ADATE,
            FormatType.JDATE, FormatType.EDATE, FormatType.SDATE, FormatType.WKDAY, FormatType.MONTH, FormatType.MOYR, FormatType.DTIME,
            FormatType.TIME, FormatType.MTIME };

      CellValueFormatter converter = null;
      for (FormatType type : parseTypes)
      {
         Format formatter = sDateFormats.get(type);
         if (formatter == null)
         {
            if (converter == null)
            {
               converter = new CellValueFormatter();
            }
            formatter = converter.buildFormatter(new SPSS_Format(type, (short) 24, (byte) 0));
            sDateFormats.put(type, formatter);
         }

         // Only DATE, DATETIME, YMDHMS and EDATE sources have compatible targets; any other source
         // type always returns null.
         if (isFormatCompatible(format.getFormatType(), type))
         {
            try
            {
               date2 = formatter.parseObject(date);
            }
            catch (Exception e)
            {
               date2 = null;
            }

            // Do we have a good parse? Then break
            if (date2 != null)
            {
               break;
            }
         }
      }

      return date2;
   }

   /**
    * Transforms an integer value to a Date in the current week, with digit 1
    * representing a Sunday, and digit 7 a Saturday
    *
    * @param i
    *           - integer value to be transformed to a Date
    * @return date for the weekday, or null if out of range
    */
   public static Date valueToWeekday(Integer i)
   {
      // Out-of-range values, including 0 and 8, return null and format nothing.
      if ((i < 1) || (i > 7))
      {
         return null;
      }
      Calendar aDate = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:00"));
      int day = aDate.get(Calendar.DAY_OF_WEEK);

      if (day != i)
      {
         // Moves within the current week in GMT, so the date depends on today; only its weekday
         // matters.
         aDate.add(Calendar.DAY_OF_WEEK, i - day);
      }

      return new Date(aDate.getTimeInMillis());
   }

   /**
    * Transforms an integer value (1-12) to a Date in that month of the current year
    *
    * @param i
    *           - integer value to be transformed to a Date
    * @return date for the month, or null if out of range
    */
   public static Date valueToMonth(Integer i)
   {
      if ((i < 1) || (i > 12))
      {
         return null;
      }

      Calendar aDate = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:00"));
      int month = aDate.get(Calendar.MONTH);

      if (month != i - 1)
      {
         // Shifts within the current year, e.g. current month index 4 and i=2 adds -3 months.
         aDate.add(Calendar.MONTH, i - month - 1);
      }

      return new Date(aDate.getTimeInMillis());
   }

   public static Locale getLocaleForFormat(SPSS_Format format)
   {
      if (format != null)
      {
         FormatType type = format.getFormatType();
         // These format types always use fixed locales whatever the SPSS locale is.
         if ((type == FormatType.COMMA) || (type == FormatType.DOLLAR) || (type == FormatType.RBHEX))
         {
            return Locale.US;
         }
         else if (type == FormatType.DOT)
         {
            return Locale.GERMANY;
         }
      }
      return CommonState.getSPSSLocale();
   }

   /**
    * Builds a new Format object without using the format cache.
    *
    * @param format
    *           - SPSS format
    * @param locale
    *           - locale to format for
    * @return java Format class
    */
   public Format buildFormatterInternal(SPSS_Format format, Locale locale)
   {
      return super.buildFormatter(format, locale);
   }

   private static void checkFormatCache(SPSS_Format format, Locale locale)
   {
      if (format == null)
      {
         clearFormatCache();
         return;
      }
      // A cache hit needs both format and locale equal to the last call; any change rebuilds and
      // replaces the shared Format.
      if ((sLastSpssFormat == null) || (sLastLocale == null) || !format.equals(sLastSpssFormat) || !sLastLocale.equals(locale))
      {
         sCurrentFormat = new CellValueFormatter().buildFormatterInternal(format, locale);
         sLastSpssFormat = format;
         sLastLocale = locale;
      }
   }

   /**
    * Clear the static format cache. Since we cache the Format object for the last SPSS_Format/Locale used, there will be a
    * reference leak unless GC contract is followed by other subsystems using this Format cache (i.e. the other subsystem holds a
    * reference to the Format returned, and drops that reference the next time they request a Format object.
    */
   public static void clearFormatCache()
   {
      sCurrentFormat = null;
      sLastSpssFormat = null;
      sLastLocale = null;
   }

   /**
    * In the event we are doing a "deep format" on a value, then instead of simply comparing the source format to the target
    * format, we also accept compatible formats (i.e .DATETIME to EDATE would be acceptable as a parse format, since is is a safe
    * and predictable operation
    *
    * @param source
    * @param target
    * @return
    */
   private static boolean isFormatCompatible(FormatType source, FormatType target)
   {
      // Not symmetric beyond its listed pairs; DATE, EDATE and YMDHMS are compatible with
      // themselves, DATETIME is not.
      if (source == FormatType.DATE)
      {
         return (target == FormatType.DATE) || (target == FormatType.EDATE) || (target == FormatType.DATETIME) || (target == FormatType.YMDHMS);
      }
      else if ((source == FormatType.DATETIME) || (source == FormatType.YMDHMS))
      {
         return (target == FormatType.DATE) || (target == FormatType.EDATE) || (target == FormatType.YMDHMS);
      }
      else if (source == FormatType.EDATE)
      {
         return (target == FormatType.EDATE) || (target == FormatType.DATE) || (target == FormatType.DATETIME) || (target == FormatType.YMDHMS);
      }
      return false;
   }

   /**
    * Converts an OBS value to a string OBS holding its formatted representation.
    *
    * @param in
    *           - input value
    * @param format
    *           - required format
    * @return OBS object, or null if the value is empty or formats to an empty string
    */
   public static OBS obsToStringObs(OBS in, SPSS_Format format)
   {
      OBS result = null;
      if (in != null && !in.isEmpty())
      {
         String formatted = CellValueFormatter.obsToString(in, format);
         // An empty formatted result is treated the same as no value and gives null.
         if (formatted != null && formatted.length() > 0)
            result = new OBS(formatted);
      }

      return result;
   }

   /**
    * Converts a string OBS to an OBS value by parsing it with the given format.
    *
    * @param obs
    *           - input value
    * @param format
    *           - required format
    * @return OBS object, or null if the value is empty or can't be parsed
    */
   public static OBS stringObsToObs(OBS obs, SPSS_Format format)
   {
      OBS result = null;
      if (obs != null && !obs.isEmpty())
      {
         result = new OBS();
         // A failed parse yields null, never a partly filled OBS.
         if (!CellValueFormatter.stringToObs(obs.getString(), format, result))
            result = null;
      }
      return result;
   }
}
