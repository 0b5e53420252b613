/*
 * Runs syntax parsing away from the calling thread. doSecondaryParsing wraps the panel in a
 * ParseLinesTask and hands it to one lazily started, minimum-priority worker kept in mThread. The
 * worker holds pending tasks in a stack guarded by its own lock. It sleeps on its monitor while
 * the stack is empty and otherwise runs tasks one at a time, printing and skipping any exception.
 * clearAllItems drops the pending tasks and wakes the worker.
 */
package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;
import java.util.Stack;

import javax.swing.text.BadLocationException;

public class ParseSyntaxThreadManager {

	private static final int MAX_STACK_SIZE = 100000;
	private ParseLinesThread mThread = null;
		
	public int numLinesPerIteration = 1000;
	
	public void doSecondaryParsing(SyntaxMasterPanel syntaxMasterPanel, ArrayList<SyntaxBlock> syntaxBlocks){
		mThread = getParseLinesThread();
		ParseLinesTask task = new ParseLinesTask(syntaxMasterPanel, syntaxBlocks);
		addRenderTask(task);
	}
			
	public void addRenderTask(ParseLinesTask task) {
		// A task that is already waiting in the stack is not queued again. ParseLinesTask does not
		// override equals, so only the same task object matches.
		if(isItemRendering(task))
			return;
		ParseLinesThread thread = getParseLinesThread();
		thread.enqueue(task);
	}
	
	public synchronized void clearAllItems() 
	{
		if(mThread != null && mThread.isAlive())
		{
			mThread.removeAll();
			interruptThread();
		}
	}
	
	private boolean isItemRendering(ParseLinesTask task)
	{		
		if(mThread != null) 
		{
			return mThread.hasTask(task);
			
		}
		return false;
	}

	private ParseLinesThread getParseLinesThread()
	{
		if (mThread == null) {
			mThread = new ParseLinesThread();
			mThread.setPriority(Thread.MIN_PRIORITY);
			mThread.start();
		}	
		return mThread;
	}
	
	private void interruptThread() {
		// Holds the worker's monitor while interrupting it. It then re-sends the interrupt every
		// 100 ms until the worker's interrupt flag reads as set, giving up after 20 rounds, about
		// 2 seconds.
		synchronized (mThread) {
			mThread.notify();
			mThread.interrupt();
			int cntPing = 0;
			while (cntPing < 20 && !mThread.isInterrupted()) {
				try {
					this.wait(100);
				} catch (InterruptedException ie) {
				}
				cntPing ++;
				mThread.interrupt();
			}
		}
	}
	
	class ParseLinesThread extends Thread {
			private final Object mStackLock = new Object();
			private boolean mFirstPass = true;
			private Stack<ParseLinesTask> mStack = new Stack<ParseLinesTask>();
		
		public ParseLinesThread() {
			super("RenderThread");			
		}
		
