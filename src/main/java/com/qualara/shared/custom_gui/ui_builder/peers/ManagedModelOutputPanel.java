package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.common.container.Container;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.interaction.InteractorEvent;
import com.pasw.framework.common.extension.spi.InteractorListener;
import com.pasw.framework.ui.swing.ManagedPanelContext;
import com.pasw.framework.ui.swing.spi.ManagedPanel;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JComponent;

/**
 * BuildManagedModelOutputPanel<br>
 * 
 * Managed panel that displays the text, console, HTML and model viewer output
 * of a model.
 */
@Copyright
(
"\r\n" + 
"\r\n" +
"Licensed Materials - Property of Example Corp\r\n" + 
"\r\n" +  
"Example Products: Modeler Common\r\n" +
"\r\n" +  
"\u00A9 Copyright Example Corp. 2012, 2013\r\n" +
"\r\n" +  
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Example Corp.\r\n" +
"\r\n"
)
public class ManagedModelOutputPanel implements ManagedPanel, InteractorListener
{
	// Externally visible string to id the panel as BUILD_TEXT_OUTPUT
	public static final String BUILD_TEXT_OUTPUT                = "buildTextOutputDisplay";
	// Externally visible string to id the panel as BUILD_CONSOLE_OUTPUT
	public static final String BUILD_CONSOLE_OUTPUT             = "buildConsoleOutputDisplay";
	// Externally visible string to id the panel as BUILD_HTML_OUTPUT
	public static final String BUILD_HTML_OUTPUT                = "buildHTMLOutputDisplay";
	// Externally visible string to id the panel as BUILD_MV_OUTPUT
	public static final String BUILD_MV_OUTPUT                  = "buildModelViewerDisplay";	
	// Externally visible string to id the panel as APPLIER_CONSOLE_OUTPUT
	public static final String APPLIER_CONSOLE_OUTPUT           = "applierConsoleOutputDisplay";	

	// Names of the containers holding the output
	public static final String BUILD_TEXT_CONTAINER_NAME        = "TextOutput";
	// Each value must match the container name under which the extension object stores that
	// output.
	public static final String BUILD_CONSOLE_CONTAINER_NAME     = "ConsoleOutput";
	public static final String BUILD_HTML_CONTAINER_NAME        = "HTMLOutput";
	public static final String BUILD_PMML_CONTAINER_NAME        = "PMML";
	public static final String BUILD_STAT_XML_CONTAINER_NAME    = "StatXML";
	public static final String APPLIER_CONSOLE_CONTAINER_NAME   = "ApplierConsoleOutput";

	private ManagedTextOutputArea textOutput;
	private ManagedTextOutputArea consoleOutput;	
	private ManagedHTMLOutputArea htmlOutput;	
	private ManagedEmptyOutputArea emptyOutput;	
	
    // Keyed by the component name, so creating a component again with the same id replaces the
    // earlier entry.
    private HashMap<String,JComponent> componentMap = new HashMap<>();     
    private ManagedPanelContext managedPanelContext = null;

	/**
	 * Called to intialise the managed panel
	 * 
	 * @param id
	 * @param configuration
	 * @param context
	 */
	@Override
	public void initManagedPanel(String id, Properties configuration, ManagedPanelContext context)
	{
		this.managedPanelContext = context;
	}

	// Returns null for an unknown id, and also when the matching output is absent or cannot be
	// read.
	@Override
	public ManagedUIElement createManagedUIElement(String id)
	{
		ManagedUIElement element = null;
		
      	if (BUILD_TEXT_OUTPUT.equals(id))
		{
			element = setupTextOutputControl();
		}
		else if (BUILD_CONSOLE_OUTPUT.equals(id) || APPLIER_CONSOLE_OUTPUT.equals(id))
		{
			element = setupConsoleOutputControl(id);
		}
		else if (BUILD_HTML_OUTPUT.equals(id))
		{
			element = setupHTMLOutputControl();
		}
		else if (BUILD_MV_OUTPUT.equals(id))
		{
			element = setupModelViewerControl();
		}

		return(element);
	}
	
	@Override
	public void onInteractorEvent(InteractorEvent event)
	{	
	}

	@Override
	public void disposeManagedPanel()
	{
		// Clear out all components.
		componentMap.clear();
	}
	
