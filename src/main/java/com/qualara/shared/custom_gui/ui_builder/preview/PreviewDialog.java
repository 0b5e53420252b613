/*
 * Builds a modal Swing preview of the dialog currently being designed. The constructor starts a
 * separate framework application and writes the dialog definition into a fresh temp folder as
 * extension, app-extension and module XML plus property files. It loads those files through the
 * extension manager and creates a feature from a previewable extension object; that feature's
 * Swing UI becomes the dialog content. For non-STATS app types the dialog gets OK, Cancel and Help
 * buttons, and standardClosing hides it, cleans the temp folder, shuts the framework down and
 * disposes it. Failed construction shows an alert and undoes the temp folder and startup; in debug
 * mode OK prints the generated script instead of closing.
 */
package com.qualara.shared.custom_gui.ui_builder.preview;

import com.pasw.core.extension.feature.FeatureDescriptor;
import com.pasw.core.property.DefaultProperties;
import com.pasw.core.property.PresetPropertyDescriptor;
import com.pasw.core.property.PropertySetEvent;
import com.pasw.core.property.PropertySetListener;
import com.pasw.core.property.PropertySetProvider;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.core.ValueDescriptor;
import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.ExtensionManager;
import com.pasw.framework.common.extension.ExtensionObjectDescriptor;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.spi.ExtensionObjectPeer;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUI;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.peers.RStatsBuilderPeer;
import com.qualara.shared.custom_gui.ui_builder.pyspark.PySparkBuilderPeer;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Shows a preview of the dialog as it is being built on the designer.
 * We create an application instance and trigger all appropriate actions to
 * create our feature and open it in our dialog.
 */
public class PreviewDialog extends javax.swing.JDialog {
    /**
     * Per-preview folder created in getSpecFilePath; stays null if that method fails before
     * creating it.
     */
    private File        tempFolder;
    // A light-weight application instance used to launch the feature:
    private TestApplication     application;
    /**
     * Owner frame; supplies the dialog definition, the dialog executor for the session and the
     * parent for error alerts.
     */
    private BuilderFrame        mFrame;
    /**
     * Definition snapshot taken once at construction; later edits in the designer do not reach an
     * open preview.
     */
    private DialogDefinition    mDialog;
    private final String        XML_FILE_EXT = ".xml";
    /**
     * Set only by createNewFeature; null when no previewable object was found or newFeature threw.
     */
    private Feature             mFeature;
    private ExtensionObjectSwingUI mFeatureUI;
    /**
     * Set only after the app-extension file is written successfully, and loaded only for the STATS
     * app type.
     */
    private File                mAppExtFile;

    /**
     * Passed to SpecificationWriter, whose resulting random ID is also used when writing the
     * property files.
     */
    private boolean             mNeedRandomID;     //whether a random ID is required

