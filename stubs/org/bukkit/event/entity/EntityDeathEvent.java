// Stand-in for the Bukkit API's EntityDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EntityDeathEvent {

    private final Player entity;

    public EntityDeathEvent(Player entity) {
        this.entity = entity;
    }

    public Player getEntity() {
        return entity;
    }

    /**
     * Always PLAYER here; Bukkit gives the dying entity's own type.
     */
    public EntityType getEntityType() {
        return EntityType.PLAYER;
    }
}
