package com.qualara.uitools.controls;

/**
 * Marks a text field that holds a file path.
 */
public interface IFileTextFieldAccessor {
}
