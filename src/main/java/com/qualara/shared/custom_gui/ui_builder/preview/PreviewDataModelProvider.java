package com.qualara.shared.custom_gui.ui_builder.preview;

import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.DataModelListener;
import com.pasw.framework.common.data.DataModelProvider;
import com.qualara.shared.custom_gui.ui_builder.pyspark.CFDataModel;
import com.qualara.shared.custom_gui.ui_builder.pyspark.CFFieldFormats;

import java.util.ArrayList;
import java.util.List;

/**
 * The input data model of a previewed node: the model given, or an empty one when there is none,
 * since a preview has no upstream node.
 */
public class PreviewDataModelProvider implements DataModelProvider {
    private final List<DataModelListener> listeners = new ArrayList<DataModelListener>();
    private final DataModel dataModel;

    public PreviewDataModelProvider(DataModel inputModel) {
        if (inputModel == null) {
            CFDataModel empty = new CFDataModel();
            empty.setToolFieldFormats(new CFFieldFormats());
            inputModel = empty;
        }
        dataModel = inputModel;
    }

    public DataModel getDataModel() {return dataModel;}

    public void addDataModelListener(DataModelListener listener) {listeners.add(listener);}

    public void removeDataModelListener(DataModelListener listener) {listeners.remove(listener);}
}
