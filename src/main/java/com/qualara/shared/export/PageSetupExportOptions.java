package com.qualara.shared.export;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.Locale;

/**
 * Page size and margins held in mUnits, converted to and from PageFormat points at 72 points per
 * inch.
 */
public class PageSetupExportOptions {
    private IExportOptions.MeasurementUnits mUnits;
    private double mWidth;
    private double mHeight;
    private double mTopMargin;
    private double mBottomMargin;
    private double mLeftMargin;
    private double mRightMargin;
    private int mOrientation;
    /**
     * Set by setPage on any difference from the stored page; it is cleared only through
     * setModified.
     */
    private boolean mModified = false;
    /**
     * Static, so one PageFormat is shared by every instance.
     */
    private static PageFormat mPageFormat;

    public PageSetupExportOptions() {
       // Units come from user.country at construction and can be replaced with setUnits.
       setMeasurementUnits();
    }

    public IExportOptions.MeasurementUnits getUnits() {
        return mUnits;
    }

    public void setUnits(IExportOptions.MeasurementUnits units) {
        mUnits = units;
    }

    public double getHeight() {
        return mHeight;
    }

    public void setHeight(double value) {
        mHeight = value;
    }

    public double getWidth() {
        return mWidth;
    }

    public void setWidth(double value) {
        mWidth = value;
    }

    public double getTopMargin() {
        return mTopMargin;
    }

    public void setTopMargin(double value) {
        mTopMargin = value;
    }

    public double getBottomMargin() {
        return mBottomMargin;
    }

    public void setBottomMargin(double value) {
        mBottomMargin = value;
    }

    public double getLeftMargin() {
        return mLeftMargin;
    }

    public void setLeftMargin(double value) {
        mLeftMargin = value;
    }

    public double getRightMargin() {
        return mRightMargin;
    }

    public void setRightMargin(double value) {
        mRightMargin = value;
    }

    public boolean isModified() {
        return mModified;
    }

    public void setModified(boolean modified) {
        mModified = modified;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int value) {
        mOrientation = value;
    }

    /**
     * Converts a PageFormat in points into mUnits. Example: a 612-point Letter width gives 8.5 in,
     * or 215.9 mm with factor 72/25.4 ≈ 2.835.
     */
    public void setPage(PageFormat modifiedPageFormat, boolean checkForModified ) {
        double conversionFactor;
        if( mUnits == IExportOptions.MeasurementUnits.Inches )                 // inches
        {
            conversionFactor =72.0;
        } else if( mUnits == IExportOptions.MeasurementUnits.Millimeters )     // mm
        {
            conversionFactor = 72.0/25.4;
        } else if( mUnits == IExportOptions.MeasurementUnits.Centimeters )     // cm
        {
            // 72/2.54 ≈ 28.35 points per centimetre.
            conversionFactor = 72.0/25.4    * 10.0;
        } else if (mUnits == IExportOptions.MeasurementUnits.PrintPoints)
        {
            conversionFactor = 1.0; // when using points the measurement unit will get converted to points
        } else                  // thousandths
        {
            // Reached only when mUnits is null, since every MeasurementUnits constant is handled
            // above.
            conversionFactor = 1000.0;
        }

        // Convert the modified values to the correct units
        double newWidth = modifiedPageFormat.getWidth()/conversionFactor;
        double newHeight = modifiedPageFormat.getHeight()/conversionFactor;
        double newLeftMargin = modifiedPageFormat.getImageableX()/conversionFactor;
        double newTopMargin = modifiedPageFormat.getImageableY()/conversionFactor;
        // The right margin is derived. Example: width 612, left 72, imageable 468 points gives 72
        // points, which is 1.0 in.
        double newRightMargin = newWidth - newLeftMargin - modifiedPageFormat.getImageableWidth()/conversionFactor;
        double newBottomMargin = newHeight - newTopMargin - modifiedPageFormat.getImageableHeight()/conversionFactor;

        // Has the client modified the basics of a page setup?
        if( checkForModified )
        {
            // A tolerance of 0.005 in the current units absorbs rounding from the division. The
            // negated < also treats NaN as a change.
            if( !(Math.abs( newWidth - mWidth ) < 0.005 ) || !(Math.abs( newHeight - mHeight ) < 0.005) ||
                !(Math.abs( newLeftMargin - mLeftMargin ) < 0.005) ||!(Math.abs( newTopMargin - mTopMargin ) < 0.005) ||
                !(Math.abs( newRightMargin - mRightMargin ) < 0.005) || !(Math.abs( newBottomMargin - mBottomMargin ) < 0.005) ||
                mOrientation != modifiedPageFormat.getOrientation() )
            mModified = true;
        }

        // With checkForModified and no change, the stored values stay as they are.
        if( !checkForModified || mModified )
        {
            this.setWidth( newWidth );
            this.setHeight( newHeight );
            this.setLeftMargin( newLeftMargin );
            this.setTopMargin( newTopMargin );
            this.setRightMargin( newRightMargin );
            this.setBottomMargin( newBottomMargin );
            this.setOrientation( modifiedPageFormat.getOrientation() );
        }
    }

