package com.qualara.shared.export.table_look;

import com.qualara.shared.export.table_look.undo.TablePropertiesEdit;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.IOptionConstants;
import com.qualara.vis.specification.BoundedLength;
import com.qualara.vis.specification.ExtensionSpecification;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.axis.MajorTicksSpecification;
import com.qualara.vis.specification.data.DataSpecification;
import com.qualara.vis.specification.data.MissingDataType;
import com.qualara.vis.specification.element.IntervalSpecification;
import com.qualara.vis.specification.facet.ExpressionType;
import com.qualara.vis.specification.facet.FacetLevelSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.LayerSpecification;
import com.qualara.vis.specification.facet.SetCellPropertiesSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.style.SetStyleSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.undo.CompoundEdit;

/**
 * This class updates the following properties on user table look files:
 * Hide rows without data, Reduce repeated row labels, and
 * Minimum and maximum column width for row labels.
 * 
 */
public class GeneralProperties extends BaseTableProperties
{
    /**
     * Row label min width.
     */
    public static final String MIN_ROW_WIDTH = "minimumRowWidth";
    /**
     * Row label max width.
     */
    public static final String MAX_ROW_WIDTH = "maximumRowWidth";
    /**
     * Column min width.
     */
    public static final String MIN_COL_WIDTH = "minimumColumnWidth";
    /**
     * Column max width.
     */
    public static final String MAX_COL_WIDTH = "maximumColumnWidth";
    /**
     * Hide empty row flag.
     */
    public static final String HIDE_EMPTY_ROW = "hideEmptyRows";
    
    /**
     * Row dimension label flag.
     */
    public static final String ROW_DIMENSION_LABEL = "rowDimensionLabels";
    
    /**
     * InCorner
     */
    public static final String INCORNER = "inCorner";
    
    /**
     * Nested
     */
    public static final String NESTED = "nested";
    
    /**
     * Min width set flag.
     */
    private static final String MIN_WIDTH_SET = "minWidthSet";
    /**
     * Max width set flag.
     */
    private static final String MAX_WIDTH_SET = "maxWidthSet";

    /**
     * Skip minWidth on applyTableLook().
     */
    private boolean mSkipMinWidthOnApplyTableLook = false;
    /**
     * Skip maxWidth on applyTableLook().
     */
    private boolean mSkipMaxWidthOnApplyTableLook = false;
    
    /**
     * If do hide empty rows.
     */
    private boolean mHideEmpty;
    
    /**
     * If do put all row dimension names in top left corner (do not nest).
     */
    private boolean mInCorner;

    /**
     * The minimum width of column label.
     */
    private Length mMinColumnLabelWidth;
    /**
     * The maximum width of column label.
     */
    private Length mMaxColumnLabelWidth;
    /**
     * The minimum width for row label.
     */
    private Length mMinRowLabelWidth;
    /**
     * The maximum width for row label.
     */
    private Length mMaxRowLabelWidth;

    /**
     * Constructor.
     * 
     * @param visSpec visualization specification.
     * @param propertiesMap Table look properties map.
     */
    public GeneralProperties( final VisualizationSpecification visSpec, final Hashtable<Object, Object> propertiesMap )
    {
        super( visSpec, propertiesMap );
    }
    
    /**
     * Return row dimension label flag.
     * 
     * @return true if do put all row dimension names in top left corner (do not nest).
     */
    public boolean isInCorner()
    {
        return mInCorner;
    }

    /**
     * Set row dimension label flag.
     * 
     * @param inCorner if do put all row dimension names in top left corner (do not nest).
     */
    public void setInCorner( final boolean inCorner )
    {
        mInCorner = inCorner;
    }

    /**
     * Return if do hide empty rows.
     * 
     * @return true if do hide empty rows.
     */
    public boolean isHideEmpty()
    {
        return mHideEmpty;
    }

    /**
     * Set if do hide empty rows.
     * 
     * @param hideEmpty true if do hide empty rows.
     */
    public void setHideEmpty( final boolean hideEmpty )
    {
        mHideEmpty = hideEmpty;
    }

