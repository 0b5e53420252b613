/*
 * Collects, as nested enums, the attribute names of the FieldFormats element and of each kind of
 * format element. Each constant is spelled exactly as its attribute, and every format enum starts
 * with name, alignment and width.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

public interface CFXMLFormatConstants
	{	
		//
		// Element "FieldFormats"
		//
	
		public enum FIELD_FORMATS_ATT
		{
			defaultDateFormat,
			defaultNumberFormat,
			defaultStringFormat,
			defaultTimeFormat,
			sharedDecoratedFormat
		}
		
		
		
		//
		// Format Elements
		//
		
		
		public enum DATE_FORMAT_ATT
		{
			name,
			alignment,
			width,
			formatType,
			decimalPlaces,
			separator,
			twoDigitYear,
			namesLocal
		}
		
		
		
		
		
		
		public enum TIME_FORMAT_ATT
		{
			name,
			alignment,
			width,
			formatType,
			decimalPlaces,
			separator,
			paddedHMS
		}
		
		
		
		
		
		
		/**
		 * Starts with the seven NUMBER_FORMAT_ATT constants in the same order and adds five more
		 * after them.
		 */
		public enum DECORATED_FORMAT_ATT
		{
			name,
			alignment,
			width,
			formatType,
			decimalPlaces,
			decimalSymbol,
			groupingSymbol,
			prefix,
			suffix,
			negPrefix,
			negSuffix,
			customCurrType
		}
		
		
		
		
		
		public enum STRING_FORMAT_ATT
		{
			name,
			alignment,
			width,
			hexadecimal
		}
		
		
		
		
		
		public enum NUMBER_FORMAT_ATT
		{
			name,
			alignment,
			width,
			formatType,
			decimalPlaces,
			decimalSymbol,
			groupingSymbol
		}
		
		
		
		
		
		public enum COMM_FORMAT_ATT
		{
			name,
			alignment,
			width
		}
	}
