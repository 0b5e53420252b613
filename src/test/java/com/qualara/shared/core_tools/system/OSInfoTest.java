/*
 * Checks that OSInfo reports LINUX when the JVM's os.name starts with Linux; on other systems the
 * assumption skips the test.
 */
package com.qualara.shared.core_tools.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import org.junit.jupiter.api.Test;

class OSInfoTest {

	@Test
	void linuxIsRecognised() {
		assumeTrue(System.getProperty("os.name").startsWith("Linux"));
		assertEquals(OSInfo.OSType.LINUX, OSInfo.getOSType());
	}
}
