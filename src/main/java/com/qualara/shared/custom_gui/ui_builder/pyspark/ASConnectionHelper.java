/*
 * Builds and reads Analytic Server connection credentials stored as a Structure with twelve string
 * attributes. A static block registers the attribute names on a shared descriptor in a fixed
 * order. createASConnDescriptor fills a DefaultStructure with values in that same order and
 * replaces each null with an empty string. getASCredential maps external Properties keys onto that
 * factory. The getters each read one attribute back by name, again turning null into an empty
 * string. The descriptor is fully registered before nonNullEmptyDescriptor is built, because Java
 * runs static initializers in textual order.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.core.property.descriptor.DefaultStructure;
import com.pasw.core.property.descriptor.DefaultStructureDefinition;
import com.pasw.core.property.descriptor.EncryptedStringProperty;
import com.pasw.core.property.descriptor.StringProperty;
import com.pasw.framework.common.core.Structure;

import java.util.Properties;

/**
 * Helper for constructing, reading and manipulation Analytic Server connection
 * credential Structures.
 */
public class ASConnectionHelper {

	/**
	 * Descriptor that defines the classes, names, etc., of the attributes of the Analytic
	 * Server network connection credentials.
	 */
	private static DefaultStructureDefinition ANALYTIC_SERVER_CONN_DESCRIPTOR = new DefaultStructureDefinition("AE_Connection");

	/**
	 * These names are used both to register the descriptor's properties and to look values up in
	 * the getters, so the two uses must stay in step; the Properties keys read by getASCredential
	 * are a separate set.
	 */
	private static final String attributeSecureConnect  = "secure_connect";
	private static final String attributeServerURL      = "server_url";
	private static final String attributeServerPort     = "server_port";
	private static final String attributeContextRoot    = "context_root";
	private static final String attributeConsumer       = "consumer";
	private static final String attributeUserName       = "user_name";
	private static final String attributePassword       = "password";
	private static final String attributeUseKerberosAuth = "use-kerberos-auth";
	private static final String attributeKerberosKrb5Conf = "kerberos-krb5-conf";
	private static final String attributeKerberosJaasConf = "kerberos-jaas-conf";
	private static final String attributeKerberosKrb5Spn = "kerberos-krb5-spn";
	private static final String attributeKerberosDebugEnable = "enable-kerberos-debug";

