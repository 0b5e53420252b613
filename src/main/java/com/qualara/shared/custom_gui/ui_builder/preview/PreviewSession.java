package com.qualara.shared.custom_gui.ui_builder.preview;

import com.pasw.core.application.callback.ApplicationConditionRequest;
import com.pasw.core.application.callback.FileSystemChooserRequest;
import com.pasw.core.application.callback.ValidateValueRequest;
import com.pasw.framework.common.application.Application;
import com.pasw.framework.common.session.DefaultSession;
import com.pasw.framework.common.session.SessionCallbackRequest;
import com.pasw.framework.common.session.SessionCallbackResponse;
import com.pasw.framework.common.session.SessionCallbackType;
import com.pasw.framework.ui.common.FrameworkUISupport;
import com.pasw.framework.ui.common.UISession;
import com.pasw.framework.ui.swing.FrameworkSwingFactory;
import com.pasw.framework.ui.swing.FrameworkSwingSupport;
import com.qualara.shared.custom_gui.ui_builder.BaseDialogExecutor;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * This session class is for the use of allowing the test application to run. It provides the
 * specific objects specific to meeting the expected behaviour needed for previewing the dialog.
 */
public class PreviewSession extends DefaultSession implements UISession {
    private final FrameworkSwingSupport frameworkSwingSupport;
    private BaseDialogExecutor          mDlgExecutor;

    /**
     * This constructor does two things:
     * <p>1) Stores the dialog executor
     * <p>2) Creates the specific Swing UI needed for the preview
     * @param application  The test application
     * @param resourceLocale  The current application locale
     * @param userLocale  The user's locale
     * @param dlgExecutor  The executor used to validate dataset names
     */
    public PreviewSession(Application application, Locale resourceLocale, Locale userLocale, BaseDialogExecutor dlgExecutor) {
        super(application, resourceLocale, userLocale);
        mDlgExecutor = dlgExecutor;
        // If the factory cannot be obtained, the session is left with null Swing support, and
        // anything that asks for a Swing UI will fail.
        FrameworkSwingFactory factory;
        try {factory = FrameworkSwingFactory.getInstance();}
        catch (Exception e) {e.printStackTrace(); frameworkSwingSupport = null; return;}

        frameworkSwingSupport = factory.newFrameworkSwingSupport(this);
    }

    public FrameworkUISupport getFrameworkUISupport() {return frameworkSwingSupport;}

    public FrameworkSwingSupport getFrameworkSwingSupport() {return frameworkSwingSupport;}

    /**
     * Handles various application callbacks to support the creation of this dialog.
     * 
     * <p>1) Help - the preview will display a message dialog showing the help topic id
     * <p>2) File Chooser - use the JFileChooser function
     * <p>3) Application Condition -ensure the parameter value isn't exceeding the given length
     * <p>4) Validate Control Value -Check on a dataset name
     */
    public boolean handleCallback(SessionCallbackRequest arg0, SessionCallbackResponse response)
    {
        // Help only shows the topic request in a message box, which is enough for a preview.
        if(arg0.getCallbackType() == SessionCallbackType.invoke_native_help) {
            JOptionPane.showMessageDialog(null, "Current Help Link: " + arg0.getRequest().toString(),
                                          "Help Link Information", JOptionPane.INFORMATION_MESSAGE);
            return true;
        }
        if (arg0.getCallbackType() == SessionCallbackType.invoke_file_chooser) {
            return runFileSystemChooser(arg0, response);
        }
        
        if (arg0.getCallbackType() == SessionCallbackType.application_condition) {
            ApplicationConditionRequest appReq = (ApplicationConditionRequest)arg0;
            // This compares the UTF-8 byte length against the limit. For example, "abc" with a
            // limit of 2 is rejected, and so is "äb".
            if (appReq.getCallbackId().equals("byteLengthGreaterThan")) {
                List requestList = (List)arg0.getRequest();
                String orig = (String)requestList.get(0);
                int maxByteLength = ((Integer)requestList.get(1)).intValue();
                boolean bApproved = true;
                if (orig.getBytes(StandardCharsets.UTF_8).length > maxByteLength) {
                    bApproved = false;
                    response.setErrorMessage("Bad value");
                }
                response.setResponse(bApproved);
                return true;
            }
        }
        
        else if (mDlgExecutor != null && arg0.getCallbackType() == SessionCallbackType.validate_control_value) {
        	ValidateValueRequest valReq = (ValidateValueRequest)arg0;
        	if (valReq.getCallbackId().equals("validate_dataset_name"))
        	{
        		String strError = mDlgExecutor.isDatasetNameValid(arg0.getRequest().toString());
        		if (strError.length() == 0)
        			response.setResponse(true);
        		else {
        			response.setErrorMessage(strError);
        			response.setResponse(false);
        		}
                return true;
        	}
        }

        // Unhandled callbacks return false so the framework can apply its default behaviour.
        return false;
    }


