package com.qualara.shared.export.table_look;

import com.qualara.vis.specification.ContainerFrameSpecification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.aesthetic.FootnoteMappingSpecification;
import com.qualara.vis.specification.aesthetic.FootnotesSpecification;
import com.qualara.vis.specification.format.AffixSpecification;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.label.TextPositionType;
import com.qualara.vis.specification.label.TextSpecification;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class updates footnotes(labels, text and affixes).
 * The markers can be numbers or lowercase letters.
 * They can be subscripts or superscripts.  
 * 
 */
public class FootnotesProperties extends BaseTableProperties
{
    /**
     * Footnote number format.
     */
    public static final String FOOTNOTE_NUMBER_FORMAT = "numberFormat";

    /**
     * Footnote marker position.
     */
    public static final String FOOTNOTE_MARKER_POSITION = "markerPosition";

    /**
     * The prefix of key that indicates that the value is a special marker (e.g., statistics symbol). 
     */
    public static final String FOOTNOTE_SPECIAL_PREFIX = "s_";
    
    /**
     * The separator between footnotes.
     */
    private static String sFootnoteSeparator = ",";
    
    /**
     * The footnote number format.
     */
    private boolean mIsAlphabetic;
    
    /**
     * The footnote marker position.
     */
    private boolean mIsSuperscript;
    
    /**
     * Constructor.
     *   
     * @param visSpec visualization specification.
     * @param propertiesMap Table look properties map.
     */
    public FootnotesProperties( final VisualizationSpecification visSpec, final Hashtable<Object, Object> propertiesMap )
    {
        super( visSpec, propertiesMap );
    }
    
    /**
     * Check if the reference is a special marker.
     *   
     * @param reference the reference to check.
     * @return true if the reference is a special marker.
     */
    public static boolean isSpecialMarker( final String reference )
    {
        // Only the reference's prefix is checked: any reference starting with "s_" is a special
        // marker. A null reference throws rather than returning false.
        boolean isSpecialMarker = false;
        if( reference.startsWith( FOOTNOTE_SPECIAL_PREFIX ) )
        {
            isSpecialMarker = true;
        }
        return isSpecialMarker;
    }
    
    /**
     * Get the footnote separator.
     * 
     * @return the footnote separator.
     */
    public static String getFootnoteSeparator()
    {
        return sFootnoteSeparator;
    }
    
    /**
     * Set the footnote separator.
     * 
     * @param footnoteSeparator the footnote separator to set.
     */
    public static void setFootnoteSeparator( final String footnoteSeparator )
    {
        // This is static, so it changes the separator for every instance and for the static
        // updateFootnotes. Set it before updating, because the affix step both strips and re-adds
        // this value.
        sFootnoteSeparator = footnoteSeparator;
    }
    
    /**
     * Load properties.
     */
    @Override
    public void initLoad()
    {
        String value = (String) mPropertiesMap.get( FOOTNOTE_NUMBER_FORMAT );
        // A missing value or any value other than "alphabetic" (case ignored) means numeric
        // markers.
        mIsAlphabetic = value != null && value.equalsIgnoreCase( "alphabetic" );
        
        value = (String) mPropertiesMap.get( FOOTNOTE_MARKER_POSITION );
        // A missing value or any value other than "superscript" (case ignored) means subscript
        // markers.
        mIsSuperscript = value != null && value.equalsIgnoreCase( "superscript" );
    }

    /**
     * Apply properties.
     */
    @Override
    public void applyTableLook()
    {
        // A significance marker in the spec overrides the table look. Markers are then always
        // superscript and numeric, whatever initLoad read.
        boolean hasSignicanceMarker = hasSignicanceMarker( mVisSpec );
        boolean isSuperscript = hasSignicanceMarker || mIsSuperscript;
        boolean isAlphabetic = !hasSignicanceMarker && mIsAlphabetic;
        updateFootnotes( mVisSpec, isSuperscript, isAlphabetic );
    }