	static {
		// Registration order fixes each attribute's position. createASConnDescriptor passes its
		// values by position in exactly this order, so reordering either list would store values
		// under the wrong names.
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeSecureConnect));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeServerURL));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeServerPort));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeContextRoot));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeConsumer));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeUserName));
		// The password is the only attribute registered as an encrypted string property; every
		// other attribute, including the Kerberos flags, is a plain string.
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new EncryptedStringProperty(attributePassword));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeUseKerberosAuth));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeKerberosKrb5Conf));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeKerberosJaasConf));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeKerberosKrb5Spn));
		ANALYTIC_SERVER_CONN_DESCRIPTOR.addAttribute(new StringProperty(attributeKerberosDebugEnable));
	}

	/**
	 * A non-null structure containing all non-null empty strings.
	 */
	public static final Structure nonNullEmptyDescriptor =
			createASConnDescriptor(null, null, 
					null, null, null, null, null, null, 
					null, null, null, null);
	
	//get a non-null string
	private static String getNonNullString(String s) {
		// Null becomes the empty string and any other value is returned unchanged, so callers
		// cannot tell an absent value from an empty one.
		if ( s == null) {
			return "";
		}
		else {
			return s;
		}
	}

    /**
     * Creates and returns a new Analytic Server credential object
     * described by ANALYTIC_SERVER_CONN_DESCRIPTOR
     */
    private static Structure createASConnDescriptor( String secureOrNot, String serverURL, String serverPort,
    		String contextRoot, String consumer, String userName, String password,
    		String useKerb, String krb5conf, String jaasconf, String spn, String enableKrbDbg ) {
    	// Every argument may be null, and each is normalized first so the structure never holds
    	// null; for example, passing null for consumer stores "".
    	secureOrNot = getNonNullString( secureOrNot);
    	serverURL   = getNonNullString( serverURL);
    	serverPort  = getNonNullString( serverPort);
    	contextRoot = getNonNullString( contextRoot);
    	consumer    = getNonNullString( consumer);
    	userName    = getNonNullString( userName);
    	password    = getNonNullString( password);
    	useKerb     = getNonNullString( useKerb);
    	krb5conf    = getNonNullString( krb5conf);
    	jaasconf    = getNonNullString( jaasconf);
    	spn         = getNonNullString( spn);
    	enableKrbDbg = getNonNullString( enableKrbDbg);

    	// The array order must match the registration order in the static block: index 0 is
    	// secure_connect, index 6 is the password and index 11 is the Kerberos debug flag.
    	return new DefaultStructure( ANALYTIC_SERVER_CONN_DESCRIPTOR, new Object[] {
    			secureOrNot,
    			serverURL,
    			serverPort,
    			contextRoot,
    			consumer,
    			userName,
    			password,
    			useKerb,
    			krb5conf,
    			jaasconf,
    			spn,
    			enableKrbDbg
    	});
    }

    /**
     * Create a DefaultStructure object from a Collection of Strings
     * (such as a Properties instance) keyed by Analytic Server's
     * well-known property names.
     */
    public static Structure getASCredential(Properties mappedPropertiesMap) {
        
        // Properties keys are external names, not attribute names: "server" fills server_url,
        // "port" fills server_port and "root.context" fills context_root, while the Kerberos keys
        // equal their attribute names. A missing key gives null from getProperty, and the factory
        // stores that as an empty string. A null map throws NullPointerException.
        return createASConnDescriptor(
                mappedPropertiesMap.getProperty( "secure.connection"),
                mappedPropertiesMap.getProperty( "server"),
                mappedPropertiesMap.getProperty( "port"),
                mappedPropertiesMap.getProperty( "root.context"),
                mappedPropertiesMap.getProperty( "consumer"),
                mappedPropertiesMap.getProperty( "user.name"),
                mappedPropertiesMap.getProperty( "password"),
                mappedPropertiesMap.getProperty( "use-kerberos-auth"),
                mappedPropertiesMap.getProperty( "kerberos-krb5-conf"),
                mappedPropertiesMap.getProperty( "kerberos-jaas-conf"),
                mappedPropertiesMap.getProperty( "kerberos-krb5-spn"),
                mappedPropertiesMap.getProperty( "enable-kerberos-debug")
        );
    }

    /**
     * Each getter looks up one attribute by name and casts it to String. A null value comes back
     * as "", so callers never receive null.
     */
    public static String getSecureConnect(Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeSecureConnect) );
	}

	public static String getServerURL( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeServerURL) );
	}

	public static String getServerPort( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeServerPort) );
	}
	
	public static String getContextRoot( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeContextRoot) );
	}

	public static String getConsumer( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeConsumer) );
	}
	
	public static String getUserName( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeUserName) );
	}

	public static String getPassword( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributePassword) );
	}

	public static String getUseKerberosAuth( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeUseKerberosAuth) );
	}

	public static String getKrb5ConfigFile( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeKerberosKrb5Conf) );
	}

    /**
     * Reads the kerberos-krb5-spn attribute, which getASCredential fills from the same-named
     * Properties key.
     */
    public static String getKrb5ServicePrincipalName( Structure credential) {
        return getNonNullString( (String)credential.getAttributeValue(attributeKerberosKrb5Spn) );
    }

	public static String getJaasConfigFile( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeKerberosJaasConf) );
	}

	public static String getKerberosDebugSelection( Structure credential) {
		return getNonNullString( (String)credential.getAttributeValue(attributeKerberosDebugEnable) );
	}
}
