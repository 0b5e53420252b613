/*
 * Turns a user-edited "script" (and "scoringScript") property into a generated script property by
 * expanding %%key%% placeholders. Property changes and the server pre-execution event both call
 * setBuilderScirptProperty, which unescapes literal \n sequences, runs replaceControlEscapes and
 * writes the result to the target property the node declares. replaceControlEscapes substitutes
 * each placeholder with its key_syntax text, resolving checkbox alternatives, self values, list,
 * table and quoting rules through the private helpers, and recurses while mHandledId blocks
 * cycles. initExtensionObject has to run first, because the property-reading paths use the
 * extensionObject field it sets.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.aeintegration.core.AslGeneratorException;
import com.pasw.aeintegration.framework.ASPathRelative;
import com.pasw.aeintegration.framework.AslExecutionContext;
import com.pasw.aeintegration.framework.AslGenerationContext;
import com.pasw.aeintegration.framework.spi.AslGenerationProvider;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.extension.specification.AttributeSpecification;
import com.pasw.core.extension.specification.StructureSpecification;
import com.pasw.core.property.PropertySetEvent;
import com.pasw.core.property.PropertySetListener;
import com.pasw.core.property.descriptor.DefaultStructure;
import com.pasw.core.property.descriptor.StructureListProperty;
import com.pasw.framework.common.core.Diagnostic;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.core.ValueDescriptor;
import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.common.extension.ExtensionObjectContext;
import com.pasw.framework.common.extension.ExtensionObjectEvent;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.XMLElement;
import com.pasw.framework.common.extension.spi.ExtensionObjectPeer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PySparkPeer implements
		ExtensionObjectPeer,
		PropertySetListener,
		AslGenerationProvider {

	protected static final String MESSAGE_KEY_NO_DATAMODEL_SCRIPT = "EmptyDatamodelScript";
	/**
	 * Keys whose syntax replaceControlEscapes is currently expanding; a key is added before each
	 * recursive call and removed in a finally block, so each recursion leaves the list as it found
	 * it.
	 */
	protected ArrayList<String> mHandledId;
	private static String ESCAPE = "%%";
	/**
	 * Marker inside a key_syntax text that replaceSelfValue fills with the control's current
	 * value; replaceControlEscapes skips it, case-insensitively, when it meets it as a key.
	 */
	protected static String SELFVALUE = ESCAPE + "ThisValue" + ESCAPE;
	/**
	 * Splits a key_syntax into checked and unchecked alternatives, read by getCheckBoxSyntax.
	 */
	protected static final String SEPARATOR = "±";
	/**
	 * Names of the user-edited source scripts; setBuilderScirptProperty reads these and writes the
	 * expanded text to the target names below.
	 */
	protected static String SCORESCRIPT = "scoringScript";
	protected static String SCRIPT = "script";
	protected static final String BUILD_SCRIPT = "buildScript";
	protected static final String SCORE_SCRIPT = "scoreScript";
	protected static final String PROCESS_SCRIPT = "procesScript";
	protected static final String OUTPUT_SCRIPT = "outputScript";
	protected static final String SOURCE_SCRIPT = "sourceScript";
	protected static final String EXPORT_SCRIPT = "exportScript";

	protected ExtensionObject extensionObject;
	protected Feature feature;
	/**
	 * Assigned only in initExtensionObject within this class and written back to "script" before
	 * server execution.
	 */
	protected String mLatestSyntax;

	// Temporary paths where the output and error containers are saved
	protected ASPathRelative outContainerPath;
	protected ASPathRelative errContainerPath;

	public PySparkPeer() {
		mHandledId = new ArrayList<String>();
	}

	@Override
	public void initExtensionObject(ExtensionObject source, Properties properties,
			ExtensionObjectContext context) {
		extensionObject = source;
		// The cast assumes the extension object is a FeatureImpl; any other implementation throws
		// ClassCastException here.
		feature = (FeatureImpl) extensionObject;
		 // mLatestSyntax stays null when the script property is unset.
		 if (this.extensionObject.getProperty(SCRIPT) != null) {
		 mLatestSyntax = this.extensionObject.getProperty(SCRIPT).toString();
		
		 }
	}

	public Feature getFeature() {
		return feature;
	}

	@Override
	public void disposeExtensionObject() {
		extensionObject = null;
		outContainerPath = null;
		errContainerPath = null;
	}

	@Override
	public void onExtensionObjectEvent(ExtensionObjectEvent event) {
		// Reacts only to the pre-execution event addressed to this peer: it restores the cached
		// script and regenerates the target script properties just before the server runs the
		// node.
		if (event.getEventType() == ExtensionObjectEvent.EventType.serverPreExecution
				&& event.getEventData() == this) {
			event.getExtensionObject().setProperty(SCRIPT, mLatestSyntax);
			setBuilderScirptProperty(event.getExtensionObject().getProperties());
		}
	}

	@Override
	public void propertySetChanged(final PropertySetEvent event) {
		setBuilderScirptProperty(event.getProperties());
	}

	/**
	 * Adds an ERROR diagnostic when the named script property is null or empty, and returns the
	 * value either way, so the caller receives the possibly empty script.
	 */
	protected String checkScriptEmpty(List<Diagnostic> diagnostics,
			final String syntaxProperty, final String emptyScriptMessage) {
		String syntax = (String) extensionObject.getProperty(syntaxProperty);
		if (syntax == null || syntax.length() == 0) {
			diagnostics.add(new Diagnostic() {
				@Override
				public Severity getSeverity() {
					return Severity.ERROR;
				}

				@Override
				public String getLocalizedMessage() {
					// The message is resolved each time getLocalizedMessage is called, not when
					// the diagnostic is created.
					return extensionObject.getLocalizedMessage(
							emptyScriptMessage, new Object[] {});
				}
			});
		}
		return syntax;
	}

	@Override
	public boolean canGenerateAsl() {
		return true;
	}

	@Override
	public void preAslGeneration(AslGenerationContext context, List<Diagnostic> diagnostics) throws AslGeneratorException {}

	@Override
	public abstract void postAslExecution(AslExecutionContext context,
			List<Diagnostic> diagnostics) throws AslGeneratorException;

	public void resetDataModelCache() {
		DatamodelFactory.resetDataModelCache(extensionObject);
	}

	/**
	 * The presence checks use the passed property set, while the script text itself is read from
	 * extensionObject.
	 */
	protected void setBuilderScirptProperty(Properties properties) {
		if (properties.containsProperty(SCRIPT)) {
			String userScript = extensionObject.getProperty(SCRIPT).toString();
			// The regex matches a literal backslash followed by n, so a stored two-character "\n"
			// becomes a real line break before placeholders are expanded.
			userScript = userScript.replaceAll("\\\\n", "\n");
			userScript = replaceControlEscapes(properties, userScript);
			// Only one target is written: a node declaring several gets the text in the first
			// present in the order buildScript, procesScript, outputScript, sourceScript,
			// exportScript.
			if (properties.containsProperty("buildScript")) {
				extensionObject.setProperty("buildScript", userScript);
			} else if (properties.containsProperty("procesScript")) {
				extensionObject.setProperty("procesScript", userScript);
			} else if (properties.containsProperty("outputScript")) {
				extensionObject.setProperty("outputScript", userScript);
			} else if (properties.containsProperty("sourceScript")) {
				extensionObject.setProperty("sourceScript", userScript);
			} else if (properties.containsProperty("exportScript")) {
				extensionObject.setProperty("exportScript", userScript);
			}
		}
		// Independent of the script branch, so a set holding both scripts has both expanded.
		if (properties.containsProperty(SCORESCRIPT)) {
			String userScript = extensionObject.getProperty(SCORESCRIPT)
					.toString();
			userScript = userScript.replaceAll("\\\\n", "\n");
			userScript = replaceControlEscapes(properties, userScript);
			if (properties.containsProperty("scoreScript")) {
				extensionObject.setProperty("scoreScript", userScript);
			}
		}
	}

	/**
	 * Expands each %%key%% whose key has a "key_syntax" property, recursing into the child syntax.
	 * mHandledId holds the keys being expanded, so a syntax that names itself (directly or through
	 * other keys) leaves that placeholder as it is instead of recursing without end.
	 */
	public String replaceControlEscapes(Properties properties,
			String scriptSyntax) {
		int index = 0;
		int length = ESCAPE.length();
		// The buffer is edited in place, and index marks where the next search for a marker
		// starts.
		StringBuffer newSyntax = new StringBuffer(scriptSyntax);

		while (index > -1) {
			index = newSyntax.indexOf(ESCAPE, index);
			if (index > -1) {
				int secondIndex = newSyntax.indexOf(ESCAPE, index + 1);
				// A match at index + 1 overlaps the opening marker, as in "%%%", so the closing
				// marker is searched for again from index + 2.
				if (secondIndex > -1 && index + length > secondIndex) {
					secondIndex = newSyntax.indexOf(ESCAPE, index + 2);
				}
				// An unclosed marker takes the rest of the text as its key; the later replace end
				// of secondIndex + length then runs past the buffer, which StringBuffer.replace
				// clamps to its length.
				if (secondIndex == -1) {
					secondIndex = newSyntax.length();
				}
				String key = newSyntax.subSequence(index + length, secondIndex)
						.toString();
				// just skip content referencing to self value
				if (SELFVALUE.equalsIgnoreCase(ESCAPE + key + ESCAPE)) {
					index = secondIndex + length;
					continue;
				}

				// True when this key is already being expanded further up the recursion; the
				// placeholder then stays in the text instead of looping.
				boolean isReplace = mHandledId.contains(key);
				// if we find a syntax keyword in the script which
				// hasn't been handled yet, we replace the
				// keyword with
				// the corresponding "_syntax" property-syntax and then recheck
				// because the property syntax may also contain syntax keywords.
				if (properties.containsProperty(key + "_syntax")
						&& !isReplace) {

					// Get new syntax
					String childSyntax = extensionObject.getProperty(
							key + "_syntax").toString();

					// A "±" marks a checkbox syntax, so one alternative is chosen from the key's
					// value before any other processing.
					if (childSyntax.contains(SEPARATOR)) {
						childSyntax = getCheckBoxSyntax(properties,
								childSyntax, key);
					}

					// The placeholder's position in the current text is passed so replaceSelfValue
					// can find the quote that surrounds it.
					if (childSyntax.contains(SELFVALUE)) {
						childSyntax = replaceSelfValue(properties,
								childSyntax, key, newSyntax.toString(), index);
					}

					if (childSyntax.contains(ESCAPE)) {
						// If the replaced property's syntax has syntax
						// keywords, replace those as well.
						mHandledId.add(key);
						// The finally block removes the key even if the nested expansion throws,
						// keeping mHandledId consistent for later calls.
						try {
							childSyntax = replaceControlEscapes(properties,
									childSyntax);
						} finally {
							mHandledId.remove(key);
						}
					}

					// otherwise just use the child syntax
					newSyntax.replace(index, secondIndex + length, childSyntax);

					// Resuming after the inserted text avoids reprocessing placeholders it still
					// holds; e.g. "a %%x%% b" with x_syntax "foo" becomes "a foo b" and the scan
					// resumes at 5, just after "foo".
					index = index + childSyntax.length();

					// if the child syntax is empty and followed by a space,
					// drop that space as well
					if (childSyntax.length() == 0 && index < newSyntax.length()
							&& newSyntax.charAt(index) == ' ') {
						newSyntax.replace(index, index + 1, "");
					}
				} else { // nothing to replace so move index beyond the last
							// syntax key
					index = secondIndex + length;
				}
			}
		}
		return newSyntax.toString();
	}

	/**
	 * Builds the value for %%ThisValue%% in key's syntax. A plain value passes through
	 * replaceListValue, the optional key_quotationmark and key_separator rules, and backslash
	 * conversion, while a "[{...}]" table value is assembled column by column. A key with only
	 * key_children takes its first child's syntax, a null value yields an empty string, and with
	 * neither property the syntax is returned unchanged.
	 */
	private String replaceSelfValue(Properties properties, String childSyntax,
			String key, String scriptSyntax, int scriptIndex) {
		String value = "";
		if (properties.containsProperty(key)) {
			if (extensionObject.getProperty(key) != null) {
				value = extensionObject.getProperty(key).toString();
				if (value.startsWith("[{") && value.endsWith("}]")) {
					value = replaceTableValue(
							key,
							getExteriorQuote(key, scriptSyntax, scriptIndex));
					// This return skips backslash conversion and key_quoteType escaping, which
					// getColumnValues has already applied to the cell values.
					return replaceSelfValue(childSyntax, value);
				} else {
					value = replaceListValue(properties, value);
					// Quotation is applied before the separator, so "a,b" with quotation ' and
					// separator ; yields "'a';'b'".
					if (properties.containsProperty(key
							+ "_quotationmark")) {
						String quotation = properties.getProperty(
								key + "_quotationmark")
								.toString();
						value = addFieldQuotation(quotation, value);
					}
					if (properties.containsProperty(key
							+ "_separator")) {
						String separator = properties.getProperty(
								key + "_separator")
								.toString();
						value = replaceFieldSeparator(separator, value);
					}
				}
				// Backslashes become forward slashes, e.g. C:\data becomes C:/data.
				value = value.replaceAll("\\\\", "/");
			}

			childSyntax = childSyntax.replace(SELFVALUE, value);

			// For Python or R quoting, each quote in the expanded syntax that matches the quote
			// around the placeholder gets a backslash, keeping the text inside that string
			// literal.
			Object type = properties.getProperty(key+"_quoteType");
			if(type != null && (type.toString().equals("Python") || type.toString().equals("R"))){
				char exteriroQuote = getExteriorQuote(key, scriptSyntax, scriptIndex);
				if(exteriroQuote == '\"'){
					childSyntax = childSyntax.replaceAll("\"", "\\\\\\\"");
				}else if(exteriroQuote == '\''){
					childSyntax = childSyntax.replaceAll("'", "\\\\\\'");
				}
			}
		} else if (properties.containsProperty(key + "_children")) {
			String childrenProperty = extensionObject.getProperty(
					key + "_children").toString();
			String[] children = childrenProperty.split(";");
			StringBuffer value_striped = new StringBuffer();
			if (children != null) {
				String foreachType = children[0];
				String pre_syntax = "";

				if (properties.containsProperty(foreachType + "_syntax")) {

					pre_syntax = properties.getProperty(
							foreachType + "_syntax").toString();
					if (pre_syntax.contains(SEPARATOR)) {
						pre_syntax = getCheckBoxSyntax(properties, pre_syntax,
								foreachType);
					}

				}
				if (pre_syntax.contains(SELFVALUE)) {
					pre_syntax = replaceSelfValue(properties, pre_syntax,
							foreachType, scriptSyntax, scriptIndex);
				}
				value_striped.append(pre_syntax);

			}
			childSyntax = childSyntax.replace(SELFVALUE,
					value_striped.toString());
		}
		return childSyntax;
	}

	/**
	 * Finds the TableControl bound to key and the structure definition behind its list value, then
	 * fills each column attribute's "syntax" with that column's joined cells, appending a space
	 * after each fragment. No matching control or no structure list gives an empty string.
	 */
	protected String replaceTableValue(String key, char qoute) {
		StringBuilder value = new StringBuilder();
		Iterator it = ((FeatureImpl) extensionObject).getFeatureDescriptor()
				.getUserInterfaceSpecification().findElements(
				"TableControl");
		while (it.hasNext()) {
			XMLElement element = (XMLElement) it.next();
			Object property = element.getAttribute("property");
			if (property != null && property.toString().equals(key)) {
				ValueDescriptor vd = this.extensionObject
						.getPropertyValueDescriptor(key);
				if (vd instanceof StructureListProperty) {
					StructureListProperty propSld = (StructureListProperty) vd;
					String struName = propSld.getStructureDefinition().getID();
					StructureSpecification stru = (StructureSpecification) ((FeatureImpl) extensionObject)
							.getFeatureDescriptor()
							.getExtension().getExtensionSpecification()
							.findElement("Structure", struName);
					Iterator iter = stru.findElements("Attribute");
					int index = 0;
					while (iter.hasNext()) {
						AttributeSpecification att = (AttributeSpecification) iter
								.next();
						String child_value = getColumnValues(key, index, att,
								qoute);
						String child_syntax = (String) att
								.getAttribute("syntax");
						String foreach_value = replaceSelfValue(child_syntax,
								child_value);
						value.append(foreach_value);
						value.append(" ");
						// The attribute's position is the column index into every row, so
						// attribute order has to match the order of values in each row.
						index++;
					}
				}
			}
		}
		return value.toString();
	}

	private String getColumnValues(String key, int columnIndex,
			AttributeSpecification att, char qoute) {
		StringBuilder value = new StringBuilder();

		ArrayList<DefaultStructure> list = (ArrayList<DefaultStructure>) this.extensionObject
				.getProperty(key);

		String delimiter = (String) att.getAttribute("delimiter");
		String quoteType = (String) att.getAttribute("quoteType");
		// An empty row list gives an empty string, because the leading delimiter is stripped only
		// from non-empty output.
		for (DefaultStructure ds : list) {
			value.append(delimiter);
			if (quoteType.length() > 0) {
				value.append("\"");
			}
			value.append((String) ds.getAttributeValue(columnIndex));
			if (quoteType.length() > 0) {
				value.append("\"");
			}
		}
		// With delimiter "," and quoteType set, rows a and b build ",\"a\",\"b\"", and the leading
		// delimiter is then dropped.
		String string_value = value.length() > 0 ? value.substring(delimiter.length()) : "";

		string_value = string_value.replaceAll("\\\\", "/");

		// Cells are wrapped in double quotes whatever the quoteType value, and inside a
		// double-quoted script string those quotes are escaped too, so rows a and b become
		// \"a\",\"b\".
		if(quoteType.length() > 0){
			if(qoute == '\"'){
				string_value = string_value.replaceAll("\"", "\\\\\\\"");
			}else if(qoute == '\''){
				string_value = string_value.replaceAll("'", "\\\\\\'");
			}
		}

		return string_value;
	}

	/**
	 * Replaces every %%ThisValue%% literally, so $ or \ in the value are not read as regex syntax;
	 * "x=%%ThisValue%%" with "1" gives "x=1".
	 */
	private String replaceSelfValue(String child_syntax, String foreach_value) {
		StringBuilder parentValue = new StringBuilder();

		int selfValueIndex = child_syntax.indexOf(SELFVALUE);
		while (selfValueIndex > -1) {
			parentValue.append(child_syntax.substring(0, selfValueIndex));
			parentValue.append(foreach_value);
			child_syntax = child_syntax.substring(selfValueIndex
					+ SELFVALUE.length());
			selfValueIndex = child_syntax.indexOf(SELFVALUE);
		}
		parentValue.append(child_syntax);
		return parentValue.toString();
	}

	/**
	 * Returns a space when the placeholder is not at scriptIndex, when a side has no quote, or
	 * when the two sides differ; in print("%%k%%") both neighbours are ", so '"' is returned.
	 */
	private char getExteriorQuote(String key, String script, int scriptIndex) {
		char qoute = ' ';
		String varName = ESCAPE + key + ESCAPE;
		int preScriptIndex = script.indexOf(varName, scriptIndex);
		if (preScriptIndex == scriptIndex) {
			int index = scriptIndex - 1;
			char preQoute = getQuote(script, index, true);
			index = scriptIndex + varName.length();
			char postQoute = getQuote(script, index, false);
			if (preQoute == postQoute) {
				qoute = preQoute;
			}
		}
		return qoute;
	}

	/**
	 * Moves left when isPreScript and right otherwise, passing over spaces only; the first other
	 * character decides, and running off either end gives a space.
	 */
	private char getQuote(String text, int index, boolean isPreScript) {
		char qoute = ' ';
		while (index < text.length() && index > -1) {
			char tempChar = text.charAt(index);
			if (tempChar == '\"') {
				qoute = '\"';
				break;
			} else if (tempChar == '\'') {
				qoute = '\'';
				break;
			} else {
				if (tempChar == ' ') {

					if (isPreScript) {
						index--;
					} else {
						index++;
					}
				} else {
					break;
				}
			}
		}
		return qoute;
	}

	/**
	 * Gives the second part when the key's value is "false" and the first part otherwise; with no
	 * second part, false gives empty text. Without the key property, the syntax keeps its
	 * separator. "--verbose±--quiet" with false gives "--quiet".
	 */
	private String getCheckBoxSyntax(Properties properties, String childSyntax,
			String key) {
		String[] keys = childSyntax.split(SEPARATOR);
		if (properties.containsProperty(key)) {
			if (keys.length > 1) {
				if ("false".equals(properties.getProperty(key).toString()))
					childSyntax = keys[1];
				else
					childSyntax = keys[0];
			} else {
				if ("false".equals(properties.getProperty(key).toString()))
					childSyntax = "";
				else
					childSyntax = keys[0];
			}
		}

		return childSyntax;
	}

	/**
	 * "[a, b]" becomes the "_syntax" values of a and b joined by newlines; if none of them exist,
	 * the inner text "a, b" is kept as is. Brackets inside a value, as in "df[0]", are kept.
	 */
	private String replaceListValue(Properties properties, String value) {
		StringBuffer valuebuf = new StringBuffer();
		if (value.startsWith("[") && value.endsWith("]")) {
			value = value.substring(value.indexOf("[") + 1,
					value.lastIndexOf("]"));
			String[] values = value.split(",");
			for (int i = 0; i < values.length; i++) {
				String listKey = values[i].trim();
				if (properties.containsProperty(listKey + "_syntax")) {
					if (valuebuf.length() > 0)
						valuebuf.append("\n");
					valuebuf.append(properties.getProperty(
							listKey + "_syntax").toString());
				}
			}
			if (valuebuf.length() > 0)
				value = valuebuf.toString();
		} else if (properties.containsProperty(value + "_syntax")) {
			value = properties.getProperty(value + "_syntax")
					.toString();
		}
		return value;
	}

	/**
	 * Wraps each trimmed comma-separated field in a one-character quotation and rejoins the fields
	 * with commas; quote " with "a, b" gives "a","b". Any other quotation length leaves the text
	 * as it is, and so does empty text.
	 */
	private String addFieldQuotation(String quotation, String fields) {
		if (quotation != null && quotation.length() == 1 && fields.length() > 0) {
			StringBuilder quotationBuilder = new StringBuilder();
			String[] fieldArray = fields.split(",");
			for (String field : fieldArray) {
				quotationBuilder.append(quotation);
				quotationBuilder.append(field.trim());
				quotationBuilder.append(quotation);
				quotationBuilder.append(",");
			}
			quotationBuilder.deleteCharAt(quotationBuilder.lastIndexOf(","));
			fields = quotationBuilder.toString();
		}
		return fields;
	}

	private String replaceFieldSeparator(String separator, String fields) {
		if (fields.length() > 0) {
			// Every comma is replaced, including any inside a quoted field.
			fields = fields.replace(",", separator);
		}
		return fields;
	}
}