    /**
     * Return the minimum row label width.
     * 
     * @return The minimum row label width.
     */
    public Length getMinRowLabelWidth()
    {
        return mMinRowLabelWidth;
    }

    /**
     * Return the maximum row label width.
     * 
     * @return The maximum row label width.
     */
    public Length getMaxRowLabelWidth()
    {
        return mMaxRowLabelWidth;
    }

    /**
     * Return the minimum column label width.
     * 
     * @return The minimum column label width.
     */
    public Length getMinColumnLabelWidth()
    {
        return mMinColumnLabelWidth;
    }

    /**
     * Return the maximum column label width.
     * 
     * @return The maximum column label width.
     */
    public Length getMaxColumnLabelWidth()
    {
        return mMaxColumnLabelWidth;
    }

    /**
     * @see com.qualara.shared.export.table_look.BaseTableProperties#applyTableLook()
     */
    @Override
    public void applyTableLook()
    {
        // Hide-empty and row-dimension settings are applied before widths. Both use the values
        // loaded by initLoad.
        applyHideEmpty( mVisSpec, mHideEmpty, false );
        applyRowDimensionLabel( mVisSpec, mInCorner, false );
        
        applyTableLookForColumnWidth();
    }
    
    /**
     * Apply minWidth and maxWidth to column factors.
     */
    public void applyTableLookForColumnWidth()
    {
        Length minRowLabelWidth = mMinRowLabelWidth;
        Length maxRowLabelWidth = mMaxRowLabelWidth;
        String fromUnit = IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[ 0 ];
        String toUnit = "pt";
        applyRowLabelColumnWidth( mVisSpec, minRowLabelWidth, maxRowLabelWidth, fromUnit, toUnit, false );
        // Column widths from the table look are applied only when the spec's extension marks
        // neither width as already set. Row label widths are always applied.
        if( !mSkipMinWidthOnApplyTableLook && !mSkipMaxWidthOnApplyTableLook )
        {
            Length minColumnLabelWidth = mMinColumnLabelWidth;
            Length maxColumnLabelWidth = mMaxColumnLabelWidth;
            fromUnit = IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[ 0 ];
            toUnit = "pt";
            applyColumnLabelColumnWidth( mVisSpec, minColumnLabelWidth, maxColumnLabelWidth,
                fromUnit, toUnit, false );
        }
    }

    /**
     * @see com.qualara.shared.export.table_look.BaseTableProperties#initLoad()
     */
    @Override
    public void initLoad()
    {
        // 1. Get default value by table looks
        initByTableLook();
        
        // 2. Load the table level dimension label setting
        loadDimensionLabel( mVisSpec );
        
        // 3. update skip flags
        setSkipFlagsOnApplyTableLook();
    }
    
    /**
     * Get the way rows are displayed.
     * 
     * @param visSpec the visualization specification.
     * @return true if row dimension labels are put in the corner.
     */
    public boolean loadDimensionLabel( final VisualizationSpecification visSpec )
    {
        // Returns the flag already loaded from the table look. The spec argument is not read.
        return mInCorner;
    }

    /**
     * Hide row which has no data.
     * 
     * @param visSpec visualization specification.
     * @param hideEmpty true for hiding empty rows.
     * @param override true for not overriding.
     */
    public void applyHideEmpty( final VisualizationSpecification visSpec, final boolean hideEmpty, final boolean override )
    {
        // The flag is stored even when override is true. override only suppresses changes to the
        // spec.
        mHideEmpty = hideEmpty;
        
        if( !override )
        {
            DataSpecification[] dataSpecs = visSpec.getDataSpecifications(); 
            for( int i = 0; i < dataSpecs.length; i++ )
            {
                DataSpecification dataSpec = dataSpecs[ i ];
                if( hideEmpty )
                {
                    // Hiding empty rows pairs LISTWISE missing data with NEST layers. Showing them
                    // pairs PAIRWISE with CROSS. Both settings must change together.
                    dataSpec.setMissingDataType( MissingDataType.LISTWISE );
                }
                else
                {
                    dataSpec.setMissingDataType( MissingDataType.PAIRWISE );
                }
            }
            
            // getLayerSpecs returns null when the spec has no FacetingSpecification. The loop
            // below assumes one exists.
            LayerSpecification[] layerSpecs = getLayerSpecs( visSpec );
            for( int i = 0; i < layerSpecs.length; i++ )
            {
                layerSpecs[ i ].setMethod( hideEmpty ? ExpressionType.NEST : ExpressionType.CROSS );
            }
        }
    }

