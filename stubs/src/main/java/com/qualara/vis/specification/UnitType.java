// Stand-in for the chart renderer's specification model (com.qualara.vis.specification, not in the
// tree): only the absolute units that ExportOutputData converts an EPS width between.
package com.qualara.vis.specification;

/**
 * An absolute unit of length, with the size of one unit in points (72 points to the inch).
 */
public enum UnitType
{
    PT(1.0),
    IN(72.0),
    CM(72.0 / 2.54);

    private final double mPoints;

    UnitType(double points)
    {
        mPoints = points;
    }

    /**
     * @return the size of one unit in points
     */
    double getPoints()
    {
        return mPoints;
    }
}
