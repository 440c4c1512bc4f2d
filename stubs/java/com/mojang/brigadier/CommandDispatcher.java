// Stand-in for brigadier's CommandDispatcher: runs a command word by word, checking requirements.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    /**
     * Brigadier returns the built command node here; this stub returns the builder and matches
     * only literal words.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.put(command.literal, command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, LiteralArgumentBuilder<S>> nodes = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = nodes.get(word);
            if (node == null || !node.requirement.test(source)) throw new CommandSyntaxException(null, () -> "Unknown or incomplete command: " + input);
            nodes = node.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException(null, () -> "Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
