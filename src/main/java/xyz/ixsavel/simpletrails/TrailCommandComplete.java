/*
 * Offers tab completions for the trail command. While the first argument is being typed, it
 * returns the name of each trail in SimpleTrails.trails that begins with the typed text, in list
 * order; at any other argument count it returns an empty list.
 */
package xyz.ixsavel.simpletrails;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TrailCommandComplete implements TabCompleter {

    @SuppressWarnings("NullableProblems")
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        List<String> names = new ArrayList<>();
        if(args.length != 1) return names;
        for(Trail t : SimpleTrails.trails) {
            // startsWith is case-sensitive, and an empty first argument matches every trail name.
            if(t.getName().startsWith(args[0])) names.add(t.getName());
        }
        return names;
    }

}
