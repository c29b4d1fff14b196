// Bukkit API stand-in: who types a command.
package org.bukkit.command;

/**
 * Empty here. Bukkit's CommandSender declares messaging and permission methods.
 */
public interface CommandSender {
}
