package com.qualara.example;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.shared.core_tools.format.CellValueFormatter;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Example of the core tools as a library: formats a value with a format such as DOLLAR12.2 and
 * parses the text back.
 * Usage: format VALUE FORMAT, e.g. format 1234.5 DOLLAR12.2. VALUE is a number, for date and time
 * formats the seconds since 14 Oct 1582 (DTIME, TIME: a duration in seconds), for A and AHEX the
 * text. FORMAT is a type name (F, COMMA, DOT, DOLLAR, PERCENT, E, N, Z, CCA, DATE, TIME, A, ...),
 * the width and optionally a period and the decimals.
 * A malformed format name or value prints a message and exits with status 2.
 */
public class FormatExample {

	private static final Pattern FORMAT = Pattern.compile("([A-Z]+)(\\d+)(?:\\.(\\d+))?");

	public static void run(String[] args) {
		if (args.length != 2)
			fail("usage: format VALUE FORMAT   (e.g. format 1234.5 DOLLAR12.2)");
		Matcher m = FORMAT.matcher(args[1].toUpperCase());
		FormatType type = null;
		if (m.matches()) {
			try {
				type = FormatType.valueOf(m.group(1));
			} catch (IllegalArgumentException ex) {
				// reported below
			}
		}
		if (type == null || m.group(2).length() > 4 || (m.group(3) != null && m.group(3).length() > 2))
			fail("malformed format name: " + args[1] + "   (expected a type, a width and optional decimals, e.g. F8.2, DOLLAR12.2, DATE11)");
		SPSS_Format format = new SPSS_Format(type, Short.parseShort(m.group(2)),
				m.group(3) == null ? 0 : Byte.parseByte(m.group(3)));

		OBS value;
		if (type.isStringFormat()) {
			value = new OBS(args[0]);
		} else {
			try {
				value = new OBS(Double.parseDouble(args[0]));
			} catch (NumberFormatException ex) {
				value = null;
				fail("not a number: " + args[0]);
			}
		}

		String text = CellValueFormatter.obsToString(value, format);
		OBS parsed = new OBS();
		System.out.println("text:   " + text);
		if (!CellValueFormatter.stringToObs(text, format, parsed))
			System.out.println("parsed: (the text does not parse back)");
		else
			System.out.println("parsed: " + (parsed.isString() ? parsed.getString() : !Double.isFinite(parsed.getNum()) ? String.valueOf(parsed.getNum())
					: BigDecimal.valueOf(parsed.getNum()).stripTrailingZeros().toPlainString()));
	}

	private static void fail(String message) {
		System.err.println(message);
		System.exit(2);
	}
}