		public void run() {
			try  {
				while (true) {
					synchronized(this) {
						try {
							// The thread waits only when nothing is pending, so tasks queued while
							// it was busy run without needing another wakeup.
							if (mStack.isEmpty()) {
								this.wait();
							}
						} catch (InterruptedException e) {
							// an interrupt wakes the thread just like a notify
						}
					}
					mFirstPass = false;
					while (!mStack.isEmpty()) { // Make sure to empty the stack						
						ParseLinesTask task = dequeue();
						try{
							task.run();						
						}
						catch(Exception e){
							e.printStackTrace();
						}
						
					} // end while						
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		/** Puts a render task at index 0 of the stack, removing any earlier copy,
		 *  and wakes the thread.
		 */
		void enqueue(ParseLinesTask task) {
			synchronized(mStackLock) {
				// Tasks go in at index 0, while pop takes the last element, so the oldest pending
				// task runs first. For example, with stack [A], enqueuing B gives [B, A] and the
				// next pop returns A.
				mStack.remove(task);
				mStack.add(0, task);
				if(mStack.size() > MAX_STACK_SIZE){
					trimStack();
				}
			}
			synchronized(this) {
				// Until the worker's first pass, it is interrupted rather than notified. An
				// interrupt sets a flag that makes its next wait return at once, while a notify
				// sent before it starts waiting would be lost.
				if(mFirstPass) {
					this.interrupt();
				} else {
					this.notify();				
				}
			}
			

		}
		
		ParseLinesTask dequeue() {
			synchronized(mStackLock) {
				return mStack.pop();
			}
		}
		void removeAll(){
			synchronized(mStackLock) {
				mStack.clear();
			}
		}
		
		boolean hasTask(ParseLinesTask task){
			synchronized(mStackLock) {
				return mStack.indexOf(task) > -1 ;
			}
		}
		
		private void trimStack(){
			int size = mStack.size();
			if(size <= MAX_STACK_SIZE)
				return;
			int numElementsToRemove = size - MAX_STACK_SIZE; 
			for(int i = 0; i < numElementsToRemove; i++){
				// Entries are removed from index 0, which holds the most recently enqueued tasks;
				// with 100002 entries, the two newest are dropped.
				ParseLinesTask task = mStack.remove(0);
			}
		}
		
		
		public int getStackSize() {
			return mStack.size();
		}
	}
	
	// ParseLinesTask is a runnable that deals with Syntax Block data.
	private static class ParseLinesTask implements Runnable {
		
		private SyntaxMasterPanel mSyntaxMasterPanel;
		
		public ParseLinesTask(SyntaxMasterPanel syntaxMasterPanel, ArrayList<SyntaxBlock> syntaxBlocks)
		{
			mSyntaxMasterPanel = syntaxMasterPanel;
		}
		
		/**
		 * Command blocks are computed, merged and highlighted and the gutter is repainted before
		 * the secondary pass runs over the merged blocks.
		 */
		public void run() {
			// Parsing starts:
			MasterParseInfo masterParseInfo = null;
			try 
			{
				/**
				 * Primary pass: calculate the command blocks
				 */
				ArrayList<SyntaxBlock> commandBlockList = mSyntaxMasterPanel.getSyntaxHighlightDocument().calculateAllCommandBlocks();
				// Merge the command blocks together
				SyntaxHighlightDocument.SyntaxBlockMergeInfo syntaxBlockMergeInfo = mSyntaxMasterPanel.getSyntaxHighlightDocument().mergeSyntaxBlocks(commandBlockList);

				// Highlight the merged blocks
				ArrayList<SyntaxBlock> syntaxBlocksToHighlight = syntaxBlockMergeInfo.getMergedBlocks();
				mSyntaxMasterPanel.getSyntaxHighlightDocument().highlightSyntaxBlocks(syntaxBlocksToHighlight, -1);
				mSyntaxMasterPanel.getSyntaxHighlightDocument().setShowHighlighting(true);
				
				// Post processing
				mSyntaxMasterPanel.getSpssSyntaxTextPane().updateViewCommandSpanInfo(commandBlockList);
				mSyntaxMasterPanel.getSpssSyntaxTextPane().processSyntaxBlocksMerge(syntaxBlocksToHighlight);
				
				// Tell UI to paint ASAP
				mSyntaxMasterPanel.repaintGutter();

				/**
				 * Secondary pass
				 */
				masterParseInfo = 
						mSyntaxMasterPanel.getSyntaxHighlightDocument().parseSecondaryPass(syntaxBlockMergeInfo.getSyntaxBlocks());
				mSyntaxMasterPanel.getSpssSyntaxTextPane().processSecondaryParseMsg(masterParseInfo);

			} 
			catch (BadLocationException e) {
				e.printStackTrace();
			}
			
			// Still runs after a BadLocationException, in which case masterParseInfo is null.
			mSyntaxMasterPanel.processSecondaryParseMsg(masterParseInfo);
		}
	} 
}