    /**
     * Does all the work: after construction the caller either shows the dialog (non-STATS) or
     * reads getFeature and getFeatureUI (STATS), and in both cases must end with standardClosing.
     */
    public PreviewDialog(BuilderFrame frame, boolean needRandomID) throws HeadlessException {
        super (frame, "", true);
        // get randomID status
        mNeedRandomID = needRandomID;
        mFrame = frame;
        
        mDialog = mFrame.getDialogDefinition(); 

        // The application name depends on the product type (statistics vs modeler):
        String appName = "";
        // STATS maps to "statistics" and MODELER to "modeler".
        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) appName = "statistics";
        else if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) appName = "modeler";
        application = new TestApplication(appName);
        // The framework has to be started before its extension manager is used below.
        // standardClosing shuts it down, as does a failed construction below.
        application.getFrameworkApplicationSupport().startup();

        JComponent component = null;
        try {
            // Must run before the STATS branch below, because it is what sets tempFolder and
            // mAppExtFile.
            File fSpecFile = getSpecFilePath();
            if (fSpecFile != null && fSpecFile.exists()) {
	            ExtensionManager extensionManager = application.getFrameworkApplicationSupport().getExtensionManager();
            	// A null extension leaves component null, which routes to the generic preview
            	// error below.
            	Extension ext = extensionManager.loadSpecificationFile(fSpecFile);
            	    if (ext != null) {
            		    // Make sure the application spec file has also been loaded
    	            	if (BuilderUtil.getInstance().getAppType() == AppType.STATS && mAppExtFile != null)
        	        		extensionManager.loadSpecificationFile(mAppExtFile);
    
        	        	// The same locale serves as both resource and user locale of the session.
        	        	Locale l = BuilderUtil.getInstance().getAppLocale();	// locale
        	            // createNewFeature also sets mFeature, mFeatureUI and the dialog title as
        	            // side effects.
        	            component = createNewFeature(new PreviewSession(application, l, l, mFrame.getDlgExecutor()));
    	            }
            }
            if (component != null) {
            	// For STATS the dialog is never laid out, sized or given key and close handlers.
            	// Callers reach the feature through getFeature and getFeatureUI instead, and call
            	// standardClosing once they are done with it.
            	if (BuilderUtil.getInstance().getAppType() != AppType.STATS)
            	{
            		// init must come before pack so the packed size includes the button row;
            		// centring on the frame comes after pack so it uses the final size.
            		init(component);
                    pack();
                    this.setLocationRelativeTo(frame);
                    component.addKeyListener(new KeyAdapter() {
                        public void keyPressed(KeyEvent e) {
                            // The listener sits on the feature's root component, so Escape closes
                            // the preview only while that component has keyboard focus.
                            if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {
                                standardClosing();
                            }
                        }
                    });
                }
            }
            else {
                // The constructor still completes on this path, so the caller holds a dialog whose
                // feature is null and whose framework is already shut down.
                BuilderAlertPane.showErrorMessageDialog(mFrame, BuilderResUtil.getString("IDS_PREVIEW_ERROR"), BuilderUtil.getInstance().getAppVersionString());
                if (tempFolder != null) BuilderUtil.getInstance().cleanTempFolder(tempFolder, false);
                application.getFrameworkApplicationSupport().shutdown();
            }
        }
        catch (Exception e) {
            // Prefers the cause's message; for example, a wrapper around an IOException shows the
            // IOException's text. If the chosen message is null, the outer exception's toString is
            // used.
            String strError = e.getCause()!=null?e.getCause().getLocalizedMessage():e.getLocalizedMessage();
            if (strError==null) strError = e.toString();
            BuilderAlertPane.showErrorMessageDialog(mFrame, strError, BuilderUtil.getInstance().getAppVersionString());
            if (tempFolder != null) BuilderUtil.getInstance().cleanTempFolder(tempFolder, false);
            application.getFrameworkApplicationSupport().shutdown();
        }
    }

    /**
     * Return the feature we created for this previewed dialog
     * @return Feature
     */
    public Feature                  getFeature() {return mFeature;}
    /**
     * Null under the same conditions as getFeature.
     */
    public ExtensionObjectSwingUI   getFeatureUI() {return mFeatureUI;}

    /**
     * Stacks the feature component above a centred button row, using a vertical BoxLayout.
     */
    private void init(JComponent component) {
        setLayout(new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));
        add(component);
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        buttonsPanel.add(new JButton(new OKAction()));
        buttonsPanel.add(new JButton(new CancelAction()));
        buttonsPanel.add(new JButton(new HelpAction()));
        // Gives OK, Cancel and Help a common width regardless of their localized labels.
        UIToolDialogUtil.normalizeButtonWidths(buttonsPanel);
        add(buttonsPanel);
        // Adds 80 pixels in each direction for the button row and margins; for example, a 400x300
        // feature gives a 480x380 dialog.
        setPreferredSize(new Dimension(component.getPreferredSize().width + 80, component.getPreferredSize().height + 80));
        // Routes the window close button through standardClosing so the temp folder and framework
        // are released just as with Cancel.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                standardClosing();
            }
        });
    }

    /**
     * Dispose of our test application, then dispose the dialog:
     */
    public void standardClosing() {
       // Hides first, then releases the temp files and framework before disposing of the window.
       this.setVisible(false);
        BuilderUtil.getInstance().cleanTempFolder(tempFolder, false);
        application.getFrameworkApplicationSupport().shutdown();
        this.dispose();
    }

    /**
     * Loops through the extension objects of the loaded extensions and returns the
     * descriptor of the object to preview
     * @return Specification object
     */
    private ExtensionObjectDescriptor getFeatureObject() {
        // Walks every ID the manager knows, considers only extension IDs, and in each extension
        // takes the first object that is not skipped. The break leaves only the inner loop, so a
        // later extension with a qualifying object replaces an earlier result. Returns null when
        // nothing qualifies.
        ExtensionObjectDescriptor extobjDescriptor = null;
        ExtensionManager manager = application.getFrameworkApplicationSupport().getExtensionManager();
        String[] extIDs = new String[manager.getIDs().size()];
        extIDs = manager.getIDs().toArray(extIDs);
        for (int i = 0; i < extIDs.length; i++)
        {
        	if (manager.isExtensionID(extIDs[i])) {   // internal ext. ID
        		Extension ext = (Extension)manager.getExtension(extIDs[i]);
        		Iterator ei = ext.getExtensionObjectIDs().iterator();
        		while (ei.hasNext()) {
        			String eId = (String)ei.next();
        			// skip appliers, output results and model objects
        			if (isRApplier(ext.getExtensionObjectDescriptor(eId)) ||
        					eId.startsWith("r_output_results") || eId.startsWith("pyspark_model")
        					|| eId.startsWith("pyspark_output_results"))
        				continue;
        			extobjDescriptor = ext.getExtensionObjectDescriptor(eId);
        			// Leaves the object loop for this extension only; the outer loop keeps going.
        			break;
        		}
        	}
        }
        return extobjDescriptor;
    }

    /**
     * True only when the object ID ends with "model" and its peer class is the R applier peer; for
     * example "x_model" with any other peer is still previewable. The descriptor is cast to
     * FeatureDescriptor, so such IDs must belong to feature descriptors.
     */
    private boolean isRApplier(ExtensionObjectDescriptor eodescr) {
    	if (eodescr.getID().endsWith("model"))
    	{	// now get the name of the peer
    		FeatureDescriptor fdescr = (FeatureDescriptor)eodescr;
    		String name = fdescr.getPeerClassName();
    		if (name.equals("com.qualara.shared.custom_gui.ui_builder.peers.RStatsApplierPeer"))
    			return true;
    	}
    	return false;
    }

    /**
     * Create and invoke the feature
     * @return JComponent
     */
    private JComponent createNewFeature(PreviewSession session) {
        JComponent jComponent = null;
        ExtensionObjectDescriptor featureObject = getFeatureObject(); //returns the ED of this dialog...
        if (featureObject != null) {
            try {
                // The data model provider is built over null, so the preview feature has no real
                // data behind it.
                mFeature = featureObject.getExtension().newFeature
                        (featureObject.getID(), new PreviewDataModelProvider(null), session);
                // The title comes from the resource key "<object ID>.TITLE"; for example, an
                // object "my_dlg" reads "my_dlg.TITLE".
                String title = (featureObject.getExtension().newResourceProvider(session)).
                        getString(mFeature.getExtensionObjectID()+".TITLE");
                this.setTitle(title);
                mFeatureUI = session.getFrameworkSwingSupport().newSwingUI(mFeature);
                // Pushes the feature's current values into the controls before the root component
                // is taken.
                mFeatureUI.refreshFromExtensionObject();
                jComponent = mFeatureUI.getRootComponent();
            }
            catch (Exception e) {
                // Returns null afterwards, so the constructor also shows its generic preview
                // error, giving two alerts.
                BuilderAlertPane.showErrorMessageDialog(mFrame, e.getLocalizedMessage(), BuilderUtil.getInstance().getAppVersionString() );
            }
        }
        return jComponent;
    }

    private File getSpecFilePath() throws IOException {
        try {
            // Whatever createTempFolder leaves at this path is deleted and recreated as a
            // directory; if mkdir fails, nothing is written and the constructor reports the error.
            tempFolder = BuilderUtil.getInstance().createTempFolder();
            tempFolder.delete();
            if (!tempFolder.mkdir()) return null;
            // deleteOnExit removes a directory only if it is empty at exit, so the cleanTempFolder
            // calls are what actually empty it.
            tempFolder.deleteOnExit();
        }
        catch (IOException e) {
            return null;
        }

        // Writes extension.xml, app-extension.xml and module.xml, then the property files. Any
        // failed write returns null, leaving the partly written folder for the caller's cleanup.
        SpecificationWriter writer = new SpecificationWriter(mDialog, mNeedRandomID);
        String cfSpecFile = tempFolder.getPath()+File.separator+"extension"+XML_FILE_EXT;
        if (writer.writeCFStream(cfSpecFile, false, false)) {

            File fSpecFile = new File(cfSpecFile);
            //write the application extension as well
           String appExt =  tempFolder.getPath()+File.separator+"app-extension"+XML_FILE_EXT;
            if (writer.writeAppExtensionsStream(appExt))
            	mAppExtFile = new File (appExt);
            else
            	return null;    //if write of app extension fails  , don't bother with the file
            
            String cfModuleFileName = tempFolder.getPath()+File.separator+"module"+XML_FILE_EXT;
            if (!writer.writeCFModuleStream(cfModuleFileName)) return null;

            // The writer's random ID is passed so the property files match the specification just
            // written.
            BuilderUtil.getInstance().writePropertiesFiles
                (tempFolder, writer.getRandomID(), BuilderUtil.getInstance().getAppLocale(), mDialog.getScriptType());
            return fSpecFile;
        }
        return null;
    }

    /**
     * Outside debug mode this behaves like Cancel; in debug mode it regenerates the script from
     * the current control values and prints it, leaving the dialog open.
     */
    class OKAction extends AbstractAction {

        public OKAction() {
            super();
            this.putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
        }

        public void actionPerformed(ActionEvent e) {
            if (BuilderUtil.isDebugMode()) {
                ExtensionObjectPeer  peer = null;
                boolean bIsR = true;
                // A scriptType of exactly "R" selects the R peer; any other value is treated as
                // PySpark.
                if (mFeature.getProperties().getProperty("scriptType").toString().equals("R"))
                    peer = new RStatsBuilderPeer();
                else
                {
                    peer = new PySparkBuilderPeer();
                    bIsR = false;
                }
                // Control values are overlaid on the feature's properties and stored back, so the
                // peer sees the user's edits.
                Properties origProps = mergeProperties(mFeatureUI.getControlValues(), mFeature.getProperties());
                mFeature.setProperties(origProps);
                peer.initExtensionObject(mFeature, origProps, null);
                final Properties props = origProps;

                // Every method of the provider is an empty stub returning null or false; the
                // event's data travels only in props.
                PropertySetEvent evt = new PropertySetEvent(new PropertySetProvider() {

                    public void setRawProperties(Properties arg0) {}

                    public Properties getRawProperties() {return null;}

                    public boolean hasPresetProperties() {return false;}

                    public PresetPropertyDescriptor getPresetPropertyDescriptor() {return null;}

                    public Properties getPresetProperties(Object arg0) {return null;}

                    public void addPropertySetListener(PropertySetListener arg0) {}

                    public void removePropertySetListener(PropertySetListener arg0) {}

                    public void setProperty(String arg0, Object arg1) {}

                    public void setProperties(Properties arg0) {}

                    public Set<String> propertyNames() {return null;}

                    public boolean containsProperty(String arg0) {return false;}

                    public Object getProperty(String arg0) {return null;}

                    public Properties getProperties() {return null;}

                    public ValueDescriptor getPropertyValueDescriptor(String arg0) {return null;}}, props);

                ((PropertySetListener)peer).propertySetChanged(evt);
                // The R peer's output is read from rbuilder.build_syntax and the PySpark peer's
                // from buildScript.
                if (bIsR)
                    System.out.println(mFeature.getProperty("rbuilder.build_syntax"));
                else
                    System.out.println(mFeature.getProperty("buildScript"));
            }
            else
                standardClosing();
        }
        
        /**
         * Copies p2 and then overwrites only properties that already exist there with non-empty
         * values from p1. For example, p2 {a:1, b:2} and p1 {a:"", b:9, c:x} give {a:1, b:9}.
         */
        private Properties mergeProperties(Properties p1, Properties p2)
        {
        	DefaultProperties props = new DefaultProperties();
        	props.addProperties(p2);   // this adds the special props as well as 
                                       // default values for everything else
        	for (String sProp : p1.propertyNames())
        	{
        		if (p1.getProperty(sProp).toString().length() > 0)
        		{	// keep the default if the value is empty
        			// only add property if it already exists (skip control values)
        			if (props.containsProperty(sProp))
        				props.addProperty(sProp, p1.getProperty(sProp));
        		}
        	}
        	return props;
        }
    }

    class CancelAction extends AbstractAction {

        public CancelAction() {
            super();
            this.putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
        }

        public void actionPerformed(ActionEvent e) {
                   // Same cleanup as the window close button.
                   standardClosing();
        }
    }
    
    class HelpAction extends AbstractAction {

        HelpAction() {
            super();
            this.putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP"));
        }

        public void actionPerformed(ActionEvent e) {
              // Fixed help topic shown through BuilderUtil, whatever dialog is being previewed.
              String tpcId = "spss/base/idh_idd_uibuilder";
              BuilderUtil.getInstance().showHelp(tpcId);
        }
    }
}