    /**
     * Writes the stored size and margins into pageFormat. With null units it returns with
     * pageFormat untouched.
     */
    public void loadPageFormat( PageFormat pageFormat ) {


        // getPaper returns a copy, so the edits only take effect through setPaper below.
        Paper pPaper = pageFormat.getPaper();

        double conversionFactor;
        if( mUnits == IExportOptions.MeasurementUnits.Inches )
        {
            conversionFactor =72; // inches
        } else if( this.mUnits == IExportOptions.MeasurementUnits.Millimeters )
        {
            conversionFactor = 72.0/25.4; // mm
        } else if( this.mUnits == IExportOptions.MeasurementUnits.Centimeters )
        {
            conversionFactor = 72.0/25.4 * 10.0; // cm
        } else if (this.mUnits == IExportOptions.MeasurementUnits.PrintPoints)
        {
            conversionFactor = 1.0; // point
        } else
        {
            return; // thousandths
        }

        double imageableW = mWidth - mLeftMargin - mRightMargin;
        double imageableH = mHeight - mTopMargin - mBottomMargin;

        // Orientation follows the stored dimensions, not mOrientation; a square page counts as
        // portrait. The stored values are as the page is seen (what setPage read), while the Paper
        // is always portrait, so a landscape page is turned back: the Paper's left margin is the
        // page's top and its top margin the page's right.
        if (mHeight >= mWidth ) {
           pageFormat.setOrientation (PageFormat.PORTRAIT);
           pPaper.setSize(mWidth*conversionFactor, mHeight*conversionFactor);
           pPaper.setImageableArea(mLeftMargin*conversionFactor, mTopMargin*conversionFactor,
                                   imageableW*conversionFactor,imageableH*conversionFactor);
        } else {
           pageFormat.setOrientation (PageFormat.LANDSCAPE);
           pPaper.setSize(mHeight*conversionFactor, mWidth*conversionFactor);
           pPaper.setImageableArea(mTopMargin*conversionFactor, mRightMargin*conversionFactor,
                                   imageableH*conversionFactor,imageableW*conversionFactor);
        }

        pageFormat.setPaper(pPaper);
    }

    /**
     * Public, so calling it again overwrites units chosen with setUnits without converting the
     * stored values.
     */
    public void setMeasurementUnits() {

        // Use the Locale Country flag to determine the measurement units
        String userCountry=System.getProperty("user.country"); // $NON-NLS-1$

        // US, Canada or an empty country selects inches. A missing property or any other country
        // selects millimetres.
        if( userCountry!=null &&
            (userCountry.equals("") || userCountry.equals(Locale.US.getCountry())
               || userCountry.equals(Locale.CANADA.getCountry())) ) {
            mUnits=  IExportOptions.MeasurementUnits.Inches;
        } else {
            mUnits= IExportOptions.MeasurementUnits.Millimeters;
        }
    }

    /**
     * Sets the shared pageFormat object.
     *
     * @param pPageFormat The page format object.
     */
    public static void setPageFormat(PageFormat pPageFormat){
        mPageFormat = pPageFormat;
    }

    /**
     * Returns the shared pageFormat object.
     *
     * @return the shared pageFormat object.
     */
    public static PageFormat getPageFormat() {
        return mPageFormat;
    }

    /**
     * Converts the value that is passed in in one size to another.
     *
     * @param size The size in the what-to measurement unit to be converted to
     * the measurement unit set when the object was created.
     * @param what The measurement unit that the size came in as.
     *
     * @return Size in the measurement unit set when the object was created.
     */
    public double convertSize(double size, String what) {
        // A null or empty unit name gives 0.0.
        if (what==null || what.length()<1) {
            return 0.0;
        }
        // Centimeters and null units have no branch, so they always give 0.0, as does any unit
        // name other than "mm", "inches" and "printpoints".
        if (mUnits==IExportOptions.MeasurementUnits.Inches) {
            if (what.equals("mm")) {
                // Example: 25.4 mm gives 1.0 in.
                return size/25.4;
            } else if (what.equals("inches")) {
                return size;  // no change
            } else if (what.equals("printpoints")) {
                return size/72.0;
            }
        } else if (mUnits==IExportOptions.MeasurementUnits.Millimeters) {
            if (what.equals("mm")) {
                return size;  // no change
            } else if (what.equals("inches")) {
                // Example: 2 in gives 50.8 mm.
                return size*25.4;
            } else if (what.equals("printpoints")) {
                return size/72.0*25.4;
            }
        } else if (mUnits==IExportOptions.MeasurementUnits.PrintPoints) {
            if (what.equals("mm")) {
                return size / 25.4 * 72.0;
            } else if (what.equals("inches")) {
                return size * 72.0;
            } else if (what.equals("printpoints")) {
                return size;
            }
        }
        return 0.0;
    }
}
