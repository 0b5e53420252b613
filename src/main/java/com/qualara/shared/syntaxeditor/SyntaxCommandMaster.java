package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

/**
 * Class to organize all of the commands for syntax colorer.
 * 
 */
class SyntaxCommandMaster {

    /**
     * Characters that are not letters. This class never reads the constant; it is shared within
     * the package.
     */
    static final String ODD_TEXT = "+-.[]()1234567890$%#*&!@?\"<>=;"; //$NON-NLS-1$

    /**
     * Same list object the caller passed in. sortCommands reorders it in place, so the caller sees
     * the new order.
     */
    ArrayList<SyntaxCommand> mSyntaxCommands;
    /**
     * Maps a block command ID to the ID of the command that must close it. Rebuilt on every
     * setSyntaxCommandinfo call.
     */
    HashMap<String, String> mBlockCommandToEndCommandMap = new HashMap<String, String>();
    /**
     * Upper-cased first characters of the first name of each arbitrary command. This list is
     * cleared on every setSyntaxCommandinfo call, so only keys from the current command set stay in it.
     */
    ArrayList<String> arbitraryNameFirstChars = new ArrayList<String>();

    /**
     * Set the command information for syntax colorer.
     * 
     * @param aSyntaxCommands the commands information
     */
    void setSyntaxCommandinfo(ArrayList<SyntaxCommand> aSyntaxCommands) {
        mSyntaxCommands = aSyntaxCommands;
        // Sorting has to happen before anything reads mSyntaxCommands. The two maps below are
        // built from the same list, now in sorted order.
        sortCommands();

        // A fresh map, so IDs from an earlier command set cannot match blocks in this one.
        mBlockCommandToEndCommandMap = new HashMap<String, String>();
        createBlockCommandToEndCommandMap(aSyntaxCommands);
        arbitraryNameFirstChars.clear();
        createArbitraryCommandLookup(aSyntaxCommands);
    }

    /**
     * Sorts the commands by display text, in descending order.
     */
    private void sortCommands() {
        // Insertion sort into a temporary vector in ascending display-text order. A command goes
        // before the first element it compares below, so equal texts keep their input order. The
        // copy back then reverses everything, giving descending order. Longer names therefore come
        // before their own prefixes; for example "SORT CASES" comes before "SORT".
        Vector<SyntaxCommand> vec = new Vector<SyntaxCommand>();

        for (int i = 0; i < mSyntaxCommands.size(); i++) {
            SyntaxCommand command = mSyntaxCommands.get(i);

            if (vec.size() != 0) {
                int nPos = 0;
                for (nPos = 0; nPos < vec.size(); nPos++) {
                    SyntaxCommand command2 = vec.get(nPos);
                    if (command.getDisplayText().compareTo(
                            command2.getDisplayText()) < 0) {
                        vec.insertElementAt(command, nPos);
                        break;
                    }
                }
                // The inner loop ran to the end without inserting, so this command is the largest
                // so far and goes last.
                if (nPos == vec.size()) {
                    vec.add(command);
                }
            }
            else {
                vec.add(command);
            }
        }

        // Clears the caller's list and refills it from the back of the vector, which produces
        // descending order.
        mSyntaxCommands.clear();
        for (int i = vec.size() - 1; i >= 0; i--) {
            SyntaxCommand sc = vec.get(i);
            mSyntaxCommands.add(sc);
        }
    }

    /**
     * Get a list of command names.
     * 
     * @return a list of command names
     */
    ArrayList<String> getSyntaxCommandNames() {
        ArrayList<String> cmdNameList = new ArrayList<String>();
        for (SyntaxCommand syntaxCommand : mSyntaxCommands) {
            cmdNameList.add(syntaxCommand.getDisplayText());
        }
        // Names come back ascending, unlike the descending mSyntaxCommands. The comparison is
        // case-sensitive String ordering.
        Collections.sort(cmdNameList);
        return cmdNameList;
    }

    /**
     * Does the specified command name specifies a comment command?
     * 
     * @param displayText a command name to check
     * @return true if 'displayText' specifies a comment command
     */
    static boolean isCommentCommand(String displayText) {
        boolean isComment = false;
        if (displayText != null) {
            // Any name starting with "*" counts as a comment, so the equalsIgnoreCase("*") test is
            // also covered by startsWith. A null name is never a comment.
            isComment = displayText.equalsIgnoreCase("COMMENT") || //$NON-NLS-1$
                    displayText.equalsIgnoreCase("*") || //$NON-NLS-1$
                    displayText.startsWith("*"); //$NON-NLS-1$
        }
        return isComment;
    }

