package com.qualara.example;

import com.qualara.shared.syntaxeditor.SyntaxMasterPanel;
import com.qualara.shared.syntaxeditor.shared_objects.RunInfo;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums.SyntaxSegment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The `syntax` command: the statistics host's syntax window. It opens the syntax editor over the
 * command vocabulary shipped with the editor (no command in it is licensed) and, from its Run
 * menu, prints what the editor hands back to run.
 * Usage: syntax [FILE]   FILE: a syntax file to open
 */
public class SyntaxExample implements SyntaxMasterPanel.SyntaxCallback {

	/** The vocabulary shipped with the editor. */
	static final String VOCABULARY = "/com/qualara/shared/syntaxeditor/syntax_commands.xml";

	public static void run(String[] args) throws Exception {
		String text = args.length > 0 ? new String(Files.readAllBytes(new File(args[0]).toPath()), "UTF-8")
				: "* Sample syntax.\nGET FILE='demo.sav'.\nFREQUENCIES VARIABLES=age\n  /STATISTICS=MEAN MEDIAN.\n";
		File vocabulary = vocabularyFile();
		SwingUtilities.invokeAndWait(() -> open(vocabulary, text));
	}

	/**
	 * The editor reads its vocabulary from a file, so the shipped one is copied out of the jar.
	 */
	static File vocabularyFile() throws Exception {
		File file = File.createTempFile("syntax_commands", ".xml");
		file.deleteOnExit();
		try (InputStream in = SyntaxExample.class.getResourceAsStream(VOCABULARY)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	private static void open(File vocabulary, String text) {
		JFrame frame = new JFrame("Syntax");
		SyntaxMasterPanel panel = new SyntaxMasterPanel(null, new SyntaxExample(frame), vocabulary, true);
		JMenu menu = new JMenu("Run");
		addRunItem(menu, panel, "All", SyntaxSegment.ALL);
		addRunItem(menu, panel, "Selection", SyntaxSegment.SELECTION);
		addRunItem(menu, panel, "Current", SyntaxSegment.CURRENT);
		addRunItem(menu, panel, "To End", SyntaxSegment.TO_END);
		addRunItem(menu, panel, "Step", SyntaxSegment.STEP_FIRST_COMMAND);
		addRunItem(menu, panel, "Continue", SyntaxSegment.CONTINUE);
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		frame.setJMenuBar(bar);
		frame.add(panel);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setSize(900, 600);
		frame.setVisible(true);
		panel.initDefaultLayout();
		panel.setNavigationPaneVisible(true);
		panel.processOpenDocument(text);
	}

	private static void addRunItem(JMenu menu, SyntaxMasterPanel panel, String name, SyntaxSegment segment) {
		JMenuItem item = new JMenuItem(name);
		item.addActionListener(e -> {
			if (segment == SyntaxSegment.CONTINUE && !panel.canContinue())
				return;
			RunInfo runInfo = panel.processRunSyntax(segment);
			if (runInfo != null) {
				System.out.println("run lines " + (runInfo.getStartLine() + 1) + "-" + (runInfo.getEndLine() + 1) + ":");
				System.out.println(runInfo.getText());
			}
		});
		menu.add(item);
	}

	private final JFrame mFrame;

	SyntaxExample(JFrame frame) {
		mFrame = frame;
	}

	/**
	 * The host's answers: a bookmark is renamed through a dialog, drops are left to the editor,
	 * and the host adds no auto-complete entries and has no variables.
	 */
	public Object processNotification(int notificationType, Object passedData) {
		switch (notificationType) {
		case DO_RENAME_BOOKMARK_DLG:
			return JOptionPane.showInputDialog(mFrame, "Bookmark name:", passedData);
		case PROCESS_DROP:
			return Boolean.FALSE;
		case GET_USER_AUTO_COMPLETE_LIST:
		case 11:
			return new ArrayList<String>();
		default:
			return null;
		}
	}
}
