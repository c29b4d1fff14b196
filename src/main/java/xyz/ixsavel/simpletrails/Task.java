/*
 * On each run, draws particles at every projectile in flight using the trail its shooter has
 * selected, and skips shooters with no trail or no map entry.
 */
package xyz.ixsavel.simpletrails;

import org.bukkit.entity.Projectile;
import org.bukkit.scheduler.BukkitRunnable;

public class Task extends BukkitRunnable {
    @Override
    public void run() {
        for(Projectile p : SimpleTrails.projectiles.keySet()) {
            if(SimpleTrails.players.get(SimpleTrails.projectiles.get(p)) != null)
                SimpleTrails.players.get(SimpleTrails.projectiles.get(p)).run(p.getLocation());
        }
    }
}