    public class SimpleFileFilter extends FileFilter {
        private final String     mDescription;
        private final String[]   mSuffixes;

        public SimpleFileFilter(String description, String suffix) {
            this(description, new String[] {suffix});
        }

        public SimpleFileFilter(String description, String[] suffixes) {
            mDescription = description;
            mSuffixes = suffixes;
        }

        public boolean accept(File f) {
            return f.isDirectory() || hasValidSuffix(f.getName());
        }

        /**
         * This is a plain case-sensitive endsWith, so ".CSV" does not match ".csv". Directories
         * are always accepted so the user can navigate.
         */
        protected boolean hasValidSuffix(String f) {
            for (String s : mSuffixes) { if (f.endsWith(s)) { return true; } }
            return false;
        }

        public String getDescription() {return mDescription;}

        public String[] getSuffixes() {return mSuffixes;}
    }

    private boolean runFileSystemChooser(SessionCallbackRequest callbackReq, SessionCallbackResponse callbackResp)
    {
    	// (NB: Starting from the working directory, if possible.)
        FileSystemChooserRequest fileChooserReq = (FileSystemChooserRequest)callbackReq;
        String workingDir = System.getProperty("user.dir");
        // The start directory is chosen in order: the request's initial directory, then user.dir,
        // then user.home.
        if(workingDir == null || workingDir.length() == 0) workingDir = System.getProperty("user.home");
        String initialDirectory = fileChooserReq.getInitialDirectory();
        if(initialDirectory != null && initialDirectory.length() > 0) workingDir = initialDirectory;
        boolean isOpenChooser, isDirChooser;
        isDirChooser = fileChooserReq.isDirectoryChooser();
        isOpenChooser = fileChooserReq.isOpenChooser();
        String initialFile = fileChooserReq.getFileName();

        JFileChooser fileChooser = new JFileChooser(workingDir);
        fileChooser.setDialogTitle(fileChooserReq.getTitle());
        fileChooser.setDialogType(isOpenChooser ? JFileChooser.OPEN_DIALOG : JFileChooser.SAVE_DIALOG);
        fileChooser.setFileSelectionMode(isDirChooser ? JFileChooser.DIRECTORIES_ONLY
                                          		      : JFileChooser.FILES_ONLY);
        fileChooser.setAcceptAllFileFilterUsed(fileChooserReq.getUseAcceptAllFilter());
        if(initialFile != null) {
            fileChooser.setSelectedFile(new File(initialFile));
        }

        String approveButton = fileChooserReq.getApproveButtonText();
        if(approveButton != null && approveButton.length() > 0) {
            fileChooser.setApproveButtonText(approveButton);
        }
        FileFilter defaultFileFilter = null;
        int i = 0;
        int defaultFilterIdx = fileChooserReq.getDefaultFilterIndex();

        Vector filters = fileChooserReq.getFilters();
        FileSystemChooserRequest.CFFileFilter cffilter;
        for (Object filter : filters) {
            cffilter = (FileSystemChooserRequest.CFFileFilter)filter;
            SimpleFileFilter filec = new SimpleFileFilter(cffilter.getDescription(), cffilter.getSuffixes());
            fileChooser.addChoosableFileFilter(filec);
            // The filter at position defaultFilterIdx becomes the selected one. An index out of
            // range leaves the chooser's default filter in place.
            if (i++ == defaultFilterIdx) defaultFileFilter = filec;
        }
        if (defaultFileFilter != null) fileChooser.setFileFilter(defaultFileFilter);

        Component parentComponent = fileChooserReq.getParentComponent();
        int approved;
        if (isOpenChooser) {
                approved = fileChooser.showOpenDialog(parentComponent);
        } else {
                approved = fileChooser.showSaveDialog(parentComponent);
        }
        if (approved == JFileChooser.APPROVE_OPTION) {
            String finalAnswer = fileChooser.getSelectedFile().getAbsolutePath();
            FileFilter selectedFilter = fileChooser.getFileFilter();
            if (selectedFilter instanceof SimpleFileFilter) {
                SimpleFileFilter simpleFilter = (SimpleFileFilter)selectedFilter;
                String[] suffixes = simpleFilter.getSuffixes();
                // The first suffix of the chosen filter is appended to a file name that lacks all
                // of the filter's suffixes. For example, "out" with {".sav"} becomes "out.sav".
                if (!isDirChooser && suffixes.length > 0) {
                    String preferredExtension = suffixes[0];
                    if (!simpleFilter.hasValidSuffix(finalAnswer)) {
                        finalAnswer += preferredExtension;
                    }
                }
            }

            callbackResp.setResponse(finalAnswer);
        }
        // Returns true if they approved and gave us a file.
        return approved == JFileChooser.APPROVE_OPTION;
    }
}
