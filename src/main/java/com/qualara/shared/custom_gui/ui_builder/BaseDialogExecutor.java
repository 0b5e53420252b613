/*
 * Declares, without implementing, the services a dialog builder window calls on its host
 * application: testing a dialog definition or a deployed dialog, showing where a command sits in a
 * menu, choosing files to save, open or cache, checking dataset and variable names, toggling two
 * "don't show again" alerts and installing an extension bundle.
 */
package com.qualara.shared.custom_gui.ui_builder;

import com.pasw.framework.common.extension.Feature;
import com.pasw.ui.common.FeatureUI;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.io.File;

import javax.swing.JFrame;

public interface BaseDialogExecutor {
    boolean testDialog(JFrame frameWin, DialogDefinition dialog);
    void testDialog(JFrame frameWin, String dialogId, Feature feature, FeatureUI ui, boolean sysMissingOnly);
    void showDialogMenuLocation(JFrame frameWin, CommandLocation location, BuilderCanvas builderCanvas, CanvasObject object);
    void removeBuilderFrame(final JFrame frameWin);
    void openDeployedSpecification();
    String getMenuName(String menu);
    void setConvertDontShowSetting(boolean show);
    boolean showConvertAlert();
    void setExtPropDontShow(boolean show);
    boolean showExtPropAlert();
    String getSaveFilePath(boolean showButton, File startFile, DialogDefinition dialog, final JFrame frameWin);
    File getOpenFilePath(boolean spssStat, final JFrame frameWin);
    File getFilePath(int type, BaseDialog dialog, String extString, String description, String startDir, String filename);
    /**
     * The three name checks return a String rather than a boolean, so callers get text back from
     * each check; the two variable checks keep the parameter name datasetName as it stands.
     */
    String isDatasetNameValid(String datasetName);
    String isVariableNameValid(String datasetName);
    String isNewVariableNameValid(String datasetName);
    String getPESPath(File actualPESFile);
    File getPESCacheFile(BaseDialog dialog, File folder);
    void installExtensionBundle(File bundleFile, JFrame frameWin);


}