    /**
     * Show row dimension names in top-left corner.
     * 
     * @param visSpec visualization specification.
     * @param inCorner true for putting row dimension names in the corner.
     * @param override true for not overriding.
     */
    public void applyRowDimensionLabel( final VisualizationSpecification visSpec, final boolean inCorner, final boolean override )
    {        
        if( !override )
        {
            // Calls the two-argument overload inherited from the base class, which does the actual
            // spec change.
            applyRowDimensionLabel( visSpec, inCorner );
        }
        mInCorner = inCorner;
    }

    /**
     * Get the row label column width.
     * 
     * @param visSpec visualization specification.
     * @return Row label column width.
     */
    public Length getRowLabelWidth( final VisualizationSpecification visSpec )
    {
        Length preWidth = null;
        GraphSpecification graphSpec = (GraphSpecification) findFirstDescendantOfType( visSpec, GraphSpecification.class );
        ArrayList facetLevelArr = findDimensionAllFacetLevels( graphSpec, true, true, true, true );
        for( Iterator it = facetLevelArr.iterator(); it.hasNext(); )
        {
            FacetLevelSpecification facetLevel = (FacetLevelSpecification) it.next();
            MajorTicksSpecification majorTicksSpec = getFirstMajorTicksSpec( facetLevel );
            if( majorTicksSpec != null )
            {
                // Takes the width from the first facet level that has major ticks. Returns null if
                // none has them.
                StyleSpecification styleSpec = (StyleSpecification) majorTicksSpec.getStyle( "" );
                preWidth = null == styleSpec ? null : styleSpec.getSize();
                break;
            }
        }
        return preWidth;
    }

    /**
     * Get the column label column width.
     * 
     * @param visSpec visualization specification.
     * @return Column label column width.
     */
    public Length getColumnLabelWidth( final VisualizationSpecification visSpec )
    {
        Length preWidth = null;
        GraphSpecification graphSpec = (GraphSpecification) findFirstDescendantOfType( visSpec, GraphSpecification.class );
        SetCellPropertiesSpecification setCellPropertiesSpec = findGlobalSetCellPropertiesSpec( graphSpec );
        IntervalSpecification intervalSpec = (IntervalSpecification) findFirstDescendantOfType(
            graphSpec, IntervalSpecification.class );
        
        if( null != setCellPropertiesSpec )
        {
            SetStyleSpecification setStyleSpec = findSetStyleWithTarget( setCellPropertiesSpec, intervalSpec );
            if( null != setStyleSpec )
            {
                StyleSpecification styleSpec = setStyleSpec.getStyle();
                if( null != styleSpec )
                {
                    preWidth = styleSpec.getWidth();
                }
            }
        }
        
        return preWidth;
    }