	/**
	 * Sets up the text output control 
	 * @return ManagedUIElement
	 */
	private ManagedUIElement setupTextOutputControl()
	{
		// Simple Text.
		textOutput = new ManagedTextOutputArea();		
		// The name is set before the put call because it also serves as the map key.
		textOutput.setName(BUILD_TEXT_OUTPUT);
		componentMap.put(textOutput.getName(), textOutput);
		String simpleTextData = getTextContainerData(BUILD_TEXT_CONTAINER_NAME);
		if (simpleTextData != null)
		{
			textOutput.setData(simpleTextData);
			textOutput.setCaretPosition(0);
		}
		else
		{
			// With no text there is nothing to show, so null is returned. The component stays in
			// componentMap even so.
			textOutput = null;
		}
		
		return (textOutput);
	}

	/**
	 * Sets up the console text output control 
	 * @return ManagedUIElement
	 */
	private ManagedUIElement setupConsoleOutputControl(String id)
	{
		String consoleTextData = null;		

		// Console Text.
		consoleOutput = new ManagedTextOutputArea();
		// A console element is always returned and is hidden when there is no data, so
		// updateConsoleOutputControl can show it later.
		consoleOutput.setVisible(true);
		if (BUILD_CONSOLE_OUTPUT.equals(id))
		{
			consoleOutput.setName(BUILD_CONSOLE_OUTPUT);			
			componentMap.put(consoleOutput.getName(), consoleOutput);
			consoleTextData = getTextContainerData(BUILD_CONSOLE_CONTAINER_NAME);
		}
		else if ( APPLIER_CONSOLE_OUTPUT.equals(id))
		{
			consoleOutput.setName(APPLIER_CONSOLE_OUTPUT);			
			componentMap.put(consoleOutput.getName(), consoleOutput);
			consoleTextData = getTextContainerData(APPLIER_CONSOLE_CONTAINER_NAME);
		}
		
		if (consoleTextData != null)
		{
			consoleOutput.setData(consoleTextData);
			consoleOutput.setCaretPosition(0);
		}
		else
		{
			consoleOutput.setVisible(false);
		}
		return (consoleOutput);
	}

	/**
	 * Called to update the console window
	 */	
	public void updateConsoleOutputControl(String containerName)
	{
		// Needs setupConsoleOutputControl to have run first; otherwise consoleOutput is null and
		// this fails.
		String consoleTextData = null;
		consoleTextData = getTextContainerData(containerName);
		ManagedTextOutputArea control = consoleOutput;
		if (BUILD_CONSOLE_CONTAINER_NAME.equals(containerName))
			control = (ManagedTextOutputArea)componentMap.getOrDefault(BUILD_CONSOLE_OUTPUT, consoleOutput);
		else if (APPLIER_CONSOLE_CONTAINER_NAME.equals(containerName))
			control = (ManagedTextOutputArea)componentMap.getOrDefault(APPLIER_CONSOLE_OUTPUT, consoleOutput);
		if (consoleTextData != null)
		{
			control.setData(consoleTextData);
			control.setCaretPosition(0);
			control.setVisible(true);
		}
		else
		{
			control.setVisible(false);
		}
	}
	
	/**
	 * Sets up the HTML output control 
	 * @return ManagedUIElement
	 */
	private ManagedUIElement setupHTMLOutputControl()
	{
		// HTML Control.
		htmlOutput = new ManagedHTMLOutputArea();
		htmlOutput.setName(BUILD_HTML_OUTPUT);
		componentMap.put(htmlOutput.getName(), htmlOutput);

		// The extracted files are deleted when the application exits.

		Container htmlOutputContainer = this.managedPanelContext.getExtensionObjectUI().getExtensionObject().getContainer(BUILD_HTML_CONTAINER_NAME);
		if (htmlOutputContainer != null && !htmlOutputContainer.isEmpty())
		{
			try
			{
				// createTempFile is used to get a unique name. The file is then swapped for a
				// directory with that same name.
				File tempFile = File.createTempFile("html_output_zip", "tmp");
				File htmlTempDir = new File(tempFile.getCanonicalPath());
				
				// Replace the temporary file with a directory of the same name
				htmlTempDir.delete();
				htmlTempDir.mkdir();
				htmlTempDir.deleteOnExit();
				
				// Every entry is extracted before the lookup below. Relative links inside the
				// HTML, such as images, can then resolve against the directory.
				extractHTMLCompoundContainer(htmlOutputContainer, htmlTempDir.getCanonicalPath(), true);
				
				// Mark the temporary file for deletion on exit
				tempFile.deleteOnExit();
		
				// Get the URL of the "HTML" file that needs to be seen
				File htmlFile = getHTMLFileTest(htmlOutputContainer, htmlTempDir.getCanonicalPath(), true);
				if (htmlFile != null)
				{
					// Only the first entry ending in ".html" is displayed; when there is none, the
					// pane stays empty.
					htmlOutput.setData(htmlFile.toURI().toURL());
					htmlOutput.setCaretPosition(0);
				}				
			}
			catch(Exception e)
			{
				// Any failure during extraction or loading drops the HTML element completely.
				htmlOutput = null;
			}
		}
		
		return (htmlOutput);
	}

