// Stand-in for the Bukkit API's EntityType: players are the host's only entities.
package org.bukkit.entity;

public enum EntityType { PLAYER }