    /**
     * Apply row label column width specified in minWidth and maxWidth.
     * 
     * @param visSpec visualization specification.
     * @param minRowLabelWidth the minimum row label column width.
     * @param maxRowLabelWidth the maximum row label column width.
     * @param fromUnit the unit to convert from.
     * @param toUnit the unit to convert to.
     * @param override true for not overriding.
     */
    public void applyRowLabelColumnWidth( final VisualizationSpecification visSpec, final Length minRowLabelWidth,
        final Length maxRowLabelWidth, final String fromUnit, final String toUnit, final boolean override )
    {
        if( !override )
        {
            // update tick label and row label sizes
            GraphSpecification graphSpec = (GraphSpecification) findFirstDescendantOfType(
                visSpec, GraphSpecification.class );
            ArrayList facetLevelArr = findDimensionAllFacetLevels( graphSpec, true, true, true, true );
            BoundedLength length = null;
            for( Iterator iter = facetLevelArr.iterator(); iter.hasNext(); )
            {
                FacetLevelSpecification facetLevel = (FacetLevelSpecification) iter.next();
                MajorTicksSpecification majorTicksSpec = getFirstMajorTicksSpec( facetLevel );
                if( null != majorTicksSpec )
                {
                    StyleSpecification styleSpec = (StyleSpecification) majorTicksSpec.getStyle( "" );
                    if( null == styleSpec )
                    {
                        styleSpec = new StyleSpecification();
                        majorTicksSpec.setStyle( styleSpec );
                    }
                    // A style with no visible setting counts as visible, so only styles explicitly
                    // hidden keep their size.
                    if( null == styleSpec.getVisible() || styleSpec.getVisible() == true )
                    {
                        Length preLength = styleSpec.getSize();
                        preLength = this.getCurrentValueInUserUnit( preLength, fromUnit, toUnit );
                        // A missing size is replaced by PERCENT_100, so the min and max bounds
                        // still apply to a natural width.
                        length = new BoundedLength( preLength == null ? BoundedLength.PERCENT_100 : preLength,
                            minRowLabelWidth, maxRowLabelWidth );
                        styleSpec.setSize( length );
                    }
                }
                
                LabelSpecification[] labelSpecs = (LabelSpecification[]) facetLevel.findDescendantsOfType( LabelSpecification.class );
                LabelSpecification labelSpec = labelSpecs.length > 0 ? labelSpecs[ 0 ] : null;
                if( null != labelSpec )
                {
                    StyleSpecification styleSpec = ( StyleSpecification ) labelSpec.getStyle( "" );
                    if( null == styleSpec )
                    {
                        styleSpec = new StyleSpecification();
                        labelSpec.setStyle( styleSpec );
                    }
                    // A hidden label skips the rest of this level. The tick size set above is
                    // still kept.
                    if( null != styleSpec.getVisible() && styleSpec.getVisible() == false )
                    {
                        continue;
                    }
                    Length preLength = styleSpec.getSize();
                    preLength = getCurrentValueInUserUnit( preLength, fromUnit, toUnit );
                    length = new BoundedLength( preLength == null ? BoundedLength.PERCENT_100 : preLength,
                        minRowLabelWidth, maxRowLabelWidth );
                    styleSpec.setSize( length );
                }
            }

            // update size for corner label
            TableLayoutSpecification tableLayoutSpec = (TableLayoutSpecification)  graphSpec.getFacetLayoutChild().getCornerChild();
            if( null != tableLayoutSpec )
            {
                LabelSpecification labelSpec = (LabelSpecification) tableLayoutSpec.getCornerLabelChild();
                if( null != labelSpec )
                {
                    StyleSpecification styleSpec = ( StyleSpecification ) labelSpec.getStyle();
                    if( null == styleSpec )
                    {
                        styleSpec = new StyleSpecification();
                        labelSpec.setStyle( styleSpec );
                    }
                    // The corner label gets the last bounded length computed in the loop above. It
                    // is set to null if no facet level produced one.
                    styleSpec.setSize( length );
                }
            }
        }
        mMinRowLabelWidth = minRowLabelWidth;
        mMaxRowLabelWidth = maxRowLabelWidth;
    }

    /**
     * Apply column label column width.
     * 
     * @param visSpec visualization specification.
     * @param minColumnLabelWidth the minimum column label column width.
     * @param maxColumnLabelWidth the maximum column label column width.
     * @param fromUnit the unit to convert from.
     * @param toUnit the unit to convert to.
     * @param override true for not overriding.
     */
    public void applyColumnLabelColumnWidth( final VisualizationSpecification visSpec, final Length minColumnLabelWidth,
        final Length maxColumnLabelWidth, final String fromUnit, final String toUnit, final boolean override )
    {
        if( !override )
        {
            // update cell width
            GraphSpecification graphSpec = (GraphSpecification) findFirstDescendantOfType(
                visSpec, GraphSpecification.class );
            StyleSpecification styleSpec = (StyleSpecification) graphSpec.getCellStyle();
            if( null == styleSpec )
            {
                styleSpec = new StyleSpecification();
                graphSpec.setCellStyle( styleSpec );
            }
            Length preLength = styleSpec.getWidth();
            preLength = getCurrentValueInUserUnit( preLength, fromUnit, toUnit );
            
            // The global cell style gets the bounded width. The per-column cell properties below
            // are reset to PERCENT_100.
            styleSpec.setWidth( new BoundedLength( preLength == null ? BoundedLength.PERCENT_100 : preLength,
                minColumnLabelWidth, maxColumnLabelWidth ) );
            
            ArrayList setCellPropertiesSpecArr = findSetCellPropertiesSpecsForCol( graphSpec );
            for( Iterator iter = setCellPropertiesSpecArr.iterator(); iter.hasNext(); )
            {
                SetCellPropertiesSpecification setCellPropertiesSpec = (SetCellPropertiesSpecification) iter.next();
                setColumnWidthForSetCellProp( graphSpec, setCellPropertiesSpec, BoundedLength.PERCENT_100 );
            }
        }
        mMinColumnLabelWidth = minColumnLabelWidth;
        mMaxColumnLabelWidth = maxColumnLabelWidth;
    }
    
