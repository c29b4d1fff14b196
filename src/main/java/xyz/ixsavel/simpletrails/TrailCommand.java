/*
 * Handles the trails command: with no arguments it opens the shared GUI for the sender; otherwise
 * it selects the trail named by the first argument.
 */
package xyz.ixsavel.simpletrails;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TrailCommand implements CommandExecutor {

    private final SimpleTrails plugin;

    public TrailCommand(SimpleTrails plugin) {
        this.plugin = plugin;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length == 0) {
            SimpleTrails.gui.open((Player)sender);
            return false;
        }
        Trail trail = null;
        for(Trail t : SimpleTrails.trails) {
            // The name must match exactly, case included, unlike the lookup on join; an unknown
            // name does nothing.
            if(t.getName().equals(args[0])) {
                trail = t;
                break;
            }
        }
        if(trail != null) trail.select((Player)sender);

        return false;
    }

}
