// Stand-in for the chart renderer's specification model (com.qualara.vis.specification, not in the
// tree): a length in an absolute unit, converted to another unit the way ExportOutputData needs.
package com.qualara.vis.specification;

/**
 * A value in a unit of length.
 */
public class Length
{
    private final double mValue;
    private final UnitType mUnit;

    public Length(double value, UnitType unit)
    {
        mValue = value;
        mUnit = unit;
    }

    /**
     * Converts this length into the given unit: 72 points give 1 inch or 2.54 centimetres.
     * @param unit the unit wanted
     * @param reference the base of a relative length; absolute units do not use it
     * @return the value in that unit
     */
    public double getValueInUnits(UnitType unit, double reference)
    {
        return mValue * mUnit.getPoints() / unit.getPoints();
    }
}