    /**
     * This method converts footnote labels, affixes & footnote marks to superscript
     * or subscript and updates the text based on the format properties.  Markers are
     * converted to lowercase letters if alphabetic format is required, otherwise to
     * numbers.  Separator "," between footnotes are also handled here. 
     * 
     * @param visSpec visualization specification.
     * @param isSuperscript true for making footnotes superscript.
     * @param isAlphabetic true for making footnotes alphabetic.
     */
    public static void updateFootnotes( final VisualizationSpecification visSpec, final boolean isSuperscript,
        final boolean isAlphabetic )
    {
        // With no container frame nothing is updated, including defines, affixes and the footnotes
        // variable.
        ContainerFrameSpecification cfeCont = findContainer( visSpec );
        if( cfeCont != null )
        {
            // uses
            ArrayList textSpecArr = getOrderedTextSpecs( cfeCont );
            // Keeps only the first text spec for each uses reference, in container order. Null and
            // special references are dropped, so each footnote label is renumbered once.
            ArrayList sortedTextSpecArr = new ArrayList();
            for( Iterator it = textSpecArr.iterator(); it.hasNext(); )
            {
                TextSpecification textSpec = (TextSpecification) it.next();
                String usesRef = textSpec.getUsesReference();
                if( usesRef != null
                    && !isSpecialMarker( usesRef ) && !containUsesReference( sortedTextSpecArr, usesRef ) )
                {
                    sortedTextSpecArr.add( textSpec );
                }
            }
            for( Iterator iter = sortedTextSpecArr.iterator(); iter.hasNext(); )
            {
                TextSpecification textSpec = (TextSpecification) iter.next();
                String usesRef = textSpec.getUsesReference();
                if( usesRef != null && usesRef.length() > 0 
                    && !isSpecialMarker( usesRef ) )
                {
                    String footmark = textSpec.getText();
                    // Only the part before the first "." is converted. For example "3." becomes
                    // "3", and the "." is put back when the text is written.
                    int index = footmark == null ? -1 : footmark.indexOf( "." );
                    if( index >= 0 )
                    {
                        footmark = footmark.substring( 0, index );
                    }
                    if( footmark == null || footmark.length() == 0 )
                    {
                        // Do not update if the text is empty (normal).
                        continue;
                    }
                    footmark = convertFootnoteFormat( footmark, isAlphabetic );
                    LabelSpecification labelSpec = (LabelSpecification) textSpec.getParent();
                    TextSpecification[] textSpecs = labelSpec.getTextSpecifications();
                    // Writes only when textSpec is one of its parent label's own text specs.
                    // Otherwise the label is left unchanged.
                    for( int i = 0; i < textSpecs.length; i++ )
                    {
                        TextSpecification tmpTextSpec = textSpecs[ i ];
                        if( textSpec == tmpTextSpec && footmark != null )
                        {
                            textSpec.setText( footmark + "." );
                        }
                    }
                }
            }
            
            // defines
            TextSpecification[] definesTextSpecs =
                ( TextSpecification[] ) visSpec.findDescendantsOfType( TextSpecification.class );
            for( int i = 0; i < definesTextSpecs.length; i++ )
            {
                // Unlike the uses pass, this searches the whole visualization spec, not just the
                // container, and does not remove duplicates.
                TextSpecification definesTextSpec = (TextSpecification) definesTextSpecs[ i ];
                String definesRef = definesTextSpec.getDefinesReference();
                if( definesRef != null && definesRef.length() > 0 
                    && !isSpecialMarker( definesRef ) )
                {
                    String defines = definesTextSpec.getText();
                    if( defines == null || defines.length() == 0 )
                    {
                        // Do not update if the text is empty (normal).
                        continue;
                    }
                    
                    defines = convertFootnoteFormat( defines, isAlphabetic );
                    definesTextSpec.setText( defines );
                    // Position is set only for defines texts that passed the checks above. Empty
                    // or special markers keep their existing position.
                    if( isSuperscript )
                    {
                        definesTextSpec.setPosition( TextPositionType.SUPERSCRIPT );
                    }
                    else
                    {
                        definesTextSpec.setPosition( TextPositionType.SUBSCRIPT );
                    }
                }
            }
            
            // affixes
            AffixSpecification[] affixSpecs =
                (AffixSpecification[]) visSpec.findDescendantsOfType( AffixSpecification.class );
            for( int i = 0; i < affixSpecs.length; i++ )
            {
                AffixSpecification affixSpec = affixSpecs[ i ];
                String definesRef = affixSpec.getDefinesReference();
                if( definesRef != null && definesRef.length() > 0 
                    && !isSpecialMarker( definesRef ) )
                {
                    String markFormat = affixSpec.getValue();
                    if( markFormat == null || markFormat.length() == 0 )
                    {
                        // Do not update if the text is empty (normal).
                        continue;
                    }
                    
                    // Drops a leading separator before converting, so it is not converted. It is
                    // re-added below only for affixes that are not first.
                    if( markFormat.startsWith( sFootnoteSeparator ) )
                    {
                        markFormat = markFormat.substring( sFootnoteSeparator.length() );
                    }
                    
                    markFormat = convertFootnoteFormat( markFormat, isAlphabetic );
                    FormatSpecification formatSpec = (FormatSpecification) affixSpec.getParent();
                    AffixSpecification [] affSpecs = formatSpec.getAffixes();
                    // The first affix of a format has no separator. Each later one gets the
                    // separator in front, for example "a" then ",b".
                    if ( affixSpec == affSpecs[ 0 ] )
                    {
                        affixSpec.setValue( markFormat );
                    }
                    else
                    {
                        // separator is -before- and -not- after...
                        affixSpec.setValue( sFootnoteSeparator + markFormat );
                    }
                    if( isSuperscript )
                    {
                        affixSpec.setPosition( TextPositionType.SUPERSCRIPT );
                    }
                    else
                    {
                        affixSpec.setPosition( TextPositionType.SUBSCRIPT );
                    }
                }
            }
            
            // Runs last, after text specs and affixes, so the footnote mapping matches the markers
            // converted above.
            FootnotesSpecification footnotesSpec = getFootnotesSpecification( visSpec );
            if( footnotesSpec != null )
            {
                updateFootnoteMarkerFromFootnoteVariable( footnotesSpec, isSuperscript, isAlphabetic );
            }
        }
    }
    