    /**
     * Store the current properties into the table look properties map as an undoable edit.
     * 
     * @param edit the compound edit to add to.
     * @param undoPresentationName the undo presentation name.
     */
    public void updateTableLookHashtable( final CompoundEdit edit, final String undoPresentationName )
    {
        HashMap map = new HashMap();
        map.put( HIDE_EMPTY_ROW, mHideEmpty ? "true" : "false" );
        map.put( ROW_DIMENSION_LABEL, mInCorner ? INCORNER : NESTED );
        // All four width fields must be non-null here. They are only set from the table look map
        // or by the apply methods.
        map.put( MIN_ROW_WIDTH, mMinRowLabelWidth.toString() );
        map.put( MAX_ROW_WIDTH, mMaxRowLabelWidth.toString() );
        map.put( MIN_COL_WIDTH, mMinColumnLabelWidth.toString() );
        map.put( MAX_COL_WIDTH, mMaxColumnLabelWidth.toString() );
        // The edit is created for its side effect. It applies the new values to mPropertiesMap and
        // records them in edit for undo.
        new TablePropertiesEdit( edit, mPropertiesMap, map, undoPresentationName );
    }

    /**
     * Return all layer specs.
     * 
     * @param visSpec visualization specification.
     * @return layer specifications.
     */
    public LayerSpecification[] getLayerSpecs( final VisualizationSpecification visSpec )
    {
        LayerSpecification[] layerSpecs = null;
        FacetingSpecification facetSpec = null;
        Specification[] specArr = ( Specification[] ) visSpec.findDescendantsOfType( FacetingSpecification.class );
        if( specArr.length > 0 )
        {
            facetSpec = (FacetingSpecification) specArr[ 0 ];
        }
        if( facetSpec != null )
        {
            layerSpecs = (LayerSpecification[]) facetSpec.findDescendantsOfType( LayerSpecification.class );
        }
        return layerSpecs;
    }
    
    /**
     * Get default values for properties set in table looks.
     */
    private void initByTableLook()
    {
        // With no table look map, every field keeps its default: false flags and null widths.
        if( mPropertiesMap == null || mPropertiesMap.size() == 0 )
        {
            return;
        }
        try
        {
            String defaultUnit = "pt";
            // Hide empty rows
            String str = ( String ) mPropertiesMap.get( HIDE_EMPTY_ROW );
            if( str != null )
            {
                // Only the exact string "true" enables hiding. Any other value disables it.
                mHideEmpty = str.equals( "true" );
            }
            str = ( String ) mPropertiesMap.get( MIN_ROW_WIDTH );
            // Row label min width
            if( str != null && !str.equals( "" ) )
            {
                // Numbers without a unit are read as points. For example "72" becomes "72pt" and
                // "1in" stays as it is.
                String valStr = str + ( hasUnit( str ) ? "" : defaultUnit );
                mMinRowLabelWidth = new Length( valStr );
                
            }
            // Row label max width
            str = ( String ) mPropertiesMap.get( MAX_ROW_WIDTH );
            if( str != null && !str.equals( "" ) )
            {
                String valStr = str + ( hasUnit( str ) ? "" : defaultUnit );
                mMaxRowLabelWidth = new Length( valStr );
            }
            // Column label min width
            str = ( String ) mPropertiesMap.get( MIN_COL_WIDTH );
            if( str != null && !str.equals( "" ) )
            {
                String valStr = str + ( hasUnit( str ) ? "" : defaultUnit );
                mMinColumnLabelWidth = new Length( valStr );
            }
            // Column label max width
            str = ( String ) mPropertiesMap.get( MAX_COL_WIDTH );
            if( str != null && !str.equals( "" ) )
            {
                String valStr = str + ( hasUnit( str ) ? "" : defaultUnit );
                mMaxColumnLabelWidth = new Length( valStr );
            }
            // Row dimension label
            str = ( String ) mPropertiesMap.get( ROW_DIMENSION_LABEL );
            // Values other than INCORNER or NESTED leave mInCorner unchanged.
            if( str != null )
            {
                if( str.equals( INCORNER ) )
                {
                    mInCorner = true;
                }
                else if( str.equals( NESTED ) )
                {
                    mInCorner = false;
                }
            }
        }
        catch( Exception e )
        {
            // A width string that fails to parse stops loading at that key. Fields read earlier
            // keep their new values.
            e.printStackTrace();
        }
    }
    
