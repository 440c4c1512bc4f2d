// Stand-in for brigadier's CommandSyntaxException: a command's failure with its message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(CommandExceptionType type, Message message) { super(message.getString()); }
}