	/**
	 * Sets up the ModelViewer 
	 * @return ManagedUIElement
	 */	
	private ManagedUIElement setupModelViewerControl()
	{
		// Model Viewer.
		emptyOutput = new ManagedEmptyOutputArea();
		emptyOutput.setName(BUILD_MV_OUTPUT);
		componentMap.put(emptyOutput.getName(), emptyOutput);

		Container pmmlOutputContainer = this.managedPanelContext.getExtensionObjectUI().getExtensionObject().getContainer(BUILD_PMML_CONTAINER_NAME);
		Container statXMLOutputContainer = this.managedPanelContext.getExtensionObjectUI().getExtensionObject().getContainer(BUILD_STAT_XML_CONTAINER_NAME);
		// Both the PMML and StatXML containers must exist and be non-empty before the viewer is
		// offered.
		if (pmmlOutputContainer == null || statXMLOutputContainer == null ||
			pmmlOutputContainer.isEmpty() || statXMLOutputContainer.isEmpty())
		{
			emptyOutput = null;
		}
		else
		{
			// The content is only opened to check that it can be read
			try
			{
				pmmlOutputContainer.getContentFromInputStream().close();
				statXMLOutputContainer.getContentFromInputStream().close();
			}
			catch(Exception e)
			{
				emptyOutput = null;
			}
		}
		
		return (emptyOutput);
	}
	
	/**
	 * Retrieve the data from the text container and return as a string.
	 * 
	 * @param containerName
	 * @return String
	 */
	public String getTextContainerData(String containerName)
	{
		String containerData = null;
		Container textContainer = this.managedPanelContext.getExtensionObjectUI().getExtensionObject().getContainer(containerName);
		// Returns null when the container is missing or empty, and also on any read error, because
		// the exception is swallowed.
		if (textContainer != null && !textContainer.isEmpty())
		{
			InputStream is;
			try
			{
				is = textContainer.getContentFromInputStream();
				// Content is decoded as UTF-8 no matter what platform default charset is set.
				Reader utf8Reader = new InputStreamReader(is, "UTF-8");
				StringBuffer strBuffer = new StringBuffer();
				char[] buffer = new char[4096];
				int bytesRead;
				while ((bytesRead = utf8Reader.read(buffer)) != -1)
				{
					strBuffer.append(new String(buffer, 0, bytesRead));
				}
				utf8Reader.close();				
				containerData = strBuffer.toString();
			}
			catch (Exception e)
			{
			}
		}
		
		return(containerData);
	}

	/**
	 * Retrieves the HTML container and writes out the elements to disk.  The main file is 
	 * then renamed to the value passed in to the method.
	 * 
	 * @param targetContainer The target container that will or may have HTML output
	 * @param filePath 		The new name for the HTML file
	 * 
	 * @return boolean true, succeeded, otherwise false
	 */
	public static boolean exportToHTML(Container targetContainer, String filePath)
	{
		boolean success = false;
		File targetFile = new File(filePath);
		if (targetFile != null && targetContainer != null && !targetContainer.isEmpty())
		{
			try
			{
				// Files are extracted next to the target file, so its parent directory receives
				// every entry.
				extractHTMLCompoundContainer(targetContainer, targetFile.getParent(), false);
				
				// Check for the type of file.  Check for HTML formatted output only at the moment.
				File tempFile = getHTMLFileTest(targetContainer, targetFile.getParent(), false);
				if (tempFile != null)
				{
					success = tempFile.renameTo(new File(filePath));
				}
			}
			catch (Exception exception)
			{
				success = false;
			}
		}
		return(success);
	}

