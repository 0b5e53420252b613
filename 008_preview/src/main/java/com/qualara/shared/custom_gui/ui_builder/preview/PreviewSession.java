/*
 * Answers the framework's session callbacks for a preview UI by showing Swing dialogs or checking
 * values, and hands back a Swing support object built around itself. handleCallback dispatches on
 * the callback type. Help requests show a message, file chooser requests go to
 * runFileSystemChooser, the byte-length condition is checked inline, and dataset-name validation
 * is delegated to the dialog executor. A true return means the request was answered through the
 * response. runFileSystemChooser configures a RemoteFileChooser from the request, installs one
 * SimpleFileFilter per requested filter, and writes the chosen path, possibly with a suffix
 * appended, into the response.
 */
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
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class PreviewSession extends DefaultSession implements UISession {
    /**
     * Stays null when the factory lookup throws, so both getters can return null.
     */
    private final FrameworkSwingSupport frameworkSwingSupport;
    /**
     * May be null, in which case dataset-name validation is not answered and handleCallback
     * returns false for it.
     */
    private BaseDialogExecutor mDlgExecutor;

    public PreviewSession(Application application, Locale locale,
                          Locale alterativeLocale, BaseDialogExecutor aDlgExecutor) {
        super(application, locale, alterativeLocale);
        mDlgExecutor = aDlgExecutor;
        FrameworkSwingFactory factory;
        // A final field must be assigned on every path, so the failure branch sets it to null
        // before the early return.
        try {
            factory = FrameworkSwingFactory.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
            this.frameworkSwingSupport = null;
            return;
        }
        this.frameworkSwingSupport = factory.newFrameworkSwingSupport(this);
    }

    @Override
    public FrameworkUISupport getFrameworkUISupport() {
        return frameworkSwingSupport;
    }

    public FrameworkSwingSupport getFrameworkSwingSupport() {
        return frameworkSwingSupport;
    }

    @Override
    public boolean handleCallback(SessionCallbackRequest request, SessionCallbackResponse response) {

        // Always reports the help request as handled after showing its text, without putting
        // anything in the response.
        if (request.getCallbackType() == SessionCallbackType.invoke_native_help) {
            JOptionPane.showMessageDialog((Component) null, "Current Help Link: " + request.getRequest().toString(), "Help Link Information", JOptionPane.INFORMATION_MESSAGE);
            return true;
        }
        if (request.getCallbackType() == SessionCallbackType.invoke_file_chooser) {
            return this.runFileSystemChooser(request, response);
        }

        // Only the byteLengthGreaterThan id is answered here; any other id in this branch falls
        // through to return false.
        if (request.getCallbackType() == SessionCallbackType.application_condition) {
            ApplicationConditionRequest daRequest = (ApplicationConditionRequest) request;
            String operationName = daRequest.getCallbackId();
            if (operationName.equals("byteLengthGreaterThan")) {
                @SuppressWarnings("unchecked")
                List<Object> parameters = (List<Object>) request.getRequest();
                // Expects a String at index 0 and an Integer limit at index 1; other shapes fail
                // with a cast or index exception.
                String value = (String) parameters.get(0);
                int maxValue = (Integer) parameters.get(1);

                // This compares the UTF-8 byte count, so a multi-byte string of 5 characters can
                // exceed a limit of 5.
                if (value.getBytes(StandardCharsets.UTF_8).length > maxValue) {
                    // Example: "abcdef" against a limit of 5 is 6 bytes, giving false with this
                    // message, while "abcde" gives true.
                    response.setErrorMessage("Bad value");
                    response.setResponse(false);
                } else {
                    response.setResponse(true);
                }
                // Returns true whether the value passed or failed, because the verdict travels in
                // the response.
                return true;
            }
        } else if (mDlgExecutor != null) {


            // Reached only when the callback is not an application condition and a dialog executor
            // exists.
            if (request.getCallbackType() == SessionCallbackType.validate_control_value) {
                ValidateValueRequest validateRequest = (ValidateValueRequest) request;
                String operationName = validateRequest.getCallbackId();
                if (operationName.equals("validate_dataset_name")) {

                    // An empty result means the name is valid; any other text becomes the error
                    // shown to the user.
                    String errorMsg = mDlgExecutor.isDatasetNameValid(request.getRequest().toString());
                    if (errorMsg.length() == 0) {
                        response.setResponse(true);
                    } else {
                        response.setErrorMessage(errorMsg);
                        response.setResponse(false);
                    }

                    return true;
                }
            }

        }

        // False means unhandled: an unrecognised type or id, or validation requested without an
        // executor.
        return false;
    }

    private boolean runFileSystemChooser(SessionCallbackRequest callbackRequest, SessionCallbackResponse response) {
        FileSystemChooserRequest chooserRequest = (FileSystemChooserRequest) callbackRequest;

        // Start directory precedence is the request's initial directory, then user.dir, then
        // user.home.
        String currentDirectory = System.getProperty("user.dir");
        if (currentDirectory == null || currentDirectory.length() == 0)
            currentDirectory = System.getProperty("user.home");

        String initialDir = chooserRequest.getInitialDirectory();
        if (initialDir != null && initialDir.length() > 0)
            currentDirectory = initialDir;

        boolean isDirectoryChooser = chooserRequest.isDirectoryChooser();
        boolean isOpenChooser = chooserRequest.isOpenChooser();

        String selectedFile = chooserRequest.getFileName();

        // Open requests map to OpenFile and all others to SaveFile; the final constructor argument
        // is true only for save requests.
        RemoteFileChooser.ChooserType fileChooserType =
                isOpenChooser ? RemoteFileChooser.ChooserType.OpenFile :
                        RemoteFileChooser.ChooserType.SaveFile;
        RemoteFileChooser fileChooser = new RemoteFileChooser(
                fileChooserType,
                RemoteFileChooser.ChooserOption.Generic,
                currentDirectory,
                false,
                !isOpenChooser);

        fileChooser.setDialogTitle(chooserRequest.getTitle());
        // The dialog type is set to match the chooser type chosen above.
        fileChooser.setDialogType(isOpenChooser ? JFileChooser.OPEN_DIALOG
                : JFileChooser.SAVE_DIALOG);
        fileChooser.setFileSelectionMode(isDirectoryChooser ? JFileChooser.DIRECTORIES_ONLY
                : JFileChooser.FILES_ONLY);

        fileChooser.setAcceptAllFileFilterUsed(chooserRequest.getUseAcceptAllFilter());

        // A preselected name is applied only when the request supplies one.
        if (selectedFile != null) {
            fileChooser.setSelectedFile(new File(selectedFile));
        }

        String approve = chooserRequest.getApproveButtonText();
        if (approve != null && approve.length() > 0) {
            fileChooser.setApproveButtonText(approve);
        }

        // The filter whose position equals defaultFilterIndex becomes the active one. With filters
        // [txt, csv] and index 1, csv is chosen. An index outside the list leaves the chooser's
        // own current filter in place.
        FileFilter defaultFileFilter = null;
        int filterIndex = 0;
        final int defaultFilterIndex = chooserRequest.getDefaultFilterIndex();

        // The raw cast means each element must be a CFFileFilter, or the loop throws
        // ClassCastException.
        @SuppressWarnings("unchecked")
        Vector<FileSystemChooserRequest.CFFileFilter> filters = (Vector<FileSystemChooserRequest.CFFileFilter>) (Vector) chooserRequest.getFilters();
        for (FileSystemChooserRequest.CFFileFilter filter : filters) {
            SimpleFileFilter fileFilter = new SimpleFileFilter(filter.getDescription(), filter.getSuffixes());

            fileChooser.addChoosableFileFilter(fileFilter);

            // Post-increment compares before counting up, so the first filter is matched against
            // index 0.
            if (filterIndex++ == defaultFilterIndex)
                defaultFileFilter = fileFilter;
        }
        if(defaultFileFilter != null) {
            fileChooser.setFileFilter(defaultFileFilter);
        }
        // The Mac native dialog preference comes from the BuilderUtil singleton rather than from
        // the request.
        fileChooser.setShowMacNativeFileDialogs(BuilderUtil.getInstance().getShowMacNativeFileDialogs());

        // Show it.
        final RemoteFileChooser chooser = fileChooser;
        final Component parent = chooserRequest.getParentComponent();


        final int returnVal;
        // The save variant is used for every request that is not an open request, even for
        // directory choosers.
        if (isOpenChooser)
            returnVal = chooser.showOpenDialog(parent);
        else
            returnVal = chooser.showSaveDialog(parent);

        // Process the results.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The response is filled only on approval, so a cancel leaves it empty and the method
            // returns false.
            String fn = chooser.getSelectedFile().getAbsolutePath();
            FileFilter filter = chooser.getFileFilter();
            // The accept-all filter is not a SimpleFileFilter, so choosing it never adds a suffix.
            if (filter instanceof SimpleFileFilter) {
                String[] suffixes = ((SimpleFileFilter) filter).getSuffixes();
                // Only the first suffix is appended, and only when the name matches none of the
                // filter's suffixes. With suffix ".sav", "data" becomes "data.sav". Matching is
                // case sensitive, so "data.SAV" becomes "data.SAV.sav".
                if (!isDirectoryChooser && suffixes.length > 0) {
                    // Append the suffix if the user did not.
                    String suffix = ((SimpleFileFilter) filter).getSuffixes()[0];
                    if (!((SimpleFileFilter) filter).hasValidSuffix(fn)) {
                        fn += suffix;
                    }
                }
            }
            response.setResponse(fn);
        }
        return returnVal == JFileChooser.APPROVE_OPTION;
    }

    /**
     * A simple file filter that uses extension to accept files.
     */
    public class SimpleFileFilter extends FileFilter {
        /**
         * Text returned by getDescription for display in the chooser's filter list.
         */
        private final String mDescription;
        /**
         * Holds the caller's array by reference, and getSuffixes returns that same array.
         */
        private final String mSuffixes[];

        /**
         * Wraps a single extension in a one-element array.
         */
        public SimpleFileFilter(String description, String extension) {
            this(description, new String[]{extension});
        }

        /**
         * Creates a file filter. Suffixes are matched case sensitively against the end of the file name.
         *
         * @param defaultDescription description to be displayed in the chooser
         * @param defaultSuffixes    suffixes for which the filter accepts files.
         */
        public SimpleFileFilter(String defaultDescription,
                                String[] defaultSuffixes) {
            mDescription = defaultDescription;
            mSuffixes = defaultSuffixes;
        }

        /**
         * Checks if the given file is accepted by this filter. Returns true if the file is a directory or the file has one of the
         * associated suffixes.
         *
         * @param file file to check
         * @return True if the file has to be accepted, false otherwise
         */
        public boolean accept(File file) {
            return file.isDirectory() || hasValidSuffix(file.getName());
        }

        /**
         * Uses plain endsWith, so each suffix must include its own dot. "txt" would also match
         * "mytxt", and an empty suffix array accepts no file name.
         */
        protected boolean hasValidSuffix(String filename) {
            for (String mSuffixe : mSuffixes) {
                if (filename.endsWith(mSuffixe)) return true;
            }
            return false;
        }

        public String getDescription() {
            return mDescription;
        }

        public String[] getSuffixes() {
            return mSuffixes;
        }
    }
}