    /**
     * Get the length in user custom unit.
     * 
     * @param length the length object.
     * @param fromUnit the unit to convert from.
     * @param toUnit the unit to convert to.
     * @return the length in custom unit.
     */
    private Length getCurrentValueInUserUnit( final Length length, final String fromUnit, final String toUnit )
    {
        Length currentLength = null;
        if( length != null )
        {
            Object position = convertToUserUnitValue( length, fromUnit );
            // The PERCENT_100 instance itself is passed through by identity. Any other converted
            // value is read as a number in toUnit, for example 72 becomes "72pt".
            if( position instanceof Length && position == BoundedLength.PERCENT_100 )
            {
                currentLength = (Length) position;
            }
            else
            {
                currentLength = new Length( position + toUnit );
            }
        }
        return currentLength;
    }
    
    /**
     * Initialize skip flags for applyTableLook().
     */
    private void setSkipFlagsOnApplyTableLook()
    {
        if( null == mVisSpec )
        {
            return;
        }
        ExtensionSpecification[] extSpecArr = mVisSpec.getExtensionSpecifications();
        for( int i = 0, len = extSpecArr.length; i < len; i++ )
        {
            ExtensionSpecification extensionSpec = extSpecArr[ i ];
            String minWidthSet = (String) extensionSpec.get( MIN_WIDTH_SET );
            String maxWidthSet = (String) extensionSpec.get( MAX_WIDTH_SET );
            // Uses the first extension spec that has either flag and ignores the rest.
            if( minWidthSet == null && maxWidthSet == null )
            {
                continue;
            }
            if( minWidthSet != null && minWidthSet.equals( "true" ) )
            {
                mSkipMinWidthOnApplyTableLook = true;
            }
            if( maxWidthSet != null && maxWidthSet.equals( "true" ) )
            {
                mSkipMaxWidthOnApplyTableLook = true;
            }
            break;
        }
    }
    
    /**
     * Returns if the original length has a bounded unit.
     * 
     * @param originalLength the original length string.
     * @return boundary boolean condition with an value of true (or false) 
     * defined that unit is (or is not) definitely found.
     **/
    private boolean hasUnit( final String originalLength )
    {
        boolean boundary = false;
        char[] originalLengthChar = originalLength.toCharArray();
        int pos = -1;
        DecimalFormatSymbols dfs = new DecimalFormatSymbols( UIToolResUtil.getSPSSLocale() );
        for( int i = 0; i < originalLengthChar.length; i++ )
        {
            // Any character that is not a digit, the locale decimal separator or '.' counts as a
            // unit. For example "12,5" in a comma locale has none, and "-5" counts as having one.
            if( !Character.isDigit( originalLengthChar[i] )
                && ( originalLengthChar[i] != dfs.getDecimalSeparator() )
                && ( originalLengthChar[i] != '.' ) )
            {
                pos = i;
                break;
            }
        }
        if( pos > -1 )
        {
            boundary = true;
        }
        return boundary;
    }
}