	/**
	 * Returns the html file that has been extracted from the container
	 * 
	 * @param container the container that holds the key & value pairs. The container will be iterated through for its keys.
	 * @return File the extracted html file, or null if there is none
	 * 
	 * @throws an IOException
	 */
	public static File getHTMLFileTest(Container container, String targetFolderName,
			boolean deleteOnExit) throws IOException
	{
		File htmlFile = null;

		// A trailing separator is needed so that "dir" + "a.html" becomes "dir/a.html" rather than
		// "dira.html".
		if (!targetFolderName.endsWith(File.separator))
		{
			targetFolderName += File.separator;
		}

		Iterator iterator = container.getKeyIterator();
		while (iterator.hasNext())
		{
			Container.Key containerKey = (Container.Key) iterator.next();
			String extractedFilePath = resolveInFolder(targetFolderName, containerKey.toString());
			InputStream stream = container
					.getContentFromInputStream(containerKey);

			// Every entry is written again here, even though extractHTMLCompoundContainer has
			// already written it.
			FileOutputStream fileOutputStream = new FileOutputStream(extractedFilePath);

			byte[] buffers = new byte[32 * 1024];
			int bytesReaded = 0;
			while ((bytesReaded = stream.read(buffers)) != -1)
			{
				fileOutputStream.write(buffers, 0, bytesReaded);
			}
			fileOutputStream.close();
			stream.close();

			// Is this the main file?  Temp files are all over the container with no clear indicator as to which file actually has the HTML
			// that should be displayed.  This search for a ".html" extension.
			if (!containerKey.toString().endsWith(".html"))
			{
				// Entries ending in ".htm" or ".HTML" are not matched; the test is exact and
				// case-sensitive.
				continue;
			}
			// If an existing HTML file is found then return it.
			htmlFile = new File(extractedFilePath);
			if (deleteOnExit)
			{
				htmlFile.deleteOnExit();
			}
			// Stops at the first match, so entries after it are not rewritten here.
			break;
		}

		return (htmlFile);
	}
	
	/**
	 * Retrieves the HTML container and writes out the elements to disk.
	 * 
	 * @param container 	HTML container that contains the extracted contents, some will be temporary
	 * @param targetFolderName 		The target folder that will receive the extracted output.
	 * @param deleteOnExit 	Element deleted immediate the JVM terminates
	 * 
	 * @throws IOException 
	 */
	private static void extractHTMLCompoundContainer(Container container, String targetFolderName,
				boolean deleteOnExit) throws IOException
	{
		// Note, the targetFolderName will end with a File.separator.
		if (!targetFolderName.endsWith(File.separator))
		{
			targetFolderName += File.separator;
		}

		Iterator iterator = container.getKeyIterator();
		List<String> filePathList = new ArrayList<>();
		while (iterator.hasNext())
		{
			Container.Key containerKey = (Container.Key) iterator.next();
			// Rejects entry names such as "../x" that would write outside the target folder.
			String extractedFilePath = resolveInFolder(targetFolderName, containerKey.toString());
			InputStream stream = container
					.getContentFromInputStream(containerKey);

			// Keep track of the files.
			filePathList.add(extractedFilePath);

			FileOutputStream fileOutputStream = new FileOutputStream(extractedFilePath);

			byte[] buffers = new byte[32 * 1024];
			int bytesReaded = 0;
			while ((bytesReaded = stream.read(buffers)) != -1)
			{
				fileOutputStream.write(buffers, 0, bytesReaded);
			}
			fileOutputStream.close();
			stream.close();
		}

		// Only the files are marked here. The folder is marked by the caller, which marks it
		// first, so at exit the files are deleted before the folder.
		if (deleteOnExit)
		{
			// Set the files to go at the end of the run.
			Iterator<String> pathIterator = filePathList.iterator();
			while (pathIterator.hasNext())
			{
				String filePath = pathIterator.next();
				File nextFile = new File(filePath);
				nextFile.deleteOnExit();
			}
		}
	}
	
