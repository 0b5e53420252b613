package com.qualara.example;

import java.util.Arrays;

/**
 * The example host: it does the statistics host's part and starts each part of the suite by name.
 * Usage: java -jar qualara-suite.jar &lt;command&gt; [arguments]
 */
public class ExampleHost {

	public static void main(String[] args) throws Exception {
		String command = args.length > 0 ? args[0] : "builder";
		String[] rest = args.length > 0 ? Arrays.copyOfRange(args, 1, args.length) : args;
		switch (command) {
		case "format":
			FormatExample.run(rest);
			break;
		case "export":
			ExportExample.run(rest);
			break;
		case "syntax":
			SyntaxExample.run(rest);
			break;
		case "node":
			NodeExample.run(rest);
			break;
		default:
			System.err.println("unknown command: " + command);
			System.exit(2);
		}
	}
}
