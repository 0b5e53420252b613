package com.qualara.shared.core_tools.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Drains a stream (e.g. a child process's output) into a PrintStream on its own daemon thread,
 * started by the constructor, so that the child never blocks on a full pipe.
 */
public class ConsumeStream extends Thread {

	private final InputStream mIn;
	private final PrintStream mOut;

	public ConsumeStream(InputStream in, PrintStream out) {
		mIn = in;
		mOut = out;
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		try {
			mIn.transferTo(mOut);
		} catch (IOException ex) {
			// the stream was closed: nothing more to drain
		}
		mOut.flush();
	}
}