	/**
	 * Unzips a file to a target location.
	 * 
	 * @param targetZip The file to extract
	 * @param toDir The location to extract the Zipped elements
	 * @param deleteOnExit When true, mark the extracted files for deletion at the end of the run.
	 * 
	 * @throws IOException
	 */
	private static void extractZip(final String targetZip, String toDir,
			boolean deleteOnExit) throws IOException
	{
		// Note, the directory name will end with a File.separator.
		if (!toDir.endsWith(File.separator))
		{
			toDir += File.separator;
		}

		ZipFile zipFile = new ZipFile(targetZip);
		Enumeration entries = zipFile.entries();

		try
		{
			while (entries.hasMoreElements())
			{
				ZipEntry zipEntryObject = (ZipEntry) entries.nextElement();
				if (zipEntryObject.isDirectory())
				{
					continue;
				}

				String extractedFilePath = resolveInFolder(toDir, zipEntryObject.getName());

				// Ensure that all leading directories exist.
				List<File> dirList = new ArrayList<>();
				// Walks up the relative entry path to collect its parents; for "a/b/c.txt" the
				// list is c.txt, b, a.
				File tempFile      = new File(zipEntryObject.getName());
				while (tempFile != null)
				{
					dirList.add(tempFile);
					// Mark each path element for deletion on exit.
					if (deleteOnExit)
					{
						tempFile.deleteOnExit();
					}
					tempFile = tempFile.getParentFile();
				}

				// Now create the directories in descending order.
				Collections.reverse(dirList);
				Iterator<File> nameIterator = dirList.iterator();
				while (nameIterator.hasNext())
				{
					// After reversal the order is a, b, c.txt. The last element is the file
					// itself, so only a and b become directories.
					tempFile = nameIterator.next();
					// Do not make the last element 
					if (!nameIterator.hasNext())
					{
						break;
					}
					// The deleteOnExit calls above act on paths relative to the working directory,
					// not to toDir; only the calls made here and on the output file act on paths
					// inside toDir.
					File testFile = new File(toDir + tempFile.getPath());
					if (deleteOnExit)
					{
						testFile.deleteOnExit();
					}
					testFile.mkdir();
				}

				byte[] buffer = new byte[1024];
				InputStream in = zipFile.getInputStream(zipEntryObject);
				OutputStream out = new FileOutputStream(extractedFilePath);
				File tempOutputFile = new File(extractedFilePath);
				if (deleteOnExit)
				{
					tempOutputFile.deleteOnExit();
				}

				int len;
				// A 0-byte read is written as nothing; the loop ends only at -1.
				while ((len = in.read(buffer)) >= 0)
				{
					out.write(buffer, 0, len);
				}
				in.close();
				out.close();
			}
		}
		finally
		{
			if (zipFile != null)
			{
				try
				{
					zipFile.close();
				}
				catch (Exception e)
				{
				}
			}
		}
	}
	
	/**
	 * Returns the html file that has been extracted
	 * 
	 * @param targetZip The target zip file that contains the HTML output results
	 * @param targetFolderName The folder that contains the extracted results
	 * 
	 * @return File the html file in the target folder, or null if the zip holds none
	 * 
	 * @throws an IOException
	 */
	public static File getHTMLFile(final String targetZip,
			String targetFolderName, boolean deleteOnExit) throws IOException
	{
		File htmlFile = null;
		
		if (!targetFolderName.endsWith(File.separator))
		{
			targetFolderName += File.separator;
		}
		ZipFile zipFile = new ZipFile(targetZip);
		Enumeration entries = zipFile.entries();

		try
		{
			while (entries.hasMoreElements())
			{
				ZipEntry zipEntryObject = (ZipEntry) entries.nextElement();
				if (zipEntryObject.isDirectory())
				{
					continue;
				}
				
				// Is this the main file?  Some temp files are all over the place.
				if (!zipEntryObject.getName().endsWith(".html"))
				{
					continue;
				}
			    // If an existing HTML file is found then return it.
				htmlFile = new File(resolveInFolder(targetFolderName, zipEntryObject.getName()));
				if (deleteOnExit)
				{
					htmlFile.deleteOnExit();
				}
				break;
			}
		}
		catch(Exception e)
		{	
		}
		
		zipFile.close();
		return(htmlFile);
	}

	/**
	 * Joins an entry name to a folder name and checks that the result lies
	 * inside that folder.
	 * 
	 * @param folderName The folder name, ending with a File.separator
	 * @param entryName The entry name relative to the folder
	 * @return String the joined path
	 * 
	 * @throws IOException if the entry resolves to a location outside the folder
	 */
	private static String resolveInFolder(String folderName, String entryName) throws IOException
	{
		String path = folderName + entryName;
		File folder = new File(folderName).getCanonicalFile();
		File target = new File(path).getCanonicalFile();
		// Both sides are canonical, so ".." and symbolic links cannot get past the prefix test.
		// The folder itself is rejected, so an entry must name something inside it.
		if (target.equals(folder) || !target.toPath().startsWith(folder.toPath()))
		{
			throw new IOException("Entry resolves outside of the target folder: " + entryName);
		}
		return path;
	}
}
