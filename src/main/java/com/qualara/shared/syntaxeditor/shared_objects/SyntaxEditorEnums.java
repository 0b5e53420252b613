package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * Values the host passes to the editor.
 */
public interface SyntaxEditorEnums
{
    /**
     * Which part of the syntax to run or step.
     */
    enum SyntaxSegment { ALL, SELECTION, CURRENT, TO_END, STEP_FIRST_COMMAND, STEP_FIRST_COMMAND_IN_SELECTION, CONTINUE }
}