    /**
     * Create the map for command lookup.
     * 
     * @param aSyntaxCommands commands list
     */
    private void createArbitraryCommandLookup(
            ArrayList<SyntaxCommand> aSyntaxCommands) {
        for (SyntaxCommand com : aSyntaxCommands) {
            if (com.isArbitrary()) {
                // The first char of the first name is the lookup key.
                String aryName = com.getCommandNameParts().get(0)[0];
                // The stored keys are upper case, but this check uses the raw character. A
                // lower-case first letter therefore passes the check and may be added again as a
                // duplicate.
                if (arbitraryNameFirstChars.contains("" + aryName.charAt(0)) == false) { //$NON-NLS-1$
                    arbitraryNameFirstChars.add(("" + aryName.charAt(0)).toUpperCase()); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * Is this text a possible arbitrary command (like a variable name)?
     */
    boolean canBeArbitraryCommand(String text) {
        // Lookup is case-insensitive because the key is upper-cased, as the stored keys are. Empty
        // text throws StringIndexOutOfBoundsException.
        String key = ("" + text.charAt(0)).toUpperCase(); //$NON-NLS-1$
        return arbitraryNameFirstChars.contains(key);
    }

    /**
     * Creates a map of the commands that need matching end
     * commands.
     * 
     * @param aSyntaxCommands the master list of commands and subcommands
     */
    private void createBlockCommandToEndCommandMap(
            ArrayList<SyntaxCommand> aSyntaxCommands) {
        for (SyntaxCommand command : aSyntaxCommands) {
            if (command.isBlockEndRequiredCommand()) {
                String blockCommand = command.getID();
                String endCommand = command.getClosingCommandID();
                // If two commands share an ID, the later one's closing command replaces the
                // earlier one.
                mBlockCommandToEndCommandMap.put(blockCommand, endCommand);
            }
        }
    }

    /**
     * Determines if the given command is an END command which could
     * be the end of a block.
     * 
     * @param commandID the id of the config command
     * @return true if the given command should be END command
     */
    boolean isBlockEndCommand(String commandID) {
        // Linear scan of the map values, with a case-sensitive match. Blocks whose closing ID is
        // null add a null value, which only matches a null argument.
        return mBlockCommandToEndCommandMap.values().contains(commandID);
    }

    /**
     * Does the specified endCommandID match the startCommandID in terms of
     * how they should be nested?
     * 
     * @param startCommandID command that starts the block
     * @param endCommandID command the ends the block
     * @return true if they match up
     */
    boolean blockEndMatchesStartCommand(String startCommandID,
            String endCommandID) {
        boolean result = false;

        // Start IDs are looked up case-sensitively, but the end ID comparison ignores case. An
        // unknown start ID never matches.
        String expectedEndCmd = mBlockCommandToEndCommandMap.get(startCommandID);
        if (expectedEndCmd != null) {
            result = expectedEndCmd.equalsIgnoreCase(endCommandID);
        }

        return result;
    }

    ArrayList<SyntaxCommand> getSyntaxCommands() {
        return mSyntaxCommands;
    }

    /**
     * Get the sorted list of commands.
     */
    ArrayList<SyntaxCommand> getSyntaxCommandsSorted() {
        ArrayList<SyntaxCommand> sorted = new ArrayList<SyntaxCommand>();
        for (SyntaxCommand cmd : mSyntaxCommands) {
            sorted.add(cmd);
        }
        // Uses SyntaxCommand's natural ordering on a copy, so the descending order of
        // mSyntaxCommands is left as it is.
        Collections.sort(sorted);
        return sorted;
    }

    /**
     * Create the name of command. If there are more than one words within a command name,
     * the words will be concatenated.
     * 
     * @param bUsedForDisp true if the command name will be used for display purpose.
     * @param nameAry the array of words for the command name.
     */
    static String createNameString(boolean bUsedForDisp, String[] nameAry) {
        StringBuffer sb = new StringBuffer();
        // A null or empty array gives "". The trailing display space is removed by trim; for
        // example {"SORT","CASES"} gives "SORT CASES" for display and "SORTCASES" otherwise.
        if (nameAry != null && nameAry.length > 0) {
            for (String s : nameAry) {
                sb.append(s);
                if (bUsedForDisp) {
                    sb.append(" ");//$NON-NLS-1$
                }
            }
        }
        return sb.toString().trim();
    }

    /**
     * Finds a command for the specified ID in the given list
     * @param commands A list of SyntaxComands in which to search
     * @param id A unique identifier for a command
     * 
     * @return The SyntaxCommand object with the given ID in the given list, or null if it
     * cannot be found
     */
    static SyntaxCommand findCommand(ArrayList<SyntaxCommand> commands,
            String id) {
        SyntaxCommand found = null;
        // Returns the first ID match, ignoring case. A command with a null ID throws
        // NullPointerException.
        for (SyntaxCommand syntaxCommand : commands) {
            if (syntaxCommand.getID().equalsIgnoreCase(id)) {
                found = syntaxCommand;
                break;
            }
        }
        return found;
    }

    /**
     * Removes the SyntaxCommand with a matching ID from the given list if found
     * @param commands A list of SyntaxCommands from which to (possibly) remove a command
     * @param id An identifier of a command to remove
     * 
     * @return The SyntaxCommand object removed from the list, if found, or null if not found.
     */
    static SyntaxCommand removeCommand(ArrayList<SyntaxCommand> commands,
            String id) {
        SyntaxCommand removed = null;
        // Searches from the end, so if IDs repeat, the last match is removed and only one is taken
        // out.
        for (int i = commands.size() - 1; i >= 0; i--) {
            if (commands.get(i).getID().equalsIgnoreCase(id)) {
                removed = commands.remove(i);
                break;
            }
        }

        return removed;
    }

    /**
     * Finds a command for the specified ID
     * @param aID A unique identifier for a command
     * 
     * @return The SyntaxCommand object with the given ID, or null if it
     * cannot be found
     */
    SyntaxCommand findCommand(String aID) {
        return findCommand(mSyntaxCommands, aID);
    }

    /**
     * Returns a SyntaxParameter from the specified command and subcommand
     * @param aCommandID The ID of the command that owns the subcommand to search
     * @param aSubCommandID The subcommand that owns the parameter to search
     * @param aParamID The ID of the parameter to find
     * @return The actual SyntaxParameter object, or null if not found
     * @see SyntaxCommandMaster#findCommand()
    */
    SyntaxParameter findParameter(String aCommandID, String aSubCommandID,
            String aParamID) {
        SyntaxParameter param = null;

        SyntaxCommand command = findCommand(aCommandID);
        if (command != null) {
            SyntaxSubCommand subCommand = command.findSubCommand(aSubCommandID);
            if (subCommand != null) {
                param = subCommand.findParameter(aParamID);
            }
        }

        return param;
    }

    /**
     * Returns the "global" subcommand for the given command, or null if there isn't one
     * @param aCommandID The ID of the command to search
     * @return The global subcommand for a command where the ID is &quot;*&quot;
     *
     */
    SyntaxSubCommand getGlobalSubCommand(String aCommandID) {
        SyntaxSubCommand subCommand = null;
        SyntaxCommand command = findCommand(aCommandID);
        if (command != null) {
            subCommand = command.getGlobalSubCommand();
        }
        return subCommand;
    }

    /**
     * Returns a list of parameter enums from a global command
     * @param aCommandID The ID of the command that owns the "*" subcommand
     * @param aParamID The ID of the global parameter to find
     * @return The list of parameters
     * @see SyntaxCommandMaster#getGlobalSubCommand()
    */
    ArrayList<SyntaxParameter> getGlobalParamEnums(String aCommandID,
            String aParamID) {
        ArrayList<SyntaxParameter> globalEnums = null;
        SyntaxSubCommand subcommand = getGlobalSubCommand(aCommandID);
        if (subcommand != null) {
            ArrayList<SyntaxParameter> params = subcommand.getParameters();
            // No break, so if IDs repeat, the last matching parameter wins. The result is null
            // when nothing matches.
            for (SyntaxParameter syntaxParameter : params) {
                if (syntaxParameter.getID().equalsIgnoreCase(aParamID)) {
                    globalEnums = syntaxParameter.getParameters();
                }
            }
        }
        return globalEnums;
    }
    /**
     * Finds a subcommand for the specified IDs
     * @param aCommandID The ID of the command to search
     * @param aSubCommandID The ID of the subcommand to search
     * @return The SyntaxSubCommand object with the given ID, or null if it
     * cannot be found
     */
    SyntaxSubCommand findSubCommand(String aCommandID, String aSubCommandID) {

        SyntaxSubCommand subCommand = null;
        SyntaxCommand command = findCommand(aCommandID);

        if (command != null) {
            subCommand = command.findSubCommand(aSubCommandID);
        }

        return subCommand;
    }

    /**
     * Get a list of names from the given list that start with the given text.
     * @param cmds list of command names
     * @param text text to search for
     * @return a list of command names that start with the given text
     */
    static ArrayList<String> getNamesStartingWith(ArrayList<String> cmds,
            String text) {

        ArrayList<String> matches = new ArrayList<String>();

        // A lone "*" matches every name, so comment commands list everything. Other text is
        // upper-cased before a case-sensitive prefix test, so the names are expected in upper
        // case.
        boolean isCommentCmd = text.equals("*"); //$NON-NLS-1$
        for (String cmd : cmds) {
            if (isCommentCmd || cmd.startsWith(text.toUpperCase())) {
                matches.add(cmd);
            }
        }

        return matches;
    }

    /**
     * Some commands, like 'BEGINDATA', aren't required to end with a dot.
     * @param cmdName the command name to check
     * @return true unless the command is BEGINDATA
     */
    public static boolean commandRequiresDotTerminator(String cmdName) {
        // A null name throws. The comparison ignores case.
        return !cmdName.equalsIgnoreCase("BEGINDATA");//$NON-NLS-1$
    }
}