    /**
     * Convert footnote format.
     * 
     * @param footnoteFormat the format to be converted.
     * @param isAlphabetic true for making footnotes alphabetic.
     * @return the format after conversion.
     */
    private static String convertFootnoteFormat( final String footnoteFormat, boolean isAlphabetic )
    {
        // Once a non-digit has been seen, this stays false for the rest of the string. Later
        // digits are then treated as letters would be.
        boolean isAllDigits = true;
        int len = footnoteFormat.length();
        String formatAfterConversion = "";
        String marker = "";
        for( int i = 0; i < len; i++ )
        {
            char digit0 = footnoteFormat.charAt( i );
            // Only the separator's first character is matched, but the whole separator is
            // appended. Separators are copied unchanged and never converted.
            if( digit0 == sFootnoteSeparator.charAt( 0 ) )
            {
                formatAfterConversion += sFootnoteSeparator;
                continue;
            }
            if( Character.isDigit( digit0 ) == false )
            {
                isAllDigits = false;
            }
            
            char [] digit0Arr = { digit0 };
            String digit = new String( digit0Arr );
            // The characters up to the next separator make one marker. For example "12" in
            // alphabetic mode becomes "l", a single marker for twelve.
            marker += digit;
            if( i + 1 < len && footnoteFormat.charAt( i + 1 ) != sFootnoteSeparator.charAt( 0 ) )
            {
                continue;
            }
            digit = convertMarker( marker, isAlphabetic, isAllDigits );
            marker = "";
            formatAfterConversion += digit;
        }
        
        return formatAfterConversion;
    }

    /**
     * Convert marker.
     * 
     * @param marker the mark to be converted
     * @param isAlphabetic true for making footnotes alphabetic.
     * @param isAllDigits true if the mark contains only digits.
     * @return the mark after conversion.
     */
    private static String convertMarker( String marker, final boolean isAlphabetic, final boolean isAllDigits )
    {
        if( isAlphabetic )
        {
            // alphabetic
            if( isAllDigits )
            {
                // Maps a number to lowercase letters by position: 1 gives 'a' (97+0), 26 gives 'z',
                // and after that 27 gives "aa", 28 "ab" and 53 "ba", as the numeric branch reads
                // them back.
                int intVal = Integer.parseInt( marker );
                int mod = ( intVal - 1 ) % 26;
                int cycle = ( intVal - 1 ) / 26;
                String str = String.valueOf( ( char ) ( 97 + mod ) );
                if( cycle > 0 )
                {
                    str = convertMarker( String.valueOf( cycle ), true, true ) + str;
                }
                marker = str;
            }
        }
        else
        {
            // numeric
            if( isAllDigits == false )
            {
                // Converts letters back to numbers by alphabet position. For a single character
                // 'c' this gives 99-96 = 3.
                char lowerCase[] = marker.toCharArray();
                int digit = 0;
                int len = lowerCase.length;
                for( int s = 0; s < len; s++ )
                {
                    // For multi-character input, non-final characters are weighted by
                    // (len-1-s)*26. For example "ab" gives 1*26*1 + 2 = 28.
                    if( ( len - 1 - s ) > 0 )
                    {
                        digit += ( len - 1 - s ) * 26 * ( lowerCase[ s ] - 96 );
                    }
                    else
                    {
                        digit += lowerCase[ s ] - 96;
                    }
                }
                return String.valueOf( digit );
            }
        }
        return marker;
    }

    /**
     * Update footnote marker from footnote variable.
     * 
     * @param footnotesSpec the FootnotesSpecification
     * @param isSuperscript if DO make the markers superscripts. 
     * @param isAlphabetic if should set the markers to lowercase letters.
     */
    private static void updateFootnoteMarkerFromFootnoteVariable( final FootnotesSpecification footnotesSpec,
            final boolean isSuperscript, final boolean isAlphabetic )
    {
        FootnoteMappingSpecification[] footnoteMappingSpecs = footnotesSpec.getAestheticMappings();
        boolean modified = false;
        for( int i = 0; i < footnoteMappingSpecs.length; ++i )
        {
            FootnoteMappingSpecification footnoteMappingSpec = footnoteMappingSpecs[ i ];
            String ref = footnoteMappingSpec.getDefinesReference();
            if( ref != null && ref.length() > 0 
                && !isSpecialMarker( ref ) )
            {
                String str = footnoteMappingSpec.getToAesthetic();
                if( str == null || str.length() == 0 )
                {
                    // Do not update if the text is empty (normal).
                    continue;
                }
                    
                footnoteMappingSpec.setToAesthetic( convertFootnoteFormat( str, isAlphabetic ) );
                modified = true;
            }
        }
        // The superscript flag changes only if at least one mapping was converted. A spec that
        // contains only empty or special mappings keeps its flag.
        if( modified )
        {
            footnotesSpec.setSuperscript( isSuperscript );
        }
    }
}
