/*
 * Connects to an analytic server using connection settings read from a feature's session, turns
 * PySpark code into ASL text, and runs that ASL to get back an output data model as XML.
 * genRemoteClient reads the session attribute "session.ASConnection" through a callback, turns it
 * into a descriptor and logs in. The context string from each login is kept in a static field and
 * sent with the next connect. submitExecutionOnAS creates and locks a temporary project, submits a
 * synchronous real-time execution, feeds one record and returns the resulting model; its finally
 * block unlocks and deletes the project. submitExecutionOnEAS instead passes the ASL and the input
 * model to a host interactor and briefly waits for an error message when nothing comes back.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.aeintegration.core.AslGeneratorException;
import com.pasw.aeintegration.framework.ASPathRelative;
import com.pasw.core.application.callback.GetAttributeCallbackRequest;
import com.pasw.core.application.callback.GetAttributeCallbackResponse;
import com.pasw.core.property.DefaultProperties;
import com.pasw.framework.common.PaswException;
import com.pasw.framework.common.core.Structure;
import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.interaction.Interactor;
import com.pasw.framework.common.extension.interaction.InteractorEvent;
import com.pasw.framework.common.extension.spi.InteractorListener;
import com.pasw.framework.common.extension.spi.PaswDataModelException;
import com.qualara.ae.aslhelpers.AslFragment;
import com.qualara.ae.aslhelpers.AslProgram;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.RealTimeExecutionInfo;
import com.qualara.ae.client.remote.ApiContext;
import com.qualara.ae.client.remote.RemoteClient;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public class AnalyticServerAPIHelper {

	public final static String ANALYTIC_SERVER_EXCEPTION_THROWS_ERROR = "Errors.AnalyticServerExceptionThrows";

	private static final String SESSION_PREFIX = "session.";
	private static final String INTERACTOR_ID = "pyspark_interactor";
	private static final String ASL_TAG = "asl";	
	/** Message of submitExecutionOnEAS when the host offers no data-model interactor. */
	public static final String NO_INTERACTOR = "Failed to init datamodel provider";

	/**
	 * Context string from the most recent successful login, shared by every caller of this class.
	 * It is null until the first connect; after that each connect sends it as the "context"
	 * property and then replaces it with the new client's context.
	 */
	private static String g_connection_context = null;
	
	/**
	 * Builds the connection Properties from the descriptor and returns a client that is already
	 * logged in. Kerberos settings and user name/password are mutually exclusive: only one of the
	 * two sets is ever put in the properties.
	 */
	private static RemoteClient connect(Structure asConnectionDescriptor) throws ApiException {

		Properties connectInfo = new Properties();

		connectInfo.setProperty("secure.connection",ASConnectionHelper.getSecureConnect(asConnectionDescriptor));
		connectInfo.setProperty("server", ASConnectionHelper.getServerURL(asConnectionDescriptor));
		connectInfo.setProperty("port", ASConnectionHelper.getServerPort(asConnectionDescriptor));
		connectInfo.setProperty("root.context", ASConnectionHelper.getContextRoot(asConnectionDescriptor));
		
		connectInfo.setProperty("consumer", ASConnectionHelper.getConsumer(asConnectionDescriptor));
		String useKerb = ASConnectionHelper.getUseKerberosAuth(asConnectionDescriptor);

		// Kerberos is chosen only when the value equals "true" ignoring case, so "TRUE" qualifies;
		// null or any other text falls back to user name and password.
		if(null != useKerb && useKerb.equalsIgnoreCase(Boolean.TRUE.toString())){
			connectInfo.setProperty("use-kerberos-auth", useKerb);

			String krb5configfile = ASConnectionHelper.getKrb5ConfigFile(asConnectionDescriptor);
			// Each optional Kerberos setting is set only when non-null and non-empty, so an empty
			// string leaves the property out entirely.
			if( krb5configfile != null && krb5configfile.length() > 0){
				connectInfo.setProperty("kerberos-krb5-conf", krb5configfile);
			}
			String jaasconfigfile = ASConnectionHelper.getJaasConfigFile(asConnectionDescriptor);
			if( jaasconfigfile != null && jaasconfigfile.length() > 0){
				connectInfo.setProperty("kerberos-jaas-conf", jaasconfigfile);
			}
			String krb5spn = ASConnectionHelper.getKrb5ServicePrincipalName(asConnectionDescriptor);
			if( krb5spn != null && krb5spn.length() > 0){
				connectInfo.setProperty("kerberos-krb5-spn", krb5spn);
			}
			String krb5debug = ASConnectionHelper.getKerberosDebugSelection(asConnectionDescriptor);
			if( krb5debug != null && krb5debug.length() > 0){
				connectInfo.setProperty("enable-kerberos-debug", krb5debug);
			}
		}else{
			connectInfo.setProperty("user.name", ASConnectionHelper.getUserName(asConnectionDescriptor));
			connectInfo.setProperty("password", ASConnectionHelper.getPassword(asConnectionDescriptor));
		}

		if (g_connection_context != null) {
			connectInfo.setProperty("context", g_connection_context);
		}

		ApiContext connectionContext = new ApiContext(connectInfo, Locale.getDefault());
		RemoteClient remoteClient = new RemoteClient(connectionContext);
		// login must come before getContext so that the stored context belongs to this session.
		remoteClient.login();
		g_connection_context = remoteClient.getContext();
		return remoteClient;
	}

	public static void disconnect(RemoteClient remoteClient) {
		remoteClient.logout();
	}

	// get an attribute through the feature's session callback
	private static Object getAttribute(Feature feature, String attributeName) throws Exception {
		GetAttributeCallbackRequest getConnectionRequest = new GetAttributeCallbackRequest(attributeName);
		GetAttributeCallbackResponse getConnectionResponse = new GetAttributeCallbackResponse();

		// handleCallback returning false turns into a plain Exception carrying the response's
		// error message.
		if (feature.getSession().handleCallback(getConnectionRequest, getConnectionResponse)) {
			return getConnectionResponse.getAtrribute();
		} else {
			throw new Exception(getConnectionResponse.getErrorMessage());
		}
	}

	/**
	 * Prefixes the name, so "ASConnection" is looked up as "session.ASConnection".
	 */
	private static Object getSessionAttriute(Feature feature, String attributeName) throws Exception {
		return getAttribute(feature, SESSION_PREFIX + attributeName);
	}

	private static Structure getAnalyticServerConnDescriptor(Feature feature) throws Exception {
		// The session attribute must be a Properties object, otherwise the cast throws
		// ClassCastException.
		return ASConnectionHelper.getASCredential((Properties) getSessionAttriute(feature,
				"ASConnection"));
	}

	/**
	 * Each call opens a new logged-in client; callers pass it to disconnect when finished.
	 */
	public static RemoteClient genRemoteClient(Feature feature) throws Exception {
		return AnalyticServerAPIHelper.connect(getAnalyticServerConnDescriptor(feature));
	}

	/**
	 * Builds one PySpark function with computeDataModelOnly set to true. For build and export the
	 * switch adds no function, and if the program then yields no fragments the method throws
	 * AslGeneratorException.
	 */
	public static String genAslString(AslFactory.ModuleType type, String pysparkCode) throws AslGeneratorException {
		String aslstr = "";

		AslProgram program = new AslProgram();

		ASPathRelative tmpOutPath = AslFactory.genTempRelativePath();
		ASPathRelative tmpErrPath = AslFactory.genTempRelativePath();

		switch (type) {
		case read:
			AslFactory.generateReadFunction(program, pysparkCode, true, tmpOutPath, tmpErrPath);
			break;
		case apply:
			// With calDataModelOnly true, generateApplyModelFunction skips the input-container
			// upload, so the null context and extension are never used.
			ASPathRelative tmpModelPath = AslFactory.genTempRelativePath();
			AslFactory.generateApplyModelFunction(program, null, null, null, pysparkCode, true, tmpOutPath, tmpErrPath,tmpModelPath);
			break;
		case process:
			AslFactory.generateProcessFunction(program, null, pysparkCode, true, tmpOutPath, tmpErrPath);
			break;
		default:
			break;
		}

		// The fragments are joined, one per line, in the order the program yields them.
		for (AslFragment aslFrag : (Set<AslFragment>) (Set) program.getFragments()) {
			aslstr += (aslstr.length() > 0 ? "\n" : "") + aslFrag.toASLText();
		}

		if (aslstr.length() == 0) {
			throw new AslGeneratorException();
		}

		return aslstr;
	}

	/**
	 * The name is a random UUID, and it is returned in every case, including when a
	 * NullPointerException inside the try is caught and no project is created.
	 */
	private static String createProject(RemoteClient remoteClient, boolean isTmp, String tmpdesc){
		String tmpprojectname = UUID.randomUUID().toString();

		try {
			ProjectApi projectApi  = remoteClient.getProjectApi();

			// Anonymous subclass whose instance initializer sets the inherited name and
			// description fields.
			ProjectInfo tmpProject = new ProjectInfo() {{
				name = tmpprojectname;
				description = tmpdesc;
			}};

			if (isTmp == true) {
				tmpProject.setTemp();
			}

			projectApi.createProject(tmpProject);
		} catch (NullPointerException e) {
		}
		return tmpprojectname;
	}

	/**
	 * An ApiException from locking is caught, and the project name is returned all the same.
	 */
	private static String createTemporaryProject(RemoteClient remoteClient){
		String tmpProjectName = createProject(remoteClient, true, "Temporary project used for stream execution");

		try {
			ProjectApi projectApi  = remoteClient.getProjectApi();
			projectApi.lockProject(tmpProjectName, null);
		} catch (ApiException e) {}

		return tmpProjectName;
	}

	/**
	 * Unlocks before deleting, matching the lock taken in createTemporaryProject.
	 */
	private static void cleanTempProject(RemoteClient remoteClient, String tmpProjectName){
		ProjectApi projectApi  = remoteClient.getProjectApi();
		projectApi.unlockProject(tmpProjectName);
		projectApi.deleteProject(tmpProjectName);
	}

	public static String submitExecutionOnAS(final RemoteClient remoteClient, ExtensionObject extensionObject, final String aslString, final String dmXMLString, String messageKey) throws PaswDataModelException {
		String asDmString = "";

		// One-element arrays let the anonymous listener write results that this method reads after
		// the call, since captured locals must be effectively final.
		final boolean[] hasCancel = new boolean[1];
		final String[] execId = new String[1];
		final String[] errorWithNull = new String[1];
		final DataModel asDm =  new com.qualara.datamodel.DataModel();
		asDm.fromXMLString(dmXMLString);

		// Created before the try so that the finally block can always clean up the same project
		// name.
		final String tmpProjectName = createTemporaryProject(remoteClient);

		try {
			// Submit Execution
			remoteClient.getAnalyticApi().submitExecution(new RealTimeExecutionInfo() {
				@Override
				public String getProgram() {
					return aslString;
				}

				@Override
				public String getProject() {
					return tmpProjectName;
				}

				@Override
				public String getDescription() {
					return "RealTimeExecutionInfo submit execution";
				}

				@Override
				public Locale getLocale() {
					return Locale.getDefault();
				}

				@Override
				public boolean isAsynchronous() {
					// Requested as synchronous; the feed step below reads execId[0], which only
					// onInit sets.
					return false;
				}

				@Override
				public boolean coreDump() {
					return false;
				}

				@Override
				public DataModel getInputDataModel() {
					return asDm;
				}

			}, new ExecutionListener() {

				@Override
				public void onSuccess(ExecutionResults results) {
				}

				@Override
				public void onProgress(Progress progress) {
				}

				@Override
				public void onMessage(String message) {
				}

				@Override
				public void onInit(String executionID) {
					execId[0] = executionID;
				}

				@Override
				public void onError(String type, String module, String message) {
					// For type "X", module "M" and message "bad" this stores "X:M. bad".
					errorWithNull[0] = type + ":" + module + ". " + message;
				}

				@Override
				public void onCancel() {
					hasCancel[0] = true;
				}
			});

			// Feed Data
			List<Record> recordList = new ArrayList<Record>();
			// One placeholder record whose field count matches the input model and whose fields
			// are all null. Only the data model of the feed result is used, not any rows.
			recordList.add(new Record(){

				@Override
				public DataVal getField(int fieldIndex) {
					return null;
				}

				@Override
				public int getNumFields() {
					return asDm.getFields().getNumberOfFields();
				}
			});
			asDmString = remoteClient.getAnalyticApi().feedRealTimeData(execId[0], recordList.iterator()).getDataModel().toXmlString(); 
		} catch (com.qualara.ae.client.exception.ApiException pe) {

			// Joins the listener's error and the exception message; for example "X:M. bad" and
			// "timeout" become "X:M. bad \n timeout". When both are missing, the reason stays
			// null.
			String reason = null;

			if((errorWithNull[0]!=null) && (errorWithNull[0].length()>0)){
				reason = errorWithNull[0];
			}

			if( pe.getLocalizedMessage() != null ){
				reason = (reason == null) ? pe.getLocalizedMessage() : reason + " \n " + pe.getLocalizedMessage();
			}
			throw new PaswDataModelException(reason, pe);
		} catch (Exception e) {
			throw new PaswDataModelException(e.getLocalizedMessage(), e);
		} finally {
			cleanTempProject(remoteClient,tmpProjectName);
		}

		// Checked after cleanup. A cancel wins over a recorded error, and its text is the
		// localized message for messageKey.
		if (hasCancel[0]) {
			throw new PaswDataModelException(extensionObject.getLocalizedMessage(messageKey, new Object[0]));
		} else if ((errorWithNull[0] != null) && (errorWithNull[0].length() > 0)) {
			throw new PaswDataModelException(errorWithNull[0]);
		}

		return asDmString;
	}

	public static String submitExecutionOnEAS(ExtensionObject extensionObject, String aslString, String dmXMLString) throws PaswDataModelException {
		
		// Keeps the last event's message decoded as UTF-8, or "Error Code: " plus the event's
		// error code if that decoding is unsupported.
		class InteractorListenerImp implements InteractorListener{
			String errorMsg =  null;
			
			@Override
			public void onInteractorEvent(InteractorEvent event) {
				try {
					errorMsg = new String(event.getMessage(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					errorMsg = "Error Code: " + Integer.toString(event.getErrorCode());
				}
			}			
		}
		
		InteractorListenerImp listener =  new InteractorListenerImp();
		
		// extensionObject must be a Feature; a ClassCastException here is thrown before the try
		// and is not wrapped.
		Interactor ineteractor = ((Feature)extensionObject).newInteractor(INTERACTOR_ID, listener);
		
		String dmString = ""; 
    	try
		{
			if (ineteractor == null) {
				throw new PaswDataModelException(NO_INTERACTOR);
			}
			
			//initialize the interactor before calling
			ineteractor.initInteractor();

			DefaultProperties properties = new DefaultProperties();
			
			properties.addProperty(ASL_TAG, aslString);
			
			// Sends the ASL under the "asl" property and the input model XML as UTF-8 bytes.
			byte[] outputDM = ineteractor.request("getDataModel", properties, dmXMLString.getBytes("UTF-8"));
			
			// If there was error, should wait for the error returned and pass to users
			if (outputDM ==  null || outputDM.length == 0) {
				
				// wait requires holding the listener's monitor. The loop waits at most five times
				// for 500 ms each, about 2.5 s in all, checking errorMsg between waits.
				synchronized(listener){
					int nCount = 0;
					while(listener.errorMsg == null && nCount ++ < 5){
						listener.wait(500);
					}
				}
					
				if(listener.errorMsg != null){
					throw new PaswDataModelException(listener.errorMsg);
				}
				else{
					throw new PaswDataModelException("Unknow error during calculate datamodel");
				}
			}
			dmString = new String(outputDM, "UTF-8");
		}  catch (PaswDataModelException e) {
			throw e;
		} catch (Exception e) {
			throw new PaswDataModelException(e);
		}  finally {
			// Errors from disposing are ignored so they cannot replace the returned model or the
			// exception already in flight.
			try {
				if (ineteractor != null) {
					ineteractor.disposeInteractor();
				}
			}
			catch (PaswException e) {
			}
			catch (IOException e) {
			}
			ineteractor = null;		
		}
		
		return dmString;
	}

	/**
	 * Fetches the model XML for the given data source id; ApiException propagates to the caller.
	 */
	public static String getDataModelString(RemoteClient remoteClient, String dataSourceId) throws ApiException {
		return remoteClient.getDataSourceApi().getDataModelXml(dataSourceId);
	}	
}
