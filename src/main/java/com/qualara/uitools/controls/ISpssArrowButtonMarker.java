package com.qualara.uitools.controls;

/**
 * Marks the arrow button that moves items between a source and a target list.
 */
public interface ISpssArrowButtonMarker {
}
